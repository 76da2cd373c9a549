/*
 * Lombok @Data holder for a category; equals and hashCode compare all four fields.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class Category {
    public String description;
    public String imageLink;
    public String localized;
    public String name;

    public boolean canEqual(Object o) {
        return o instanceof Category;
    }
}
