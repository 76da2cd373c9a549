/*
 * Lombok @Data program record; videoSets is kept as one String, not a list.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class Program {
    public String description;
    public int id;
    public String imageLink;
    public String localized;
    public String name;
    public String videoSets;

    public boolean canEqual(Object o) {
        return o instanceof Program;
    }
}
