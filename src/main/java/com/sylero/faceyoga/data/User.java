/*
 * Lombok @Data user profile; the three counters start at 0, and age also defaults to 0.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class User {
    public int age;
    public int dayStreak = 0;
    public int exercisesCompleted = 0;
    public String face;
    public String id;
    public String skinType;
    public int totalTimeTrained = 0;

    public boolean canEqual(Object o) {
        return o instanceof User;
    }
}
