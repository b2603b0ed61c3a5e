/*
 * Gives the app a client over a native messaging service. Requests are passed to the native
 * object, and their outcome arrives either at once as a refusal code or later through the inner
 * event handler. Pending callbacks are kept in three places: a map keyed by a counter-based
 * request id for attribute, status and count requests; an LRU cache keyed by native message id for
 * peer messages; and single slots for login and logout. All three are read and written only under
 * mCallbackLock, and release clears the native reference under that same lock. As a result, a
 * guarded request either reaches the native object before release or fails at once with its
 * default code.
 */
package org.ar.rtm.internal;

import android.content.Context;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ar.rtm.ChannelAttributeOptions;
import org.ar.rtm.ErrorInfo;
import org.ar.rtm.ResultCallback;
import org.ar.rtm.RtmAttribute;
import org.ar.rtm.RtmCallManager;
import org.ar.rtm.RtmChannel;
import org.ar.rtm.RtmChannelAttribute;
import org.ar.rtm.RtmChannelListener;
import org.ar.rtm.RtmChannelMemberCount;
import org.ar.rtm.RtmClient;
import org.ar.rtm.RtmClientListener;
import org.ar.rtm.RtmMessage;
import org.ar.rtm.RtmSdkContext;
import org.ar.rtm.SendMessageOptions;
import org.ar.rtm.jni.ARRtmServiceJNI;
import org.ar.rtm.jni.ATTRIBUTE_OPERATION_ERR;
import org.ar.rtm.jni.GET_CHANNEL_MEMBER_COUNT_ERR;
import org.ar.rtm.jni.IChannelAttributeOptions;
import org.ar.rtm.jni.IMessage;
import org.ar.rtm.jni.IRtmAttribute;
import org.ar.rtm.jni.IRtmChannelAttribute;
import org.ar.rtm.jni.IRtmChannelMemberCount;
import org.ar.rtm.jni.IRtmService;
import org.ar.rtm.jni.IRtmServiceEventHandler;
import org.ar.rtm.jni.ISendMessageOptions;
import org.ar.rtm.jni.LOGIN_ERR_CODE;
import org.ar.rtm.jni.LOGOUT_ERR_CODE;
import org.ar.rtm.jni.MESSAGE_TYPE;
import org.ar.rtm.jni.PEER_MESSAGE_ERR_CODE;
import org.ar.rtm.jni.PEER_SUBSCRIPTION_OPTION;
import org.ar.rtm.jni.PEER_SUBSCRIPTION_STATUS_ERR;
import org.ar.rtm.jni.PeerOnlineStatus;
import org.ar.rtm.jni.QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR;
import org.ar.rtm.jni.QUERY_PEERS_ONLINE_STATUS_ERR;

/**
 * Java side of the client. Each asynchronous call carries a request id (a peer message, its
 * message id); the callback is stored under that id while the native call runs, and the matching
 * native result event takes it out and completes it once.
 */
public class RtmClientImpl extends RtmClient {
    /**
     * Set to null by release. The request helper, peer messaging, login, logout, channel creation
     * and call manager creation test it before use.
     */
    IRtmService mRtmServiceNative;
    /**
     * May be null; each event that goes to it checks for null first.
     */
    private final RtmClientListener mListener;
    /**
     * Created on the first getRtmCallManager call while the native service exists, under this
     * object's monitor.
     */
    private RtmCallManagerImpl mRtmCallManager;
    /**
     * Guards the pending callbacks; held across each native call, like RtmChannelImpl's.
     */
    private final byte[] mCallbackLock = new byte[0];
    /**
     * Pre-incremented under the lock, so the first id is 1 and no two requests from one client
     * share an id.
     */
    private long mRequestId = 0;
    /**
     * An entry is added only when the native call returns 0 and a callback was given. It stays
     * until the matching result event removes it.
     */
    private final Map<Long, ResultCallback<?>> mCallbacks = new HashMap<>();
    /**
     * Keyed by the native message id rather than mRequestId. Once more than 500 sends are pending,
     * LruCache evicts the least recently used entry, and that entry's callback is never called.
     */
    private final LruCache<Long, ResultCallback<Void>> mSendPeerMessageCallbacks = new LruCache<>(500);
    /**
     * A single slot: a second accepted login replaces the first callback before its result
     * arrives, so only the latest callback is completed.
     */
    private ResultCallback<Void> mLoginCallback;
    private ResultCallback<Void> mLogoutCallback;

    public RtmClientImpl(Context context, String appId, RtmClientListener listener) {
        mListener = listener;
        mRtmServiceNative = new IRtmService(ARRtmServiceJNI.nativeCreateRtmService(appId, new RtmServiceEventHandlerNative()), true);
    }

    /**
     * A native call that takes the request id and answers a code, 0 when it was accepted.
     */
    private interface Request {
        int call(long requestId);
    }

    /**
     * Calls native code with a new request id and keeps the callback until the result event for
     * that id. A refused call fails at once, outside the lock, with the code named by errorClass.
     */
    private <T> void request(Class<?> errorClass, ResultCallback<T> callback, Request request) {
        // Starts non-zero so that a released client, where the native reference is null, fails the
        // callback with this code.
        int ret = 101;
        synchronized (mCallbackLock) {
            if (mRtmServiceNative != null) {
                // Both the id and the native call are taken under the lock, and complete removes
                // under the same lock. So a result event on another thread cannot look up the id
                // before the callback is stored.
                long requestId = ++mRequestId;
                ret = request.call(requestId);
                // A refused call stores nothing. With a null callback the request still runs, but
                // its result is dropped.
                if (ret == 0 && callback != null) {
                    mCallbacks.put(requestId, callback);
                }
            }
        }
        // The failure is delivered after the lock is released, so app code never runs while the
        // lock is held.
        if (ret != 0 && callback != null) {
            callback.onFailure(errorInfo(ret, errorClass));
        }
    }

    @SuppressWarnings("unchecked")
    private <T> void complete(long requestId, int errorCode, Class<?> errorClass, T result) {
        ResultCallback<T> callback;
        synchronized (mCallbackLock) {
            callback = (ResultCallback<T>) mCallbacks.remove(requestId);
        }
        if (callback != null) {
            if (errorCode == 0) {
                callback.onSuccess(result);
            } else {
                callback.onFailure(errorInfo(errorCode, errorClass));
            }
        }
    }

    private static ErrorInfo errorInfo(int errorCode, Class<?> errorClass) {
        return new ErrorInfo(errorCode, RtmSdkContext.swigValueToStringSafe(errorCode, errorClass));
    }

    private static String[] toArray(Collection<String> items) {
        // A zero-length array lets toArray allocate one of the right size. The element order
        // follows the collection's own iteration order.
        return items.toArray(new String[0]);
    }

    private static IRtmAttribute[] toNative(List<RtmAttribute> attributes) {
        // Key and value pairs are copied in list order; an empty list gives an empty array.
        IRtmAttribute[] ret = new IRtmAttribute[attributes.size()];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = new IRtmAttribute(attributes.get(i).getKey(), attributes.get(i).getValue());
        }
        return ret;
    }

    private static IRtmChannelAttribute[] toNativeChannel(List<RtmChannelAttribute> attributes) {
        IRtmChannelAttribute[] ret = new IRtmChannelAttribute[attributes.size()];
        for (int i = 0; i < ret.length; i++) {
            RtmChannelAttribute attribute = attributes.get(i);
            // Carries the last updater's user id and timestamp as well as the key and value.
            ret[i] = new IRtmChannelAttribute(attribute.getKey(), attribute.getValue(),
                    attribute.getLastUpdateUserId(), attribute.getLastUpdateTs());
        }
        return ret;
    }

    private static IChannelAttributeOptions toNative(ChannelAttributeOptions options) {
        // Null options give false, so members are not notified.
        return new IChannelAttributeOptions(options != null && options.getEnableNotificationToChannelMembers());
    }

    @Override
    public RtmMessage createMessage() {
        // A text message with empty text.
        return new RtmMessageImpl("");
    }

    @Override
    public RtmMessage createMessage(String text) {
        return new RtmMessageImpl(text);
    }

    @Override
    public void sendMessageToPeer(String peerId, RtmMessage message, ResultCallback<Void> callback) {
        // Null options select the native send overload that takes no options.
        sendMessageToPeer(peerId, message, null, callback);
    }

    @Override
    public void sendMessageToPeer(String peerId, RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback) {
        // Starts as a failure code, so each early exit reports PEER_MESSAGE_ERR_FAILURE through
        // the callback: a released client, a null or non-text message, or a native message that
        // could not be created.
        int ret = PEER_MESSAGE_ERR_CODE.PEER_MESSAGE_ERR_FAILURE.swigValue();
        // Only text messages are sent, as on a channel.
        if (mRtmServiceNative != null && message != null
                && message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT.swigValue()) {
            IMessage messageNative = mRtmServiceNative.createMessage(message.getText());
            if (messageNative != null) {
                synchronized (mCallbackLock) {
                    // The send and the store happen under one lock. onSendMessageResult removes
                    // under the same lock and receives this message id as its requestId, so it
                    // finds the callback.
                    ret = (options == null) ? mRtmServiceNative.sendMessageToPeer(peerId, messageNative)
                            : mRtmServiceNative.sendMessageToPeer(peerId, messageNative,
                            new ISendMessageOptions(options.enableOfflineMessaging, options.enableHistoricalMessaging));
                    if (ret == 0 && callback != null) {
                        mSendPeerMessageCallbacks.put(messageNative.getMessageId(), callback);
                    }
                }
                // Released after the send and after its id has been read, whether or not the send
                // was accepted.
                messageNative.release();
            }
        }
        if (ret != 0 && callback != null) {
            callback.onFailure(errorInfo(ret, PEER_MESSAGE_ERR_CODE.class));
        }
    }

    @Override
    public void login(String token, String userId, ResultCallback<Void> callback) {
        // Stays NOT_INITIALIZED when the client has already been released.
        int ret = LOGIN_ERR_CODE.LOGIN_ERR_NOT_INITIALIZED.swigValue();
        synchronized (mCallbackLock) {
            if (mRtmServiceNative != null) {
                // The native login takes the user id first and the token second, the reverse of
                // this method's parameters.
                ret = mRtmServiceNative.login(userId, token);
                if (ret == 0) {
                    // Stored only on acceptance. A null callback clears the slot, so a pending
                    // earlier login callback is then never completed.
                    mLoginCallback = callback;
                }
            }
        }
        if (ret != 0 && callback != null) {
            callback.onFailure(errorInfo(ret, LOGIN_ERR_CODE.class));
        }
    }

    @Override
    public void logout(ResultCallback<Void> callback) {
        int ret = LOGOUT_ERR_CODE.LOGOUT_ERR_NOT_INITIALIZED.swigValue();
        synchronized (mCallbackLock) {
            if (mRtmServiceNative != null) {
                ret = mRtmServiceNative.logout();
                if (ret == 0) {
                    // Same single-slot rule as login: a later accepted logout replaces an earlier
                    // pending callback.
                    mLogoutCallback = callback;
                }
            }
        }
        if (ret != 0 && callback != null) {
            callback.onFailure(errorInfo(ret, LOGOUT_ERR_CODE.class));
        }
    }

    @Override
    public void addOrUpdateChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        // The lambda runs inside request's lock, so the attribute conversion also happens while
        // the lock is held.
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.addOrUpdateChannelAttributes(
                channelId, toNativeChannel(attributes), toNative(options), id));
    }

    @Override
    public void addOrUpdateLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.addOrUpdateLocalUserAttributes(toNative(attributes), id));
    }

    @Override
    public void deleteChannelAttributesByKeys(String channelId, List<String> attributeKeys, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.deleteChannelAttributesByKeys(
                channelId, toArray(attributeKeys), toNative(options), id));
    }

    @Override
    public void deleteLocalUserAttributesByKeys(List<String> attributeKeys, ResultCallback<Void> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.deleteLocalUserAttributesByKeys(toArray(attributeKeys), id));
    }

    @Override
    public void clearChannelAttributes(String channelId, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.clearChannelAttributes(channelId, toNative(options), id));
    }

    @Override
    public void clearLocalUserAttributes(ResultCallback<Void> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.clearLocalUserAttributes(id));
    }

    @Override
    public void getChannelAttributesByKeys(String channelId, List<String> attributeKeys, ResultCallback<List<RtmChannelAttribute>> callback) {
        // Channel attribute reads by key and in full both complete through
        // onGetChannelAttributesResult with a list.
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.getChannelAttributesByKeys(channelId, toArray(attributeKeys), id));
    }

    @Override
    public void getChannelAttributes(String channelId, ResultCallback<List<RtmChannelAttribute>> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.getChannelAttributes(channelId, id));
    }

    @Override
    public void getUserAttributesByKeys(String userId, List<String> attributeKeys, ResultCallback<List<RtmAttribute>> callback) {
        // User attribute reads by key and in full both complete through onGetUserAttributesResult
        // with a list.
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.getUserAttributesByKeys(userId, toArray(attributeKeys), id));
    }

    @Override
    public void getUserAttributes(String userId, ResultCallback<List<RtmAttribute>> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.getUserAttributes(userId, id));
    }

    @Override
    public void setChannelAttributes(String channelId, List<RtmChannelAttribute> attributes, ChannelAttributeOptions options, ResultCallback<Void> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.setChannelAttributes(
                channelId, toNativeChannel(attributes), toNative(options), id));
    }

    @Override
    public void setLocalUserAttributes(List<RtmAttribute> attributes, ResultCallback<Void> callback) {
        request(ATTRIBUTE_OPERATION_ERR.class, callback, id -> mRtmServiceNative.setLocalUserAttributes(toNative(attributes), id));
    }

    @Override
    public void queryPeersBySubscriptionOption(Integer option, ResultCallback<Set<String>> callback) {
        // A missing option fails at once, as the native call needs one.
        request(QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.class, callback, id -> option == null
                ? QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR_FAILURE.swigValue()
                : mRtmServiceNative.queryPeersBySubscriptionOption(PEER_SUBSCRIPTION_OPTION.swigToEnum(option), id));
    }

    @Override
    public RtmChannel createChannel(String channelId, RtmChannelListener listener) throws RuntimeException {
        // The channel is built first and then attached. If the client is released or attach
        // returns false, a RuntimeException is thrown and the channel is not returned.
        RtmChannelImpl channel = new RtmChannelImpl(channelId, listener);
        if (mRtmServiceNative == null || !channel.attach(this)) {
            throw new RuntimeException("failed to create channel " + channelId);
        }
        return channel;
    }

    @Override
    public synchronized RtmCallManager getRtmCallManager() {
        if (mRtmCallManager == null && mRtmServiceNative != null) {
            mRtmCallManager = new RtmCallManagerImpl(mRtmServiceNative);
        }
        return mRtmCallManager;
    }

    @Override
    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        // Converted once before the request, so the array passed and its length always match.
        String[] ids = toArray(peerIds);
        request(QUERY_PEERS_ONLINE_STATUS_ERR.class, callback, id -> mRtmServiceNative.queryPeersOnlineStatus(ids, ids.length, id));
    }

    @Override
    public void subscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> callback) {
        String[] ids = toArray(peerIds);
        // Subscribe and unsubscribe both complete through onSubscriptionRequestResult.
        request(PEER_SUBSCRIPTION_STATUS_ERR.class, callback, id -> mRtmServiceNative.subscribePeersOnlineStatus(ids, ids.length, id));
    }

    @Override
    public void unsubscribePeersOnlineStatus(Set<String> peerIds, ResultCallback<Void> callback) {
        String[] ids = toArray(peerIds);
        request(PEER_SUBSCRIPTION_STATUS_ERR.class, callback, id -> mRtmServiceNative.unsubscribePeersOnlineStatus(ids, ids.length, id));
    }

    @Override
    public void getChannelMemberCount(List<String> listChannels, ResultCallback<List<RtmChannelMemberCount>> callback) {
        request(GET_CHANNEL_MEMBER_COUNT_ERR.class, callback, id -> mRtmServiceNative.getChannelMemberCount(toArray(listChannels), id));
    }

    @Override
    public void release() {
        // Taking the lock means no guarded request is in the middle of a native call while the
        // service is released. A second release does nothing. Pending callbacks stay where they
        // are.
        synchronized (mCallbackLock) {
            if (mRtmServiceNative != null) {
                mRtmServiceNative.release();
                mRtmServiceNative = null;
            }
        }
    }

    @Override
    public int setParameters(String parameters) {
        return mRtmServiceNative.setParameters(parameters);
    }

    @Override
    public int setLogFile(String filePath) {
        return mRtmServiceNative.setLogFile(filePath);
    }

    @Override
    public int setLogFilter(int filter) {
        return mRtmServiceNative.setLogFilter(filter);
    }

    @Override
    public int setLogFileSize(int fileSizeInKBytes) {
        return mRtmServiceNative.setLogFileSize(fileSizeInKBytes);
    }

    /**
     * Native events: results complete their stored callbacks, the rest go to the client listener.
     */
    private class RtmServiceEventHandlerNative extends IRtmServiceEventHandler {

        /**
         * Taking and clearing the slot under the lock means a login result completes the stored
         * callback at most once.
         */
        private ResultCallback<Void> takeLogin() {
            synchronized (mCallbackLock) {
                ResultCallback<Void> callback = mLoginCallback;
                mLoginCallback = null;
                return callback;
            }
        }

        @Override
        public void onLoginSuccess() {
            ResultCallback<Void> callback = takeLogin();
            if (callback != null) {
                callback.onSuccess(null);
            }
        }

        @Override
        public void onLoginFailure(int errorCode) {
            ResultCallback<Void> callback = takeLogin();
            if (callback != null) {
                callback.onFailure(errorInfo(errorCode, LOGIN_ERR_CODE.class));
            }
        }

        @Override
        public void onLogout(int errorCode) {
            // One event carries both outcomes: code 0 succeeds, any other code fails with the
            // LOGOUT_ERR_CODE name.
            ResultCallback<Void> callback;
            synchronized (mCallbackLock) {
                callback = mLogoutCallback;
                mLogoutCallback = null;
            }
            if (callback != null) {
                if (errorCode == 0) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(errorInfo(errorCode, LOGOUT_ERR_CODE.class));
                }
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // State and reason are passed on as raw ints.
            if (mListener != null) {
                mListener.onConnectionStateChanged(state, reason);
            }
        }

        @Override
        public void onTokenExpired() {
            if (mListener != null) {
                mListener.onTokenExpired();
            }
        }

        @Override
        public void onSendMessageResult(long requestId, int errorCode) {
            ResultCallback<Void> callback;
            synchronized (mCallbackLock) {
                // An id that was evicted, already completed or never stored gives null, and the
                // result is dropped.
                callback = mSendPeerMessageCallbacks.remove(requestId);
            }
            if (callback != null) {
                if (errorCode == 0) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(errorInfo(errorCode, PEER_MESSAGE_ERR_CODE.class));
                }
            }
        }

        @Override
        public void onMessageReceivedFromPeer(String peerId, IMessage message) {
            // Dropped when there is no message or no listener.
            if (message == null || mListener == null) {
                return;
            }
            // Text messages carry only text; raw messages carry their bytes plus text. Any other
            // type is ignored.
            if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT) {
                mListener.onMessageReceived(new RtmMessageImpl(message.getText(), message.getServerReceivedTs(),
                        message.isOfflineMessage()), peerId);
            } else if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_RAW) {
                mListener.onMessageReceived(new RtmMessageImpl(message.getRawMessageData(), message.getText(),
                        message.getServerReceivedTs(), message.isOfflineMessage()), peerId);
            }
        }

        @Override
        public void onQueryPeersOnlineStatusResult(PeerOnlineStatus[] peerOnlineStatus, int peerCount, long requestId) {
            // Built from the first peerCount entries; if a peer id repeats, its last entry wins.
            // This event has no error code, so the request is completed as a success.
            Map<String, Boolean> ret = new HashMap<>();
            for (int i = 0; i < peerCount; i++) {
                ret.put(peerOnlineStatus[i].peerId, peerOnlineStatus[i].isOnline);
            }
            complete(requestId, 0, QUERY_PEERS_ONLINE_STATUS_ERR.class, ret);
        }

        @Override
        public void onQueryPeersBySubscriptionOptionResult(long requestId, String[] peers, int peerCount, int option) {
            // Duplicate peer ids collapse in the set. Like the status query, this completes with
            // code 0.
            Set<String> ret = new HashSet<>();
            for (int i = 0; i < peerCount; i++) {
                ret.add(peers[i]);
            }
            complete(requestId, 0, QUERY_PEERS_BY_SUBSCRIPTION_OPTION_ERR.class, ret);
        }

        @Override
        public void onSubscriptionRequestResult(long requestId, int errorCode) {
            complete(requestId, errorCode, PEER_SUBSCRIPTION_STATUS_ERR.class, null);
        }

        @Override
        public void onPeersOnlineStatusChanged(PeerOnlineStatus[] peerOnlineStatus, int peerCount) {
            if (mListener != null) {
                // Maps each peer to its int onlineState, unlike the query result, which maps to a
                // boolean.
                Map<String, Integer> ret = new HashMap<>();
                for (int i = 0; i < peerCount; i++) {
                    ret.put(peerOnlineStatus[i].peerId, peerOnlineStatus[i].onlineState);
                }
                mListener.onPeersOnlineStatusChanged(ret);
            }
        }

        @Override
        public void onGetChannelMemberCountResult(IRtmChannelMemberCount[] count, int count_length, int errorCode, long requestId) {
            // The list is built even when errorCode is non-zero; complete then calls onFailure and
            // the list is discarded.
            List<RtmChannelMemberCount> ret = new ArrayList<>();
            for (int i = 0; i < count_length; i++) {
                ret.add(new RtmChannelMemberCount(count[i].channelId, count[i].count));
            }
            complete(requestId, errorCode, GET_CHANNEL_MEMBER_COUNT_ERR.class, ret);
        }

        @Override
        public void onSetLocalUserAttributesResult(long requestId, int errorCode) {
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, null);
        }

        @Override
        public void onAddOrUpdateLocalUserAttributesResult(long requestId, int errorCode) {
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, null);
        }

        @Override
        public void onDeleteLocalUserAttributesResult(long requestId, int errorCode) {
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, null);
        }

        @Override
        public void onClearLocalUserAttributesResult(long requestId, int errorCode) {
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, null);
        }

        @Override
        public void onGetUserAttributesResult(IRtmAttribute[] attrs, String userId, long requestId, int errorCode, int count) {
            // Built from the first count entries; the userId argument is not used in the result.
            List<RtmAttribute> ret = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ret.add(new RtmAttribute(attrs[i].getKey(), attrs[i].getValue()));
            }
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, ret);
        }

        @Override
        public void onSetChannelAttributesResult(long requestId, int errorCode) {
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, null);
        }

        @Override
        public void onAddOrUpdateChannelAttributesResult(long requestId, int errorCode) {
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, null);
        }

        @Override
        public void onDeleteChannelAttributesResult(long requestId, int errorCode) {
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, null);
        }

        @Override
        public void onClearChannelAttributesResult(long requestId, int errorCode) {
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, null);
        }

        @Override
        public void onGetChannelAttributesResult(IRtmChannelAttribute[] attrs, int errorCode, int count, long requestId) {
            // Keeps each attribute's last updater and timestamp. On a non-zero errorCode the list
            // is built but not delivered.
            List<RtmChannelAttribute> ret = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ret.add(new RtmChannelAttribute(attrs[i].getKey(), attrs[i].getValue(),
                        attrs[i].getLastUpdateUserId(), attrs[i].getLastUpdateTs()));
            }
            complete(requestId, errorCode, ATTRIBUTE_OPERATION_ERR.class, ret);
        }
    }
}
