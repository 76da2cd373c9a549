/*
 * Lombok @Data holder pairing a numeric id with a name, localized text and url.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class MeditationCategory {
    public int id;
    public String localized;
    public String name;
    public String url;

    public boolean canEqual(Object o) {
        return o instanceof MeditationCategory;
    }
}
