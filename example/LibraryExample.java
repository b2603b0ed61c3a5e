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

import org.ar.rtc.internal.ARDeviceUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The library's caller, on made-up input: run with mvn -B test -Dtest=LibraryExample.
 * Not a test: it prints what each call gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pushPlatform() {
        MobilePlatform platform = MobilePlatform.getInstance();
        System.out.println("getInstance on this device -> " + platform);
        platform = new b.a.e.c.a_2();
        platform.init(app, new Callback() {
            public void onError(int i, String str) {
                System.out.println("onError " + i + " " + str);
            }

            public void onError(String str) {
                System.out.println("onError " + str);
            }
        });
        System.out.println("getCallback -> " + platform.getCallback());
        System.out.println("getMetaData(PUSH_APP_ID) -> " + platform.getMetaData("PUSH_APP_ID"));
        System.out.println("buildKey(2882303761, abc) -> " + platform.buildKey("2882303761", "abc"));
        platform.showNotification(app, "Hello", "A local notification");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            System.out.println("posted -> " + n.extras.getString(Notification.EXTRA_TITLE) + ": "
                    + n.extras.getString(Notification.EXTRA_TEXT));
        }
    }

    @Test
    public void pushServiceJobs() {
        XMPushService service = new XMPushService();
        new ObsoleteMessageAck(1, service, new k7("msg-42", "notification")).b();
        System.out.println("ack sent -> id " + service.sent.get(0).id + " " + service.sent.get(0).b());
        service.connected = false;
        new ObsoleteMessageAck(1, service, new k7("msg-43", "notification")).b();
        System.out.println("ack on a disconnected service -> reason " + service.lastErrorReason);
        NetworkStatusReceiver receiver = new NetworkStatusReceiver();
        new NetworkStatusTask(receiver, app).run();
        System.out.println("network connected -> " + receiver.connected);
    }

    @Test
    public void deviceMetrics() {
        ARDeviceUtil util = new ARDeviceUtil(app, isBack -> System.out.println("onBackGround -> " + isBack));
        System.out.println("cpu -> " + util.getCpuName());
        System.out.println("system memory used % -> " + util.getSysUsedPercentValue());
        System.out.println("process memory (kB) -> " + util.getProcessMemUsage());
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().start();
        activity.stop();
    }
}
