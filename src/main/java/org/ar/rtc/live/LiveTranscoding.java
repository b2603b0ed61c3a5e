package org.ar.rtc.live;

import java.util.ArrayList;
import java.util.List;

/**
 * How the users of a CDN stream are laid out into one picture: its size and rates, each user's
 * place, a watermark and a background image.
 */
public class LiveTranscoding {
    public int width;
    public int height;
    public int videoBitrate;
    public int videoFramerate;
    public RtcImage watermark;
    public RtcImage backgroundImage;
    private final List<TranscodingUser> users = new ArrayList<>();

    public void addUser(TranscodingUser user) {
        users.add(user);
    }

    public TranscodingUser[] getUserArray() {
        return users.toArray(new TranscodingUser[0]);
    }

    /**
     * One user's place in the picture.
     */
    public static class TranscodingUser {
        public String uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public float alpha = 1.0f;
    }

    /**
     * An image drawn into the picture.
     */
    public static class RtcImage {
        public String url;
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
