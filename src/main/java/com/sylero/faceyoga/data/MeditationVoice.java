/*
 * Lombok @Data pair of a category number and a url.
 */
package com.sylero.faceyoga.data;

import lombok.Data;

@Data
public class MeditationVoice {
    public int catid;
    public String url;

    public boolean canEqual(Object o) {
        return o instanceof MeditationVoice;
    }
}
