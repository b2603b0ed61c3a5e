// Stand-in for the native media engine behind RtcEngineImpl (capture, codecs and network are not
// rebuilt): a Robolectric shadow. Each call answers the engine's success code and keeps what it
// was given; what a call reads back comes from what was kept. The events a call starts are
// delivered afterwards, in order, on the engine's own thread. The camera has every feature.
package org.ar.rtc;

import android.content.Context;

import org.ar.rtc.internal.ShadowRtcChannelImpl;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.mediaio.IVideoFrameConsumer;
import org.ar.rtc.mediaio.IVideoSource;
import org.ar.rtc.video.ARVideoFrame;
import org.ar.rtc.video.CameraCapturerConfiguration;
import org.ar.rtc.video.VideoCanvas;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(RtcEngineImpl.class)
public class ShadowRtcEngineImpl {
    private static long nextHandle = 1;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-engine");
        thread.setDaemon(true);
        return thread;
    });
    /** The arguments of the last call of each kind, by the call's name. */
    public final Map<String, Object[]> kept = new HashMap<>();
    private IRtcEngineEventHandler handler;
    // 1: disconnected, 3: connected.
    private int connectionState = 1;
    // 2: audience.
    private int clientRole = 2;
    private String channelId;
    private String uid;
    private String callId = "";
    private long joinedAt;
    private final float maxZoomFactor = 4.0f;

    @Implementation
    protected static String nativeGetSdkVersion() {
        return "stand-in";
    }

    @Implementation
    protected long nativeCreate(Context context, String appId, IRtcEngineEventHandler handler) {
        this.handler = handler;
        keep("create", context, appId);
        synchronized (ShadowRtcEngineImpl.class) {
            return nextHandle++;
        }
    }

    @Implementation
    protected int nativeDestroy(long nativeHandle) {
        events.shutdown();
        return 0;
    }

    @Implementation
    protected long nativeCreateRtcChannel(long nativeHandle, String channelId) {
        return ShadowRtcChannelImpl.create(channelId);
    }

    @Implementation
    protected int nativeDestroyRtcChannel(long nativeHandle, long channelHandle) {
        return ShadowRtcChannelImpl.destroy(channelHandle);
    }

    private void post(Runnable event) {
        events.execute(() -> {
            try {
                event.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private int keep(String call, Object... args) {
        kept.put(call, args);
        return 0;
    }

    private int kept(String call, int otherwise) {
        Object[] args = kept.get(call);
        return args == null ? otherwise : (Integer) args[0];
    }

    private void join(String channel, String user) {
        channelId = channel;
        uid = user;
        callId = UUID.randomUUID().toString();
        joinedAt = System.currentTimeMillis();
        connectionState = 3;
        // Reasons: 0 connecting, 1 joined.
        post(() -> handler.onConnectionStateChanged(2, 0));
        post(() -> handler.onJoinChannelSuccess(channel, user, 0));
        post(() -> handler.onConnectionStateChanged(3, 1));
    }

    private void leave() {
        if (channelId == null) {
            return;
        }
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((System.currentTimeMillis() - joinedAt) / 1000);
        channelId = null;
        connectionState = 1;
        post(() -> handler.onLeaveChannel(stats));
        // Reason 5: left the channel.
        post(() -> handler.onConnectionStateChanged(1, 5));
    }

    @Implementation
    protected int nativePlayEffect(long nativeHandle, int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
        return keep("playEffect", soundId, filePath, loopCount, pitch, pan, gain, publish);
    }

    @Implementation
    protected int nativeStopEffect(long nativeHandle, int soundId) {
        return keep("stopEffect", soundId);
    }

    @Implementation
    protected int nativeStopAllEffects(long nativeHandle) {
        return keep("stopAllEffects");
    }

    @Implementation
    protected int nativeSetCameraCapturerConfiguration(long nativeHandle, CameraCapturerConfiguration config) {
        return keep("setCameraCapturerConfiguration", config);
    }

    @Implementation
    protected int nativeSetChannelProfile(long nativeHandle, int profile) {
        return keep("setChannelProfile", profile);
    }

    @Implementation
    protected int nativeSetClientRole(long nativeHandle, int role) {
        int oldRole = clientRole;
        clientRole = role;
        post(() -> handler.onClientRoleChanged(oldRole, role));
        return keep("setClientRole", role);
    }

    /**
     * Any token and channel name are accepted, so a join always succeeds and never reaches a
     * server; the native engine checks them and can report a join failure instead.
     */
    @Implementation
    protected int nativeJoinChannel(long nativeHandle, String token, String channelId, String optionalInfo, String uid) {
        keep("joinChannel", token, channelId, optionalInfo, uid);
        join(channelId, uid);
        return 0;
    }

    @Implementation
    protected int nativeSwitchChannel(long nativeHandle, String token, String channelId) {
        keep("switchChannel", token, channelId);
        leave();
        join(channelId, uid);
        return 0;
    }

    @Implementation
    protected int nativeLeaveChannel(long nativeHandle) {
        keep("leaveChannel");
        leave();
        return 0;
    }

    @Implementation
    protected int nativeSetParameters(long nativeHandle, String parameters) {
        return keep("setParameters", parameters);
    }

    @Implementation
    protected int nativeRenewToken(long nativeHandle, String token) {
        return keep("renewToken", token);
    }

    @Implementation
    protected int nativeGetConnectionState(long nativeHandle) {
        return connectionState;
    }

    @Implementation
    protected int nativeEnableAudio(long nativeHandle) {
        return keep("enableAudio");
    }

    @Implementation
    protected int nativeDisableAudio(long nativeHandle) {
        return keep("disableAudio");
    }

    @Implementation
    protected int nativeSetAudioProfile(long nativeHandle, int profile, int scenario) {
        return keep("setAudioProfile", profile, scenario);
    }

    @Implementation
    protected int nativeAdjustRecordingSignalVolume(long nativeHandle, int volume) {
        return keep("adjustRecordingSignalVolume", volume);
    }

    @Implementation
    protected int nativeAdjustPlaybackSignalVolume(long nativeHandle, int volume) {
        return keep("adjustPlaybackSignalVolume", volume);
    }

    @Implementation
    protected int nativeAdjustUserPlaybackSignalVolume(long nativeHandle, String uid, int volume) {
        return keep("adjustUserPlaybackSignalVolume", uid, volume);
    }

    @Implementation
    protected int nativeEnableAudioVolumeIndication(long nativeHandle, int interval, int smooth, boolean reportVad) {
        return keep("enableAudioVolumeIndication", interval, smooth, reportVad);
    }

    @Implementation
    protected int nativeEnableLocalAudio(long nativeHandle, boolean enabled) {
        // 1: recording, 0: stopped.
        post(() -> handler.onLocalAudioStateChanged(enabled ? 1 : 0, 0));
        return keep("enableLocalAudio", enabled);
    }

    @Implementation
    protected int nativeMuteLocalAudioStream(long nativeHandle, boolean muted) {
        return keep("muteLocalAudioStream", muted);
    }

    @Implementation
    protected int nativeMuteRemoteAudioStream(long nativeHandle, String uid, boolean muted) {
        return keep("muteRemoteAudioStream", uid, muted);
    }

    @Implementation
    protected int nativeMuteAllRemoteAudioStreams(long nativeHandle, boolean muted) {
        return keep("muteAllRemoteAudioStreams", muted);
    }

    @Implementation
    protected int nativeSetDefaultMuteAllRemoteAudioStreams(long nativeHandle, boolean muted) {
        return keep("setDefaultMuteAllRemoteAudioStreams", muted);
    }

    @Implementation
    protected int nativeEnableVideo(long nativeHandle) {
        return keep("enableVideo");
    }

    @Implementation
    protected int nativeDisableVideo(long nativeHandle) {
        return keep("disableVideo");
    }

    @Implementation
    protected int nativeSetVideoEncoderConfiguration(long nativeHandle, VideoEncoderConfiguration config) {
        return keep("setVideoEncoderConfiguration", config);
    }

    @Implementation
    protected int nativeSetLocalRenderMode(long nativeHandle, int renderMode, int mirrorMode) {
        return keep("setLocalRenderMode", renderMode, mirrorMode);
    }

    @Implementation
    protected int nativeSetRemoteRenderMode(long nativeHandle, String uid, int renderMode, int mirrorMode) {
        return keep("setRemoteRenderMode", uid, renderMode, mirrorMode);
    }

    @Implementation
    protected int nativeSetupLocalVideo(long nativeHandle, VideoCanvas local) {
        return keep("setupLocalVideo", local);
    }

    @Implementation
    protected int nativeSetupRemoteVideo(long nativeHandle, VideoCanvas remote) {
        return keep("setupRemoteVideo", remote);
    }

    @Implementation
    protected int nativeStartPreview(long nativeHandle) {
        return keep("startPreview");
    }

    @Implementation
    protected int nativeStopPreview(long nativeHandle) {
        return keep("stopPreview");
    }

    @Implementation
    protected int nativeEnableLocalVideo(long nativeHandle, boolean enabled) {
        // 1: capturing, 0: stopped.
        post(() -> handler.onLocalVideoStateChanged(enabled ? 1 : 0, 0));
        return keep("enableLocalVideo", enabled);
    }

    @Implementation
    protected int nativeMuteLocalVideoStream(long nativeHandle, boolean muted) {
        return keep("muteLocalVideoStream", muted);
    }

    @Implementation
    protected int nativeMuteRemoteVideoStream(long nativeHandle, String uid, boolean muted) {
        return keep("muteRemoteVideoStream", uid, muted);
    }

    @Implementation
    protected int nativeMuteAllRemoteVideoStreams(long nativeHandle, boolean muted) {
        return keep("muteAllRemoteVideoStreams", muted);
    }

    @Implementation
    protected int nativeSetDefaultMuteAllRemoteVideoStreams(long nativeHandle, boolean muted) {
        return keep("setDefaultMuteAllRemoteVideoStreams", muted);
    }

    @Implementation
    protected int nativeSetDefaultAudioRoutetoSpeakerphone(long nativeHandle, boolean defaultToSpeaker) {
        return keep("setDefaultAudioRoutetoSpeakerphone", defaultToSpeaker);
    }

    @Implementation
    protected int nativeSetEnableSpeakerphone(long nativeHandle, boolean enabled) {
        return keep("setEnableSpeakerphone", enabled);
    }

    @Implementation
    protected boolean nativeIsSpeakerphoneEnabled(long nativeHandle) {
        Object[] enabled = kept.get("setEnableSpeakerphone");
        return enabled != null && (Boolean) enabled[0];
    }

    @Implementation
    protected int nativeEnableInEarMonitoring(long nativeHandle, boolean enabled) {
        return keep("enableInEarMonitoring", enabled);
    }

    @Implementation
    protected int nativeSetInEarMonitoringVolume(long nativeHandle, int volume) {
        return keep("setInEarMonitoringVolume", volume);
    }

    @Implementation
    protected int nativeStartAudioMixing(long nativeHandle, String filePath, boolean loopback, boolean replace, int cycle) {
        return keep("startAudioMixing", filePath, loopback, replace, cycle);
    }

    @Implementation
    protected int nativeStopAudioMixing(long nativeHandle) {
        return keep("stopAudioMixing");
    }

    @Implementation
    protected int nativePauseAudioMixing(long nativeHandle) {
        return keep("pauseAudioMixing");
    }

    @Implementation
    protected int nativeResumeAudioMixing(long nativeHandle) {
        return keep("resumeAudioMixing");
    }

    @Implementation
    protected int nativeAdjustAudioMixingVolume(long nativeHandle, int volume) {
        keep("adjustAudioMixingPlayoutVolume", volume);
        keep("adjustAudioMixingPublishVolume", volume);
        return keep("adjustAudioMixingVolume", volume);
    }

    @Implementation
    protected int nativeAdjustAudioMixingPlayoutVolume(long nativeHandle, int volume) {
        return keep("adjustAudioMixingPlayoutVolume", volume);
    }

    @Implementation
    protected int nativeAdjustAudioMixingPublishVolume(long nativeHandle, int volume) {
        return keep("adjustAudioMixingPublishVolume", volume);
    }

    @Implementation
    protected int nativeGetAudioMixingPlayoutVolume(long nativeHandle) {
        return kept("adjustAudioMixingPlayoutVolume", 100);
    }

    @Implementation
    protected int nativeGetAudioMixingPublishVolume(long nativeHandle) {
        return kept("adjustAudioMixingPublishVolume", 100);
    }

    /**
     * The source gets a consumer that overrides nothing, and onInitialize and onStart then run on
     * the event thread, so no frame it hands over is encoded or sent anywhere.
     */
    @Implementation
    protected int nativeSetVideoSource(long nativeHandle, IVideoSource source) {
        post(() -> {
            source.onInitialize(new IVideoFrameConsumer() {
            });
            source.onStart();
        });
        return keep("setVideoSource", source);
    }

    @Implementation
    protected void nativeSetExternalVideoSource(long nativeHandle, boolean enable, boolean useTexture, boolean pushMode) {
        keep("setExternalVideoSource", enable, useTexture, pushMode);
    }

    /**
     * The frame is kept and true is returned whatever the frame holds; nothing is encoded or sent.
     */
    @Implementation
    protected boolean nativePushExternalVideoFrame(long nativeHandle, ARVideoFrame frame) {
        keep("pushExternalVideoFrame", frame);
        return true;
    }

    @Implementation
    protected int nativeEnableDualStreamMode(long nativeHandle, boolean enabled) {
        return keep("enableDualStreamMode", enabled);
    }

    @Implementation
    protected int nativeSetRemoteVideoStreamType(long nativeHandle, String uid, int streamType) {
        return keep("setRemoteVideoStreamType", uid, streamType);
    }

    @Implementation
    protected int nativeSetRemoteDefaultVideoStreamType(long nativeHandle, int streamType) {
        return keep("setRemoteDefaultVideoStreamType", streamType);
    }

    @Implementation
    protected int nativeSwitchCamera(long nativeHandle) {
        return keep("switchCamera");
    }

    /**
     * All five camera feature queries answer true on any device, without asking the camera, so
     * code that falls back when a feature is missing never takes that path here.
     */
    @Implementation
    protected boolean nativeIsCameraZoomSupported(long nativeHandle) {
        return true;
    }

    @Implementation
    protected boolean nativeIsCameraTorchSupported(long nativeHandle) {
        return true;
    }

    @Implementation
    protected boolean nativeIsCameraFocusSupported(long nativeHandle) {
        return true;
    }

    @Implementation
    protected boolean nativeIsCameraExposurePositionSupported(long nativeHandle) {
        return true;
    }

    @Implementation
    protected boolean nativeIsCameraAutoFocusFaceModeSupported(long nativeHandle) {
        return true;
    }

    @Implementation
    protected int nativeSetCameraZoomFactor(long nativeHandle, float factor) {
        return keep("setCameraZoomFactor", factor);
    }

    /**
     * The max zoom is fixed at 4.0, and nativeSetCameraZoomFactor keeps any factor without
     * checking it against this, e.g. 9.0 is kept and still answers 0.
     */
    @Implementation
    protected float nativeGetCameraMaxZoomFactor(long nativeHandle) {
        return maxZoomFactor;
    }

    @Implementation
    protected int nativeSetCameraFocusPositionInPreview(long nativeHandle, float positionX, float positionY) {
        return keep("setCameraFocusPositionInPreview", positionX, positionY);
    }

    @Implementation
    protected int nativeSetCameraExposurePosition(long nativeHandle, float positionXinView, float positionYinView) {
        return keep("setCameraExposurePosition", positionXinView, positionYinView);
    }

    @Implementation
    protected int nativeSetCameraTorchOn(long nativeHandle, boolean isOn) {
        return keep("setCameraTorchOn", isOn);
    }

    @Implementation
    protected int nativeSetCameraAutoFocusFaceModeEnabled(long nativeHandle, boolean enabled) {
        return keep("setCameraAutoFocusFaceModeEnabled", enabled);
    }

    @Implementation
    protected String nativeGetCallId(long nativeHandle) {
        return callId;
    }

    @Implementation
    protected int nativeSetLogFile(long nativeHandle, String filePath) {
        return keep("setLogFile", filePath);
    }

    @Implementation
    protected int nativeSetLogFilter(long nativeHandle, int filter) {
        return keep("setLogFilter", filter);
    }

    @Implementation
    protected int nativeSetLogFileSize(long nativeHandle, int fileSizeInKBytes) {
        return keep("setLogFileSize", fileSizeInKBytes);
    }

    /**
     * The text is only "error " followed by the code, e.g. 17 gives "error 17", not the native
     * library's message for that code.
     */
    @Implementation
    protected String nativeGetErrorDescription(long nativeHandle, int error) {
        return "error " + error;
    }

    /**
     * Streaming never fails and contacts no server: the URL always goes to state 1, then state 2,
     * with reason 0, whatever the URL holds.
     */
    @Implementation
    protected int nativeAddPublishStreamUrl(long nativeHandle, String url, boolean transcodingEnabled) {
        // 1: connecting, 2: running.
        post(() -> handler.onRtmpStreamingStateChanged(url, 1, 0));
        post(() -> handler.onRtmpStreamingStateChanged(url, 2, 0));
        return keep("addPublishStreamUrl", url, transcodingEnabled);
    }

    @Implementation
    protected int nativeRemovePublishStreamUrl(long nativeHandle, String url) {
        // 0: idle.
        post(() -> handler.onRtmpStreamingStateChanged(url, 0, 0));
        return keep("removePublishStreamUrl", url);
    }

    @Implementation
    protected int nativeSetLiveTranscoding(long nativeHandle, LiveTranscoding transcoding) {
        post(handler::onTranscodingUpdated);
        return keep("setLiveTranscoding", transcoding);
    }
}
