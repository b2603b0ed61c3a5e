// Stand-in for the push SDK's network-status receiver (not served by any registry): it reads the
// context's active network and keeps whether it is connected.
package com.xiaomi.push.service.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatusReceiver extends BroadcastReceiver {
    public Boolean connected;

    public static void a(NetworkStatusReceiver receiver, Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        receiver.connected = info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        a(this, context);
    }
}
