// Stand-in for the native RTMP streaming kit behind StreamingKitImpl (not rebuilt): a Robolectric
// shadow that keeps the engine, url, mode and transcoding it is given.
package org.ar.rtc.rtmp.internal;

import org.ar.rtc.live.LiveTranscoding;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(StreamingKitImpl.class)
public class ShadowStreamingKitImpl {
    private static long nextHandle = 1;
    public long rtcEngine;
    public String url;
    public Integer mode;
    public LiveTranscoding transcoding;
    public boolean released;

    @Implementation
    protected long nativeInitialize() {
        synchronized (ShadowStreamingKitImpl.class) {
            return nextHandle++;
        }
    }

    @Implementation
    protected int nativeSetRtcEngine(long appId, long rtcEngine) {
        this.rtcEngine = rtcEngine;
        return 0;
    }

    /**
     * The url is only kept and nothing is streamed, unlike the native kit, which pushes the
     * engine's media to it.
     */
    @Implementation
    protected int nativePushStream(long appId, String url) {
        this.url = url;
        return 0;
    }

    @Implementation
    protected int nativeUnPushStream(long appId) {
        this.url = null;
        return 0;
    }

    @Implementation
    protected int nativeSetMode(long appId, int mode) {
        this.mode = mode;
        return 0;
    }

    @Implementation
    protected int nativeSetLiveTranscoding(long appId, LiveTranscoding liveTranscoding, LiveTranscoding.TranscodingUser[] users,
                                           LiveTranscoding.RtcImage watermark, LiveTranscoding.RtcImage background) {
        this.transcoding = liveTranscoding;
        return 0;
    }

    @Implementation
    protected void nativeRelease(long appId) {
        released = true;
    }
}
