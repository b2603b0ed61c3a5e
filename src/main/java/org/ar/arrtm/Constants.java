/*
 * Holds the string keys and event names used in the plugin's JSON payloads, plus two integer
 * result codes. RtmCallBack builds every event object from these. Its rtmEvent key carries one of
 * the event-name strings, and the other keys label fields copied from SDK objects. Several
 * constants share one string, so one JSON key can be reached through different names. Changing a
 * string changes the key the JavaScript side receives.
 */
package org.ar.arrtm;

/**
 * Every member is a static final field set from a literal, so these are compile-time constants.
 * Other classes get the values inlined when they compile, so they must be recompiled after any
 * value here changes.
 */
public class Constants {

    /**
     * CODE names a numeric result field. The two values below, 0 and -1, are the only result codes
     * defined here.
     */
    public static final String CODE = "code";
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAILURE = -1;

    /**
     * ERROR_CODE, LOCAL_ERROR_CODE and REMOTE_ERROR_CODE all use the string errorCode, so every
     * one of them writes the same JSON field.
     */
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_DESC = "errorDesc";

    //rtm
    public static final String APP_ID = "appId";
    /**
     * Apart from any request use, RtmCallBack puts the channel member's user id under this key in
     * channel message, join and leave events.
     */
    public static final String USER_ID = "userId";
    public static final String TOKEN = "token";

    public static final String SEND_PEERID = "peerId";
    /**
     * RtmCallBack puts the member's channel id under this key in channel message, join and leave
     * events, as a top-level field.
     */
    public static final String CHANNEL_ID = "channelId";

    public static final String MSG_TEXT = "text";
    public static final String FILE_PATH = "filePath";
    public static final String FILE_SIZE_INK_BYTES = "fileSizeInKBytes";

    /**
     * The subscribe, unsubscribe and query constants all hold the string peerIds. Their separate
     * names let one operation's key change without touching the others.
     */
    public static final String SUBSCRIBE_PEER_IDS = "peerIds";
    public static final String UNSUBSCRIBE_PEER_IDS = "peerIds";

    public static final String QUERY_PEER_IDS = "peerIds";
    public static final String QUERY_OPTION = "option";
    public static final String QUERY_SUBSCRIPTION_SUCCESS_OPTIONS = "options";
    public static final String QUERY_PEERS_SUCCESS_MAP = "peerOnlineStatus";

    public static final String GET_USER_ID = "userId";

    public static final String GET_ATTR_CHANNEL_ID = "channelId";
    public static final String GET_USER_ATTR_SUCCESS_LIST = "rtmAttributes";
    public static final String GET_CHANNEL_ATTR_SUCCESS_LIST = "rtmChannelAttributes";


    public static final String GET_USER_ATTR_KEYS = "attributeKeys";


    public static final String GET_USER_BY_KEYS_ID = "userId";
    public static final String GET_USER_ATTR_BY_KEYS_SUCCESS_LIST = "rtmAttributes";

    public static final String GET_ATTR_By_Keys_CHANNEL_ID = "channelId";
    public static final String GET_CHANNEL_ATTR_BY_KEYS_SUCCESS_LIST = "rtmChannelAttributes";
    public static final String GET_ATTR_By_Keys = "attributeKeys";

    public static final String MEMBER_COUNT_CHANNEL_IDS = "channelIds";
    public static final String MEMBER_COUNT_SUCCESS_LIST = "rtmChannelMemberCounts";

    public static final String RTM_MEMBER_COUNT_CHANNEL = "rtmChannelMemberCount";
    public static final String RTM_MEMBER_COUNT_CHANNEL_ID = "channelID";


    public static final String CHANNEL_MEMBERS = "members";


    public static final String FILTER = "filter";


    public static final String ENABLE_HISTORICAL = "enableHistoricalMessaging";
    public static final String ENABLE_OFF_LINE = "enableOfflineMessaging";
    public static final String ENABLE_NOTIFICATION_TO_CHANNEL_MEMBERS = "enableNoticeMembers";

    //set_attr
    public static final String SET_ATTR_CHANNEL_ID = "channelId";


    //update_attr
    public static final String UPDATE_ATTR_CHANNEL_ID = "channelId";
    public static final String UPDATE_ATTR_OPTION = "option";
    public static final String UPDATE_ATTR_ATTRIBUTES = "attributes";
    public static final String CHANNEL_ATTR_KEY = "key";
    public static final String CHANNEL_ATTR_VAL= "value";


    //delete_attr
    public static final String DELETE_ATTR_CHANNEL_ID = "channelId";
    public static final String DELETE_ATTR_OPTION = "option";
    public static final String DELETE_ATTRIBUTES = "attributeKeys";
    public static final String DELETE_ATTR_BY_KEYS = "attributeKeys";

    //clearAttributes
    public static final String CLEAR_ATTR_CHANNEL_ID = "channelId";
    public static final String CLEAR_ATTR_OPTION = "option";



    //local invitation
    public static final String LOCAL_INVITATION_CALLEE_ID = "calleeId";
    public static final String LOCAL_INVITATION_CONTENT = "content";
    public static final String LOCAL_INVITATION_CHANNEL_ID = "channelId";
    public static final String LOCAL_INVITATION_STATE = "state";
    /**
     * Local-invitation events put the invitation's own getResponse() value under this getResponse
     * key. In the accepted and refused events, LOCAL_RESPONSE carries the callback's response
     * argument instead.
     */
    public static final String LOCAL_INVITATION_RESPONSE = "getResponse";
    public static final String LOCAL_RESPONSE = "response";
    /**
     * Remote failure events also write their error code through this constant. The JSON is
     * identical either way, because REMOTE_ERROR_CODE is the same string.
     */
    public static final String LOCAL_ERROR_CODE = "errorCode";

    //remote invitation
    public static final String REMOTE_INVITATION_CALLER_ID = "callerId";
    public static final String REMOTE_INVITATION_CONTENT = "content";
    public static final String REMOTE_INVITATION_CHANNEL_ID = "channelId";
    public static final String REMOTE_INVITATION_STATE = "state";
    public static final String REMOTE_INVITATION_RESPONSE = "response";
    public static final String REMOTE_ERROR_CODE = "errorCode";

    //attr
    public static final String LOCAL_ATTR_KEY = "key";
    public static final String LOCAL_ATTR_VAL = "value";


    //RtmClientListener
    public static final String RTM_EVENT = "rtmEvent";
    public static final String EVENT_STATE_CHANGED = "onConnectionStateChanged";

    /**
     * Peer messages are sent under this name and channel messages under EVENT_MESSAGE_CHANNEL,
     * even though both SDK callbacks are named onMessageReceived.
     */
    public static final String EVENT_MESSAGE = "onPeerMessageReceived";

    public static final String EVENT_PEERS_ON_LINE_STATUS = "onPeersOnlineStatusChanged";
    /**
     * Holds an array with one object per peer in the SDK's status map. Each object has a peerId
     * key and a state key.
     */
    public static final String EVENT_PEERS_ON_LINE_PEERS_STATUS = "peersStatus";

    /**
     * Sent from the SDK's onTokenExpired callback, so the JS event name differs from the SDK
     * method name.
     */
    public static final String EVENT_PEERS_ON_TOKEN_DID_EXPIRE = "onTokenDidExpire";

    //RtmMessage RtmFileMessage RtmMediaMessage RtmImageMessage
    public static final String RTM_MESSAGE_DATA = "data";
    public static final String RTM_MESSAGE_description = "description ";
    public static final String RTM_MESSAGE_TEXT= "text";

    //RtmChannelMember
    public static final String RTM_CHANNEL_MEMBER_CHANNEL_ID = "channelId";
    public static final String RTM_CHANNEL_MEMBER_USER_ID = "userId";


    //RtmChannelAttribute
    public static final String RTM_CHANNEL_ATTRIBUTE_KEY = "key";
    public static final String RTM_CHANNEL_ATTRIBUTE_VALUE = "value";
    public static final String RTM_CHANNEL_ATTRIBUTE = "rtmChannelAttribute";

    //RtmAttribute
    public static final String RTM_ATTRIBUTE_KEY = "key";
    public static final String RTM_ATTRIBUTE_VALUE = "value";
    public static final String RTM_ATTRIBUTE = "rtmAttribute";

    //connection state and RtmMessage
    public static final String EVENT_STATE_CHANGED_STATE = "state";
    public static final String EVENT_STATE_CHANGED_REASON = "reason";

    public static final String EVENT_MESSAGE_RAW_MESSAGE = "rawMessage";
    public static final String EVENT_MESSAGE_SERVER_RECEIVEDTS = "serverReceivedTs";
    public static final String EVENT_MESSAGE_TEXT = "text";
    /**
     * Used both for the sender of a peer message and for each entry of the peersStatus array.
     */
    public static final String EVENT_MESSAGE_PEER_ID = "peerId";
    public static final String EVENT_MESSAGE_OFFLINE_MESSAGE = "OfflineMessage";
    public static final String EVENT_MESSAGE_MESSAGE_TYPE = "messageType";

    //RtmChannelListener

    public static final String EVENT_MESSAGE_CHANNEL = "onChannelMessageReceived";
    public static final String EVENT_MEMBER_JOINED = "onMemberJoined";
    public static final String EVENT_MEMBER_LEFT = "onMemberLeft";
    public static final String EVENT_MEMBER_LEFT_MEMBER = "member";
    public static final String EVENT_MEMBER_JOINED_MEMBER = "member";
    public static final String EVENT_ATTRIBUTES_UPDATED = "onAttributesUpdated";
    public static final String EVENT_MEMBER_COUNT_UPDATED = "onMemberCountUpdated";

    /**
     * Each list entry has key and value fields, plus lastUpdateUid and lastUpdateTs, which
     * RtmCallBack writes as literals rather than through this class.
     */
    public static final String EVENT_ATTRIBUTE_LIST = "attributeList";
    public static final String EVENT_MEMBER_COUNT = "memberCount";

    //call manager

    public static final String CALL_MANAGER_CALLEE_ID = "calleeId";

    public static final String CALL_MANAGER_CHANNEL_ID = "channelId";

    public static final String CALL_MANAGER_CONTENT = "content";
    public static final String CALL_MANAGER_RESPONSE = "response";


    //LocalInvitationListener
    public static final String LOCAL_INVITATION_ACCEPTED = "onLocalInvitationAccepted";
    public static final String LOCAL_INVITATION_CANCELED = "onLocalInvitationCanceled";
    public static final String LOCAL_INVITATION_REFUSED = "onLocalInvitationRefused";
    public static final String LOCAL_INVITATION_RECEIVED_BY_PEER = "onLocalInvitationReceivedByPeer";
    public static final String LOCAL_INVITATION_FAILURE = "onLocalInvitationFailure";

    //RemoteInvitationListener
    public static final String REMOTE_INVITATION_ACCEPTED = "onRemoteInvitationAccepted";
    public static final String REMOTE_INVITATION_CANCELED = "onRemoteInvitationCanceled";
    public static final String REMOTE_INVITATION_REFUSED = "onRemoteInvitationRefused";
    public static final String REMOTE_INVITATION_RECEIVED = "onRemoteInvitationReceived";
    public static final String REMOTE_INVITATION_FAILURE = "onRemoteInvitationFailure";

}
