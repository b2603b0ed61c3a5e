package org.ar.rtc.video;

import org.webrtc.TextureViewRenderer;

/**
 * A view that shows one user's video: the local user's (uid "0") or a remote user's.
 */
public class VideoCanvas {
    private final TextureViewRenderer view;
    public final int renderMode;
    public final String channelId;
    public final String uid;
    public final int mirrorMode;

    public VideoCanvas(TextureViewRenderer view, int renderMode, String channelId, String uid, int mirrorMode) {
        this.view = view;
        this.renderMode = renderMode;
        this.channelId = channelId;
        this.uid = uid;
        this.mirrorMode = mirrorMode;
    }

    public TextureViewRenderer getView() {
        return view;
    }
}
