// Stand-in for the push SDK's sender (not served by any registry): sends through the service.
package a.a.d.h9;

import a.a.d.c5;
import a.a.d.k7;

import com.xiaomi.push.service.XMPushService;

public class e2 {
    public static void a(XMPushService service, k7 message) throws c5 {
        service.send(message);
    }
}
