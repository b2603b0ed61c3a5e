// Stand-in for the push SDK's logger (not served by any registry): writes to the Android log.
package a.a.a.a.a;

import android.util.Log;

public class c {
    public static void a(Throwable t) {
        Log.e("push", t.toString(), t);
    }
}
