/*
 * Holds one video record's fields; Lombok's @Data generates accessors, equals and hashCode from
 * them.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class Video {
    public String benefits;
    public String cat;
    public String duration;
    public int id;
    public String img;
    public boolean ispaid;
    public String name;
    public String steps;
    public String trips;
    public String url;

    /**
     * Lombok's generated equals calls this, so only Video instances can compare equal.
     */
    public boolean canEqual(Object o) {
        return o instanceof Video;
    }
}
