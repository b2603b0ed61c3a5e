/*
 * Bridges the RTM SDK's listener callbacks to one JS callback. Three listener objects, for client,
 * channel and call events, each turn an SDK event into a fastjson JSONObject whose rtmEvent field
 * names the event. They pass that object to invokeAndKeepAlive, so the same JSCallback fires again
 * for every later event. All events go to whatever mCallBack holds at the moment they arrive;
 * getInstance keeps the callback from its first call and ignores later arguments. Remote
 * invitations are also kept in a map keyed by caller id, from arrival until an accepted, refused,
 * canceled or failure event removes them.
 */
package org.ar.arrtm;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ar.rtm.LocalInvitation;
import org.ar.rtm.RemoteInvitation;
import org.ar.rtm.RtmCallEventListener;
import org.ar.rtm.RtmChannelAttribute;
import org.ar.rtm.RtmChannelListener;
import org.ar.rtm.RtmChannelMember;
import org.ar.rtm.RtmClientListener;
import org.ar.rtm.RtmMessage;

/**
 * A single shared instance comes from getInstance, but the constructor is public. An instance
 * built directly gets its own callback, invitation map and listener objects.
 */
public class RtmCallBack {

    /**
     * Public and static; getInstance sets it once, and nothing in this class clears it.
     */
    public static RtmCallBack mInstance;
    /**
     * Target of every event from all three listeners. The listeners read this field each time an
     * event fires, so assigning a new callback redirects all later events. If it is null when an
     * event arrives, that handler throws a NullPointerException.
     */
    public JSCallback mCallBack;

    String TAG = "RtmCallBack";
    private List<LocalInvitation> localInvitations = new ArrayList<>();
    /**
     * Keyed by caller id, so a second invitation from the same caller replaces the first. It is
     * written from the SDK callbacks below and is public so other code holding the instance can
     * look an invitation up.
     */
    public HashMap<String, RemoteInvitation> remoteInvitations = new HashMap<>();


    /**
     * Stores the callback without checking it. The three listener fields are initialized as part
     * of construction, before this body runs.
     */
    public RtmCallBack(JSCallback callBack) {
        mCallBack = callBack;
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists. The
     * inner test stops two threads that both passed the outer test from each building an instance.
     * Only the first call's argument is kept; for example, getInstance(a) then getInstance(b)
     * returns the same object, which still sends events to a.
     */
    public static RtmCallBack getInstance(JSCallback callBack) {
        if (mInstance == null) {
            synchronized (RtmCallBack.class) {
                if (mInstance == null) {
                    mInstance = new RtmCallBack(callBack);
                }
            }
        }
        return mInstance;
    }

    /**
     * Handles connection-state, peer-message, token-expiry and online-status events. Nothing
     * reaches JS until this object is registered with the SDK client.
     */
    public RtmClientListener mRtmClientListener = new RtmClientListener() {

        @UniJSMethod(uiThread = false)
        @Override
        public void onConnectionStateChanged(int state, int reason) {
            // The state and reason integers are passed through unconverted, next to the event
            // name.
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_STATE_CHANGED);
            data.put(Constants.EVENT_STATE_CHANGED_STATE, state);
            data.put(Constants.EVENT_STATE_CHANGED_REASON, reason);
            mCallBack.invokeAndKeepAlive(data);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
            // Copies the raw message, server receive timestamp, text, offline flag and message
            // type, then adds the sender's peerId. A null rtmMessage throws on the first getter,
            // before anything is sent.
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_MESSAGE);
            data.put(Constants.EVENT_MESSAGE_RAW_MESSAGE, rtmMessage.getRawMessage());
            data.put(Constants.EVENT_MESSAGE_SERVER_RECEIVEDTS, rtmMessage.getServerReceivedTs());
            data.put(Constants.EVENT_MESSAGE_TEXT, rtmMessage.getText());
            data.put(Constants.EVENT_MESSAGE_OFFLINE_MESSAGE, rtmMessage.isOfflineMessage());
            data.put(Constants.EVENT_MESSAGE_MESSAGE_TYPE, rtmMessage.getMessageType());
            data.put(Constants.EVENT_MESSAGE_PEER_ID, peerId);
            mCallBack.invokeAndKeepAlive(data);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onTokenExpired() {
            // Carries only the event name; no token or user data is included.
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_PEERS_ON_TOKEN_DID_EXPIRE);
            mCallBack.invokeAndKeepAlive(data);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onPeersOnlineStatusChanged(Map<String, Integer> peersOnlineStatus) {
            // Flattens the status map into an array of objects instead of a JSON map. An empty map
            // gives an empty peersStatus array, and entry order follows the map's iteration order.
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_PEERS_ON_LINE_STATUS);
            JSONArray peersStatus = new JSONArray();
            for (Map.Entry<String, Integer> entry : peersOnlineStatus.entrySet()) {
                JSONObject child_data = new JSONObject();
                child_data.put(Constants.EVENT_MESSAGE_PEER_ID, entry.getKey());
                child_data.put(Constants.EVENT_STATE_CHANGED_STATE, entry.getValue());
                peersStatus.add(child_data);
            }
            data.put(Constants.EVENT_PEERS_ON_LINE_PEERS_STATUS, peersStatus);
            mCallBack.invokeAndKeepAlive(data);
        }
    };

    /**
     * Channel events share mCallBack with the client and call listeners, so JS can tell them apart
     * only by rtmEvent.
     */
    public RtmChannelListener mRtmChannelListener = new RtmChannelListener() {
        @UniJSMethod(uiThread = false)
        @Override
        public void onMemberCountUpdated(int memberCount) {


            // The payload has only the event name and the new count.
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_MEMBER_COUNT_UPDATED);
            data.put(Constants.EVENT_MEMBER_COUNT, memberCount);

            mCallBack.invokeAndKeepAlive(data);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> attributes) {
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_ATTRIBUTES_UPDATED);
            JSONArray attributeList = new JSONArray();
            // One object per attribute, in list order, each carrying key, value, last updater's
            // user id and last update timestamp. An empty list still sends an event, with an empty
            // attributeList.
            for (RtmChannelAttribute item : attributes) {
                JSONObject child_data = new JSONObject();
                child_data.put(Constants.RTM_CHANNEL_ATTRIBUTE_KEY, item.getKey());
                child_data.put(Constants.RTM_CHANNEL_ATTRIBUTE_VALUE, item.getValue());
                child_data.put("lastUpdateUid", item.getLastUpdateUserId());
                child_data.put("lastUpdateTs", item.getLastUpdateTs());
                attributeList.add(child_data);
            }
            data.put(Constants.EVENT_ATTRIBUTE_LIST, attributeList);

            mCallBack.invokeAndKeepAlive(data);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_MESSAGE_CHANNEL);
            data.put(Constants.EVENT_MESSAGE_RAW_MESSAGE, rtmMessage.getRawMessage());
            data.put(Constants.EVENT_MESSAGE_SERVER_RECEIVEDTS, rtmMessage.getServerReceivedTs());
            data.put(Constants.EVENT_MESSAGE_TEXT, rtmMessage.getText());
            data.put(Constants.EVENT_MESSAGE_OFFLINE_MESSAGE, rtmMessage.isOfflineMessage());
            data.put(Constants.EVENT_MESSAGE_MESSAGE_TYPE, rtmMessage.getMessageType());
            // The sender is flattened into top-level userId and channelId fields rather than a
            // nested member object.
            data.put(Constants.USER_ID, rtmChannelMember.getUserId());
            data.put(Constants.CHANNEL_ID, rtmChannelMember.getChannelId());
            mCallBack.invokeAndKeepAlive(data);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {
            // Same shape as the member-left payload; only the rtmEvent value differs.
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_MEMBER_JOINED);
            data.put(Constants.USER_ID, rtmChannelMember.getUserId());
            data.put(Constants.CHANNEL_ID, rtmChannelMember.getChannelId());
            mCallBack.invokeAndKeepAlive(data);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.EVENT_MEMBER_LEFT);
            data.put(Constants.USER_ID, rtmChannelMember.getUserId());
            data.put(Constants.CHANNEL_ID, rtmChannelMember.getChannelId());
            mCallBack.invokeAndKeepAlive(data);

        }
    };

    /**
     * Handles both sides of call invitations. Local events only report; remote events also keep
     * remoteInvitations in step with the invitation's lifecycle.
     */
    public RtmCallEventListener mRtmCallEventListener = new RtmCallEventListener() {
        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.LOCAL_INVITATION_RECEIVED_BY_PEER);
            data.put(Constants.LOCAL_INVITATION_CALLEE_ID, localInvitation.getCalleeId());
            data.put(Constants.LOCAL_INVITATION_CONTENT, localInvitation.getContent());
            data.put(Constants.LOCAL_INVITATION_CHANNEL_ID, localInvitation.getChannelId());
            // This event has no separate response argument, so both the getResponse key and the
            // response key hold localInvitation.getResponse().
            data.put(Constants.LOCAL_INVITATION_RESPONSE, localInvitation.getResponse());
            data.put(Constants.LOCAL_RESPONSE, localInvitation.getResponse());
            data.put(Constants.LOCAL_INVITATION_STATE, localInvitation.getState());
            mCallBack.invokeAndKeepAlive(data);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.LOCAL_INVITATION_ACCEPTED);
            data.put(Constants.LOCAL_INVITATION_CALLEE_ID, localInvitation.getCalleeId());
            data.put(Constants.LOCAL_INVITATION_CONTENT, localInvitation.getContent());
            data.put(Constants.LOCAL_INVITATION_CHANNEL_ID, localInvitation.getChannelId());
            data.put(Constants.LOCAL_INVITATION_RESPONSE, localInvitation.getResponse());
            data.put(Constants.LOCAL_INVITATION_STATE, localInvitation.getState());
            // The response key takes the callee's reply from the callback argument, while
            // getResponse still holds the invitation's own value.
            data.put(Constants.LOCAL_RESPONSE, response);
            mCallBack.invokeAndKeepAlive(data);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.LOCAL_INVITATION_REFUSED);
            data.put(Constants.LOCAL_INVITATION_CALLEE_ID, localInvitation.getCalleeId());
            data.put(Constants.LOCAL_INVITATION_CONTENT, localInvitation.getContent());
            data.put(Constants.LOCAL_INVITATION_CHANNEL_ID, localInvitation.getChannelId());
            data.put(Constants.LOCAL_INVITATION_RESPONSE, localInvitation.getResponse());
            data.put(Constants.LOCAL_INVITATION_STATE, localInvitation.getState());
            // As in the accepted event, response is the callback argument, distinct from the
            // invitation's getResponse().
            data.put(Constants.LOCAL_RESPONSE, response);
            mCallBack.invokeAndKeepAlive(data);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.LOCAL_INVITATION_CANCELED);
            data.put(Constants.LOCAL_INVITATION_CALLEE_ID, localInvitation.getCalleeId());
            data.put(Constants.LOCAL_INVITATION_CONTENT, localInvitation.getContent());
            data.put(Constants.LOCAL_INVITATION_CHANNEL_ID, localInvitation.getChannelId());
            data.put(Constants.LOCAL_INVITATION_RESPONSE, localInvitation.getResponse());
            data.put(Constants.LOCAL_INVITATION_STATE, localInvitation.getState());
            // No response or error field is added; the invitation's current values are the whole
            // payload.
            mCallBack.invokeAndKeepAlive(data);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.LOCAL_INVITATION_FAILURE);
            data.put(Constants.LOCAL_INVITATION_CALLEE_ID, localInvitation.getCalleeId());
            data.put(Constants.LOCAL_INVITATION_CONTENT, localInvitation.getContent());
            data.put(Constants.LOCAL_INVITATION_CHANNEL_ID, localInvitation.getChannelId());
            data.put(Constants.LOCAL_INVITATION_RESPONSE, localInvitation.getResponse());
            data.put(Constants.LOCAL_INVITATION_STATE, localInvitation.getState());
            // The SDK's integer error code is passed through unchanged under errorCode.
            data.put(Constants.LOCAL_ERROR_CODE, errorCode);
            mCallBack.invokeAndKeepAlive(data);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
            // Stores the invitation before notifying JS, so it can already be found by caller id
            // when the JS side handles the event. A later invitation from the same caller
            // overwrites this entry.
            if (remoteInvitations.containsKey(remoteInvitation.getCallerId())) {
                remoteInvitations.remove(remoteInvitation.getCallerId());
            }
            remoteInvitations.put(remoteInvitation.getCallerId(), remoteInvitation);
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.REMOTE_INVITATION_RECEIVED);
            data.put(Constants.REMOTE_INVITATION_CALLER_ID, remoteInvitation.getCallerId());
            data.put(Constants.REMOTE_INVITATION_CONTENT, remoteInvitation.getContent());
            data.put(Constants.REMOTE_INVITATION_CHANNEL_ID, remoteInvitation.getChannelId());
            data.put(Constants.REMOTE_INVITATION_RESPONSE, remoteInvitation.getResponse());
            data.put(Constants.REMOTE_INVITATION_STATE, remoteInvitation.getState());
            mCallBack.invokeAndKeepAlive(data);
        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
            // Removes whatever invitation is stored for this caller id, even a newer one from the
            // same caller. The event is still sent when nothing was stored.
            if (remoteInvitations.containsKey(remoteInvitation.getCallerId())) {
                remoteInvitations.remove(remoteInvitation.getCallerId());
            }
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.REMOTE_INVITATION_ACCEPTED);
            data.put(Constants.REMOTE_INVITATION_CALLER_ID, remoteInvitation.getCallerId());
            data.put(Constants.REMOTE_INVITATION_CONTENT, remoteInvitation.getContent());
            data.put(Constants.REMOTE_INVITATION_CHANNEL_ID, remoteInvitation.getChannelId());
            data.put(Constants.REMOTE_INVITATION_RESPONSE, remoteInvitation.getResponse());
            data.put(Constants.REMOTE_INVITATION_STATE, remoteInvitation.getState());
            mCallBack.invokeAndKeepAlive(data);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
            // A refused invitation leaves the map the same way an accepted one does.
            if (remoteInvitations.containsKey(remoteInvitation.getCallerId())) {
                remoteInvitations.remove(remoteInvitation.getCallerId());
            }
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.REMOTE_INVITATION_REFUSED);
            data.put(Constants.REMOTE_INVITATION_CALLER_ID, remoteInvitation.getCallerId());
            data.put(Constants.REMOTE_INVITATION_CONTENT, remoteInvitation.getContent());
            data.put(Constants.REMOTE_INVITATION_CHANNEL_ID, remoteInvitation.getChannelId());
            data.put(Constants.REMOTE_INVITATION_RESPONSE, remoteInvitation.getResponse());
            data.put(Constants.REMOTE_INVITATION_STATE, remoteInvitation.getState());
            mCallBack.invokeAndKeepAlive(data);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
            // A canceled invitation is removed before JS is notified, so JS cannot find it in the
            // map while handling this event.
            if (remoteInvitations.containsKey(remoteInvitation.getCallerId())) {
                remoteInvitations.remove(remoteInvitation.getCallerId());
            }
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.REMOTE_INVITATION_CANCELED);
            data.put(Constants.REMOTE_INVITATION_CALLER_ID, remoteInvitation.getCallerId());
            data.put(Constants.REMOTE_INVITATION_CONTENT, remoteInvitation.getContent());
            data.put(Constants.REMOTE_INVITATION_CHANNEL_ID, remoteInvitation.getChannelId());
            data.put(Constants.REMOTE_INVITATION_RESPONSE, remoteInvitation.getResponse());
            data.put(Constants.REMOTE_INVITATION_STATE, remoteInvitation.getState());
            mCallBack.invokeAndKeepAlive(data);

        }

        @UniJSMethod(uiThread = false)
        @Override
        public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
            // A failed invitation is dropped as well, so no finished remote invitation stays in
            // the map.
            if (remoteInvitations.containsKey(remoteInvitation.getCallerId())) {
                remoteInvitations.remove(remoteInvitation.getCallerId());
            }
            JSONObject data = new JSONObject();
            data.put(Constants.RTM_EVENT, Constants.REMOTE_INVITATION_FAILURE);
            data.put(Constants.REMOTE_INVITATION_CALLER_ID, remoteInvitation.getCallerId());
            data.put(Constants.REMOTE_INVITATION_CONTENT, remoteInvitation.getContent());
            data.put(Constants.REMOTE_INVITATION_CHANNEL_ID, remoteInvitation.getChannelId());
            data.put(Constants.REMOTE_INVITATION_RESPONSE, remoteInvitation.getResponse());
            data.put(Constants.REMOTE_INVITATION_STATE, remoteInvitation.getState());
            // The error code is written through LOCAL_ERROR_CODE, which is the same errorCode
            // string as REMOTE_ERROR_CODE.
            data.put(Constants.LOCAL_ERROR_CODE, errorCode);
            mCallBack.invokeAndKeepAlive(data);

        }
    };


}
