// Stand-in for the native channel behind RtcChannelImpl (not rebuilt): a Robolectric shadow. The
// engine stand-in makes each native channel by id; each call answers success and keeps what it
// was given, and the events a call starts (join, leave, role, connection state) are delivered to
// the channel's ChannelEvent afterwards, on the channels' own thread.
package org.ar.rtc.internal;

import org.ar.rtc.IRtcEngineEventHandler;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(RtcChannelImpl.class)
public class ShadowRtcChannelImpl {
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtc-channel");
        thread.setDaemon(true);
        return thread;
    });
    private static final Map<Long, NativeChannel> CHANNELS = new HashMap<>();
    private static long nextHandle = 1;
    private static int nextUid = 1;

    /** One native channel: what it was given and what it reads back. */
    private static class NativeChannel {
        final String channelId;
        JNIRtcChannelEventHandler events;
        // 1: disconnected, 3: connected.
        int connectionState = 1;
        // 2: audience.
        int clientRole = 2;
        String callId = "";
        final Map<String, Object[]> kept = new HashMap<>();

        NativeChannel(String channelId) {
            this.channelId = channelId;
        }

        int keep(String call, Object... args) {
            kept.put(call, args);
            return 0;
        }
    }

    public static synchronized long create(String channelId) {
        long handle = nextHandle++;
        CHANNELS.put(handle, new NativeChannel(channelId));
        return handle;
    }

    public static synchronized int destroy(long handle) {
        return CHANNELS.remove(handle) == null ? -7 : 0;
    }

    private static synchronized NativeChannel get(long handle) {
        return CHANNELS.get(handle);
    }

    private static void post(Runnable event) {
        EVENTS.execute(() -> {
            try {
                event.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    @Implementation
    protected int nativeRtcChannelSetEvent(long nativeHandle, Object object) {
        get(nativeHandle).events = (JNIRtcChannelEventHandler) object;
        return 0;
    }

    @Implementation
    protected int nativeRtcChannelJoinChannel(long nativeHandle, String token, String channelName, String optionalInfo,
                                              boolean autoSubscribeAudio, boolean autoSubscribeVideo) {
        NativeChannel channel = get(nativeHandle);
        // The uid comes from one counter shared by all channels in the process, starting at 1, so
        // the second join on any channel gets 2; the token is accepted without any check, so the
        // join always succeeds.
        int uid;
        synchronized (ShadowRtcChannelImpl.class) {
            uid = nextUid++;
        }
        channel.callId = UUID.randomUUID().toString();
        channel.connectionState = 3;
        // Reasons: 0 connecting, 1 joined.
        post(() -> channel.events.onConnectionStateChanged(2, 0));
        post(() -> channel.events.onJoinChannelSuccess(channelName, uid));
        post(() -> channel.events.onConnectionStateChanged(3, 1));
        return channel.keep("joinChannel", token, channelName, optionalInfo, autoSubscribeAudio, autoSubscribeVideo);
    }

    @Implementation
    protected int nativeRtcChannelLeaveChannel(long nativeHandle) {
        NativeChannel channel = get(nativeHandle);
        channel.connectionState = 1;
        // These leave stats are all default values, with no duration, unlike ShadowRtcEngineImpl,
        // which fills totalDuration from the join time.
        post(() -> channel.events.onLeaveChannel(new IRtcEngineEventHandler.RtcStats()));
        // Reason 5: left the channel.
        post(() -> channel.events.onConnectionStateChanged(1, 5));
        return channel.keep("leaveChannel");
    }

    @Implementation
    protected int nativeRtcChannelSetClientRole(long nativeHandle, int role) {
        NativeChannel channel = get(nativeHandle);
        int oldRole = channel.clientRole;
        channel.clientRole = role;
        post(() -> channel.events.onClientRoleChanged(oldRole, role));
        return channel.keep("setClientRole", role);
    }

    @Implementation
    protected int nativeRtcChannelGetConncetionState(long nativeHandle) {
        return get(nativeHandle).connectionState;
    }

    @Implementation
    protected String nativeRtcChannelGetCallId(long nativeHandle) {
        return get(nativeHandle).callId;
    }

    @Implementation
    protected String nativeRtcChannelChannelId(long nativeHandle) {
        return get(nativeHandle).channelId;
    }

    @Implementation
    protected int nativeRtcChannelPublish(long nativeHandle) {
        return get(nativeHandle).keep("publish");
    }

    @Implementation
    protected int nativeRtcChannelUnpublish(long nativeHandle) {
        return get(nativeHandle).keep("unpublish");
    }

    @Implementation
    protected int nativeRtcChannelRenewToken(long nativeHandle, String token) {
        return get(nativeHandle).keep("renewToken", token);
    }

    @Implementation
    protected int nativeRtcChannelSetDefaultMuteAllRemoteAudioStreams(long nativeHandle, boolean mute) {
        return get(nativeHandle).keep("setDefaultMuteAllRemoteAudioStreams", mute);
    }

    @Implementation
    protected int nativeRtcChannelSetDefaultMuteAllRemoteVideoStreams(long nativeHandle, boolean mute) {
        return get(nativeHandle).keep("setDefaultMuteAllRemoteVideoStreams", mute);
    }

    @Implementation
    protected int nativeRtcChannelMuteAllRemoteAudioStreams(long nativeHandle, boolean mute) {
        return get(nativeHandle).keep("muteAllRemoteAudioStreams", mute);
    }

    @Implementation
    protected int nativeRtcChannelAdjustUserPlaybackSignalVolume(long nativeHandle, String uid, int volume) {
        return get(nativeHandle).keep("adjustUserPlaybackSignalVolume", uid, volume);
    }

    @Implementation
    protected int nativeRtcChannelMuteRemoteAudioStream(long nativeHandle, String uid, boolean mute) {
        return get(nativeHandle).keep("muteRemoteAudioStream", uid, mute);
    }

    @Implementation
    protected int nativeRtcChannelMuteAllRemoteVideoStreams(long nativeHandle, boolean mute) {
        return get(nativeHandle).keep("muteAllRemoteVideoStreams", mute);
    }

    @Implementation
    protected int nativeRtcChannelMuteRemoteVideoStream(long nativeHandle, String uid, boolean mute) {
        return get(nativeHandle).keep("muteRemoteVideoStream", uid, mute);
    }

    @Implementation
    protected int nativeRtcChannelSetRemoteVideoStreamType(long nativeHandle, String uid, int type) {
        return get(nativeHandle).keep("setRemoteVideoStreamType", uid, type);
    }

    @Implementation
    protected int nativeRtcChannelSetRemoteDefaultVideoStreamType(long nativeHandle, int type) {
        return get(nativeHandle).keep("setRemoteDefaultVideoStreamType", type);
    }
}
