/*
 * Entry point of the messaging API. The static createInstance builds the concrete RtmClientImpl,
 * and the abstract methods cover peer messages, login and logout, user and channel attributes,
 * peer online status, channel creation, call invitations and logging settings. Network operations
 * report through a ResultCallback, and unsolicited events go to the RtmClientListener passed at
 * creation. The int-returning settings methods report their status directly as a return value.
 */
package org.ar.rtm;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ar.rtm.internal.RtmClientImpl;

public abstract class RtmClient {

    /**
     * Returned as-is by getSdkVersion; nothing in this class assigns it again.
     */
    private static String SDK_VERSION = "1.0.2.6";

    /**
     * Returns null, without throwing, when context is null. appId and listener are passed through
     * unchecked. Any exception from the RtmClientImpl constructor reaches the caller.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        RtmClient client = null;
        if(context != null) {
            client = new RtmClientImpl(context, appId, listener);
        }
        return client;
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public abstract RtmMessage createMessage();

    public abstract RtmMessage createMessage(String text);

    public abstract void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback);

    public abstract void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback);

    public abstract void login(String token, String userId, ResultCallback<Void> callback);

    public abstract void logout(ResultCallback<Void> callback);

    public abstract void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback);

    public abstract void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback);

    public abstract void deleteChannelAttributesByKeys(String channelId, List<String> attributeKeys, ChannelAttributeOptions options, ResultCallback<Void> callback);

    public abstract void deleteLocalUserAttributesByKeys(List<String> attributeKeys, ResultCallback<Void> callback);

    public abstract void clearChannelAttributes(String channelId, ChannelAttributeOptions options, ResultCallback<Void> callback);

    public abstract void clearLocalUserAttributes(ResultCallback<Void> callback);

    public abstract void getChannelAttributesByKeys(String channelId, List<String> attributeKeys, ResultCallback<List<RtmChannelAttribute>> callback);

    public abstract void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback);

    public abstract void getUserAttributesByKeys(String userId, List<String> attributeKeys, ResultCallback<List<RtmAttribute>> callback);

    public abstract void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback);

    public abstract void setChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback);

    public abstract void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback);

    /**
     * Takes a boxed Integer, so null can be passed.
     */
    public abstract void queryPeersBySubscriptionOption(Integer option, ResultCallback<Set<String>> callback);

    /**
     * Declared to throw RuntimeException, which callers may need to catch.
     */
    public abstract RtmChannel createChannel(String channelId, RtmChannelListener listener) throws RuntimeException;

    public abstract RtmCallManager getRtmCallManager();

    /**
     * Delivers a map from each queried peer id to its online flag.
     */
    public abstract void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback);

    public abstract void subscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> callback);

    public abstract void unsubscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> callback);

    /**
     * Takes a list of channel ids and delivers one RtmChannelMemberCount per result.
     */
    public abstract void getChannelMemberCount(List<String> listChannels, ResultCallback<List<RtmChannelMemberCount>> callback);

    public abstract void release();

    public abstract int setParameters(String parameters);

    public abstract int setLogFile(String filePath);

    public abstract int setLogFilter(int filter);

    public abstract int setLogFileSize(int fileSizeInKBytes);
}
