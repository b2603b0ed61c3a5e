// Stand-in for the push SDK's service (not served by any registry): it keeps the messages sent
// through it and the last error it was told of, and refuses to send while not connected.
package com.xiaomi.push.service;

import a.a.d.c5;
import a.a.d.k7;

import java.util.ArrayList;
import java.util.List;

public class XMPushService {
    public final List<k7> sent = new ArrayList<>();
    public boolean connected = true;
    public int lastErrorReason;
    public Exception lastError;

    public void send(k7 message) throws c5 {
        if (!connected) {
            throw new c5("not connected");
        }
        sent.add(message);
    }

    public void a(int reason, Exception e) {
        lastErrorReason = reason;
        lastError = e;
    }

    /** A job the service runs: a() says what it is, b() runs it. */
    public abstract static class i {
        public final int type;

        public i(int type) {
            this.type = type;
        }

        public abstract String a();

        public abstract void b();
    }
}
