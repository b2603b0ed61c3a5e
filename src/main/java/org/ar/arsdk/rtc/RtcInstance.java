/*
 * Bridges an RTC engine to a uni-app JavaScript page. One shared RtcInstance holds a single
 * JSCallback, and two anonymous listeners, an IRtcEngineEventHandler and an IVideoSource, turn
 * each engine callback into a JSONObject and push it through that callback with
 * invokeAndKeepAlive, so the callback can fire many times. getInstance must run before the engine
 * fires anything, because the callback it captures is the only channel every listener writes to.
 * Event payloads carry an "engineEvent" key naming the callback, while video source payloads carry
 * a "videoSource" key, so the JS side can tell the two streams apart. Lazily created stats and
 * frame holders are also handed out, each guarded by the same class-level lock as the singleton.
 */
package org.ar.arsdk.rtc;

import android.graphics.Rect;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.mediaio.IVideoFrameConsumer;
import org.ar.rtc.mediaio.IVideoSource;
import org.ar.rtc.video.ARVideoFrame;

/**
 * Extends UniModule so the uni-app runtime can expose its annotated methods to scripts. Instances
 * come only from getInstance because the constructor is private, so every listener below writes to
 * the one callback captured on first use.
 */
public class RtcInstance extends UniModule {

    /**
     * Holds the shared instance. It stays null until the first getInstance call and is never
     * cleared in this class, so the callback stored then stays in use for the life of the process.
     */
    public static RtcInstance mRtcInstance;

    /**
     * Each of these eight fields starts null and is filled on the first call to its matching
     * get...Instance accessor. That same object is then returned on every later call, and the
     * engine handlers below read their own parameters and never touch these fields.
     */
    private IRtcEngineEventHandler.AudioVolumeInfo mAudioVolumeInfo;
    private IRtcEngineEventHandler.RtcStats mRtcStats;
    private IRtcEngineEventHandler.LocalVideoStats mLocalVideoStats;
    private IRtcEngineEventHandler.RemoteVideoStats mRemoteVideoStats;
    private IRtcEngineEventHandler.LocalAudioStats mLocalAudioStats;
    private IRtcEngineEventHandler.RemoteAudioStats mRemoteAudioStats;
    private IRtcEngineEventHandler.ClientRole mClientRole;
    private ARVideoFrame mARVideoFrame;

    /**
     * Log tag for the handlers that write Log.i lines. Not every handler logs: the publish and
     * subscribe state handlers, onConnectionLost and all the video source methods forward without
     * logging.
     */
    String TAG = "RtcInstance";

    /**
     * The single JS channel for all output. Every handler dereferences it without a null check, so
     * it must be non-null by the time the engine starts firing events.
     */
    private JSCallback callBack;

    /**
     * Private so the only way in is getInstance, which passes along the JS callback it received.
     */
    private RtcInstance(JSCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Returns the shared instance, creating it on the first call. A callback passed on any later
     * call is ignored: if a second page calls getInstance(cb2) after a first page called
     * getInstance(cb1), events still go to cb1.
     */
    @UniJSMethod
    public static RtcInstance getInstance(JSCallback callBack) {
        // The fast path skips the lock once the instance exists. The second check inside the lock
        // stops two threads that both saw null from each building an instance and replacing the
        // other's.
        if (mRtcInstance == null) {
            synchronized (RtcInstance.class) {
                if (mRtcInstance == null) {
                    mRtcInstance = new RtcInstance(callBack);
                }
            }
        }
        return mRtcInstance;
    }

    /**
     * Lazily builds the AudioVolumeInfo holder with the same check, lock, recheck steps as
     * getInstance. The lock is RtcInstance.class, so this briefly contends with the singleton and
     * the other seven accessors. The annotation asks Weex to run it on the UI thread.
     */
    @JSMethod(uiThread = true)
    public IRtcEngineEventHandler.AudioVolumeInfo getAudioVolumeInfoInstance() {
        if (mAudioVolumeInfo == null) {
            synchronized (RtcInstance.class) {
                if (mAudioVolumeInfo == null) {
                    mAudioVolumeInfo = new IRtcEngineEventHandler.AudioVolumeInfo();
                }
            }
        }
        return mAudioVolumeInfo;
    }

    /**
     * Same lazy pattern for a RtcStats holder. It is a separate object from the stats the engine
     * passes to onRtcStats and onLeaveChannel, which are read straight from the parameter.
     */
    @JSMethod(uiThread = true)
    public IRtcEngineEventHandler.RtcStats getRtcStatsInstance() {
        if (mRtcStats == null) {
            synchronized (RtcInstance.class) {
                if (mRtcStats == null) {
                    mRtcStats = new IRtcEngineEventHandler.RtcStats();
                }
            }
        }
        return mRtcStats;
    }

    /**
     * Same lazy pattern for an empty ARVideoFrame. Nothing in this class fills or reads it, so any
     * content comes from whoever holds the returned reference.
     */
    @JSMethod(uiThread = true)
    public ARVideoFrame getARVideoFrameInstance() {
        if (mARVideoFrame == null) {
            synchronized (RtcInstance.class) {
                if (mARVideoFrame == null) {
                    mARVideoFrame = new ARVideoFrame();
                }
            }
        }
        return mARVideoFrame;
    }

    /**
     * Same lazy pattern for ClientRole. onClientRoleChanged reports roles as plain ints and does
     * not update this object.
     */
    @JSMethod(uiThread = true)
    public IRtcEngineEventHandler.ClientRole getClientRoleInstance() {
        if (mClientRole == null) {
            synchronized (RtcInstance.class) {
                if (mClientRole == null) {
                    mClientRole = new IRtcEngineEventHandler.ClientRole();
                }
            }
        }
        return mClientRole;
    }

    /**
     * Same lazy pattern for LocalAudioStats; onLocalAudioStats reads its own parameter instead.
     */
    @JSMethod(uiThread = true)
    public IRtcEngineEventHandler.LocalAudioStats getLocalAudioStatsInstance() {
        if (mLocalAudioStats == null) {
            synchronized (RtcInstance.class) {
                if (mLocalAudioStats == null) {
                    mLocalAudioStats = new IRtcEngineEventHandler.LocalAudioStats();
                }
            }
        }
        return mLocalAudioStats;
    }

    /**
     * Same lazy pattern for LocalVideoStats, independent of the stats object delivered to
     * onLocalVideoStats.
     */
    @JSMethod(uiThread = true)
    public IRtcEngineEventHandler.LocalVideoStats getLocalVideoStatsInstance() {
        if (mLocalVideoStats == null) {
            synchronized (RtcInstance.class) {
                if (mLocalVideoStats == null) {
                    mLocalVideoStats = new IRtcEngineEventHandler.LocalVideoStats();
                }
            }
        }
        return mLocalVideoStats;
    }

    /**
     * Same lazy pattern for RemoteAudioStats, independent of the per-event object in
     * onRemoteAudioStats.
     */
    @JSMethod(uiThread = true)
    public IRtcEngineEventHandler.RemoteAudioStats getRemoteAudioStatsInstance() {
        if (mRemoteAudioStats == null) {
            synchronized (RtcInstance.class) {
                if (mRemoteAudioStats == null) {
                    mRemoteAudioStats = new IRtcEngineEventHandler.RemoteAudioStats();
                }
            }
        }
        return mRemoteAudioStats;
    }

    /**
     * Same lazy pattern for RemoteVideoStats, independent of the per-event object in
     * onRemoteVideoStats.
     */
    @JSMethod(uiThread = true)
    public IRtcEngineEventHandler.RemoteVideoStats getRemoteVideoStatsInstance() {
        if (mRemoteVideoStats == null) {
            synchronized (RtcInstance.class) {
                if (mRemoteVideoStats == null) {
                    mRemoteVideoStats = new IRtcEngineEventHandler.RemoteVideoStats();
                }
            }
        }
        return mRemoteVideoStats;
    }

    /**
     * Engine listener handed to the RTC engine by whoever reads this public field. Each forwarding
     * override builds a fresh JSONObject per event, sets engineEvent to the callback's name,
     * copies the arguments in and posts it. Because this is an inner instance, callBack and TAG
     * resolve to the enclosing RtcInstance.
     */
    public IRtcEngineEventHandler rtcEngineEventHandler = new IRtcEngineEventHandler() {
        @UniJSMethod(uiThread = false)
        @Override
        public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            // Keys match the parameter names, so JS receives engineEvent, channel, oldState,
            // newState and elapseSinceLastState. State codes pass through as the engine's ints
            // with no mapping; onVideoPublishStateChanged uses the same layout.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onAudioPublishStateChanged");
            object.put("channel", channel);
            object.put("oldState", oldState);
            object.put("newState", newState);
            object.put("elapseSinceLastState", elapseSinceLastState);
            // invokeAndKeepAlive rather than invoke, because a Weex JSCallback used with invoke is
            // released after one call and every later event would be lost.
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onVideoPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onVideoPublishStateChanged");
            object.put("channel", channel);
            object.put("oldState", oldState);
            object.put("newState", newState);
            object.put("elapseSinceLastState", elapseSinceLastState);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onAudioSubscribeStateChanged(String channel, String uid, int oldState, int newState, int elapseSinceLastState) {
            // Adds uid ahead of the state fields so JS can tell which remote user's audio
            // subscription changed.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onAudioSubscribeStateChanged");
            object.put("channel", channel);
            object.put("uid", uid);
            object.put("oldState", oldState);
            object.put("newState", newState);
            object.put("elapseSinceLastState", elapseSinceLastState);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onVideoSubscribeStateChanged(String channel, String uid, int oldState, int newState, int elapseSinceLastState) {
            // Same layout as the audio subscribe payload; only the engineEvent value differs, so
            // JS must branch on it.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onVideoSubscribeStateChanged");
            object.put("channel", channel);
            object.put("uid", uid);
            object.put("oldState", oldState);
            object.put("newState", newState);
            object.put("elapseSinceLastState", elapseSinceLastState);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onWarning(int warningCode) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onWarning");
            object.put("warningCode", warningCode);
            // Logs the code at info level and then forwards it; onError below does the same under
            // the errorCode key.
            Log.i(TAG, "onWarning: --->" + warningCode);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onError(int errorCode) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onError");
            object.put("errorCode", errorCode);
            Log.i(TAG, "onError: --->" + errorCode);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
            // elapsed is forwarded unchanged. This payload and onRejoinChannelSuccess's have
            // identical keys, differing only in engineEvent.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onJoinChannelSuccess");
            object.put("channel", channel);
            object.put("uid", uid);
            object.put("elapsed", elapsed);
            Log.i(TAG, "onJoinChannelSuccess: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRejoinChannelSuccess");
            object.put("channel", channel);
            object.put("uid", uid);
            object.put("elapsed", elapsed);
            Log.i(TAG, "onRejoinChannelSuccess: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLeaveChannel(RtcStats stats) {
            // Flattens the final RtcStats into the same key set that onRtcStats sends, so JS can
            // parse both with one routine. Some keys are renamed on the way: totalDuration becomes
            // duration, users becomes userCount, and KBitRate fields become KBitrate with a
            // lowercase r, so txKBitRate goes out as txKBitrate.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onLeaveChannel");
            // stats is dereferenced directly, so a null RtcStats from the engine would throw here
            // before anything reaches JS.
            object.put("duration", stats.totalDuration);
            object.put("txBytes", stats.txBytes);
            object.put("rxBytes", stats.rxBytes);
            object.put("txAudioBytes", stats.txAudioBytes);
            object.put("txVideoBytes", stats.txVideoBytes);
            object.put("rxAudioBytes", stats.rxAudioBytes);
            object.put("txKBitrate", stats.txKBitRate);
            object.put("rxVideoBytes", stats.rxVideoBytes);
            object.put("rxKBitrate", stats.rxKBitRate);
            object.put("txAudioKBitrate", stats.txAudioKBitRate);
            object.put("rxAudioKBitrate", stats.rxAudioKBitRate);
            object.put("txVideoKBitrate", stats.txVideoKBitRate);
            object.put("rxVideoKBitrate", stats.rxVideoKBitRate);
            object.put("userCount", stats.users);
            object.put("lastmileDelay", stats.lastmileDelay);
            object.put("txPacketLossRate", stats.txPacketLossRate);
            object.put("rxPacketLossRate", stats.rxPacketLossRate);
            object.put("cpuTotalUsage", stats.cpuTotalUsage);
            object.put("cpuAppUsage", stats.cpuAppUsage);
            object.put("gatewayRtt", stats.gatewayRtt);
            object.put("memoryAppUsageRatio", stats.memoryAppUsageRatio);
            object.put("memoryTotalUsageRatio", stats.memoryTotalUsageRatio);
            object.put("memoryAppUsageInKbytes", stats.memoryAppUsageInKbytes);
            Log.i(TAG, "onLeaveChannel: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onClientRoleChanged(int oldRole, int newRole) {
            // Roles go out as the engine's raw ints on both sides of the change; the ClientRole
            // holder above is not consulted.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onClientRoleChanged");
            object.put("oldRole", oldRole);
            object.put("newRole", newRole);
            Log.i(TAG, "onClientRoleChanged: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onUserJoined(String uid, int elapsed) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onUserJoined");
            object.put("uid", uid);
            object.put("elapsed", elapsed);
            Log.i(TAG, "onUserJoined: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onUserOffline(String uid, int reason) {
            // reason stays a raw int. This is one of the few handlers whose log line includes the
            // values, here uid and reason.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onUserOffline");
            object.put("uid", uid);
            object.put("reason", reason);
            Log.i(TAG, "onUserOffline: -->uid=" + uid + ",reason=" + reason);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // state and reason are forwarded together as ints and also written to the log, so the
            // pair can be matched against the JS side's copy.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onConnectionStateChanged");
            object.put("state", state);
            object.put("reason", reason);
            Log.i(TAG, "onConnectionStateChanged: --->state=" + state + ",reason =" + reason);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onConnectionLost() {
            // The payload is only the engineEvent tag because the callback has no arguments;
            // onRequestToken and onTranscodingUpdated send the same bare shape.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onConnectionLost");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onApiCallExecuted(int callError, String callApi, String callResult) {
            // Reports which API call the engine ran, with its error int and result string, under
            // keys that match the parameter names.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onApiCallExecuted");
            object.put("callError", callError);
            object.put("callApi", callApi);
            object.put("callResult", callResult);
            Log.i(TAG, "onApiCallExecuted: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            // The token string goes into the payload as given, while the log line leaves it out.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onTokenPrivilegeWillExpire");
            object.put("token", token);
            Log.i(TAG, "onTokenPrivilegeWillExpire: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRequestToken() {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRequestToken");
            Log.i(TAG, "onRequestToken: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
            // speakers is put into the JSONObject as the engine's AudioVolumeInfo array itself,
            // not flattened into per-speaker maps the way the stats handlers flatten their
            // objects; totalVolume goes alongside it.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onAudioVolumeIndication");
            object.put("speakers", speakers);
            object.put("totalVolume", totalVolume);
            Log.i(TAG, "onAudioVolumeIndication: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onActiveSpeaker(String speakerUid) {
            // Carries only the uid of the current active speaker, with no volume value.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onActiveSpeaker");
            object.put("speakerUid", speakerUid);
            Log.i(TAG, "onActiveSpeaker: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onFirstLocalAudioFrame(int elapsed) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onFirstLocalAudioFrame");
            object.put("elapsed", elapsed);
            Log.i(TAG, "onFirstLocalAudioFrame: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @Override
        public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
            // Same uid, width, height and elapsed layout as onFirstRemoteVideoDecoded, told apart
            // only by engineEvent.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onFirstRemoteVideoFrame");
            object.put("uid", uid);
            object.put("width", width);
            object.put("height", height);
            object.put("elapsed", elapsed);
            Log.i(TAG, "onFirstRemoteVideoFrame: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
            // No uid key here, since the frame is the local one; width, height and elapsed follow
            // the remote variants' names.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onFirstLocalVideoFrame");
            object.put("width", width);
            object.put("height", height);
            object.put("elapsed", elapsed);
            Log.i(TAG, "onFirstLocalVideoFrame: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onFirstRemoteVideoDecoded");
            object.put("uid", uid);
            object.put("width", width);
            object.put("height", height);
            object.put("elapsed", elapsed);
            Log.i(TAG, "onFirstRemoteVideoDecoded: --->uid =" + uid);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
            // rotation is forwarded as given with the new dimensions; nothing here swaps width and
            // height to account for it.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onVideoSizeChanged");
            object.put("uid", uid);
            object.put("width", width);
            object.put("height", height);
            object.put("rotation", rotation);
            Log.i(TAG, "onVideoSizeChanged: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
            // Sends uid, state, reason and elapsed as raw ints; onRemoteVideoStateChanged below
            // uses identical keys.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRemoteAudioStateChanged");
            object.put("uid", uid);
            object.put("state", state);
            object.put("reason", reason);
            object.put("elapsed", elapsed);
            Log.i(TAG, "onRemoteAudioStateChanged: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRemoteVideoStateChanged");
            object.put("uid", uid);
            object.put("state", state);
            object.put("reason", reason);
            object.put("elapsed", elapsed);
            Log.i(TAG, "onRemoteVideoStateChanged: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onChannelMediaRelayStateChanged(int state, int error) {
            // The relay error goes out under the key error, not errorCode, next to the relay
            // state.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onChannelMediaRelayStateChanged");
            object.put("state", state);
            object.put("error", error);
            Log.i(TAG, "onChannelMediaRelayStateChanged: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onChannelMediaRelayEvent(int event) {
            // A single event int with no channel or uid attached.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onChannelMediaRelayEvent");
            object.put("event", event);
            Log.i(TAG, "onChannelMediaRelayEvent: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalPublishFallbackToAudioOnly(boolean fallback) {
            // The boolean is forwarded as is under fallback, so JS reads true or false directly.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onLocalPublishFallbackToAudioOnly");
            object.put("fallback", fallback);
            Log.i(TAG, "onLocalPublishFallbackToAudioOnly: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover) {
            // Keeps the engine's parameter name isFallbackOrRecover as the key, paired with the
            // affected uid.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRemoteSubscribeFallbackToAudioOnly");
            object.put("uid", uid);
            object.put("isFallbackOrRecover", isFallbackOrRecover);
            Log.i(TAG, "onRemoteSubscribeFallbackToAudioOnly: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onAudioRouteChanged(int routing) {
            // The routing int is sent unmapped under routing.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onAudioRouteChanged");
            object.put("routing", routing);
            Log.i(TAG, "onAudioRouteChanged: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onCameraFocusAreaChanged(Rect focusRect) {
            // The android.graphics.Rect object itself is stored under focusRect; its edges are not
            // copied into separate numeric keys, and onCameraExposureAreaChanged does the same
            // with exposureRect.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onCameraFocusAreaChanged");
            object.put("focusRect", focusRect);
            Log.i(TAG, "onCameraFocusAreaChanged: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onCameraExposureAreaChanged(Rect exposureRect) {
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onCameraExposureAreaChanged");
            object.put("exposureRect", exposureRect);
            Log.i(TAG, "onCameraExposureAreaChanged: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRtcStats(RtcStats stats) {
            // Periodic counterpart of onLeaveChannel with an identical key list and renames. Keep
            // the two in step when adding a field, or JS code that shares one parser for both will
            // see gaps.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRtcStats");
            object.put("duration", stats.totalDuration);
            object.put("txBytes", stats.txBytes);
            object.put("rxBytes", stats.rxBytes);
            object.put("txAudioBytes", stats.txAudioBytes);
            object.put("txVideoBytes", stats.txVideoBytes);
            object.put("rxAudioBytes", stats.rxAudioBytes);
            object.put("txKBitrate", stats.txKBitRate);
            object.put("rxVideoBytes", stats.rxVideoBytes);
            object.put("rxKBitrate", stats.rxKBitRate);
            object.put("txAudioKBitrate", stats.txAudioKBitRate);
            object.put("rxAudioKBitrate", stats.rxAudioKBitRate);
            object.put("txVideoKBitrate", stats.txVideoKBitRate);
            object.put("rxVideoKBitrate", stats.rxVideoKBitRate);
            object.put("userCount", stats.users);
            object.put("lastmileDelay", stats.lastmileDelay);
            object.put("txPacketLossRate", stats.txPacketLossRate);
            object.put("rxPacketLossRate", stats.rxPacketLossRate);
            object.put("cpuTotalUsage", stats.cpuTotalUsage);
            object.put("cpuAppUsage", stats.cpuAppUsage);
            object.put("gatewayRtt", stats.gatewayRtt);
            object.put("memoryAppUsageRatio", stats.memoryAppUsageRatio);
            object.put("memoryTotalUsageRatio", stats.memoryTotalUsageRatio);
            object.put("memoryAppUsageInKbytes", stats.memoryAppUsageInKbytes);
            Log.i(TAG, "onRtcStats: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalVideoStats(LocalVideoStats stats) {
            // Most keys copy the stats field names, but targetBitrate and targetFrameRate go out
            // as sentTargetBitrate and sentTargetFrameRate, so JS must read those prefixed names.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onLocalVideoStats");
            object.put("sentBitrate", stats.sentBitrate);
            object.put("sentFrameRate", stats.sentFrameRate);
            object.put("encoderOutputFrameRate", stats.encoderOutputFrameRate);
            object.put("rendererOutputFrameRate", stats.rendererOutputFrameRate);
            object.put("sentTargetBitrate", stats.targetBitrate);
            object.put("sentTargetFrameRate", stats.targetFrameRate);
            object.put("qualityAdaptIndication", stats.qualityAdaptIndication);
            object.put("encodedBitrate", stats.encodedBitrate);
            object.put("encodedFrameWidth", stats.encodedFrameWidth);
            object.put("encodedFrameHeight", stats.encodedFrameHeight);
            object.put("encodedFrameCount", stats.encodedFrameCount);
            object.put("codecType", stats.codecType);
            Log.i(TAG, "onLocalVideoStats: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteVideoStats(RemoteVideoStats stats) {
            // Per-remote-user video stats keyed by uid, with field names kept from
            // RemoteVideoStats, including totalFrozenTime and frozenRate.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRemoteVideoStats");
            object.put("uid", stats.uid);
            object.put("delay", stats.delay);
            object.put("width", stats.width);
            object.put("height", stats.height);
            object.put("receivedBitrate", stats.receivedBitrate);
            object.put("decoderOutputFrameRate", stats.decoderOutputFrameRate);
            object.put("rendererOutputFrameRate", stats.rendererOutputFrameRate);
            object.put("packetLossRate", stats.packetLossRate);
            object.put("rxStreamType", stats.rxStreamType);
            object.put("totalFrozenTime", stats.totalFrozenTime);
            object.put("frozenRate", stats.frozenRate);
            Log.i(TAG, "onRemoteVideoStats: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onAudioMixingStateChanged(int state, int reason) {
            // Only defers to the base IRtcEngineEventHandler, so this handler never sends an
            // onAudioMixingStateChanged payload to JS.
            super.onAudioMixingStateChanged(state, reason);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalAudioStats(LocalAudioStats stats) {
            // Forwards three of the LocalAudioStats fields: numChannels, sentSampleRate and
            // sentBitrate.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onLocalAudioStats");
            object.put("numChannels", stats.numChannels);
            object.put("sentSampleRate", stats.sentSampleRate);
            object.put("sentBitrate", stats.sentBitrate);
            Log.i(TAG, "onLocalAudioStats: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteAudioStats(RemoteAudioStats stats) {
            // Per-remote-user audio stats keyed by uid. Key names follow the stats fields
            // unchanged, from quality through frozenRate.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRemoteAudioStats");
            object.put("uid", stats.uid);
            object.put("quality", stats.quality);
            object.put("networkTransportDelay", stats.networkTransportDelay);
            object.put("jitterBufferDelay", stats.jitterBufferDelay);
            object.put("audioLossRate", stats.audioLossRate);
            object.put("numChannels", stats.numChannels);
            object.put("receivedSampleRate", stats.receivedSampleRate);
            object.put("receivedBitrate", stats.receivedBitrate);
            object.put("totalFrozenTime", stats.totalFrozenTime);
            object.put("frozenRate", stats.frozenRate);
            Log.i(TAG, "onRemoteAudioStats: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onAudioEffectFinished(int soundId) {
            // Only the soundId of the finished effect is sent.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onAudioEffectFinished");
            object.put("soundId", soundId);
            Log.i(TAG, "onAudioEffectFinished: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
            // errCode is renamed to errorCode, the key onError also uses, so a JS reader should
            // look for errorCode, not errCode.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onRtmpStreamingStateChanged");
            object.put("url", url);
            object.put("state", state);
            object.put("errorCode", errCode);
            Log.i(TAG, "onRtmpStreamingStateChanged: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onTranscodingUpdated() {
            // Bare notice with no data; JS only learns that the transcoding settings changed.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onTranscodingUpdated");
            Log.i(TAG, "onTranscodingUpdated: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onStreamInjectedStatus(String url, String uid, int status) {
            // Reports the injected stream's url, the uid and a raw status int.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onStreamInjectedStatus");
            object.put("url", url);
            object.put("uid", uid);
            object.put("status", status);
            Log.i(TAG, "onStreamInjectedStatus: --->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalAudioStateChanged(int state, int error) {
            // The error int here goes out under the key error, separate from the errorCode key
            // that onError uses.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onLocalAudioStateChanged");
            object.put("state", state);
            object.put("error", error);
            Log.i(TAG, "onLocalAudioStateChanged: --->");
            callBack.invokeAndKeepAlive(object);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalVideoStateChanged(int localVideoState, int error) {
            // localVideoState is sent under the shorter key state, the same key
            // onLocalAudioStateChanged uses, so only engineEvent separates the two.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onLocalVideoStateChanged");
            object.put("state", localVideoState);
            object.put("error", error);
            Log.i(TAG, "onLocalVideoStateChanged: --->localVideoState =" + localVideoState + ",error =" + error);
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onNetworkTypeChanged(int type) {
            // The network type int is forwarded unmapped under type.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onNetworkTypeChanged");
            object.put("type", type);
            Log.i(TAG, "onNetworkTypeChanged: -->");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
            // Send and receive quality are forwarded as separate raw ints for the given uid.
            JSONObject object = new JSONObject();
            object.put("engineEvent", "onNetworkQuality");
            object.put("uid", uid);
            object.put("txQuality", txQuality);
            object.put("rxQuality", rxQuality);
            Log.i(TAG, "onNetworkQuality: -->");
            callBack.invokeAndKeepAlive(object);
        }

    };

    /**
     * Custom video source exposed as a public field for the engine. Each lifecycle call is
     * reported to JS with a videoSource key instead of engineEvent, and its return value is fixed
     * here in Java at once, without waiting for any JS reply.
     */
    public IVideoSource videoSource = new IVideoSource() {
        @UniJSMethod(uiThread = false)
        @Override
        public boolean onInitialize(IVideoFrameConsumer iVideoFrameConsumer) {
            // The consumer object is stored in the payload as is, and the method returns true
            // right after posting it.
            JSONObject object = new JSONObject();
            object.put("videoSource", "onInitialize");
            object.put("iVideoFrameConsumer", iVideoFrameConsumer);
            callBack.invokeAndKeepAlive(object);
            return true;
        }

        @UniJSMethod(uiThread = false)
        @Override
        public boolean onStart() {
            // Posts the notice and returns false at once, whatever the JS side later does with it.
            JSONObject object = new JSONObject();
            object.put("videoSource", "onStart");
            callBack.invokeAndKeepAlive(object);
            return false;
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onStop() {
            // A notice with no data beyond the videoSource tag; nothing is released here.
            JSONObject object = new JSONObject();
            object.put("videoSource", "onStop");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onDispose() {
            // Same bare notice shape as onStop, tagged onDispose.
            JSONObject object = new JSONObject();
            object.put("videoSource", "onDispose");
            callBack.invokeAndKeepAlive(object);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public int getBufferType() {
            // Each call posts a getBufferType notice to JS and then returns the constant 0, so the
            // value the engine receives never comes from the page.
            JSONObject object = new JSONObject();
            object.put("videoSource", "getBufferType");
            callBack.invokeAndKeepAlive(object);
            return 0;
        }
    };


}
