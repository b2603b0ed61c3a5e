/*
 * Drives the library's public entry points under Robolectric and prints what the calls give back,
 * with one JUnit method per area: push platform setup and local notifications, push service acks
 * and network checks, device metrics, the media player, and the RTMP streaming kit plus an extra
 * RTC channel. Each method builds its own objects from the Robolectric application. The RTC method
 * ends the static engine with RtcEngine.destroy before it returns. Between calls whose effects may
 * show up through observers or handlers, the code sleeps 200 ms so those prints can appear before
 * the next step.
 */
import static org.robolectric.Shadows.shadowOf;

import a.a.d.h9.ObsoleteMessageAck;
import a.a.d.h9.x1.NetworkStatusTask;
import a.a.d.k7;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import b.a.Callback;
import b.a.MobilePlatform;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

import java.io.File;
import java.nio.file.Files;

import org.ar.rtc.IRtcChannelEventHandler;
import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.RtcChannel;
import org.ar.rtc.RtcEngine;
import org.ar.rtc.internal.ARDeviceUtil;
import org.ar.rtc.internal.RtcChannelImpl;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.mediaplayer.ARMediaPlayer;
import org.ar.rtc.mediaplayer.MediaPlayerObserver;
import org.ar.rtc.mediaplayer.PlayerConstans;
import org.ar.rtc.mediaplayer.ToolUtil;
import org.ar.rtc.rtmp.StreamingKit;
import org.ar.rtc.rtmp.internal.StreamingKitImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.webrtc.TextureViewRenderer;

/**
 * The library's caller, on made-up input: run with mvn -B test -Dtest=LibraryExample.
 * Not a test: it prints what each call gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    /**
     * The Robolectric application, which Robolectric builds fresh for each test; every object
     * below that needs a Context gets this one.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushPlatform() {
        // Prints whichever platform getInstance picks on the Robolectric device, then replaces it
        // with a directly built subclass so init, getMetaData, buildKey and showNotification all
        // run against one known platform.
        MobilePlatform platform = MobilePlatform.getInstance();
        System.out.println("getInstance on this device -> " + platform);
        platform = new b.a.e.c.XiaomiPlatform();
        // The callback overrides both onError overloads, the one with a code and the message-only
        // one, so any error init reports is printed whichever form it takes.
        platform.init(app, new Callback() {
            public void onError(int code, String message) {
                System.out.println("onError " + code + " " + message);
            }

            public void onError(String message) {
                System.out.println("onError " + message);
            }
        });
        System.out.println("getCallback -> " + platform.getCallback());
        System.out.println("getMetaData(PUSH_APP_ID) -> " + platform.getMetaData("PUSH_APP_ID"));
        System.out.println("buildKey(2882303761, abc) -> " + platform.buildKey("2882303761", "abc"));
        platform.showNotification(app, "Hello", "A local notification");
        // Robolectric's shadow of NotificationManager records every notification posted to it, so
        // the loop shows what showNotification posted by its title and text extras, and prints
        // nothing if it posted none.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println("posted -> " + n.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getString(Notification.EXTRA_TEXT));
        }
    }

    @Test
    public void pushServiceJobs() {
        XMPushService service = new XMPushService();
        // b() runs the ack job on the service; the next line reads the first element of
        // service.sent, so it expects this connected run to have added one.
        new ObsoleteMessageAck(1, service, new k7("msg-42", "notification")).b();
        System.out.println("ack sent -> id " + service.sent.get(0).id + " " + service.sent.get(0).b());
        // Clearing connected before a second ack takes the other path, whose outcome is read from
        // lastErrorReason rather than from sent.
        service.connected = false;
        new ObsoleteMessageAck(1, service, new k7("msg-43", "notification")).b();
        System.out.println("ack on a disconnected service -> reason " + service.lastErrorReason);
        NetworkStatusReceiver receiver = new NetworkStatusReceiver();
        // run() is called directly on this thread instead of being scheduled, so whatever it sets
        // on the receiver is in place before receiver.connected is read.
        new NetworkStatusTask(receiver, app).run();
        System.out.println("network connected -> " + receiver.connected);
    }

    @Test
    public void deviceMetrics() {
        // The lambda is the util's background listener and prints each isBack value the util hands
        // it.
        ARDeviceUtil util = new ARDeviceUtil(app, isBack -> System.out.println("onBackGround -> " + isBack));
        System.out.println("cpu -> " + util.getCpuName());
        System.out.println("system memory used % -> " + util.getSysUsedPercentValue());
        System.out.println("process memory (kB) -> " + util.getProcessMemUsage());
        // Moving an Activity through create, start and stop gives the util a
        // foreground-to-background change while its listener is live; release comes only
        // afterwards.
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().start();
        activity.stop();
        util.release();
    }

    @Test
    public void mediaPlayer() throws Exception {
        ARMediaPlayer player = new ARMediaPlayer();
        // The observer prints each of the four callback kinds; onMetaData prints only the type,
        // not the raw bytes.
        player.registerPlayerObserver(new MediaPlayerObserver() {
            public void onPlayerStateChanged(PlayerConstans.MediaPlayerState state, PlayerConstans.MediaPlayerError error) {
                System.out.println("player state -> " + state + " " + error);
            }

            public void onPositionChanged(long position) {
                System.out.println("player position -> " + position);
            }

            public void onPlayerEvent(PlayerConstans.MediaPlayerEvent event) {
                System.out.println("player event -> " + event);
            }

            public void onMetaData(PlayerConstans.MediaPlayerMetadataType type, byte[] data) {
                System.out.println("player metadata -> " + type);
            }
        });
        System.out.println("setView -> " + player.setView(new TextureViewRenderer(app)));
        System.out.println("setRenderMode(1) -> " + player.setRenderMode(1));
        // Opening an empty string and then a URL prints the player's answer for each input, both
        // with 0 as the second argument.
        System.out.println("open('') -> " + player.open("", 0));
        System.out.println("open(url) -> " + player.open("https://media.example/movie.mp4", 0));
        // Each 200 ms sleep lets any observer callbacks triggered by the previous call print
        // before the next call is made.
        Thread.sleep(200);
        System.out.println("play -> " + player.play());
        Thread.sleep(200);
        System.out.println("seek(2000) -> " + player.seek(2000));
        Thread.sleep(200);
        System.out.println("position -> " + player.getPlayPosition() + ", duration -> " + player.getDuration()
                + ", streams -> " + player.getStreamCount());
        // String concatenation is evaluated left to right, so mute(true) runs before isMuted is
        // read, adjustPlayoutVolume(40) before getPlayoutVolume, and pause before getState.
        System.out.println("mute(true) -> " + player.mute(true) + ", isMuted -> " + player.isMuted());
        System.out.println("adjustPlayoutVolume(40) -> " + player.adjustPlayoutVolume(40) + ", volume -> " + player.getPlayoutVolume());
        System.out.println("pause -> " + player.pause() + ", state -> " + player.getState());
        Thread.sleep(200);
        System.out.println("stop -> " + player.stop());
        Thread.sleep(200);
        System.out.println("destroy -> " + player.destroy());
        // createTempFile makes an empty file, so after writes of 2 bytes and then 1 byte the
        // printed size is 3 if saveDataToFile appends and 1 if it overwrites.
        File file = File.createTempFile("frames", ".raw");
        ToolUtil.saveDataToFile(file.getPath(), new byte[]{1, 2});
        ToolUtil.saveDataToFile(file.getPath(), new byte[]{3});
        System.out.println("saveDataToFile twice -> " + Files.size(file.toPath()) + " bytes");
    }

    @Test
    public void streamingKitAndExtraChannel() throws Exception {
        // The handler is an anonymous subclass that overrides nothing, so every engine event is
        // dropped; create hands back the existing engine if one already exists.
        RtcEngine engine = RtcEngine.create(app, "demo-app", new IRtcEngineEventHandler() {
        });
        StreamingKit kit = new StreamingKitImpl();
        // The kit is bound to the engine before any push call, and pushStream then runs once with
        // an empty URL and once with a real one so both answers print.
        System.out.println("setRtcEngine -> " + kit.setRtcEngine(engine));
        System.out.println("pushStream('') -> " + kit.pushStream(""));
        System.out.println("pushStream(url) -> " + kit.pushStream("rtmp://cdn.example/live/demo"));
        System.out.println("setMode(AudioOnly) -> " + kit.setMode(StreamingKit.PushMode.AudioOnly));
        System.out.println("setLiveTranscoding -> " + kit.setLiveTranscoding(new LiveTranscoding()));
        System.out.println("unPushStream -> " + kit.unPushStream());
        kit.release();

        // The cast is needed because RtcChannel declares only publish, unpublish and the handler
        // accessors; joinChannel, leaveChannel, destroy, setClientRole and the query methods are
        // reached through RtcChannelImpl.
        RtcChannelImpl channel = (RtcChannelImpl) engine.createRtcChannel("extra");
        // Only join success, role change and leave are overridden; every other channel event keeps
        // the base class's empty body.
        channel.setRtcChannelEventHandler(new IRtcChannelEventHandler() {
            @Override
            public void onJoinChannelSuccess(RtcChannel rtcChannel, String channel, int uid) {
                System.out.println("channel event -> joined " + channel + " as " + uid);
            }

            @Override
            public void onClientRoleChanged(RtcChannel rtcChannel, int oldRole, int newRole) {
                System.out.println("channel event -> role " + oldRole + " to " + newRole);
            }

            @Override
            public void onLeaveChannel(RtcChannel rtcChannel, IRtcEngineEventHandler.RtcStats stats) {
                System.out.println("channel event -> left");
            }
        });
        // Joins with empty strings for token and info and a null uid.
        System.out.println("joinChannel -> " + channel.joinChannel("", "extra", "", null));
        Thread.sleep(200);
        System.out.println("publish -> " + channel.publish() + ", setClientRole(1) -> " + channel.setClientRole(1));
        System.out.println("muteAllRemoteAudioStreams -> " + channel.muteAllRemoteAudioStreams(true));
        System.out.println("connection state -> " + channel.getConnectionState() + ", call id -> " + channel.getCallId()
                + ", channel id -> " + channel.channelId());
        Thread.sleep(200);
        System.out.println("leaveChannel -> " + channel.leaveChannel());
        Thread.sleep(200);
        // Left-to-right evaluation runs destroy first, so the second publish shows the code the
        // channel answers once it has been destroyed.
        System.out.println("destroy -> " + channel.destroy() + ", publish after destroy -> " + channel.publish());
        // Clears RtcEngine's static instance, so a later create builds a new engine; its return
        // code is not printed.
        RtcEngine.destroy();
    }
}
