// Stand-in for the push SDK's ack builder (not served by any registry): the ack of a message
// carries the message's id.
package a.a.d.h9;

import a.a.d.k7;

import com.xiaomi.push.service.XMPushService;

public class v1 {
    public static k7 a(XMPushService service, k7 message) {
        return new k7(message.id, "ack");
    }
}
