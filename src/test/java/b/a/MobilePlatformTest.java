/*
 * Checks how MobilePlatform picks a class from the device maker, and the helpers every platform
 * shares. The choice is made in the class's static initializer, so deviceOf fakes the
 * manufacturer, clears the cached static fields and reruns that initializer. The @After hook puts
 * the Robolectric maker back, so no test inherits another test's choice. Helper tests use a
 * directly constructed subclass, so they do not depend on which maker is faked.
 */
package b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MobilePlatformTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs MobilePlatform's static set-up again on a device of the given maker. */
    private static void deviceOf(String maker) throws Exception {
        ShadowBuild.setManufacturer(maker);
        // Without clearing both fields, the rerun initializer and getInstance could keep the
        // object chosen for an earlier maker.
        ReflectionHelpers.setStaticField(MobilePlatform.class, "instance", null);
        ReflectionHelpers.setStaticField(MobilePlatform.class, "platform", null);
        RobolectricInternals.performStaticInitialization(MobilePlatform.class);
    }

    private static MobilePlatform anyPlatform() {
        return new b.a.e.c.XiaomiPlatform();
    }

    @After
    public void forgetDevice() throws Exception {
        deviceOf("robolectric");
    }

    @Test
    public void getInstancePicksTheMakersClassAndInitKeepsContextAndCallback() throws Exception {
        deviceOf("Huawei");
        MobilePlatform platform = MobilePlatform.getInstance();
        assertEquals(b.a.e.a.HuaweiPlatform.class, platform.getClass());
        // Repeated getInstance calls hand back the same object, and init keeps the given context
        // and callback for later use.
        assertSame(platform, MobilePlatform.getInstance());
        Callback callback = new Callback() {
            public void onError(int code, String message) {
            }

            public void onError(String message) {
            }
        };
        platform.init(app, callback);
        assertSame(app, platform.context);
        assertSame(callback, platform.getCallback());
    }

    @Test
    public void eachMakerHasItsClassAndAnUnknownOneNone() throws Exception {
        String[][] makers = {{"xiaomi", "b.a.e.c.XiaomiPlatform"}, {"vivo", "b.a.e.e.VivoPlatform"}, {"OPPO", "b.a.e.d.OppoPlatform"},
                {"Meizu", "b.a.e.b.MeizuPlatform"}};
        for (String[] maker : makers) {
            deviceOf(maker[0]);
            assertEquals(maker[1], MobilePlatform.getInstance().getClass().getName());
        }
        Locale locale = Locale.getDefault();
        // Under a Turkish default locale, case mapping of the letter i differs from English, so
        // this repeat checks that the maker is still recognised whatever the default locale is.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            deviceOf("xiaomi");
            assertEquals("b.a.e.c.XiaomiPlatform", MobilePlatform.getInstance().getClass().getName());
        } finally {
            Locale.setDefault(locale);
        }
        deviceOf("samsung");
        // A maker with no class of its own gets null from getInstance.
        assertNull(MobilePlatform.getInstance());
    }

    @Test
    public void getMetaDataTrimsAPresentKeyAndAnswersNullForAMissingOne() {
        Bundle metaData = new Bundle();
        metaData.putString("PUSH_APP_ID", "  12345 ");
        // The bundle is set straight on the shadow package info, so getMetaData can read it
        // through the context stored by init.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData = metaData;
        MobilePlatform platform = anyPlatform();
        platform.init(app, null);
        // The stored value is padded with spaces and comes back trimmed, while an absent key
        // yields null.
        assertEquals("12345", platform.getMetaData("PUSH_APP_ID"));
        assertNull(platform.getMetaData("PUSH_APP_KEY"));
    }

    @Test
    public void buildKeySwapsCharactersAndPrefixesTheSuffixLength() {
        MobilePlatform platform = anyPlatform();
        // Traced on a1c4e6g8i, the characters at positions 1 and 4 swap (1 and e), as do those at
        // 6 and 8 (g and i), giving aec416i8g. The suffix length 3 goes in front and xyz after it.
        // An eight-character input and a null input both give null.
        assertEquals("3aec416i8gxyz", platform.buildKey("a1c4e6g8i", "xyz"));
        assertNull(platform.buildKey("12345678", "xyz"));
        assertNull(platform.buildKey(null, "xyz"));
    }

    @Test
    public void showNotificationPostsOnceForTheSameTitleAndText() {
        MobilePlatform platform = anyPlatform();
        platform.showNotification(app, "Title", "Text");
        platform.showNotification(app, "Title", "Text");
        platform.showNotification(app, "Other", "Text");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Notifications are keyed by the hash of title plus text, so the repeat replaces the first
        // one instead of adding another, which leaves two.
        assertEquals(2, posted.size());
        Notification first = shadowOf(manager).getNotification(("Title" + "Text").hashCode());
        assertEquals("Title", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Text", first.extras.getString(Notification.EXTRA_TEXT));
        // It is posted on channel_local, with the application's own icon as its small icon.
        assertEquals("channel_local", first.getChannelId());
        assertEquals(app.getApplicationInfo().icon, first.getSmallIcon().getResId());
    }

    @Test
    public void eachNotificationOpensTheAppOnceThroughItsOwnImmutableIntent() throws Exception {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = app.getPackageName();
        launcher.activityInfo.name = "Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), launcher);
        MobilePlatform platform = anyPlatform();
        platform.showNotification(app, "Title", "Text");
        platform.showNotification(app, "Other", "Text");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // A launcher activity is registered beforehand, so each content intent has an activity
            // of the app to start. Every intent must be immutable and must send without error.
            assertTrue(shadowOf(notification.contentIntent).isImmutable());
            notification.contentIntent.send();
        }
    }
}
