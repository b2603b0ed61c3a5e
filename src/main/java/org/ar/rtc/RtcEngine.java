/*
 * Declares the engine API and owns its single instance. The static mInstance holds one
 * RtcEngineImpl, created lazily by create and cleared by destroy; both methods are synchronized on
 * the class, so two threads cannot build two engines or end the same one twice. Every other method
 * is abstract and is carried out by RtcEngineImpl, which create returns typed as RtcEngine. Most
 * calls answer an int code; a few getters, the boolean camera checks and pushExternalVideoFrame
 * answer other types, and setExternalVideoSource answers nothing.
 */
package org.ar.rtc;

import android.content.Context;

import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.mediaio.IVideoSource;
import org.ar.rtc.video.ARVideoFrame;
import org.ar.rtc.video.CameraCapturerConfiguration;
import org.ar.rtc.video.VideoCanvas;

/**
 * Entry point for real-time video and voice. One engine exists at a time: create makes it, and
 * destroy ends it. Calls answer 0 on success and a negative error code otherwise.
 */
public abstract class RtcEngine {
    /**
     * Null whenever no engine exists; typed as RtcEngineImpl so destroy can reach doDestroy.
     */
    private static RtcEngineImpl mInstance;

    /**
     * Returns the engine, making it on the first call; its events go to handler.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        // Only the first call's arguments matter: after create(app, "a", h1), a call to
        // create(app, "b", h2) returns the same engine and never looks at "b" or h2.
        if (mInstance == null) {
            // If the constructor throws, mInstance stays null and the exception reaches the
            // caller, so a later create tries again.
            mInstance = new RtcEngineImpl(context, appId, handler);
        }
        return mInstance;
    }

    /**
     * Ends the engine; a later create makes a new one. Answers -7 when there is no engine.
     */
    public static synchronized int destroy() {
        if (mInstance == null) {
            // A second destroy, or one before any create, answers -7 and touches nothing.
            return -7;
        }
        int ret = mInstance.doDestroy();
        // Cleared once doDestroy returns, whatever code it gives, so the next create builds a
        // fresh engine.
        mInstance = null;
        return ret;
    }

    public static String getSdkVersion() {
        // Static, so it needs no engine instance; it answers whatever
        // RtcEngineImpl.nativeGetSdkVersion returns.
        return RtcEngineImpl.nativeGetSdkVersion();
    }

    /**
     * The native engine's handle, for the SDK's other native parts.
     */
    public abstract long getNativehanlde();

    public abstract IAudioEffectManager getAudioEffectManager();

    /**
     * Makes an extra channel beside the engine's own.
     */
    public abstract RtcChannel createRtcChannel(String channelId);

    public abstract int setCameraCapturerConfiguration(CameraCapturerConfiguration config);

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    /**
     * uid is a String, matching the String uid that the engine handler's join callbacks carry.
     */
    public abstract int joinChannel(String token, String channelId, String optionalInfo, String uid);

    public abstract int switchChannel(String token, String channelId);

    public abstract int leaveChannel();

    public abstract int setParameters(String parameters);

    public abstract int renewToken(String token);

    public abstract int getConnectionState();

    public abstract int enableAudio();

    public abstract int disableAudio();

    public abstract int setAudioProfile(int profile, int scenario);

    public abstract int adjustRecordingSignalVolume(int volume);

    public abstract int adjustPlaybackSignalVolume(int volume);

    public abstract int adjustUserPlaybackSignalVolume(String uid, int volume);

    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteRemoteAudioStream(String uid, boolean muted);

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    public abstract int setDefaultMuteAllRemoteAudioStreams(boolean muted);

    public abstract int enableVideo();

    public abstract int disableVideo();

    /**
     * RTCUtil.getVideoEncoderConfigurationInstance is where the script modules build this argument
     * from JSON.
     */
    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract int setLocalRenderMode(int renderMode, int mirrorMode);

    public abstract int setRemoteRenderMode(String uid, int renderMode, int mirrorMode);

    /**
     * RtcTextureView.setData calls this for uid "0" and setupRemoteVideo for any other uid,
     * building the VideoCanvas from its own view, modes, channel and uid.
     */
    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int muteLocalVideoStream(boolean muted);

    public abstract int muteRemoteVideoStream(String uid, boolean muted);

    public abstract int muteAllRemoteVideoStreams(boolean muted);

    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean muted);

    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract boolean isSpeakerphoneEnabled();

    public abstract int enableInEarMonitoring(boolean enabled);

    public abstract int setInEarMonitoringVolume(int volume);

    public abstract int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

    public abstract int stopAudioMixing();

    public abstract int pauseAudioMixing();

    public abstract int resumeAudioMixing();

    public abstract int adjustAudioMixingVolume(int volume);

    public abstract int adjustAudioMixingPlayoutVolume(int volume);

    public abstract int adjustAudioMixingPublishVolume(int volume);

    public abstract int getAudioMixingPlayoutVolume();

    public abstract int getAudioMixingPublishVolume();

    public abstract int setVideoSource(IVideoSource source);

    /**
     * Answers nothing, so unlike the int setters it gives the caller no code to check.
     */
    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode);

    /**
     * Answers a boolean rather than an int code.
     */
    public abstract boolean pushExternalVideoFrame(ARVideoFrame frame);

    public abstract int enableDualStreamMode(boolean enabled);

    public abstract int setRemoteVideoStreamType(String uid, int streamType);

    public abstract int setRemoteDefaultVideoStreamType(int streamType);

    public abstract int switchCamera();

    /**
     * This and the other isCamera checks answer booleans, not codes, so a false here is not an
     * error value.
     */
    public abstract boolean isCameraZoomSupported();

    public abstract boolean isCameraTorchSupported();

    public abstract boolean isCameraFocusSupported();

    public abstract boolean isCameraExposurePositionSupported();

    public abstract boolean isCameraAutoFocusFaceModeSupported();

    public abstract int setCameraZoomFactor(float factor);

    public abstract float getCameraMaxZoomFactor();

    public abstract int setCameraFocusPositionInPreview(float positionX, float positionY);

    public abstract int setCameraExposurePosition(float positionXinView, float positionYinView);

    public abstract int setCameraTorchOn(boolean isOn);

    public abstract int setCameraAutoFocusFaceModeEnabled(boolean enabled);

    public abstract String getCallId();

    public abstract int setLogFile(String filePath);

    public abstract int setLogFilter(int filter);

    public abstract int setLogFileSize(int fileSizeInKBytes);

    public abstract String getErrorDescription(int error);

    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

    public abstract int removePublishStreamUrl(String url);

    /**
     * RTCUtil.mapToLiveTranscoding builds this argument from a script map, where missing numeric
     * keys become 0 and missing images become null.
     */
    public abstract int setLiveTranscoding(LiveTranscoding transcoding);
}
