// Stand-in for the messaging engine and its server behind ARRtmServiceJNI (the native library
// and the server cannot be had): a Robolectric shadow holding one in-process service that every
// client in the JVM shares. It opens no connection. Calls are checked and applied at once; their
// events are delivered afterwards, in order, on the service's own thread.
package org.ar.rtm.jni;

import org.ar.rtm.internal.LocalInvitationWrapper;
import org.ar.rtm.internal.RemoteInvitationWrapper;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(ARRtmServiceJNI.class)
public class ShadowARRtmServiceJNI {
    private static final Object LOCK = new Object();
    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "rtm-service");
        thread.setDaemon(true);
        return thread;
    });
    private static long nextHandle = 1;
    /** Every live native object by its handle: clients, channels, messages, members. */
    private static final Map<Long, Object> OBJECTS = new HashMap<>();
    private static final Map<String, Client> ONLINE = new HashMap<>();
    private static final Map<String, List<Message>> OFFLINE_MESSAGES = new HashMap<>();
    private static final Map<String, Map<String, String>> USER_ATTRIBUTES = new HashMap<>();
    private static final Map<String, List<Channel>> CHANNEL_MEMBERS = new HashMap<>();
    private static final Map<String, Map<String, IRtmChannelAttribute>> CHANNEL_ATTRIBUTES = new HashMap<>();
    private static final List<Invitation> INVITATIONS = new ArrayList<>();

    static class Client {
        String appId;
        IRtmServiceEventHandler handler;
        IRtmCallEventHandler callHandler;
        String userId;
        final Set<String> subscriptions = new HashSet<>();
        final Map<String, Object> settings = new HashMap<>();
    }

    static class Channel {
        Client client;
        String channelId;
        IChannelEventHandler handler;
        boolean joined;
    }

    static class Message {
        long id;
        String from;
        String text;
        long serverReceivedTs;
        boolean offline;
    }

    static class Invitation {
        Client caller;
        Client callee;
        LocalInvitationWrapper local;
        RemoteInvitationWrapper remote;
    }

    /** Forgets every user, channel and message, as a new server would. */
    public static void reset() {
        synchronized (LOCK) {
            OBJECTS.clear();
            ONLINE.clear();
            OFFLINE_MESSAGES.clear();
            USER_ATTRIBUTES.clear();
            CHANNEL_MEMBERS.clear();
            CHANNEL_ATTRIBUTES.clear();
            INVITATIONS.clear();
        }
    }

    /** The server's side of a token running out: the user's client is told. */
    public static void expireToken(String userId) {
        synchronized (LOCK) {
            Client client = ONLINE.get(userId);
            if (client != null) {
                post(client.handler::onTokenExpired);
            }
        }
    }

    private static long add(Object object) {
        long handle = nextHandle++;
        OBJECTS.put(handle, object);
        return handle;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle) {
        return (T) OBJECTS.get(handle);
    }

    private static void post(Runnable event) {
        EVENTS.execute(() -> {
            try {
                event.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private static boolean loggedIn(Client client) {
        return client != null && client.userId != null;
    }

    private static long newMessage(String text, boolean offline) {
        Message message = new Message();
        message.text = text;
        message.offline = offline;
        message.serverReceivedTs = System.currentTimeMillis();
        message.id = add(message);
        return message.id;
    }

    // ------------------------------------------ service ------------------------------------------

    @Implementation
    protected static long nativeCreateRtmService(String appId, IRtmServiceEventHandler eventHandler) {
        synchronized (LOCK) {
            Client client = new Client();
            client.appId = appId;
            client.handler = eventHandler;
            return add(client);
        }
    }

    @Implementation
    protected static void nativeRelease(long nativeId) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (loggedIn(client)) {
                goOffline(client);
            }
            OBJECTS.remove(nativeId);
        }
    }

    @Implementation
    protected static int nativeSetParameters(long nativeId, String parameters) {
        // Parameters are only stored in the client's settings and change nothing here, unlike the
        // native engine, which applies them.
        return keep(nativeId, "parameters", parameters);
    }

    @Implementation
    protected static int nativeSetLogFile(long nativeId, String filePath) {
        // The log file, filter and size are only stored, so no log is written, unlike the native
        // engine, which logs to that file.
        return keep(nativeId, "logFile", filePath);
    }

    @Implementation
    protected static int nativeSetLogFilter(long nativeId, int filter) {
        return keep(nativeId, "logFilter", filter);
    }

    @Implementation
    protected static int nativeSetLogFileSize(long nativeId, int v) {
        return keep(nativeId, "logFileSize", v);
    }

    private static int keep(long nativeId, String name, Object value) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (client == null) {
                return LOGIN_ERR_CODE.LOGIN_ERR_NOT_INITIALIZED.swigValue();
            }
            client.settings.put(name, value);
            return 0;
        }
    }

    // ------------------------------------------ login ------------------------------------------

    @Implementation
    protected static int nativeLogin(long nativeId, String token, String userId) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (client == null) {
                return LOGIN_ERR_CODE.LOGIN_ERR_NOT_INITIALIZED.swigValue();
            }
            // The token is never read, so any token logs in, whereas the native engine hands it to
            // the server to be checked.
            if (userId == null || userId.trim().isEmpty()) {
                return LOGIN_ERR_CODE.LOGIN_ERR_INVALID_ARGUMENT.swigValue();
            }
            if (loggedIn(client)) {
                return LOGIN_ERR_CODE.LOGIN_ERR_ALREADY_LOGGED_IN.swigValue();
            }
            client.userId = userId;
            ONLINE.put(userId, client);
            List<Message> cached = OFFLINE_MESSAGES.remove(userId);
            post(() -> client.handler.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_CONNECTING.swigValue(),
                    CONNECTION_CHANGE_REASON.CONNECTION_CHANGE_REASON_LOGIN.swigValue()));
            post(() -> client.handler.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_CONNECTED.swigValue(),
                    CONNECTION_CHANGE_REASON.CONNECTION_CHANGE_REASON_LOGIN_SUCCESS.swigValue()));
            post(client.handler::onLoginSuccess);
            if (cached != null) {
                for (Message message : cached) {
                    message.id = add(message);
                    post(() -> client.handler.onMessageReceivedFromPeer(message.from, new IMessage(message.id, false)));
                }
            }
            tellSubscribers(userId, true);
            return 0;
        }
    }

    @Implementation
    protected static int nativeLogout(long nativeId) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return LOGOUT_ERR_CODE.LOGOUT_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            goOffline(client);
            post(() -> client.handler.onLogout(0));
            post(() -> client.handler.onConnectionStateChanged(CONNECTION_STATE.CONNECTION_STATE_DISCONNECTED.swigValue(),
                    CONNECTION_CHANGE_REASON.CONNECTION_CHANGE_REASON_LOGOUT.swigValue()));
            return 0;
        }
    }

    /** Leaves every channel, drops the user's attributes and tells its subscribers. */
    private static void goOffline(Client client) {
        for (Object object : OBJECTS.values()) {
            if (object instanceof Channel && ((Channel) object).client == client && ((Channel) object).joined) {
                leave((Channel) object);
            }
        }
        String userId = client.userId;
        ONLINE.remove(userId);
        USER_ATTRIBUTES.remove(userId);
        client.userId = null;
        tellSubscribers(userId, false);
    }

    private static PeerOnlineStatus status(String peerId) {
        PeerOnlineStatus status = new PeerOnlineStatus();
        status.peerId = peerId;
        status.isOnline = ONLINE.containsKey(peerId);
        // 0: online, 2: offline.
        status.onlineState = status.isOnline ? 0 : 2;
        return status;
    }

    private static void tellSubscribers(String userId, boolean online) {
        PeerOnlineStatus[] changed = {status(userId)};
        for (Client subscriber : ONLINE.values()) {
            if (subscriber.subscriptions.contains(userId)) {
                post(() -> subscriber.handler.onPeersOnlineStatusChanged(changed, 1));
            }
        }
    }

    // ------------------------------------------ peer messages ------------------------------------------

    @Implementation
    protected static long nativeCreateMessageSWIG1(long nativeId, String text) {
        synchronized (LOCK) {
            return newMessage(text, false);
        }
    }

    @Implementation
    protected static int nativeSendMessageToPeerSWIG0(long nativeId, String peerId, long message) {
        return nativeSendMessageToPeerSWIG1(nativeId, peerId, message, false, false);
    }

    @Implementation
    protected static int nativeSendMessageToPeerSWIG1(long nativeId, String peerId, long message,
                                                      boolean enableOfflineMessaging, boolean enableHistoricalMessaging) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            Message sent = get(message);
            if (!loggedIn(client)) {
                return PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            if (peerId == null || peerId.isEmpty()) {
                return PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_INVALID_USERID.swigValue();
            }
            if (sent == null) {
                return PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_INVALID_MESSAGE.swigValue();
            }
            Client peer = ONLINE.get(peerId);
            String from = client.userId;
            int result;
            if (peer != null) {
                long id = newMessage(sent.text, false);
                post(() -> peer.handler.onMessageReceivedFromPeer(from, new IMessage(id, false)));
                result = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_OK.swigValue();
            } else if (enableOfflineMessaging) {
                Message cached = new Message();
                cached.from = from;
                cached.text = sent.text;
                cached.offline = true;
                cached.serverReceivedTs = System.currentTimeMillis();
                OFFLINE_MESSAGES.computeIfAbsent(peerId, k -> new ArrayList<>()).add(cached);
                result = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_CACHED_BY_SERVER.swigValue();
            } else {
                result = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_PEER_UNREACHABLE.swigValue();
            }
            long messageId = sent.id;
            post(() -> client.handler.onSendMessageResult(messageId, result));
            return 0;
        }
    }

    @Implementation
    protected static boolean nativeIsOfflineMessage(long rawMessageId) {
        synchronized (LOCK) {
            Message message = get(rawMessageId);
            return message != null && message.offline;
        }
    }

    @Implementation
    protected static long nativeGetServerReceivedTs(long rawMessageId) {
        synchronized (LOCK) {
            Message message = get(rawMessageId);
            return message == null ? 0 : message.serverReceivedTs;
        }
    }

    @Implementation
    protected static long nativeMessageGetId(long nativeId) {
        return nativeId;
    }

    @Implementation
    protected static int nativeMessageGetType(long nativeId) {
        synchronized (LOCK) {
            return get(nativeId) instanceof Message ? MESSAGE_TYPE.MESSAGE_TYPE_TEXT.swigValue()
                    : MESSAGE_TYPE.MESSAGE_TYPE_UNDEFINED.swigValue();
        }
    }

    @Implementation
    protected static String nativeMessageGetText(long nativeId) {
        synchronized (LOCK) {
            Message message = get(nativeId);
            return message == null ? null : message.text;
        }
    }

    @Implementation
    protected static byte[] nativeGetRawMessageData(long nativeId) {
        // Raw messages are not kept, so the data here is always empty and its length 0, whereas
        // the native engine returns a raw message's bytes.
        return new byte[0];
    }

    @Implementation
    protected static int nativeGetRawMessageLength(long nativeId) {
        return 0;
    }

    @Implementation
    protected static void nativeSetText(long nativeId, String text) {
        synchronized (LOCK) {
            Message message = get(nativeId);
            if (message != null) {
                message.text = text;
            }
        }
    }

    @Implementation
    protected static void nativeMessageRelease(long rawMessageId) {
        synchronized (LOCK) {
            OBJECTS.remove(rawMessageId);
        }
    }

    // ------------------------------------------ presence ------------------------------------------

    @Implementation
    protected static int nativeQueryPeersOnlineStatus(long nativeId, String[] peerIds, int peerIdLength, long requestId) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return QUERY_PEERS_ONLINE_STATUS_ERR.QUERY_PEERS_ONLINE_STATUS_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            PeerOnlineStatus[] statuses = new PeerOnlineStatus[peerIdLength];
            for (int i = 0; i < peerIdLength; i++) {
                statuses[i] = status(peerIds[i]);
            }
            post(() -> client.handler.onQueryPeersOnlineStatusResult(statuses, peerIdLength, requestId));
            return 0;
        }
    }

    @Implementation
    protected static int nativeSubscribePeersOnlineStatus(long nativeId, String[] peerIds, int peerIdLength, long requestId) {
        return subscription(nativeId, peerIds, peerIdLength, requestId, true);
    }

    @Implementation
    protected static int nativeUnsubscribePeersOnlineStatus(long nativeId, String[] peerIds, int peerIdLength, long requestId) {
        return subscription(nativeId, peerIds, peerIdLength, requestId, false);
    }

    private static int subscription(long nativeId, String[] peerIds, int peerIdLength, long requestId, boolean subscribe) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return PEER_SUBSCRIPTION_STATUS_ERR.PEER_SUBSCRIPTION_STATUS_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            List<String> peers = Arrays.asList(peerIds).subList(0, peerIdLength);
            if (subscribe) {
                client.subscriptions.addAll(peers);
            } else {
                client.subscriptions.removeAll(peers);
            }
            post(() -> client.handler.onSubscriptionRequestResult(requestId, 0));
            return 0;
        }
    }

    @Implementation
    protected static int nativeQueryPeersBySubscriptionOption(long nativeId, int option, long requestId) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            // The online status (option 0) is the only subscription there is.
            String[] peers = client.subscriptions.toArray(new String[0]);
            post(() -> client.handler.onQueryPeersBySubscriptionOptionResult(requestId, peers, peers.length, option));
            return 0;
        }
    }

    // ------------------------------------------ channels ------------------------------------------

    @Implementation
    protected static long nativeCreateChannel(long nativeId, String channelId, IChannelEventHandler eventHandler) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (client == null || channelId == null || channelId.isEmpty()) {
                return 0;
            }
            Channel channel = new Channel();
            channel.client = client;
            channel.channelId = channelId;
            channel.handler = eventHandler;
            return add(channel);
        }
    }

    @Implementation
    protected static String nativeGetChannelId(long nativeId) {
        synchronized (LOCK) {
            Channel channel = get(nativeId);
            return channel == null ? null : channel.channelId;
        }
    }

    @Implementation
    protected static int nativeChannelJoin(long nativeId) {
        synchronized (LOCK) {
            Channel channel = get(nativeId);
            if (channel == null) {
                return JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_NOT_INITIALIZED.swigValue();
            }
            if (!loggedIn(channel.client)) {
                return JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            if (channel.joined) {
                return JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_ALREADY_JOINED.swigValue();
            }
            List<Channel> members = CHANNEL_MEMBERS.computeIfAbsent(channel.channelId, k -> new ArrayList<>());
            members.add(channel);
            channel.joined = true;
            post(channel.handler::onJoinSuccess);
            String userId = channel.client.userId;
            int count = members.size();
            for (Channel other : members) {
                if (other != channel) {
                    post(() -> other.handler.onMemberJoined(userId));
                    post(() -> other.handler.onMemberCountUpdated(count));
                }
            }
            return 0;
        }
    }

    @Implementation
    protected static int nativeChannelLeave(long nativeId) {
        synchronized (LOCK) {
            Channel channel = get(nativeId);
            if (channel == null) {
                return LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_NOT_INITIALIZED.swigValue();
            }
            if (!loggedIn(channel.client)) {
                return LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            if (!channel.joined) {
                return LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_NOT_IN_CHANNEL.swigValue();
            }
            leave(channel);
            post(() -> channel.handler.onLeave(0));
            return 0;
        }
    }

    private static void leave(Channel channel) {
        List<Channel> members = CHANNEL_MEMBERS.get(channel.channelId);
        members.remove(channel);
        channel.joined = false;
        String userId = channel.client.userId;
        int count = members.size();
        for (Channel other : members) {
            post(() -> other.handler.onMemberLeft(userId));
            post(() -> other.handler.onMemberCountUpdated(count));
        }
    }

    @Implementation
    protected static void nativeChannelRelease(long nativeId) {
        synchronized (LOCK) {
            Channel channel = get(nativeId);
            if (channel != null && channel.joined) {
                leave(channel);
            }
            OBJECTS.remove(nativeId);
        }
    }

    @Implementation
    protected static int nativeChannelSendMessageSWIG0(long nativeId, long message) {
        return nativeChannelSendMessageSWIG1(nativeId, message, false, false);
    }

    @Implementation
    protected static int nativeChannelSendMessageSWIG1(long nativeId, long message,
                                                       boolean enableOfflineMessaging, boolean enableHistoricalMessaging) {
        synchronized (LOCK) {
            Channel channel = get(nativeId);
            Message sent = get(message);
            if (channel == null) {
                return CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_NOT_INITIALIZED.swigValue();
            }
            if (!loggedIn(channel.client)) {
                return CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            if (sent == null) {
                return CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_INVALID_MESSAGE.swigValue();
            }
            if (!channel.joined) {
                return CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE.swigValue();
            }
            String userId = channel.client.userId;
            for (Channel other : CHANNEL_MEMBERS.get(channel.channelId)) {
                if (other != channel) {
                    long id = newMessage(sent.text, false);
                    post(() -> other.handler.onMessageReceived(userId, new IMessage(id, false)));
                }
            }
            long messageId = sent.id;
            post(() -> channel.handler.onSendMessageResult(messageId, 0));
            return 0;
        }
    }

    @Implementation
    protected static int nativeGetChannelMembers(long nativeId) {
        synchronized (LOCK) {
            Channel channel = get(nativeId);
            if (channel == null) {
                return GET_MEMBERS_ERR.GET_MEMBERS_ERR_NOT_INITIALIZED.swigValue();
            }
            if (!loggedIn(channel.client)) {
                return GET_MEMBERS_ERR.GET_MEMBERS_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            if (!channel.joined) {
                return GET_MEMBERS_ERR.GET_MEMBERS_ERR_NOT_IN_CHANNEL.swigValue();
            }
            List<Channel> members = CHANNEL_MEMBERS.get(channel.channelId);
            IChannelMember[] ret = new IChannelMember[members.size()];
            for (int i = 0; i < ret.length; i++) {
                ret[i] = new IChannelMember(add(new String[]{members.get(i).client.userId, channel.channelId}), false);
            }
            post(() -> channel.handler.onGetMembers(ret, 0));
            return 0;
        }
    }

    @Implementation
    protected static String nativeChannelMemberGetUserId(long nativeId) {
        synchronized (LOCK) {
            String[] member = get(nativeId);
            return member == null ? null : member[0];
        }
    }

    @Implementation
    protected static String nativeChannelMemberGetChannelId(long nativeId) {
        synchronized (LOCK) {
            String[] member = get(nativeId);
            return member == null ? null : member[1];
        }
    }

    @Implementation
    protected static void nativeChannelMemberRelease(long nativeId) {
        synchronized (LOCK) {
            OBJECTS.remove(nativeId);
        }
    }

    @Implementation
    protected static int nativeGetChannelMemberCount(long nativeId, String[] channelIds, long requestId) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return GET_CHANNEL_MEMBER_COUNT_ERR.GET_CHANNEL_MEMBER_COUNT_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            IRtmChannelMemberCount[] counts = new IRtmChannelMemberCount[channelIds.length];
            for (int i = 0; i < counts.length; i++) {
                counts[i] = new IRtmChannelMemberCount();
                counts[i].channelId = channelIds[i];
                List<Channel> members = CHANNEL_MEMBERS.get(channelIds[i]);
                counts[i].count = members == null ? 0 : members.size();
            }
            post(() -> client.handler.onGetChannelMemberCountResult(counts, counts.length, 0, requestId));
            return 0;
        }
    }

    // ------------------------------------------ user attributes ------------------------------------------

    private interface Change<T> {
        void apply(T target);
    }

    /** Applies a change to the logged-in user's attributes and answers through result. */
    private static int userAttributes(long nativeId, long requestId, Change<Map<String, String>> change,
                                      ResultEvent result) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            change.apply(USER_ATTRIBUTES.computeIfAbsent(client.userId, k -> new LinkedHashMap<>()));
            post(() -> result.send(client.handler, requestId));
            return 0;
        }
    }

    private interface ResultEvent {
        void send(IRtmServiceEventHandler handler, long requestId);
    }

    @Implementation
    protected static int nativeSetLocalUserAttributes(long nativeId, IRtmAttribute[] attributes, long requestId) {
        return userAttributes(nativeId, requestId, map -> {
            map.clear();
            put(map, attributes);
        }, (h, id) -> h.onSetLocalUserAttributesResult(id, 0));
    }

    @Implementation
    protected static int nativeAddOrUpdateLocalUserAttributes(long nativeId, IRtmAttribute[] attributes, long requestId) {
        return userAttributes(nativeId, requestId, map -> put(map, attributes),
                (h, id) -> h.onAddOrUpdateLocalUserAttributesResult(id, 0));
    }

    @Implementation
    protected static int nativeDeleteLocalUserAttributesByKeys(long nativeId, String[] keys, long requestId) {
        return userAttributes(nativeId, requestId, map -> map.keySet().removeAll(Arrays.asList(keys)),
                (h, id) -> h.onDeleteLocalUserAttributesResult(id, 0));
    }

    @Implementation
    protected static int nativeClearLocalUserAttributes(long nativeId, long requestId) {
        return userAttributes(nativeId, requestId, Map::clear, (h, id) -> h.onClearLocalUserAttributesResult(id, 0));
    }

    private static void put(Map<String, String> map, IRtmAttribute[] attributes) {
        for (IRtmAttribute attribute : attributes) {
            map.put(attribute.getKey(), attribute.getValue());
        }
    }

    @Implementation
    protected static int nativeGetUserAttributes(long nativeId, String userId, long requestId) {
        return nativeGetUserAttributesByKeys(nativeId, userId, null, requestId);
    }

    @Implementation
    protected static int nativeGetUserAttributesByKeys(long nativeId, String userId, String[] keys, long requestId) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            List<IRtmAttribute> found = new ArrayList<>();
            Map<String, String> map = USER_ATTRIBUTES.getOrDefault(userId, new HashMap<>());
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (keys == null || Arrays.asList(keys).contains(entry.getKey())) {
                    found.add(new IRtmAttribute(entry.getKey(), entry.getValue()));
                }
            }
            IRtmAttribute[] ret = found.toArray(new IRtmAttribute[0]);
            post(() -> client.handler.onGetUserAttributesResult(ret, userId, requestId, 0, ret.length));
            return 0;
        }
    }

    // ------------------------------------------ channel attributes ------------------------------------------

    /**
     * Applies a change to a channel's attributes on behalf of the logged-in user, answers through
     * result and, when the options ask, tells the channel's members.
     */
    private static int channelAttributes(long nativeId, String channelId, IChannelAttributeOptions options, long requestId,
                                         Change<Map<String, IRtmChannelAttribute>> change, ResultEvent result) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            if (channelId == null || channelId.isEmpty()) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_INVALID_ARGUMENT.swigValue();
            }
            Map<String, IRtmChannelAttribute> map = CHANNEL_ATTRIBUTES.computeIfAbsent(channelId, k -> new LinkedHashMap<>());
            change.apply(map);
            post(() -> result.send(client.handler, requestId));
            if (options != null && options.enableNotificationToChannelMembers) {
                IRtmChannelAttribute[] all = map.values().toArray(new IRtmChannelAttribute[0]);
                for (Channel member : CHANNEL_MEMBERS.getOrDefault(channelId, new ArrayList<>())) {
                    post(() -> member.handler.onAttributesUpdated(all));
                }
            }
            return 0;
        }
    }

    private static void put(Map<String, IRtmChannelAttribute> map, IRtmChannelAttribute[] attributes, long nativeId) {
        Client client = get(nativeId);
        long now = System.currentTimeMillis();
        for (IRtmChannelAttribute attribute : attributes) {
            map.put(attribute.getKey(), new IRtmChannelAttribute(attribute.getKey(), attribute.getValue(), client.userId, now));
        }
    }

    @Implementation
    protected static int nativeSetChannelAttributes(long nativeId, String channelId, IRtmChannelAttribute[] attributes,
                                                    IChannelAttributeOptions option, long requestId) {
        return channelAttributes(nativeId, channelId, option, requestId, map -> {
            map.clear();
            put(map, attributes, nativeId);
        }, (h, id) -> h.onSetChannelAttributesResult(id, 0));
    }

    @Implementation
    protected static int nativeAddOrUpdateChannelAttributes(long nativeId, String channelId, IRtmChannelAttribute[] attributes,
                                                            IChannelAttributeOptions options, long requestId) {
        return channelAttributes(nativeId, channelId, options, requestId, map -> put(map, attributes, nativeId),
                (h, id) -> h.onAddOrUpdateChannelAttributesResult(id, 0));
    }

    @Implementation
    protected static int nativeDeleteChannelAttributesByKeys(long nativeId, String channelId, String[] keys,
                                                             IChannelAttributeOptions options, long requestId) {
        return channelAttributes(nativeId, channelId, options, requestId, map -> map.keySet().removeAll(Arrays.asList(keys)),
                (h, id) -> h.onDeleteChannelAttributesResult(id, 0));
    }

    @Implementation
    protected static int nativeClearChannelAttributes(long nativeId, String channelId, IChannelAttributeOptions option,
                                                      long requestId) {
        return channelAttributes(nativeId, channelId, option, requestId, Map::clear,
                (h, id) -> h.onClearChannelAttributesResult(id, 0));
    }

    @Implementation
    protected static int nativeGetChannelAttributes(long nativeId, String channelId, long requestId) {
        return nativeGetChannelAttributesByKeys(nativeId, channelId, null, requestId);
    }

    @Implementation
    protected static int nativeGetChannelAttributesByKeys(long nativeId, String channelId, String[] keys, long requestId) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (!loggedIn(client)) {
                return ATTRIBUTE_OPERATION_ERR.ATTRIBUTE_OPERATION_ERR_USER_NOT_LOGGED_IN.swigValue();
            }
            List<IRtmChannelAttribute> found = new ArrayList<>();
            for (IRtmChannelAttribute attribute : CHANNEL_ATTRIBUTES.getOrDefault(channelId, new HashMap<>()).values()) {
                if (keys == null || Arrays.asList(keys).contains(attribute.getKey())) {
                    found.add(attribute);
                }
            }
            IRtmChannelAttribute[] ret = found.toArray(new IRtmChannelAttribute[0]);
            post(() -> client.handler.onGetChannelAttributesResult(ret, 0, ret.length, requestId));
            return 0;
        }
    }

    // ------------------------------------------ invitations ------------------------------------------

    @Implementation
    protected static long nativeGetRtmCallManager(long nativeId, IRtmCallEventHandler eventHandler) {
        synchronized (LOCK) {
            Client client = get(nativeId);
            if (client == null) {
                return 0;
            }
            client.callHandler = eventHandler;
            return nativeId;
        }
    }

    @Implementation
    protected static void nativeCallManagerRelease(long callManagerId) {
        synchronized (LOCK) {
            Client client = get(callManagerId);
            if (client != null) {
                client.callHandler = null;
            }
        }
    }

    @Implementation
    protected static int nativeSendLocalInvitation(long callManagerId, LocalInvitationWrapper localInvitation) {
        synchronized (LOCK) {
            Client caller = get(callManagerId);
            if (caller == null || localInvitation == null || localInvitation.getCalleeId() == null) {
                return INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_INVALID_ARGUMENT.swigValue();
            }
            if (localInvitation.getState() != LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_IDLE.swigValue()) {
                return INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_ALREADY_SENT.swigValue();
            }
            IRtmCallEventHandler callerHandler = caller.callHandler;
            Client callee = ONLINE.get(localInvitation.getCalleeId());
            int failure = !loggedIn(caller) ? LOCAL_INVITATION_ERR_CODE.LOCAL_INVITATION_ERR_NOT_LOGGEDIN.swigValue()
                    : callee == null || callee.callHandler == null ? LOCAL_INVITATION_ERR_CODE.LOCAL_INVITATION_ERR_PEER_OFFLINE.swigValue()
                    : LOCAL_INVITATION_ERR_CODE.LOCAL_INVITATION_ERR_OK.swigValue();
            if (failure != LOCAL_INVITATION_ERR_CODE.LOCAL_INVITATION_ERR_OK.swigValue()) {
                localInvitation.setState(LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_FAILURE.swigValue());
                post(() -> callerHandler.onLocalInvitationFailure(localInvitation, failure));
                return 0;
            }
            Invitation invitation = new Invitation();
            invitation.caller = caller;
            invitation.callee = callee;
            invitation.local = localInvitation;
            invitation.remote = new RemoteInvitationWrapper(caller.userId, localInvitation.getChannelId(), localInvitation.getContent());
            invitation.remote.setState(REMOTE_INVITATION_STATE.REMOTE_INVITATION_STATE_INVITATION_RECEIVED.swigValue());
            localInvitation.setState(LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_RECEIVED_BY_REMOTE.swigValue());
            INVITATIONS.add(invitation);
            IRtmCallEventHandler calleeHandler = callee.callHandler;
            post(() -> calleeHandler.onRemoteInvitationReceived(invitation.remote));
            post(() -> callerHandler.onLocalInvitationReceivedByPeer(localInvitation));
            return 0;
        }
    }

    @Implementation
    protected static int nativeCancelLocalInvitation(long callManagerId, LocalInvitationWrapper localInvitation) {
        synchronized (LOCK) {
            Client caller = get(callManagerId);
            // The caller may hand in a new wrapper for the same callee: the pending invitation is
            // found by who sent it and to whom.
            for (Invitation invitation : INVITATIONS) {
                if (invitation.caller == caller && invitation.local.getCalleeId().equals(localInvitation.getCalleeId())) {
                    INVITATIONS.remove(invitation);
                    invitation.local.setState(LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_CANCELED.swigValue());
                    localInvitation.setState(LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_CANCELED.swigValue());
                    invitation.remote.setState(REMOTE_INVITATION_STATE.REMOTE_INVITATION_STATE_CANCELED.swigValue());
                    IRtmCallEventHandler callerHandler = caller.callHandler;
                    IRtmCallEventHandler calleeHandler = invitation.callee.callHandler;
                    post(() -> callerHandler.onLocalInvitationCanceled(localInvitation));
                    post(() -> calleeHandler.onRemoteInvitationCanceled(invitation.remote));
                    return 0;
                }
            }
            return INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_NOT_STARTED.swigValue();
        }
    }

    @Implementation
    protected static int nativeAcceptRemoteInvitation(long callManagerId, RemoteInvitationWrapper remoteInvitation) {
        return answer(callManagerId, remoteInvitation, true);
    }

    @Implementation
    protected static int nativeRefuseRemoteInvitation(long callManagerId, RemoteInvitationWrapper remoteInvitation) {
        return answer(callManagerId, remoteInvitation, false);
    }

    private static int answer(long callManagerId, RemoteInvitationWrapper remoteInvitation, boolean accept) {
        synchronized (LOCK) {
            Client callee = get(callManagerId);
            for (Invitation invitation : INVITATIONS) {
                if (invitation.callee == callee && invitation.remote == remoteInvitation) {
                    INVITATIONS.remove(invitation);
                    String response = remoteInvitation.getResponse();
                    LocalInvitationWrapper local = invitation.local;
                    local.setResponse(response);
                    IRtmCallEventHandler callerHandler = invitation.caller.callHandler;
                    IRtmCallEventHandler calleeHandler = callee.callHandler;
                    if (accept) {
                        remoteInvitation.setState(REMOTE_INVITATION_STATE.REMOTE_INVITATION_STATE_ACCEPTED.swigValue());
                        local.setState(LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_ACCEPTED_BY_REMOTE.swigValue());
                        post(() -> callerHandler.onLocalInvitationAccepted(local, response));
                        post(() -> calleeHandler.onRemoteInvitationAccepted(remoteInvitation));
                    } else {
                        remoteInvitation.setState(REMOTE_INVITATION_STATE.REMOTE_INVITATION_STATE_REFUSED.swigValue());
                        local.setState(LOCAL_INVITATION_STATE.LOCAL_INVITATION_STATE_REFUSED_BY_REMOTE.swigValue());
                        post(() -> callerHandler.onLocalInvitationRefused(local, response));
                        post(() -> calleeHandler.onRemoteInvitationRefused(remoteInvitation));
                    }
                    return 0;
                }
            }
            return INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_ALREADY_END.swigValue();
        }
    }
}
