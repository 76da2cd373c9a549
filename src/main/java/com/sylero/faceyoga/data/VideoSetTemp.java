/*
 * Has the same fields as VideoSet except that programID is a String; Lombok's @Data generates
 * accessors and equality.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class VideoSetTemp {
    public String description;
    public int id;
    public String imageLink;
    public boolean isPaid;
    public String name;
    public String programID;
    public String videosIDs;

    public boolean canEqual(Object o) {
        return o instanceof VideoSetTemp;
    }
}
