/*
 * Runs as a queued XMPushService.i task for a message judged obsolete. b() passes the service and
 * stored message to v1.a, sets "message_obsleted" to "1" on the returned message's b(), and hands
 * it to e2.a.
 */
package a.a.d.h9;

import a.a.a.a.a.c;
import a.a.d.c5;
import a.a.d.k7;

import com.xiaomi.push.service.XMPushService;

/**
 * 对过期的消息返回ack
 */
public final class ObsoleteMessageAck extends XMPushService.i {

    public final XMPushService service;
    public final k7 message;

    public ObsoleteMessageAck(int type, XMPushService service, k7 message) {
        super(type);
        this.service = service;
        this.message = message;
    }

    @Override
    public String a() {
        return "send ack message for obsleted message.";
    }

    @Override
    public void b() {
        try {
            k7 ackMessage = v1.a(this.service, this.message);
            ackMessage.b().a("message_obsleted", "1");
            e2.a(this.service, ackMessage);
        } catch (c5 e) {
            c.a(e);
            this.service.a(10, e);
        }
    }
}
