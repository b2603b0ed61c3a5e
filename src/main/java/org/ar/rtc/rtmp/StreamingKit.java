package org.ar.rtc.rtmp;

import org.ar.rtc.RtcEngine;
import org.ar.rtc.live.LiveTranscoding;

/**
 * Pushes the engine's media to an RTMP url.
 */
public abstract class StreamingKit {

    /**
     * What is pushed; setMode passes the ordinal to native code.
     */
    public enum PushMode {
        AudioAndVideo,
        AudioOnly
    }

    public abstract int setRtcEngine(RtcEngine rtcEngine);

    public abstract int pushStream(String url);

    public abstract int unPushStream();

    public abstract int setMode(PushMode mode);

    public abstract int setLiveTranscoding(LiveTranscoding transcoding);

    public abstract void release();
}
