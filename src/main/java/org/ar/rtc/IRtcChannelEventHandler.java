/*
 * Base for the callbacks of an extra RtcChannel, which stores one through
 * setRtcChannelEventHandler and returns it from getEventHandler. Because it is a class with empty
 * bodies rather than an interface, a subclass overrides just the events it wants, as
 * LibraryExample does with join, role change and leave.
 */
package org.ar.rtc;

/**
 * An extra channel's events, each with the channel first. Every method does nothing until a
 * subclass overrides it.
 */
public abstract class IRtcChannelEventHandler {

    public void onChannelWarning(RtcChannel rtcChannel, int warn) {
    }

    public void onChannelError(RtcChannel rtcChannel, int err) {
    }

    /**
     * uid arrives as an int here, while onUserJoined, onUserOffline and the other per-user events
     * of this class take a String uid.
     */
    public void onJoinChannelSuccess(RtcChannel rtcChannel, String channel, int uid) {
    }

    public void onRejoinChannelSuccess(RtcChannel rtcChannel, String channel, int uid) {
    }

    /**
     * The stats type is the engine handler's RtcStats, the same one the engine's own
     * onLeaveChannel and onRtcStats receive.
     */
    public void onLeaveChannel(RtcChannel rtcChannel, IRtcEngineEventHandler.RtcStats stats) {
    }

    public void onClientRoleChanged(RtcChannel rtcChannel, int oldRole, int newRole) {
    }

    public void onUserJoined(RtcChannel rtcChannel, String uid, int elapsed) {
    }

    public void onUserOffline(RtcChannel rtcChannel, String uid, int reason) {
    }

    public void onConnectionStateChanged(RtcChannel rtcChannel, int state, int reason) {
    }

    public void onConnectionLost(RtcChannel rtcChannel) {
    }

    public void onTokenPrivilegeWillExpire(RtcChannel rtcChannel, String token) {
    }

    public void onRequestToken(RtcChannel rtcChannel) {
    }

    public void onRtcStats(RtcChannel rtcChannel, IRtcEngineEventHandler.RtcStats stats) {
    }

    public void onNetworkQuality(RtcChannel rtcChannel, String uid, int txQuality, int rxQuality) {
    }

    public void onRemoteVideoStats(RtcChannel rtcChannel, IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    public void onRemoteAudioStats(RtcChannel rtcChannel, IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    public void onRemoteAudioStateChanged(RtcChannel rtcChannel, String uid, int state, int reason, int elapsed) {
    }

    public void onVideoSizeChanged(RtcChannel rtcChannel, String uid, int width, int height, int rotation) {
    }

    public void onRemoteVideoStateChanged(RtcChannel rtcChannel, String uid, int state, int reason, int elapsed) {
    }
}
