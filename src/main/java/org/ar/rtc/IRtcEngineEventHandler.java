/*
 * Holds the engine-level callbacks that RtcEngine.create ties to the single engine, plus the plain
 * data classes those callbacks carry: volume info, call statistics, and local and remote audio and
 * video statistics. The data classes are public-field holders with no logic. Extra channels reuse
 * RtcStats, RemoteVideoStats and RemoteAudioStats through IRtcChannelEventHandler. Unlike the
 * channel handler, these methods carry no channel object; the publish and subscribe state
 * callbacks take the channel name as a String instead.
 */
package org.ar.rtc;

import android.graphics.Rect;

/**
 * The engine's events. Every method does nothing until a subclass overrides it.
 */
public abstract class IRtcEngineEventHandler {

    /**
     * One speaker's volume, as onAudioVolumeIndication reports it.
     */
    public static class AudioVolumeInfo {
        /**
         * uid is a String, as in every per-user callback of this class.
         */
        public String uid;
        public int volume;
        public int vad;
    }

    /**
     * The user's role in a live broadcast.
     */
    public static class ClientRole {
    }

    /**
     * The call's statistics.
     */
    public static class RtcStats {
        /**
         * All fields are ints except the four CPU and memory usage ratio fields, which are
         * doubles; memoryAppUsageInKbytes stays an int.
         */
        public int totalDuration;
        public int txBytes;
        public int rxBytes;
        public int txAudioBytes;
        public int txVideoBytes;
        public int rxAudioBytes;
        public int txKBitRate;
        public int rxVideoBytes;
        public int rxKBitRate;
        public int txAudioKBitRate;
        public int rxAudioKBitRate;
        public int txVideoKBitRate;
        public int rxVideoKBitRate;
        public int users;
        public int lastmileDelay;
        public int txPacketLossRate;
        public int rxPacketLossRate;
        public double cpuTotalUsage;
        public double cpuAppUsage;
        public int gatewayRtt;
        public double memoryAppUsageRatio;
        public double memoryTotalUsageRatio;
        public int memoryAppUsageInKbytes;
    }

    /**
     * Statistics of the local video stream.
     */
    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
        public int encoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int targetBitrate;
        public int targetFrameRate;
        public int qualityAdaptIndication;
        public int encodedBitrate;
        public int encodedFrameWidth;
        public int encodedFrameHeight;
        public int encodedFrameCount;
        public int codecType;
    }

    /**
     * Statistics of one remote user's video stream.
     */
    public static class RemoteVideoStats {
        /**
         * uid is a String, the same type onVideoSizeChanged and onRemoteVideoStateChanged pass for
         * the user.
         */
        public String uid;
        public int delay;
        public int width;
        public int height;
        public int receivedBitrate;
        public int decoderOutputFrameRate;
        public int rendererOutputFrameRate;
        public int packetLossRate;
        public int rxStreamType;
        public int totalFrozenTime;
        public int frozenRate;
    }

    /**
     * Statistics of the local audio stream.
     */
    public static class LocalAudioStats {
        public int numChannels;
        public int sentSampleRate;
        public int sentBitrate;
    }

    /**
     * Statistics of one remote user's audio stream.
     */
    public static class RemoteAudioStats {
        /**
         * Shares the field names uid, totalFrozenTime and frozenRate with RemoteVideoStats, each
         * with the same type.
         */
        public String uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int numChannels;
        public int receivedSampleRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int frozenRate;
    }

    /**
     * The four publish and subscribe callbacks report an old and a new state together with
     * elapseSinceLastState; the subscribe ones also name the remote uid.
     */
    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onVideoPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onAudioSubscribeStateChanged(String channel, String uid, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onVideoSubscribeStateChanged(String channel, String uid, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onWarning(int warningCode) {
    }

    public void onError(int errorCode) {
    }

    /**
     * uid is a String here, unlike the int uid of IRtcChannelEventHandler.onJoinChannelSuccess.
     */
    public void onJoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, String uid, int elapsed) {
    }

    /**
     * Receives the same RtcStats type that onRtcStats delivers during the call.
     */
    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserJoined(String uid, int elapsed) {
    }

    public void onUserOffline(String uid, int reason) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onConnectionLost() {
    }

    public void onApiCallExecuted(int callError, String callApi, String callResult) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    /**
     * speakers is an array of AudioVolumeInfo, each with its own uid, volume and vad, and
     * totalVolume is a single int beside it.
     */
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onActiveSpeaker(String speakerUid) {
    }

    public void onFirstLocalAudioFrame(int elapsed) {
    }

    public void onFirstRemoteVideoFrame(String uid, int width, int height, int elapsed) {
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(String uid, int width, int height, int elapsed) {
    }

    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
    }

    public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
    }

    public void onChannelMediaRelayStateChanged(int state, int error) {
    }

    public void onChannelMediaRelayEvent(int event) {
    }

    public void onLocalPublishFallbackToAudioOnly(boolean fallback) {
    }

    public void onRemoteSubscribeFallbackToAudioOnly(String uid, boolean isFallbackOrRecover) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onCameraFocusAreaChanged(Rect focusRect) {
    }

    public void onCameraExposureAreaChanged(Rect exposureRect) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onAudioMixingStateChanged(int state, int reason) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    /**
     * soundId is an int id of the same kind that IAudioEffectManager's playEffect and stopEffect
     * take.
     */
    public void onAudioEffectFinished(int soundId) {
    }

    /**
     * url is a plain String, the same type RtcEngine.addPublishStreamUrl and
     * removePublishStreamUrl take.
     */
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    public void onTranscodingUpdated() {
    }

    public void onStreamInjectedStatus(String url, String uid, int status) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onLocalVideoStateChanged(int localVideoState, int error) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    /**
     * Engine-level form of IRtcChannelEventHandler.onNetworkQuality, with the same uid and quality
     * arguments but no channel argument.
     */
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
    }
}
