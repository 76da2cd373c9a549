/*
 * Holds one video set record with a numeric programID; Lombok's @Data generates accessors, equals
 * and hashCode.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class VideoSet {
    public String description;
    public int id;
    public String imageLink;
    public boolean isPaid;
    public String name;
    public int programID;
    public String videosIDs;

    public boolean canEqual(Object o) {
        return o instanceof VideoSet;
    }
}
