/*
 * Wraps a native RTC engine. The constructor creates the engine with nativeCreate and stores the
 * returned handle in mNativeHandle, and from then on each public method passes that handle, with
 * its own arguments, to a matching native method and returns the native result unchanged. The
 * audio effect manager and every channel made by createRtcChannel reach the same native engine
 * through that handle, and channels are kept by id in mChannels under the object's lock. doDestroy
 * clears mInitialized before destroying the native engine. After that, the methods that test the
 * flag return a fixed value without calling native code, while the others still forward the
 * handle.
 */
package org.ar.rtc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.ar.rtc.internal.RtcChannelImpl;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.mediaio.IVideoSource;
import org.ar.rtc.video.ARVideoFrame;
import org.ar.rtc.video.CameraCapturerConfiguration;
import org.ar.rtc.video.VideoCanvas;

/**
 * The engine that RtcEngine.create makes: each call is forwarded to the native engine behind
 * mNativeHandle, until destroy.
 */
public class RtcEngineImpl extends RtcEngine {
    /**
     * Stays 0 until nativeCreate returns in the constructor, and doDestroy never resets it, so
     * getNativehanlde still returns the old value after destruction.
     */
    private long mNativeHandle = 0;
    /**
     * True from the end of the constructor until doDestroy runs; the guarded methods test it so
     * that they stop before native code once the engine is destroyed.
     */
    private boolean mInitialized = false;
    /**
     * Read through getContext; joinChannel returns -7 when it is null.
     */
    private final Context mContext;
    /**
     * Channels keyed by id, and touched only inside the synchronized createRtcChannel and
     * destroyRtcChannel, so the two never see the map half-changed. There is one entry per id.
     */
    private final Map<String, RtcChannelImpl> mChannels = new HashMap<>();
    /**
     * The effect methods read mNativeHandle each time they are called rather than capturing it
     * once, and they do not test mInitialized.
     */
    private final IAudioEffectManager mAudioEffectManager = new IAudioEffectManager() {
        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
            // None of the arguments is checked here, so loopCount, pitch, pan, gain and publish
            // reach native code exactly as given, and the native code is returned as is.
            return nativePlayEffect(mNativeHandle, soundId, filePath, loopCount, pitch, pan, gain, publish);
        }

        @Override
        public int stopEffect(int soundId) {
            return nativeStopEffect(mNativeHandle, soundId);
        }

        @Override
        public int stopAllEffects() {
            return nativeStopAllEffects(mNativeHandle);
        }
    };

    /**
     * Static, so the SDK version can be read without an engine. Every other native method except
     * nativeCreate takes the engine handle as its first argument.
     */
    static native String nativeGetSdkVersion();
    /**
     * The context, app id and event handler go straight to native code; the long it returns
     * becomes mNativeHandle.
     */
    private native long nativeCreate(Context context, String appId, IRtcEngineEventHandler handler);
    private native int nativeDestroy(long nativeHandle);
    private native long nativeCreateRtcChannel(long nativeHandle, String channelId);
    private native int nativeDestroyRtcChannel(long nativeHandle, long channelHandle);
    private native int nativePlayEffect(long nativeHandle, int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish);
    private native int nativeStopEffect(long nativeHandle, int soundId);
    private native int nativeStopAllEffects(long nativeHandle);
    private native int nativeSetCameraCapturerConfiguration(long nativeHandle, CameraCapturerConfiguration config);
    private native int nativeSetChannelProfile(long nativeHandle, int profile);
    private native int nativeSetClientRole(long nativeHandle, int role);
    private native int nativeJoinChannel(long nativeHandle, String token, String channelId, String optionalInfo, String uid);
    private native int nativeSwitchChannel(long nativeHandle, String token, String channelId);
    private native int nativeLeaveChannel(long nativeHandle);
    private native int nativeSetParameters(long nativeHandle, String parameters);
    private native int nativeRenewToken(long nativeHandle, String token);
    private native int nativeGetConnectionState(long nativeHandle);
    private native int nativeEnableAudio(long nativeHandle);
    private native int nativeDisableAudio(long nativeHandle);
    private native int nativeSetAudioProfile(long nativeHandle, int profile, int scenario);
    private native int nativeAdjustRecordingSignalVolume(long nativeHandle, int volume);
    private native int nativeAdjustPlaybackSignalVolume(long nativeHandle, int volume);
    private native int nativeAdjustUserPlaybackSignalVolume(long nativeHandle, String uid, int volume);
    private native int nativeEnableAudioVolumeIndication(long nativeHandle, int interval, int smooth, boolean reportVad);
    private native int nativeEnableLocalAudio(long nativeHandle, boolean enabled);
    private native int nativeMuteLocalAudioStream(long nativeHandle, boolean muted);
    private native int nativeMuteRemoteAudioStream(long nativeHandle, String uid, boolean muted);
    private native int nativeMuteAllRemoteAudioStreams(long nativeHandle, boolean muted);
    private native int nativeSetDefaultMuteAllRemoteAudioStreams(long nativeHandle, boolean muted);
    private native int nativeEnableVideo(long nativeHandle);
    private native int nativeDisableVideo(long nativeHandle);
    private native int nativeSetVideoEncoderConfiguration(long nativeHandle, VideoEncoderConfiguration config);
    private native int nativeSetLocalRenderMode(long nativeHandle, int renderMode, int mirrorMode);
    private native int nativeSetRemoteRenderMode(long nativeHandle, String uid, int renderMode, int mirrorMode);
    private native int nativeSetupLocalVideo(long nativeHandle, VideoCanvas local);
    private native int nativeSetupRemoteVideo(long nativeHandle, VideoCanvas remote);
    private native int nativeStartPreview(long nativeHandle);
    private native int nativeStopPreview(long nativeHandle);
    private native int nativeEnableLocalVideo(long nativeHandle, boolean enabled);
    private native int nativeMuteLocalVideoStream(long nativeHandle, boolean muted);
    private native int nativeMuteRemoteVideoStream(long nativeHandle, String uid, boolean muted);
    private native int nativeMuteAllRemoteVideoStreams(long nativeHandle, boolean muted);
    private native int nativeSetDefaultMuteAllRemoteVideoStreams(long nativeHandle, boolean muted);
    private native int nativeSetDefaultAudioRoutetoSpeakerphone(long nativeHandle, boolean defaultToSpeaker);
    private native int nativeSetEnableSpeakerphone(long nativeHandle, boolean enabled);
    private native boolean nativeIsSpeakerphoneEnabled(long nativeHandle);
    private native int nativeEnableInEarMonitoring(long nativeHandle, boolean enabled);
    private native int nativeSetInEarMonitoringVolume(long nativeHandle, int volume);
    private native int nativeStartAudioMixing(long nativeHandle, String filePath, boolean loopback, boolean replace, int cycle);
    private native int nativeStopAudioMixing(long nativeHandle);
    private native int nativePauseAudioMixing(long nativeHandle);
    private native int nativeResumeAudioMixing(long nativeHandle);
    private native int nativeAdjustAudioMixingVolume(long nativeHandle, int volume);
    private native int nativeAdjustAudioMixingPlayoutVolume(long nativeHandle, int volume);
    private native int nativeAdjustAudioMixingPublishVolume(long nativeHandle, int volume);
    private native int nativeGetAudioMixingPlayoutVolume(long nativeHandle);
    private native int nativeGetAudioMixingPublishVolume(long nativeHandle);
    private native int nativeSetVideoSource(long nativeHandle, IVideoSource source);
    /**
     * Unlike its neighbours this returns void, so setExternalVideoSource has no result to pass
     * back to its caller.
     */
    private native void nativeSetExternalVideoSource(long nativeHandle, boolean enable, boolean useTexture, boolean pushMode);
    private native boolean nativePushExternalVideoFrame(long nativeHandle, ARVideoFrame frame);
    private native int nativeEnableDualStreamMode(long nativeHandle, boolean enabled);
    private native int nativeSetRemoteVideoStreamType(long nativeHandle, String uid, int streamType);
    private native int nativeSetRemoteDefaultVideoStreamType(long nativeHandle, int streamType);
    private native int nativeSwitchCamera(long nativeHandle);
    private native boolean nativeIsCameraZoomSupported(long nativeHandle);
    private native boolean nativeIsCameraTorchSupported(long nativeHandle);
    private native boolean nativeIsCameraFocusSupported(long nativeHandle);
    private native boolean nativeIsCameraExposurePositionSupported(long nativeHandle);
    private native boolean nativeIsCameraAutoFocusFaceModeSupported(long nativeHandle);
    private native int nativeSetCameraZoomFactor(long nativeHandle, float factor);
    private native float nativeGetCameraMaxZoomFactor(long nativeHandle);
    private native int nativeSetCameraFocusPositionInPreview(long nativeHandle, float positionX, float positionY);
    private native int nativeSetCameraExposurePosition(long nativeHandle, float positionXinView, float positionYinView);
    private native int nativeSetCameraTorchOn(long nativeHandle, boolean isOn);
    private native int nativeSetCameraAutoFocusFaceModeEnabled(long nativeHandle, boolean enabled);
    private native String nativeGetCallId(long nativeHandle);
    private native int nativeSetLogFile(long nativeHandle, String filePath);
    private native int nativeSetLogFilter(long nativeHandle, int filter);
    private native int nativeSetLogFileSize(long nativeHandle, int fileSizeInKBytes);
    private native String nativeGetErrorDescription(long nativeHandle, int error);
    private native int nativeAddPublishStreamUrl(long nativeHandle, String url, boolean transcodingEnabled);
    private native int nativeRemovePublishStreamUrl(long nativeHandle, String url);
    private native int nativeSetLiveTranscoding(long nativeHandle, LiveTranscoding transcoding);

    /**
     * mInitialized is set only after nativeCreate has returned. If nativeCreate throws, the
     * constructor never completes and no engine object is handed out.
     */
    RtcEngineImpl(Context context, String appId, IRtcEngineEventHandler handler) {
        mContext = context;
        mNativeHandle = nativeCreate(context, appId, handler);
        mInitialized = true;
    }

    /**
     * The flag is cleared first, so from this point every guarded method stops before native code.
     * The native engine is then destroyed and its code returned, while mNativeHandle and mChannels
     * keep their values.
     */
    int doDestroy() {
        mInitialized = false;
        return nativeDestroy(mNativeHandle);
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public long getNativehanlde() {
        return mNativeHandle;
    }

    /**
     * Makes the native channel and the RtcChannelImpl over it, kept by its id until
     * destroyRtcChannel.
     */
    @Override
    public synchronized RtcChannelImpl createRtcChannel(String channelId) {
        // The wrapper is built first and then receives both this engine and the new native channel
        // handle in a single initialize call.
        RtcChannelImpl channel = new RtcChannelImpl();
        // Whatever nativeCreateRtcChannel returns is stored without a check, and the channel is
        // tracked either way.
        channel.initialize(this, nativeCreateRtcChannel(mNativeHandle, channelId));
        // put replaces any channel already stored under this id. For example, if "a" is created
        // twice, only the second wrapper stays in the map, and destroyRtcChannel("a") reaches only
        // that one.
        mChannels.put(channelId, channel);
        return channel;
    }

    /**
     * Ends the native channel of that id; -7 when there is none.
     */
    public synchronized int destroyRtcChannel(String channelId) {
        // The entry is removed before the native call, so it is gone whatever
        // nativeDestroyRtcChannel returns. A second destroyRtcChannel("a") then finds null and
        // returns -7 without calling native code.
        RtcChannelImpl channel = mChannels.remove(channelId);
        if (channel == null) {
            return -7;
        }
        // The engine handle and the channel's own handle both go to native code, and the native
        // result is returned unchanged.
        return nativeDestroyRtcChannel(mNativeHandle, channel.getNativeHandle());
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        // Returns the same instance on every call; it forwards through this engine's handle.
        return mAudioEffectManager;
    }

    @Override
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        // No mInitialized test; the configuration object is handed to native code whole.
        return nativeSetCameraCapturerConfiguration(mNativeHandle, config);
    }

    @Override
    public int setChannelProfile(int profile) {
        return nativeSetChannelProfile(mNativeHandle, profile);
    }

    @Override
    public int setClientRole(int role) {
        // Guard: once doDestroy has run, this returns -7 without touching native code. The same
        // check opens the other calls that name a remote uid or change channel state.
        if (!mInitialized) {
            return -7;
        }
        return nativeSetClientRole(mNativeHandle, role);
    }

    @Override
    public int joinChannel(String token, String channelId, String optionalInfo, String uid) {
        if (!mInitialized) {
            return -7;
        }
        // A null context also yields -7, the same value a destroyed engine gives, so the caller
        // cannot tell the two cases apart from the result alone.
        if (getContext() == null) {
            return -7;
        }
        return nativeJoinChannel(mNativeHandle, token, channelId, optionalInfo, uid);
    }

    @Override
    public int switchChannel(String token, String channelId) {
        // Unlike joinChannel and leaveChannel, this tests neither mInitialized nor the context.
        return nativeSwitchChannel(mNativeHandle, token, channelId);
    }

    @Override
    public int leaveChannel() {
        if (!mInitialized) {
            return -7;
        }
        // Channels made by createRtcChannel are not touched here; they stay in mChannels until
        // destroyRtcChannel removes them.
        return nativeLeaveChannel(mNativeHandle);
    }

    @Override
    public int setParameters(String parameters) {
        // The whole parameter string goes to native code without being parsed on this side.
        return nativeSetParameters(mNativeHandle, parameters);
    }

    @Override
    public int renewToken(String token) {
        if (!mInitialized) {
            return -7;
        }
        // The new token goes to native code as given after the destroyed-engine guard; no token is
        // kept in this class.
        return nativeRenewToken(mNativeHandle, token);
    }

    @Override
    public int getConnectionState() {
        // A destroyed engine reports connection state 1 here rather than -7, and native code is
        // not called.
        if (!mInitialized) {
            return 1;
        }
        return nativeGetConnectionState(mNativeHandle);
    }

    @Override
    public int enableAudio() {
        // The audio switches from here through setAudioProfile are plain forwards: there is no
        // guard, and the native return code is the result.
        return nativeEnableAudio(mNativeHandle);
    }

    @Override
    public int disableAudio() {
        return nativeDisableAudio(mNativeHandle);
    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        return nativeSetAudioProfile(mNativeHandle, profile, scenario);
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        return nativeAdjustRecordingSignalVolume(mNativeHandle, volume);
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        return nativeAdjustPlaybackSignalVolume(mNativeHandle, volume);
    }

    @Override
    public int adjustUserPlaybackSignalVolume(String uid, int volume) {
        // Guarded like the other per-uid calls; the uid string and the volume go to native code
        // unchanged.
        if (!mInitialized) {
            return -7;
        }
        return nativeAdjustUserPlaybackSignalVolume(mNativeHandle, uid, volume);
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return nativeEnableAudioVolumeIndication(mNativeHandle, interval, smooth, reportVad);
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        // The local-side calls enableLocalAudio and muteLocalAudioStream skip the mInitialized
        // test, while the remote mute calls below apply it.
        return nativeEnableLocalAudio(mNativeHandle, enabled);
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        return nativeMuteLocalAudioStream(mNativeHandle, muted);
    }

    @Override
    public int muteRemoteAudioStream(String uid, boolean muted) {
        if (!mInitialized) {
            return -7;
        }
        return nativeMuteRemoteAudioStream(mNativeHandle, uid, muted);
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        if (!mInitialized) {
            return -7;
        }
        return nativeMuteAllRemoteAudioStreams(mNativeHandle, muted);
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        if (!mInitialized) {
            return -7;
        }
        // Only the guard runs on this side; the default mute state is held in native code, not in
        // a field here.
        return nativeSetDefaultMuteAllRemoteAudioStreams(mNativeHandle, muted);
    }

    @Override
    public int enableVideo() {
        // The video switches and setVideoEncoderConfiguration are forwarded without a guard, and
        // the configuration object goes to native code whole.
        return nativeEnableVideo(mNativeHandle);
    }

    @Override
    public int disableVideo() {
        return nativeDisableVideo(mNativeHandle);
    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return nativeSetVideoEncoderConfiguration(mNativeHandle, config);
    }

    @Override
    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return nativeSetLocalRenderMode(mNativeHandle, renderMode, mirrorMode);
    }

    @Override
    public int setRemoteRenderMode(String uid, int renderMode, int mirrorMode) {
        // Although it takes a uid, this call is not guarded, unlike the remote mute calls.
        return nativeSetRemoteRenderMode(mNativeHandle, uid, renderMode, mirrorMode);
    }

    @Override
    public int setupLocalVideo(VideoCanvas local) {
        // The VideoCanvas goes to native code as given, and this class keeps no reference to it.
        return nativeSetupLocalVideo(mNativeHandle, local);
    }

    @Override
    public int setupRemoteVideo(VideoCanvas remote) {
        return nativeSetupRemoteVideo(mNativeHandle, remote);
    }

    @Override
    public int startPreview() {
        // Whether preview is running is tracked only in native code; no Java field records it.
        return nativeStartPreview(mNativeHandle);
    }

    @Override
    public int stopPreview() {
        return nativeStopPreview(mNativeHandle);
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        return nativeEnableLocalVideo(mNativeHandle, enabled);
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        return nativeMuteLocalVideoStream(mNativeHandle, muted);
    }

    @Override
    public int muteRemoteVideoStream(String uid, boolean muted) {
        if (!mInitialized) {
            return -7;
        }
        // Remote video mutes use the same guard as the remote audio mutes, returning -7 after
        // doDestroy.
        return nativeMuteRemoteVideoStream(mNativeHandle, uid, muted);
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        if (!mInitialized) {
            return -7;
        }
        return nativeMuteAllRemoteVideoStreams(mNativeHandle, muted);
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        if (!mInitialized) {
            return -7;
        }
        return nativeSetDefaultMuteAllRemoteVideoStreams(mNativeHandle, muted);
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        // Speaker routing is forwarded without a guard.
        return nativeSetDefaultAudioRoutetoSpeakerphone(mNativeHandle, defaultToSpeaker);
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        return nativeSetEnableSpeakerphone(mNativeHandle, enabled);
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        // Returns the native boolean directly and has no fixed fallback for a destroyed engine,
        // unlike getConnectionState and getCallId.
        return nativeIsSpeakerphoneEnabled(mNativeHandle);
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        return nativeEnableInEarMonitoring(mNativeHandle, enabled);
    }

    @Override
    public int setInEarMonitoringVolume(int volume) {
        return nativeSetInEarMonitoringVolume(mNativeHandle, volume);
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        // The file path, the loopback and replace flags and the cycle count all pass through
        // unchecked, and the result is the native code.
        return nativeStartAudioMixing(mNativeHandle, filePath, loopback, replace, cycle);
    }

    @Override
    public int stopAudioMixing() {
        return nativeStopAudioMixing(mNativeHandle);
    }

    @Override
    public int pauseAudioMixing() {
        return nativePauseAudioMixing(mNativeHandle);
    }

    @Override
    public int resumeAudioMixing() {
        return nativeResumeAudioMixing(mNativeHandle);
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        return nativeAdjustAudioMixingVolume(mNativeHandle, volume);
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int volume) {
        return nativeAdjustAudioMixingPlayoutVolume(mNativeHandle, volume);
    }

    @Override
    public int adjustAudioMixingPublishVolume(int volume) {
        return nativeAdjustAudioMixingPublishVolume(mNativeHandle, volume);
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        // Both mixing volume getters read the value from native code on each call; no volume is
        // cached in this class.
        return nativeGetAudioMixingPlayoutVolume(mNativeHandle);
    }

    @Override
    public int getAudioMixingPublishVolume() {
        return nativeGetAudioMixingPublishVolume(mNativeHandle);
    }

    @Override
    public int setVideoSource(IVideoSource source) {
        // The source object goes to native code as given, and this class keeps no reference to it.
        return nativeSetVideoSource(mNativeHandle, source);
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        // Returns nothing, so any outcome of the native setup stays in native code.
        nativeSetExternalVideoSource(mNativeHandle, enable, useTexture, pushMode);
    }

    @Override
    public boolean pushExternalVideoFrame(ARVideoFrame frame) {
        // Each call pushes one frame and returns the native boolean for that frame alone.
        return nativePushExternalVideoFrame(mNativeHandle, frame);
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return nativeEnableDualStreamMode(mNativeHandle, enabled);
    }

    @Override
    public int setRemoteVideoStreamType(String uid, int streamType) {
        if (!mInitialized) {
            return -7;
        }
        // Guarded like the other per-uid calls; streamType goes to native code as a plain int.
        return nativeSetRemoteVideoStreamType(mNativeHandle, uid, streamType);
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        if (!mInitialized) {
            return -7;
        }
        return nativeSetRemoteDefaultVideoStreamType(mNativeHandle, streamType);
    }

    @Override
    public int switchCamera() {
        // The camera calls from switchCamera through setCameraAutoFocusFaceModeEnabled are
        // forwarded without a guard, and the capability checks ask native code again on every
        // call.
        return nativeSwitchCamera(mNativeHandle);
    }

    @Override
    public boolean isCameraZoomSupported() {
        return nativeIsCameraZoomSupported(mNativeHandle);
    }

    @Override
    public boolean isCameraTorchSupported() {
        return nativeIsCameraTorchSupported(mNativeHandle);
    }

    @Override
    public boolean isCameraFocusSupported() {
        return nativeIsCameraFocusSupported(mNativeHandle);
    }

    @Override
    public boolean isCameraExposurePositionSupported() {
        return nativeIsCameraExposurePositionSupported(mNativeHandle);
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        return nativeIsCameraAutoFocusFaceModeSupported(mNativeHandle);
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        // The factor is not compared with getCameraMaxZoomFactor here; any range check is left to
        // native code.
        return nativeSetCameraZoomFactor(mNativeHandle, factor);
    }

    @Override
    public float getCameraMaxZoomFactor() {
        return nativeGetCameraMaxZoomFactor(mNativeHandle);
    }

    @Override
    public int setCameraFocusPositionInPreview(float positionX, float positionY) {
        // The positions are floats passed straight through, and no range is enforced on this side.
        return nativeSetCameraFocusPositionInPreview(mNativeHandle, positionX, positionY);
    }

    @Override
    public int setCameraExposurePosition(float positionXinView, float positionYinView) {
        return nativeSetCameraExposurePosition(mNativeHandle, positionXinView, positionYinView);
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        return nativeSetCameraTorchOn(mNativeHandle, isOn);
    }

    @Override
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return nativeSetCameraAutoFocusFaceModeEnabled(mNativeHandle, enabled);
    }

    @Override
    public String getCallId() {
        // A destroyed engine yields an empty string instead of calling native code.
        if (!mInitialized) {
            return "";
        }
        return nativeGetCallId(mNativeHandle);
    }

    @Override
    public int setLogFile(String filePath) {
        // The log file, filter and size setters all go straight to native code without testing the
        // flag.
        return nativeSetLogFile(mNativeHandle, filePath);
    }

    @Override
    public int setLogFilter(int filter) {
        return nativeSetLogFilter(mNativeHandle, filter);
    }

    @Override
    public int setLogFileSize(int fileSizeInKBytes) {
        return nativeSetLogFileSize(mNativeHandle, fileSizeInKBytes);
    }

    @Override
    public String getErrorDescription(int error) {
        // The description comes from native code for any int; this class holds no table of errors.
        return nativeGetErrorDescription(mNativeHandle, error);
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        // Publishing and transcoding calls are forwarded without a guard; the url and the
        // LiveTranscoding object reach native code as given.
        return nativeAddPublishStreamUrl(mNativeHandle, url, transcodingEnabled);
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return nativeRemovePublishStreamUrl(mNativeHandle, url);
    }

    @Override
    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return nativeSetLiveTranscoding(mNativeHandle, transcoding);
    }
}
