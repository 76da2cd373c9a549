/*
 * Lombok @Data video record; the generated equals checks canEqual, so only CategoryVideo instances
 * can be equal.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class CategoryVideo {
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

    public boolean canEqual(Object o) {
        return o instanceof CategoryVideo;
    }
}
