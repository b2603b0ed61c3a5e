/*
 * Builds a real RtcEngine under Robolectric, creates an extra channel named "extra" and routes
 * four of its callbacks into a string queue. The tests then compare events and return codes in
 * order. The After step destroys the static engine, so each test starts from a fresh one. A
 * channel that is destroyed, or built without the engine, answers -7 to its calls.
 */
package org.ar.rtc.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.ar.rtc.IRtcChannelEventHandler;
import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.RtcChannel;
import org.ar.rtc.RtcEngine;
import org.ar.rtc.models.ChannelMediaOptions;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RtcChannelImplTest {
    private final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
    private RtcChannelImpl channel;

    @Before
    public void createChannel() throws Exception {
        // An empty handler suffices because only the channel's own handler is checked.
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "test-app", new IRtcEngineEventHandler() {
        });
        channel = (RtcChannelImpl) engine.createRtcChannel("extra");
        channel.setRtcChannelEventHandler(new IRtcChannelEventHandler() {
            @Override
            public void onJoinChannelSuccess(RtcChannel rtcChannel, String channel, int uid) {
                // The parameter named channel hides the field, so the outer instance is named
                // explicitly. " here" is added only when the event carries this very channel
                // object.
                events.add("joined " + channel + (rtcChannel == RtcChannelImplTest.this.channel ? " here" : ""));
            }

            @Override
            public void onClientRoleChanged(RtcChannel rtcChannel, int oldRole, int newRole) {
                events.add("role " + oldRole + "->" + newRole);
            }

            @Override
            public void onLeaveChannel(RtcChannel rtcChannel, IRtcEngineEventHandler.RtcStats stats) {
                events.add("left");
            }

            @Override
            public void onConnectionStateChanged(RtcChannel rtcChannel, int state, int reason) {
                events.add("state " + state);
            }
        });
    }

    @After
    public void destroyEngine() {
        RtcEngine.destroy();
    }

    /**
     * Waits up to five seconds for the next event and fails the test if none came.
     */
    private String next() throws InterruptedException {
        String event = events.poll(5, TimeUnit.SECONDS);
        assertTrue("no event arrived", event != null);
        return event;
    }

    @Test
    public void extraChannelJoinsPublishesAndLeavesWithEventsToItsHandler() throws InterruptedException {
        assertEquals("extra", channel.channelId());
        assertEquals(0, channel.joinChannel("token", "extra", "info", new ChannelMediaOptions()));
        assertTrue(channel.hasJoined());
        // Joining reports state 2, then the join itself, then state 3, and getConnectionState then
        // answers 3.
        assertEquals("state 2", next());
        assertEquals("joined extra here", next());
        assertEquals("state 3", next());
        assertEquals(3, channel.getConnectionState());
        assertTrue(channel.getCallId().length() > 0);
        assertEquals(0, channel.publish());
        assertEquals(0, channel.setClientRole(1));
        // The role change is reported from 2 to 1.
        assertEquals("role 2->1", next());
        assertEquals(0, channel.muteRemoteAudioStream("9", true));
        assertEquals(0, channel.muteAllRemoteVideoStreams(true));
        assertEquals(0, channel.setRemoteVideoStreamType("9", 1));
        assertEquals(0, channel.renewToken("token2"));
        assertEquals(0, channel.unpublish());
        assertEquals(0, channel.leaveChannel());
        // Leaving reports the leave first and then state 1. Destroying afterwards still answers 0.
        assertEquals("left", next());
        assertEquals("state 1", next());
        assertEquals(0, channel.destroy());
    }

    @Test
    public void aChannelThatIsNotInitializedAnswersMinusSeven() {
        // The first destroy answers 0 and the second -7. After that every checked call answers -7,
        // the connection state reads 1 and the channel id reads empty.
        assertEquals(0, channel.destroy());
        assertEquals(-7, channel.destroy());
        assertEquals(-7, channel.joinChannel("token", "extra", "info", null));
        assertEquals(-7, channel.publish());
        assertEquals(-7, channel.setClientRole(1));
        assertEquals(-7, channel.muteRemoteVideoStream("9", true));
        assertEquals(1, channel.getConnectionState());
        assertEquals("", channel.channelId());
        // A channel made with the no-argument constructor was never set up through the engine and
        // also answers -7.
        RtcChannelImpl loose = new RtcChannelImpl();
        assertEquals(-7, loose.leaveChannel());
    }
}
