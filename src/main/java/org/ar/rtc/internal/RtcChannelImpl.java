/*
 * Java side of one native RTC channel: initialize stores a native handle and the owning engine,
 * and most control methods forward to a JNI function keyed by that handle. Each JNI-backed method
 * is guarded by mInitialized and returns -7 (or "" and 1 for the queries) before initialize runs
 * or after destroy clears the flag. Native events reach an inner ChannelEvent, registered during
 * initialize, which logs each event and passes most of them to the handler from getEventHandler,
 * with this channel as the source. mJoined tracks the join and leave requests made through this
 * object.
 */
package org.ar.rtc.internal;

import android.util.Log;

import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.RtcChannel;
import org.ar.rtc.RtcEngineImpl;
import org.ar.rtc.models.ChannelMediaOptions;

public class RtcChannelImpl extends RtcChannel {

    /**
     * Native pointer; 0 until initialize, and destroy does not reset it.
     */
    private long mNativeHandle = 0;
    /**
     * Gate checked by each JNI-backed public method; set in initialize and cleared in destroy.
     */
    private boolean mInitialized = false;
    /**
     * Owning engine, used by destroy, by the context check in joinChannel and by
     * setRemoteRenderMode.
     */
    private RtcEngineImpl mRtcEngineImpl = null;
    /**
     * True after joinChannel until leaveChannel; it doesn't reflect whether the native join
     * succeeded.
     */
    private boolean mJoined = false;

    public boolean isInitialized() {
        return mInitialized;
    }


    public boolean hasJoined() {
        return mJoined;
    }

    /**
     * Still returns the stored handle after destroy, since destroy does not clear it.
     */
    public long getNativeHandle() {
        return mNativeHandle;
    }


    /**
     * JNI entry points, each taking the handle first; the public wrappers return their int codes
     * and strings unchanged.
     */
    private native int nativeRtcChannelJoinChannel(long nativeHandle, String token, String channelName, String optionalInfo, boolean autoSubscribeAudio, boolean autoSubscribeVideo);
    private native int nativeRtcChannelLeaveChannel(long nativeHandle);
    private native int nativeRtcChannelPublish(long nativeHandle);
    private native int nativeRtcChannelUnpublish(long nativeHandle);
    private native String nativeRtcChannelGetCallId(long nativeHandle);
    private native String nativeRtcChannelChannelId(long nativeHandle);
    private native int nativeRtcChannelSetEvent(long nativeHandle, Object object);
    private native int nativeRtcChannelRenewToken(long nativeHandle, String token);
    private native int nativeRtcChannelSetClientRole(long nativeHandle, int role);
    private native int nativeRtcChannelSetDefaultMuteAllRemoteAudioStreams(long nativeHandle, boolean mute);
    private native int nativeRtcChannelSetDefaultMuteAllRemoteVideoStreams(long nativeHandle, boolean mute);
    private native int nativeRtcChannelMuteAllRemoteAudioStreams(long nativeHandle, boolean mute);
    private native int nativeRtcChannelAdjustUserPlaybackSignalVolume(long nativeHandle, String uid, int volume);
    private native int nativeRtcChannelMuteRemoteAudioStream(long nativeHandle, String uid, boolean mute);
    private native int nativeRtcChannelMuteAllRemoteVideoStreams(long nativeHandle, boolean mute);
    private native int nativeRtcChannelMuteRemoteVideoStream(long nativeHandle, String uid, boolean mute);
    private native int nativeRtcChannelSetRemoteVideoStreamType(long nativeHandle, String uid, int type);
    private native int nativeRtcChannelSetRemoteDefaultVideoStreamType(long nativeHandle, int type);
    private native int nativeRtcChannelGetConncetionState(long nativeHandle);


    /**
     * Must run before any other call: it sets the gate flag, then registers a fresh ChannelEvent
     * so native callbacks reach this object. The registration result is ignored and 0 is always
     * returned; a second call replaces the handle and calls nativeRtcChannelSetEvent again.
     */
    public int initialize(RtcEngineImpl engine, long nativeHandle) {
        mRtcEngineImpl = engine;
        mNativeHandle = nativeHandle;
        mInitialized = true;
        nativeRtcChannelSetEvent(mNativeHandle, new ChannelEvent());
        return 0;
    }

    /**
     * Asks the engine to destroy the channel by id; channelId() has to be read before mInitialized
     * is cleared, because afterwards it returns "". A second destroy returns -7.
     */
    public int destroy() {
        if (mInitialized) {
            int ret = mRtcEngineImpl.destroyRtcChannel(channelId());
            mInitialized = false;
            return ret;
        } else {
            return -7;
        }
    }

    public String channelId() {

        if (!mInitialized) {
            return "";
        }

        return nativeRtcChannelChannelId(mNativeHandle);
    }

    public String getCallId() {
        if (!mInitialized) {
            return "";
        }

        return nativeRtcChannelGetCallId(mNativeHandle);
    }

    public int getConnectionState() {
        if (!mInitialized) {
            // Returns 1 without asking the native side while the channel is uninitialized.
            return 1;
        }
        return nativeRtcChannelGetConncetionState(mNativeHandle);
    }

    public int joinChannel(String token, String channelName, String optionalInfo, ChannelMediaOptions options) {
        if (!mInitialized) {
            return -7;
        }

        // Also refuses to join while the engine has no context.
        if (mRtcEngineImpl.getContext() == null) {
            return -7;
        }

        // Set before the native call, so it stays true even when the join returns an error code.
        mJoined = true;

        // Without options, both audio and video auto-subscription default to true.
        return nativeRtcChannelJoinChannel(
                mNativeHandle,
                token,
                channelName,
                optionalInfo,
                options == null ? true : options.autoSubscribeAudio,
                options == null ? true : options.autoSubscribeVideo
        );
    }

    public int leaveChannel() {
        if (!mInitialized) {
            return -7;
        }

        // Cleared before the native leave, whatever that call returns.
        mJoined = false;
        return nativeRtcChannelLeaveChannel(mNativeHandle);
    }

    @Override
    public int publish() {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelPublish(mNativeHandle);
    }

    @Override
    public int unpublish() {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelUnpublish(mNativeHandle);
    }


    public int renewToken(String token) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelRenewToken(mNativeHandle, token);
    }


    /**
     * Like the other guarded setters, nothing is cached on the Java side; the native layer keeps
     * the state, and its return code is passed back directly.
     */
    public int setClientRole(int role) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelSetClientRole(mNativeHandle, role);
    }

    /**
     * Has no mInitialized check; it passes uid, mode and mirrorMode unchanged to the engine, so it
     * needs initialize to have set mRtcEngineImpl.
     */
    public int setRemoteRenderMode(String uid, int mode, int mirrorMode) {
        return mRtcEngineImpl.setRemoteRenderMode(uid, mode, mirrorMode);
    }

    public int setDefaultMuteAllRemoteAudioStreams(boolean mute) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelSetDefaultMuteAllRemoteAudioStreams(mNativeHandle, mute);
    }

    public int setDefaultMuteAllRemoteVideoStreams(boolean mute) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelSetDefaultMuteAllRemoteVideoStreams(mNativeHandle, mute);
    }

    public int muteAllRemoteAudioStreams(boolean mute) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelMuteAllRemoteAudioStreams(mNativeHandle, mute);
    }

    /**
     * volume is passed on with no range check on the Java side.
     */
    public int adjustUserPlaybackSignalVolume(String uid, int volume) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelAdjustUserPlaybackSignalVolume(mNativeHandle, uid, volume);
    }

    public int muteRemoteAudioStream(String uid, boolean mute) {
        if (!mInitialized) {
            return -7;
        }
        return nativeRtcChannelMuteRemoteAudioStream(
                mNativeHandle,
                uid,
                mute);
    }

    public int muteAllRemoteVideoStreams(boolean mute) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelMuteAllRemoteVideoStreams(mNativeHandle, mute);
    }

    public int muteRemoteVideoStream(String uid, boolean mute) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelMuteRemoteVideoStream(mNativeHandle, uid, mute);
    }


    /**
     * streamType goes to native as a raw int with no Java-side check.
     */
    public int setRemoteVideoStreamType(String uid, int streamType) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelSetRemoteVideoStreamType(mNativeHandle, uid, streamType);
    }

    public int setRemoteDefaultVideoStreamType(int streamType) {
        if (!mInitialized) {
            return -7;
        }

        return nativeRtcChannelSetRemoteDefaultVideoStreamType(mNativeHandle, streamType);
    }


    /**
     * Native-facing listener: each override lets the JNIRtcChannelEventHandler base run (some log
     * before it) and then, except onActiveSpeaker, forwards to the public handler with this
     * channel as the first argument. When getEventHandler returns null, events are only logged.
     */
    private class ChannelEvent extends JNIRtcChannelEventHandler {
        @Override
        public void onChannelWarning(int warn){
            super.onChannelWarning(warn);
            Log.d("RtcChannel", "onChannelWarning");
            if (getEventHandler() != null){
                getEventHandler().onChannelWarning(RtcChannelImpl.this, warn);
            }
        }

        @Override
        public void onChannelError(int err){
            super.onChannelError(err);
            Log.d("RtcChannel", "onChannelError");
            if (getEventHandler() != null){
                getEventHandler().onChannelError(RtcChannelImpl.this, err);
            }
        }
        @Override
        public void onJoinChannelSuccess(String channel, int uid){
            super.onJoinChannelSuccess(channel, uid);
            Log.d("RtcChannel", "onJoinChannelSuccess");
            if (getEventHandler() != null){
                getEventHandler().onJoinChannelSuccess(RtcChannelImpl.this, channel, uid);
            }
        }
        @Override
        public void onRejoinChannelSuccess(String channel, int uid){
            super.onRejoinChannelSuccess(channel, uid);
            Log.d("RtcChannel", "onRejoinChannelSuccess");
            if (getEventHandler() != null){
                getEventHandler().onRejoinChannelSuccess(RtcChannelImpl.this, channel, uid);
            }
        }

        /**
         * Carries the stats of the native leave; mJoined is changed only by leaveChannel, not
         * here.
         */
        @Override
        public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats){
            Log.d("RtcChannel", "onLeaveChannel");
            super.onLeaveChannel(stats);
            if (getEventHandler() != null){
                getEventHandler().onLeaveChannel(RtcChannelImpl.this, stats);
            }
        }
        @Override
        public void onClientRoleChanged(int oldRole, int newRole){
            super.onClientRoleChanged(oldRole, newRole);
            Log.d("RtcChannel", "onClientRoleChanged");
            if (getEventHandler() != null){
                getEventHandler().onClientRoleChanged(RtcChannelImpl.this, oldRole, newRole);
            }
        }
        /**
         * uid is a String throughout this channel API, while onJoinChannelSuccess reports the
         * local uid as an int.
         */
        @Override
        public void onUserJoined(String uid, int elapsed){
            super.onUserJoined(uid ,elapsed);
            Log.d("RtcChannel", "onUserJoined uid:" + uid);
            if (getEventHandler() != null){
                getEventHandler().onUserJoined(RtcChannelImpl.this, uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(String uid, int reason) {
            super.onUserOffline(uid, reason);
            Log.d("RtcChannel", "onUserOffline uid:" + uid);
            if (getEventHandler() != null){
                getEventHandler().onUserOffline(RtcChannelImpl.this, uid, reason);
            }
        }

        /**
         * getConnectionState queries native directly instead of caching the state reported here.
         */
        @Override
        public void onConnectionStateChanged(int state, int reason){
            Log.d("RtcChannel", "onConnectionStateChanged");
            super.onConnectionStateChanged(state, reason);
            if (getEventHandler() != null) {
                getEventHandler().onConnectionStateChanged(RtcChannelImpl.this, state, reason);
            }
        }
        @Override
        public void onConnectionLost(){
            Log.d("RtcChannel", "onConnectionLost");
            super.onConnectionLost();
            if (getEventHandler() != null){
                getEventHandler().onConnectionLost(RtcChannelImpl.this);
            }
        }

        /**
         * A new token goes back through renewToken, which forwards it to the native channel.
         */
        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            Log.d("RtcChannel", "onTokenPrivilegeWillExpire");
            super.onTokenPrivilegeWillExpire(token);
            if (getEventHandler() != null){
                getEventHandler().onTokenPrivilegeWillExpire(RtcChannelImpl.this, token);
            }
        }
        @Override
        public void onRequestToken() {
            Log.d("RtcChannel", "onRequestToken");
            super.onRequestToken();
            if (getEventHandler() != null) {
                getEventHandler().onRequestToken(RtcChannelImpl.this);
            }
        }

        /**
         * Periodic stats share the RtcStats type with onLeaveChannel.
         */
        @Override
        public void onRtcStats(IRtcEngineEventHandler.RtcStats stats){
            Log.d("RtcChannel", "onRtcStats");
            super.onRtcStats(stats);
            if (getEventHandler() != null) {
                getEventHandler().onRtcStats(RtcChannelImpl.this, stats);
            }
        }

        /**
         * uid, transmit quality and receive quality reach the handler as given, with no mapping on
         * the Java side.
         */
        @Override
        public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
            super.onNetworkQuality(uid, txQuality, rxQuality);
            Log.d("RtcChannel", "onNetworkQuality");
            if (getEventHandler() != null) {
                getEventHandler().onNetworkQuality(RtcChannelImpl.this, uid, txQuality, rxQuality);
            }
        }

        @Override
        public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats){
            super.onRemoteVideoStats(stats);
            Log.d("RtcChannel", "onRemoteVideoStats");
            if (getEventHandler() != null) {
                getEventHandler().onRemoteVideoStats(RtcChannelImpl.this, stats);
            }
        }
        @Override
        public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats){
            super.onRemoteAudioStats(stats);
            Log.d("RtcChannel", "onRemoteAudioStats");
            if (getEventHandler() != null) {
                getEventHandler().onRemoteAudioStats(RtcChannelImpl.this, stats);
            }
        }
        @Override
        public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed){
            super.onRemoteAudioStateChanged(uid, state, reason, elapsed);
            Log.d("RtcChannel", "onRemoteAudioStateChanged");
            if (getEventHandler() != null){
                getEventHandler().onRemoteAudioStateChanged(RtcChannelImpl.this, uid, state, reason, elapsed);
            }
        }
        /**
         * Only logged; the active speaker is not forwarded to the handler.
         */
        @Override
        public void onActiveSpeaker(String uid){
            super.onActiveSpeaker(uid);
            Log.d("RtcChannel", "onActiveSpeaker");
        }
        @Override
        public void onVideoSizeChanged(String uid, int width, int height, int rotation){
            super.onVideoSizeChanged(uid, width, height, rotation);
            Log.d("RtcChannel", "onVideoSizeChanged");
            if (getEventHandler() != null) {
                getEventHandler().onVideoSizeChanged(RtcChannelImpl.this, uid, width, height, rotation);
            }
        }

        /**
         * state, reason and elapsed are passed unchanged, in the same shape as
         * onRemoteAudioStateChanged.
         */
        @Override
        public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            Log.d("RtcChannel", "onRemoteVideoStateChanged");
            if (getEventHandler() != null) {
                getEventHandler().onRemoteVideoStateChanged(RtcChannelImpl.this, uid, state, reason, elapsed);
            }
        }
    }
}
