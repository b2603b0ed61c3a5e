/*
 * Checks two push-side jobs under Robolectric. An ObsoleteMessageAck built over a k7 message sends
 * one acknowledgement through XMPushService with the same id, or reports the failure back to the
 * service when it is not connected. A NetworkStatusTask passes a connectivity change on to the
 * NetworkStatusReceiver it was given.
 */
package a.a.d.h9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import a.a.d.c5;
import a.a.d.h9.x1.NetworkStatusTask;
import a.a.d.k7;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Test
    public void obsoleteMessageAckSendsTheAckMarkedObsolete() {
        XMPushService service = new XMPushService();
        new ObsoleteMessageAck(2, service, new k7("m1", "push")).b();
        assertEquals(1, service.sent.size());
        k7 ack = service.sent.get(0);
        assertEquals("m1", ack.id);
        assertEquals("1", ack.b().get("message_obsleted"));
    }

    @Test
    public void obsoleteMessageAckReportsAFailedSendWithReasonTen() {
        XMPushService service = new XMPushService();
        // Marking the service disconnected makes the send fail, and the test then expects reason
        // 10 and a c5 as the recorded error.
        service.connected = false;
        new ObsoleteMessageAck(2, service, new k7("m1", "push")).b();
        assertEquals(10, service.lastErrorReason);
        assertTrue(service.lastError instanceof c5);
    }

    @Test
    public void networkStatusTaskHandsTheChangeToItsReceiver() {
        NetworkStatusReceiver receiver = new NetworkStatusReceiver();
        new NetworkStatusTask(receiver, RuntimeEnvironment.getApplication()).run();
        assertEquals(Boolean.TRUE, receiver.connected);
    }
}
