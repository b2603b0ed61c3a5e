/*
 * Wraps a native streaming object behind the StreamingKit API. The constructor gets a native
 * handle from nativeInitialize, and every later call passes that handle as appId to a matching
 * native method. Each wrapper returns 0 whatever the native call returns. The only exception is
 * pushStream, which returns -1 before the native call for an empty url.
 */
package org.ar.rtc.rtmp.internal;

import android.text.TextUtils;

import org.ar.rtc.RtcEngine;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.rtmp.StreamingKit;

public class StreamingKitImpl extends StreamingKit {
    /**
     * Native handle from nativeInitialize. It is passed unchanged as the appId argument of each
     * native call.
     */
    private long fNativeAppId;
    private boolean mIsInitialized = false;

    public StreamingKitImpl()
    {
        fNativeAppId = nativeInitialize();
        mIsInitialized = true;
    }

    /**
     * A null engine is skipped silently, and 0 is returned either way. Otherwise the engine's
     * getNativehanlde value is handed to native code.
     */
    public int setRtcEngine(RtcEngine rtcEngine) {

        if (rtcEngine != null)
        {
            nativeSetRtcEngine(fNativeAppId, rtcEngine.getNativehanlde());
        }
        return 0;
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so both return -1 and never reach native
     * code.
     */
    public int pushStream(String url) {
        if (TextUtils.isEmpty(url))
            return -1;

        nativePushStream(fNativeAppId, url);

        return 0;
    }

    public int unPushStream() {
        nativeUnPushStream(fNativeAppId);
        return 0;
    }

    /**
     * Native code receives the constant's ordinal, so reordering PushMode constants changes the
     * integer sent. A null mode throws NullPointerException.
     */
    public int setMode(PushMode mode) {
        nativeSetMode(fNativeAppId, mode.ordinal());
        return 0;
    }

    /**
     * The users, watermark and background image are read from the transcoding object and passed
     * beside it. A null transcoding throws NullPointerException at getUserArray.
     */
    public int setLiveTranscoding(LiveTranscoding transcoding) {
        nativeSetLiveTranscoding(fNativeAppId, transcoding, transcoding.getUserArray(), transcoding.watermark,
                transcoding.backgroundImage);
        return 0;
    }

    public void release() {
        nativeRelease(fNativeAppId);
        return;
    }

    public native long nativeInitialize();

    public native int nativeSetRtcEngine(long appId, long rtcEngine);

    public native int nativePushStream(long appId, String url);

    public native int nativeUnPushStream(long appId);

    public native int nativeSetMode(long appId, int mode);

    public native int nativeSetLiveTranscoding(long appId, LiveTranscoding liveTranscoding, LiveTranscoding.TranscodingUser[] users, LiveTranscoding.RtcImage watermark, LiveTranscoding.RtcImage background);

    public native void nativeRelease(long appId);

}
