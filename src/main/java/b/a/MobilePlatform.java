/*
 * Picks one push-platform implementation per process from the device manufacturer and offers
 * shared helpers to it. The static block maps each Platform to a subclass and resolves the current
 * Platform once. getInstance() then builds that subclass by reflection and caches it. init() must
 * run before getMetaData() or getCallback(), since context and callback are only set there.
 * showNotification posts a local notification that opens the app's launch activity.
 */
package b.a;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class MobilePlatform {
    /**
     * Cached instance. It stays null when the manufacturer is unsupported or construction failed,
     * so getInstance() tries again on every call.
     */
    private static MobilePlatform instance;
    private static Platform platform;
    /**
     * Each Platform constant has an entry here, so a resolved platform always finds a class.
     */
    private static Map<Platform, Class<? extends MobilePlatform>> platformClasses = new HashMap<>();
    public Context context;
    private Callback callback;

    static {
        platformClasses.put(Platform.XIAOMI, b.a.e.c.XiaomiPlatform.class);
        platformClasses.put(Platform.HUAWEI, b.a.e.a.HuaweiPlatform.class);
        platformClasses.put(Platform.VIVO, b.a.e.e.VivoPlatform.class);
        platformClasses.put(Platform.OPPO, b.a.e.d.OppoPlatform.class);
        platformClasses.put(Platform.MEIZU, b.a.e.b.MeizuPlatform.class);
        try {
            // Build.MANUFACTURER uppercased (whatever the default locale) must equal a Platform
            // name exactly. Otherwise valueOf throws and platform stays null.
            platform = Platform.valueOf(Build.MANUFACTURER.toUpperCase(Locale.ROOT));
        } catch (Exception e) {
            Log.e("io.sdk.uni", "platform is exists in platform list");
        }
    }

    /**
     * Builds the subclass through its public no-argument constructor. It returns null when
     * platform is null or any reflection step fails; those exceptions are only printed.
     */
    public static MobilePlatform getInstance() {
        if (instance == null) {
            if (platform != null) {
                Class<? extends MobilePlatform> cls = platformClasses.get(platform);
                try {
                    instance = cls.getConstructor().newInstance();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return instance;
    }

    public Callback getCallback() {
        return this.callback;
    }

    /**
     * Reads a string from this app's manifest meta-data and trims it. Each failure becomes a
     * logged null: context not yet set by init(), no meta-data bundle, a missing key, or a
     * non-string value.
     */
    public String getMetaData(String key) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString(key).trim();
        } catch (Exception e) {
            Log.e("GoEasyClient", "\u83b7\u53d6metaData:" + key + "\u5931\u8d25:" + e.getMessage());
            return null;
        }
    }

    /**
     * Swaps the characters at positions 1/4 and 6/8 of the id, appends the suffix
     * and prefixes the result with the suffix length.
     */
    public String buildKey(String id, String suffix) {
        // Example: id "ABCDEFGHIJ" with suffix "xy" becomes "AECDBFIHGJ", then "AECDBFIHGJxy", and
        // the result is "2AECDBFIHGJxy". The check guarantees that index 8 exists. A null suffix
        // throws NullPointerException at suffix.length().
        if (id != null && id.length() >= 9) {
            char c1 = id.charAt(1);
            char c4 = id.charAt(4);
            char c6 = id.charAt(6);
            char c8 = id.charAt(8);
            StringBuilder builder = new StringBuilder(id);
            builder.replace(1, 2, String.valueOf(c4)).replace(4, 5, String.valueOf(c1))
                    .replace(6, 7, String.valueOf(c8)).replace(8, 9, String.valueOf(c6));
            builder.append(suffix);
            return suffix.length() + builder.toString();
        }
        return null;
    }

    /**
     * Must be called before getMetaData(), which dereferences the stored context.
     */
    public void init(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Uses the context passed in, not the one stored by init().
     */
    public void showNotification(Context context, String title, String text) {
        String packageName = context.getPackageName();
        // FLAG_ONE_SHOT lets the launch intent fire only once; the request code is the
        // notification's id, so each shown notification keeps its own intent.
        PendingIntent contentIntent = PendingIntent.getActivity(context, (title + text).hashCode(),
                context.getPackageManager().getLaunchIntentForPackage(packageName), PendingIntent.FLAG_ONE_SHOT
                        | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O, notifications must belong to a channel, so "channel_local" is registered
        // before the builder below refers to that same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_local", "\u6d88\u606f\u901a\u77e5",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            channel.setVibrationPattern(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        // The vibration pattern and defaults set on the builder apply only below O; from O on, the
        // channel's settings govern.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel_local");
        builder.setSmallIcon(context.getApplicationInfo().icon);
        builder.setVibrate(new long[]{100L, 200L, 300L, 400L, 500L, 400L, 300L, 200L, 400L});
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        builder.setContentTitle(title);
        builder.setContentText(text);
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
        // The same hash serves as the PendingIntent request code, so repeating a title and text
        // replaces the earlier notification instead of adding another.
        int notificationId = (title + text).hashCode();
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }
}
