/*
 * Defines audio codec profile codes kept only in source: 0 for LC AAC and 1 for HE-AAC.
 */
package org.ar.arsdk.rtc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Annotations {
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnyrtcAudioCodecProfileType {
        /**
         * AAC codec.
         */
        int LC_AAC = 0;
        /**
         * HE-AAC codec.
         */
        int HE_AAC = 1;
    }
}
