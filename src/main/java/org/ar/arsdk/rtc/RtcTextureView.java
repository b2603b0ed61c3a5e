package org.ar.arsdk.rtc;

import android.content.Context;

import org.ar.rtc.RtcEngine;
import org.ar.rtc.video.VideoCanvas;
import org.webrtc.TextureViewRenderer;

/**
 * RtcComponent's host view: it shows the video of the user it is bound to.
 */
public class RtcTextureView extends TextureViewRenderer {

    public RtcTextureView(Context context) {
        super(context);
    }

    /**
     * Binds this view through the engine, as the local view for uid "0" and as that user's remote
     * view otherwise, and records it so that destroyRtc releases it. Returns the engine's code.
     */
    public int setData(RtcEngine engine, int renderMode, int mirrorMode, String channelId, String uid) {
        VideoCanvas canvas = new VideoCanvas(this, renderMode, channelId, uid, mirrorMode);
        int ret = "0".equals(uid) ? engine.setupLocalVideo(canvas) : engine.setupRemoteVideo(canvas);
        LocalViewManager.getInstance().videoViewArray.add(canvas);
        return ret;
    }
}
