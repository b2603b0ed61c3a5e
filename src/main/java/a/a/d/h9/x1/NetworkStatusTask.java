/*
 * Wraps a receiver and context as a Runnable, so NetworkStatusReceiver.a(receiver, context) runs
 * on whichever thread or executor later runs it.
 */
package a.a.d.h9.x1;

import android.content.Context;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

public class NetworkStatusTask implements Runnable {
    public final NetworkStatusReceiver receiver;
    public final Context context;

    public NetworkStatusTask(NetworkStatusReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        NetworkStatusReceiver.a(this.receiver, this.context);
    }
}
