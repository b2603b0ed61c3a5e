/*
 * Gives each per-channel event a method with an empty body, so a subclass overrides only the
 * events it needs and every other event is ignored. Most user events carry the uid as a String,
 * but onJoinChannelSuccess and onRejoinChannelSuccess pass it as an int. The statistics events
 * reuse the nested types of IRtcEngineEventHandler.
 */
package org.ar.rtc.internal;

import org.ar.rtc.IRtcEngineEventHandler;

/**
 * What the native channel calls for each of its events. Every method does nothing here; the
 * channel's own handler extends it.
 */
public class JNIRtcChannelEventHandler {

    public void onChannelWarning(int warn) {
    }

    public void onChannelError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid) {
    }

    public void onRejoinChannelSuccess(String channel, int uid) {
    }

    /**
     * The stats type comes from the engine's handler, so channel events and engine events share
     * one stats format.
     */
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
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

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    /**
     * The transmit and receive quality arrive as two separate ints for the uid named.
     */
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) {
    }

    public void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    public void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    public void onRemoteAudioStateChanged(String uid, int state, int reason, int elapsed) {
    }

    public void onActiveSpeaker(String uid) {
    }

    public void onVideoSizeChanged(String uid, int width, int height, int rotation) {
    }

    public void onRemoteVideoStateChanged(String uid, int state, int reason, int elapsed) {
    }
}
