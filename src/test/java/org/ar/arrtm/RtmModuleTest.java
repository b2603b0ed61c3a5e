/*
 * Drives RtmModule end to end, as a script host would. Before each test, two modules are built,
 * alice and bob. Their replies go to a per-call Script, and all their events land in one shared
 * Script queue. Helpers write arguments as JSON text, call a module method and block until its
 * reply arrives, so assertions read payloads in the order they were queued. The shadow native
 * service and the static RtmCallBack.mInstance are reset first, because all modules in the process
 * share them. The last two tests drive RtmClient directly and collect its ResultCallback answers
 * in a Recorder.
 */
package org.ar.arrtm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.UniSDKInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.ar.rtm.ErrorInfo;
import org.ar.rtm.ResultCallback;
import org.ar.rtm.RtmAttribute;
import org.ar.rtm.RtmChannel;
import org.ar.rtm.RtmClient;
import org.ar.rtm.jni.ShadowARRtmServiceJNI;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives RtmModule as the script host does, over the in-process messaging service.
 */
@RunWith(RobolectricTestRunner.class)
public class RtmModuleTest {
    /** The script's callback: it records every payload it is handed. */
    static class Script implements JSCallback {
        /**
         * Unbounded and thread-safe, so module callbacks on another thread can add payloads while
         * the test thread blocks in poll.
         */
        final LinkedBlockingQueue<JSONObject> payloads = new LinkedBlockingQueue<>();

        /**
         * Both delivery methods enqueue in the same way, so a test cannot tell a one-shot reply
         * from a kept-alive one. The cast throws ClassCastException if the module ever hands over
         * something other than a JSONObject.
         */
        public void invoke(Object data) {
            payloads.add((JSONObject) data);
        }

        public void invokeAndKeepAlive(Object data) {
            payloads.add((JSONObject) data);
        }

        JSONObject next() throws InterruptedException {
            // Waits at most five seconds. A null from poll means nothing arrived in time, and the
            // assertion fails the test with that message.
            JSONObject payload = payloads.poll(5, TimeUnit.SECONDS);
            assertTrue("no payload arrived", payload != null);
            return payload;
        }

        /** The next payload of the given event, skipping others. */
        JSONObject event(String name) throws InterruptedException {
            JSONObject payload;
            // Payloads of other events are taken off the queue and dropped, so once a later event
            // is matched, an earlier one can no longer be asserted. Tests must therefore ask for
            // events in arrival order. If the named event never comes, next fails after its
            // five-second wait.
            do {
                payload = next();
            } while (!name.equals(payload.getString(Constants.RTM_EVENT)));
            return payload;
        }

        /** Fails when another payload of the given event arrives. */
        void noMore(String name) throws InterruptedException {
            // Drains the queue until 300 milliseconds pass with nothing new. Every drained
            // payload, whatever its event, is consumed, and a failing assertion reports the
            // offending payload's JSON.
            for (JSONObject payload = poll(); payload != null; payload = poll()) {
                assertTrue(payload.toJSONString(), !name.equals(payload.getString(Constants.RTM_EVENT)));
            }
        }

        private JSONObject poll() throws InterruptedException {
            return payloads.poll(300, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Shared by both modules, so alice's and bob's events interleave in one queue and are told
     * apart only by their fields.
     */
    private final Script events = new Script();
    private RtmModule alice;
    private RtmModule bob;

    /**
     * The tests build this text by concatenation, so ids and texts placed in it must not contain
     * quotes or backslashes.
     */
    static JSONObject json(String text) {
        return JSON.parseObject(text);
    }

    private static RtmModule module(Script events) throws InterruptedException {
        RtmModule module = new RtmModule();
        // The module gets the test application through its SDK instance field before
        // createInstance runs.
        module.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        Script reply = new Script();
        // Events go to the caller's shared script, while the creation reply goes to a separate
        // one, so the reply is never mistaken for an event. A nonzero code fails the setup.
        module.setCallBack(events);
        module.createInstance(json("{\"appId\":\"test-app\"}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        return module;
    }

    /**
     * Returns the reply code instead of asserting it, so tests can check failures such as 3 for an
     * empty id or 8 for a repeated login.
     */
    private static int login(RtmModule module, String userId) throws InterruptedException {
        Script reply = new Script();
        module.login(json("{\"token\":\"t\",\"userId\":\"" + userId + "\"}"), reply);
        return reply.next().getIntValue("code");
    }

    /**
     * Returns the whole reply payload. Historical messaging is sent as false on every call, and
     * only the offline flag varies.
     */
    private static JSONObject send(RtmModule module, String peerId, String text, boolean offline) throws InterruptedException {
        Script reply = new Script();
        module.sendMessageToPeer(json("{\"peerId\":\"" + peerId + "\",\"text\":\"" + text
                + "\",\"enableOfflineMessaging\":" + offline + ",\"enableHistoricalMessaging\":false}"), reply);
        return reply.next();
    }

    private static JSONObject channelCall(RtmModule module, String method, String channelId) throws Exception {
        Script reply = new Script();
        // The lookup needs a public RtmModule method with exactly this name and a (JSONObject,
        // JSCallback) signature. An exception thrown inside it arrives wrapped in
        // InvocationTargetException.
        RtmModule.class.getMethod(method, JSONObject.class, JSCallback.class)
                .invoke(module, json("{\"channelId\":\"" + channelId + "\"}"), reply);
        return reply.next();
    }

    @Before
    public void twoUsers() throws InterruptedException {
        // Both are static state that outlives a test, so they are reset before the two modules are
        // built on them.
        ShadowARRtmServiceJNI.reset();
        RtmCallBack.mInstance = null;
        alice = module(events);
        bob = module(events);
    }

    @Test
    public void clientLogsInAndOutWithConnectionStateAndTokenEvents() throws InterruptedException {
        // A login reports state 2 and then state 3, as two separate state events in that order.
        assertEquals(0, login(alice, "alice"));
        JSONObject connecting = events.event(Constants.EVENT_STATE_CHANGED);
        assertEquals(2, connecting.getIntValue(Constants.EVENT_STATE_CHANGED_STATE));
        assertEquals(3, events.event(Constants.EVENT_STATE_CHANGED).getIntValue(Constants.EVENT_STATE_CHANGED_STATE));
        // The shadow is told that alice's token expired. Only the arrival of the expiry event is
        // checked, not its fields.
        ShadowARRtmServiceJNI.expireToken("alice");
        events.event(Constants.EVENT_PEERS_ON_TOKEN_DID_EXPIRE);
        Script reply = new Script();
        alice.logout(reply);
        assertEquals(0, reply.next().getIntValue("code"));
        // Logout brings state 1. The same reply script then takes the release reply, after which
        // the static callback holder must be null.
        JSONObject disconnected = events.event(Constants.EVENT_STATE_CHANGED);
        assertEquals(1, disconnected.getIntValue(Constants.EVENT_STATE_CHANGED_STATE));
        alice.release(reply);
        assertEquals(0, reply.next().getIntValue("code"));
        assertNull(RtmCallBack.mInstance);
    }

    @Test
    public void loginErrorsReachTheScript() throws InterruptedException {
        // Codes are checked in sequence on alice: 3 for an empty user id, 0 for the first good
        // login, then 8 for a second login while already in. bob, never logged in, gets 102 on
        // logout.
        assertEquals(3, login(alice, ""));
        assertEquals(0, login(alice, "alice"));
        assertEquals(8, login(alice, "alice"));
        Script reply = new Script();
        bob.logout(reply);
        assertEquals(102, reply.next().getIntValue("code"));
    }

    @Test
    public void peerMessagesGoBothWays() throws InterruptedException {
        login(alice, "alice");
        login(bob, "bob");
        // Both users are online, so the send answers 0. It arrives as a message event carrying the
        // sender's id as its peer id and a server timestamp above zero.
        assertEquals(0, send(alice, "bob", "hello bob", false).getIntValue("code"));
        JSONObject received = events.event(Constants.EVENT_MESSAGE);
        assertEquals("alice", received.getString(Constants.EVENT_MESSAGE_PEER_ID));
        assertEquals("hello bob", received.getString(Constants.EVENT_MESSAGE_TEXT));
        assertTrue(received.getLongValue(Constants.EVENT_MESSAGE_SERVER_RECEIVEDTS) > 0);
        assertEquals(0, send(bob, "alice", "hi alice", false).getIntValue("code"));
        assertEquals("bob", events.event(Constants.EVENT_MESSAGE).getString(Constants.EVENT_MESSAGE_PEER_ID));
    }

    @Test
    public void offlineMessagesAreCachedOnlyWhenAskedAndDeliveredAtLogin() throws InterruptedException {
        login(alice, "alice");
        // bob is not logged in, so his send fails with 102. alice's sends to the absent bob answer
        // 3 without offline messaging and 4 with it.
        assertEquals(102, send(bob, "alice", "not logged in", false).getIntValue("code"));
        assertEquals(3, send(alice, "bob", "lost", false).getIntValue("code"));
        assertEquals(4, send(alice, "bob", "kept", true).getIntValue("code"));
        // bob's login delivers the cached text flagged as offline, and noMore then checks that the
        // uncached text never arrives.
        login(bob, "bob");
        JSONObject received = events.event(Constants.EVENT_MESSAGE);
        assertEquals("kept", received.getString(Constants.EVENT_MESSAGE_TEXT));
        assertTrue(received.getBooleanValue(Constants.EVENT_MESSAGE_OFFLINE_MESSAGE));
        events.noMore(Constants.EVENT_MESSAGE);
    }

    @Test
    public void channelMembersJoinTalkAndLeave() throws Exception {
        login(alice, "alice");
        login(bob, "bob");
        // The createChannel replies go to throwaway scripts and are never read.
        alice.createChannel(json("{\"channelId\":\"room\"}"), new Script());
        bob.createChannel(json("{\"channelId\":\"room\"}"), new Script());
        assertEquals(0, channelCall(alice, "join", "room").getIntValue("code"));
        assertEquals(0, channelCall(bob, "join", "room").getIntValue("code"));
        // Only bob's member-joined event is awaited, and any payloads before it are dropped by
        // event. The count update that follows reports 2 members.
        assertEquals("bob", events.event(Constants.EVENT_MEMBER_JOINED).getString(Constants.USER_ID));
        assertEquals(2, events.event(Constants.EVENT_MEMBER_COUNT_UPDATED).getIntValue(Constants.EVENT_MEMBER_COUNT));

        Script reply = new Script();
        alice.sendChannelMessage(json("{\"channelId\":\"room\",\"text\":\"hi all\",\"enableOfflineMessaging\":false,"
                + "\"enableHistoricalMessaging\":false}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        // The channel message event names the sender under USER_ID and the channel under
        // CHANNEL_ID.
        JSONObject message = events.event(Constants.EVENT_MESSAGE_CHANNEL);
        assertEquals("alice", message.getString(Constants.USER_ID));
        assertEquals("room", message.getString(Constants.CHANNEL_ID));
        assertEquals("hi all", message.getString(Constants.EVENT_MESSAGE_TEXT));

        JSONArray members = channelCall(alice, "getMembers", "room").getJSONArray("members");
        assertEquals(2, members.size());
        // The counts are checked in request order. hall was never created, so its count is 0.
        alice.getChannelMemberCount(json("{\"channelIds\":[\"room\",\"hall\"]}"), reply);
        // JSON.toJSON turns the reply's list value into a JSONArray, so entries can be read by
        // field name whatever their Java type.
        JSONArray counts = (JSONArray) JSON.toJSON(reply.next().get("rtmChannelMemberCounts"));
        assertEquals(2, counts.getJSONObject(0).getIntValue("memberCount"));
        assertEquals(0, counts.getJSONObject(1).getIntValue("memberCount"));

        // After bob leaves, the left event names him and the count drops from 2 to 1. Releasing
        // alice's channel then answers 0.
        assertEquals(0, channelCall(bob, "leave", "room").getIntValue("code"));
        assertEquals("bob", events.event(Constants.EVENT_MEMBER_LEFT).getString(Constants.USER_ID));
        assertEquals(1, events.event(Constants.EVENT_MEMBER_COUNT_UPDATED).getIntValue(Constants.EVENT_MEMBER_COUNT));
        assertEquals(0, channelCall(alice, "channelRelease", "room").getIntValue("code"));
    }

    @Test
    public void unknownChannelIdsAnswerMinusOne() throws Exception {
        login(alice, "alice");
        // Each channel method given an id that no createChannel call made answers -1. The method
        // name is the assertion message, so a failure says which one.
        for (String method : Arrays.asList("join", "leave", "getMembers", "channelRelease")) {
            assertEquals(method, -1, channelCall(alice, method, "nowhere").getIntValue("code"));
        }
        Script reply = new Script();
        alice.sendChannelMessage(json("{\"channelId\":\"nowhere\",\"text\":\"x\",\"enableOfflineMessaging\":false,"
                + "\"enableHistoricalMessaging\":false}"), reply);
        assertEquals(-1, reply.next().getIntValue("code"));
    }

    @Test
    public void presenceQueriesAndSubscriptionsCollapseDuplicatePeers() throws InterruptedException {
        Script reply = new Script();
        alice.queryPeersOnlineStatus(json("{\"peerIds\":[\"bob\"]}"), reply);
        // Before login, the presence query fails with 102.
        assertEquals(102, reply.next().getIntValue("code"));
        login(alice, "alice");
        // Subscribing with bob listed twice still answers 0, and bob's later login produces one
        // status entry for him, with state 0.
        alice.subscribePeersOnlineStatus(json("{\"peerIds\":[\"bob\",\"bob\"]}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        login(bob, "bob");
        JSONObject changed = events.event(Constants.EVENT_PEERS_ON_LINE_STATUS);
        assertEquals("[{\"peerId\":\"bob\",\"state\":0}]", changed.getJSONArray(Constants.EVENT_PEERS_ON_LINE_PEERS_STATUS).toJSONString());

        // Duplicates collapse here too: three ids give two statuses, bob at state 0 and carol, who
        // never logged in, at state 2.
        alice.queryPeersOnlineStatus(json("{\"peerIds\":[\"bob\",\"bob\",\"carol\"]}"), reply);
        JSONArray statuses = reply.next().getJSONArray("peerOnlineStatus");
        assertEquals(2, statuses.size());
        for (Object status : statuses) {
            JSONObject peer = (JSONObject) status;
            assertEquals(peer.getString("peerId").equals("bob") ? 0 : 2, peer.getIntValue("state"));
        }
        // With option 0, the answer lists bob while alice is subscribed to him, and it is empty
        // after the unsubscribe.
        alice.queryPeersBySubscriptionOption(json("{\"option\":0}"), reply);
        assertEquals("[\"bob\"]", JSON.toJSONString(reply.next().get("options")));

        alice.unsubscribePeersOnlineStatus(json("{\"peerIds\":[\"bob\"]}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        bob.logout(reply);
        // The logout reply is read and dropped, because a reused reply script hands back replies
        // strictly in call order.
        reply.next();
        alice.queryPeersBySubscriptionOption(json("{\"option\":0}"), reply);
        assertEquals("[]", JSON.toJSONString(reply.next().get("options")));
    }

    @Test
    public void userAttributesAreSetUpdatedDeletedAndCleared() throws InterruptedException {
        Script reply = new Script();
        // Attribute calls made before login answer 102.
        alice.setLocalUserAttributes(json("{\"mood\":\"happy\"}"), reply);
        assertEquals(102, reply.next().getIntValue("code"));
        login(alice, "alice");
        login(bob, "bob");
        // Each member of the JSON object becomes a separate attribute, and bob reads alice's
        // attributes by her user id.
        alice.addOrUpdateLocalUserAttributes(json("{\"mood\":\"busy\",\"city\":\"Paris\"}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        bob.getUserAttributes(json("{\"userId\":\"alice\"}"), reply);
        JSONArray all = (JSONArray) JSON.toJSON(reply.next().get("rtmAttributes"));
        assertEquals("busy", find(all, "mood"));
        assertEquals("Paris", find(all, "city"));
        alice.deleteLocalUserAttributesByKeys(json("{\"attributeKeys\":[\"city\"]}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        // Asking for a deleted key returns only the keys still set. The missing key is left out
        // rather than returned with an empty value.
        bob.getUserAttributesByKeys(json("{\"userId\":\"alice\",\"attributeKeys\":[\"mood\",\"city\"]}"), reply);
        assertEquals("[{\"key\":\"mood\",\"value\":\"busy\"}]", JSON.toJSONString(reply.next().get("rtmAttributes")));
        alice.clearLocalUserAttributes(reply);
        assertEquals(0, reply.next().getIntValue("code"));
        bob.getUserAttributes(json("{\"userId\":\"alice\"}"), reply);
        assertEquals("[]", JSON.toJSONString(reply.next().get("rtmAttributes")));
        // Each call sends only its own attributes: nothing earlier, deleted or cleared comes back.
        alice.addOrUpdateLocalUserAttributes(json("{\"city\":\"Lyon\"}"), reply);
        reply.next();
        bob.getUserAttributes(json("{\"userId\":\"alice\"}"), reply);
        assertEquals("[{\"key\":\"city\",\"value\":\"Lyon\"}]", JSON.toJSONString(reply.next().get("rtmAttributes")));
        alice.setLocalUserAttributes(json("{\"mood\":\"calm\"}"), reply);
        reply.next();
        bob.getUserAttributes(json("{\"userId\":\"alice\"}"), reply);
        assertEquals("[{\"key\":\"mood\",\"value\":\"calm\"}]", JSON.toJSONString(reply.next().get("rtmAttributes")));
    }

    /**
     * Linear search over key/value entries. It returns the value of the first entry whose key
     * matches, or null when none does.
     */
    private static String find(JSONArray attributes, String key) {
        for (Object attribute : attributes) {
            if (key.equals(((JSONObject) attribute).getString("key"))) {
                return ((JSONObject) attribute).getString("value");
            }
        }
        return null;
    }

    @Test
    public void channelAttributesRecordTheUpdaterAndNotifyMembersWhenAsked() throws Exception {
        login(alice, "alice");
        login(bob, "bob");
        bob.createChannel(json("{\"channelId\":\"room\"}"), new Script());
        channelCall(bob, "join", "room");
        Script reply = new Script();
        // alice sets an attribute on a channel she never joined. With enableNoticeMembers true,
        // bob as a member gets an updated event whose entry names alice as lastUpdateUid.
        alice.setChannelAttributes(json("{\"channelId\":\"room\",\"enableNoticeMembers\":true,\"attributes\":{\"topic\":\"news\"}}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        JSONObject updated = events.event(Constants.EVENT_ATTRIBUTES_UPDATED).getJSONArray(Constants.EVENT_ATTRIBUTE_LIST).getJSONObject(0);
        assertEquals("news", updated.getString(Constants.RTM_CHANNEL_ATTRIBUTE_VALUE));
        assertEquals("alice", updated.getString("lastUpdateUid"));

        // Without enableNoticeMembers, no updated event follows, which noMore checks. The stored
        // attribute still records bob as lastUpdateUserId.
        bob.addOrUpdateChannelAttributes(json("{\"channelId\":\"room\",\"attributes\":{\"level\":\"2\"}}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        events.noMore(Constants.EVENT_ATTRIBUTES_UPDATED);
        alice.getChannelAttributesByKeys(json("{\"channelId\":\"room\",\"attributeKeys\":[\"level\"]}"), reply);
        JSONArray level = (JSONArray) JSON.toJSON(reply.next().get("rtmChannelAttributes"));
        assertEquals("bob", level.getJSONObject(0).getString("lastUpdateUserId"));
        // Deleting topic leaves level in place, so one attribute remains, and clearing then
        // empties the channel.
        alice.deleteChannelAttributesByKeys(json("{\"channelId\":\"room\",\"attributeKeys\":[\"topic\"]}"), reply);
        reply.next();
        alice.getChannelAttributes(json("{\"channelId\":\"room\"}"), reply);
        assertEquals(1, ((List<?>) reply.next().get("rtmChannelAttributes")).size());
        alice.clearChannelAttributes(json("{\"channelId\":\"room\"}"), reply);
        reply.next();
        alice.getChannelAttributes(json("{\"channelId\":\"room\"}"), reply);
        assertEquals(0, ((List<?>) reply.next().get("rtmChannelAttributes")).size());
        // Each call writes only its own attributes, to its own channel.
        alice.setChannelAttributes(json("{\"channelId\":\"hall\",\"attributes\":{\"x\":\"1\"}}"), reply);
        reply.next();
        alice.addOrUpdateChannelAttributes(json("{\"channelId\":\"room\",\"attributes\":{\"y\":\"2\"}}"), reply);
        reply.next();
        for (String channelId : Arrays.asList("hall", "room")) {
            alice.getChannelAttributes(json("{\"channelId\":\"" + channelId + "\"}"), reply);
            assertEquals(channelId, 1, ((List<?>) reply.next().get("rtmChannelAttributes")).size());
        }
    }

    /**
     * Logs both users in, then on each module fetches the call manager and sets the call event
     * listener, in that order, before any invitation is sent.
     */
    private void callManagers() throws InterruptedException {
        login(alice, "alice");
        login(bob, "bob");
        for (RtmModule module : Arrays.asList(alice, bob)) {
            Script reply = new Script();
            module.getRtmCallManager(reply);
            reply.next();
            module.setCallEventListener();
        }
    }

    /**
     * Every invitation names the channel room. The reply payload is returned, so callers may check
     * its code or ignore it.
     */
    private JSONObject invite(String calleeId, String content) throws InterruptedException {
        Script reply = new Script();
        alice.sendLocalInvitation(json("{\"calleeId\":\"" + calleeId + "\",\"channelId\":\"room\",\"content\":\"" + content + "\"}"), reply);
        return reply.next();
    }

    @Test
    public void invitationsAreAcceptedAndRefusedWithStatesOnBothSides() throws InterruptedException {
        callManagers();
        // bob receives the invitation at state 1, and alice learns that it reached him at state 2.
        assertEquals(0, invite("bob", "call me").getIntValue("code"));
        JSONObject received = events.event(Constants.REMOTE_INVITATION_RECEIVED);
        assertEquals("alice", received.getString(Constants.REMOTE_INVITATION_CALLER_ID));
        assertEquals(1, received.getIntValue(Constants.REMOTE_INVITATION_STATE));
        assertEquals(2, events.event(Constants.LOCAL_INVITATION_RECEIVED_BY_PEER).getIntValue(Constants.LOCAL_INVITATION_STATE));
        Script reply = new Script();
        // The accept call puts the caller's id in calleeId. alice's side moves to state 3 with
        // bob's response text, and bob's side moves to 4. A second accept of the same invitation
        // answers -1.
        bob.acceptRemoteInvitation(json("{\"calleeId\":\"alice\",\"response\":\"coming\"}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        JSONObject accepted = events.event(Constants.LOCAL_INVITATION_ACCEPTED);
        assertEquals("coming", accepted.getString(Constants.LOCAL_RESPONSE));
        assertEquals(3, accepted.getIntValue(Constants.LOCAL_INVITATION_STATE));
        assertEquals(4, events.event(Constants.REMOTE_INVITATION_ACCEPTED).getIntValue(Constants.REMOTE_INVITATION_STATE));
        bob.acceptRemoteInvitation(json("{\"calleeId\":\"alice\",\"response\":\"again\"}"), reply);
        assertEquals(-1, reply.next().getIntValue("code"));

        // A second invitation is refused. The states are the reverse of accepting: 4 on alice's
        // side and 3 on bob's.
        invite("bob", "call me again");
        events.event(Constants.LOCAL_INVITATION_RECEIVED_BY_PEER);
        bob.refuseRemoteInvitation(json("{\"calleeId\":\"alice\",\"response\":\"busy\"}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        JSONObject refused = events.event(Constants.LOCAL_INVITATION_REFUSED);
        assertEquals("busy", refused.getString(Constants.LOCAL_RESPONSE));
        assertEquals(4, refused.getIntValue(Constants.LOCAL_INVITATION_STATE));
        assertEquals(3, events.event(Constants.REMOTE_INVITATION_REFUSED).getIntValue(Constants.REMOTE_INVITATION_STATE));
    }

    @Test
    public void invitationsToNobodyOrOfflinePeersFailAndCancelReachesTheCallee() throws InterruptedException {
        callManagers();
        // An empty callee answers -1 straight away. carol never logged in, so the invitation to
        // her fails later through a failure event with error code 1 and state 6.
        assertEquals(-1, invite("", "nobody").getIntValue("code"));
        invite("carol", "offline");
        JSONObject failure = events.event(Constants.LOCAL_INVITATION_FAILURE);
        assertEquals(1, failure.getIntValue(Constants.LOCAL_ERROR_CODE));
        assertEquals(6, failure.getIntValue(Constants.LOCAL_INVITATION_STATE));

        invite("bob", "last try");
        events.event(Constants.LOCAL_INVITATION_RECEIVED_BY_PEER);
        Script reply = new Script();
        // Cancelling names the same callee, channel and content as the invitation. Both sides then
        // report state 5, and the callback holder keeps no remote invitations.
        alice.cancelLocalInvitation(json("{\"calleeId\":\"bob\",\"channelId\":\"room\",\"content\":\"last try\"}"), reply);
        assertEquals(0, reply.next().getIntValue("code"));
        assertEquals(5, events.event(Constants.LOCAL_INVITATION_CANCELED).getIntValue(Constants.LOCAL_INVITATION_STATE));
        assertEquals(5, events.event(Constants.REMOTE_INVITATION_CANCELED).getIntValue(Constants.REMOTE_INVITATION_STATE));
        assertTrue(RtmCallBack.mInstance.remoteInvitations.isEmpty());
    }

    @Test
    public void logAndParameterSettingsAnswerZero() throws InterruptedException {
        Script reply = new Script();
        // All four replies go to one script and are read after the calls, each expected to carry
        // code 0.
        alice.setParameters(reply);
        alice.setLogFile(json("{\"filePath\":\"target/rtm.log\"}"), reply);
        alice.setLogFilter(json("{\"filter\":15}"), reply);
        alice.setLogFileSize(json("{\"fileSizeInKBytes\":1024}"), reply);
        for (int i = 0; i < 4; i++) {
            assertEquals(0, reply.next().getIntValue("code"));
        }
    }

    @Test
    public void eachRequestIdCompletesItsOwnCallbackOnce() throws Exception {
        // A plain RtmClient in the same process logs in as carol beside the module's alice, so
        // both users' attributes are held by the same service.
        RtmClient client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "test-app", null);
        login(alice, "alice");
        Script reply = new Script();
        alice.setLocalUserAttributes(json("{\"who\":\"alice\"}"), reply);
        reply.next();
        Recorder<Void> carolLogin = new Recorder<>();
        client.login("t", "carol", carolLogin);
        carolLogin.await();
        Recorder<Void> set = new Recorder<>();
        client.setLocalUserAttributes(Arrays.asList(new RtmAttribute("who", "carol")), set);
        set.await();
        Recorder<List<RtmAttribute>> ofAlice = new Recorder<>();
        Recorder<List<RtmAttribute>> ofCarol = new Recorder<>();
        // Two requests are in flight together. Each answer must reach the callback that asked for
        // it and carry that user's own value.
        client.getUserAttributes("alice", ofAlice);
        client.getUserAttributes("carol", ofCarol);
        assertEquals("alice", ofAlice.await().get(0).getValue());
        assertEquals("carol", ofCarol.await().get(0).getValue());
        // The short wait gives a duplicate or crossed answer time to arrive, after which each
        // recorder must have been called exactly once.
        Thread.sleep(200);
        assertEquals(1, ofAlice.calls.get());
        assertEquals(1, ofCarol.calls.get());
    }

    @Test
    public void aChannelMessageAfterLogoutReportsNotLoggedIn() throws Exception {
        RtmClient client = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "test-app", null);
        Recorder<Void> login = new Recorder<>();
        client.login("t", "dave", login);
        login.await();
        RtmChannel channel = client.createChannel("room", null);
        Recorder<Void> join = new Recorder<>();
        channel.join(join);
        join.await();
        Recorder<Void> logout = new Recorder<>();
        client.logout(logout);
        logout.await();
        Recorder<Void> sent = new Recorder<>();
        // The channel was joined before logout. The failure is read from failures as soon as
        // sendMessage returns, so onFailure must already have run, with 102.
        channel.sendMessage(client.createMessage("late"), sent);
        assertEquals(102, sent.failures.get(0).getErrorCode());
    }

    /** A ResultCallback that counts its calls and keeps what they carried. */
    static class Recorder<T> implements ResultCallback<T> {
        /**
         * calls counts successes and failures alike, so a callback run twice is caught even when
         * both runs carry results.
         */
        final AtomicInteger calls = new AtomicInteger();
        final LinkedBlockingQueue<Object> results = new LinkedBlockingQueue<>();
        final List<ErrorInfo> failures = new ArrayList<>();

        public void onSuccess(T result) {
            calls.incrementAndGet();
            // LinkedBlockingQueue refuses null, so a null result is stored as the empty string,
            // and await turns it back into null.
            results.add(result == null ? "" : result);
        }

        public void onFailure(ErrorInfo errorInfo) {
            calls.incrementAndGet();
            failures.add(errorInfo);
            // Failures are queued in results too, so await wakes at once instead of waiting out
            // its timeout.
            results.add(errorInfo);
        }

        @SuppressWarnings("unchecked")
        T await() throws InterruptedException {
            Object result = results.poll(5, TimeUnit.SECONDS);
            // Fails when nothing arrives within five seconds or the first arrival is an error.
            // Only the first queued result is taken.
            assertTrue("failed or never answered: " + result, result != null && !(result instanceof ErrorInfo));
            return "".equals(result) ? null : (T) result;
        }
    }
}
