/*
 * Connects a uni-app JavaScript layer to the org.ar.rtm messaging client. Most @UniJSMethod
 * methods read their arguments from a fastjson JSONObject and call the matching RtmClient,
 * RtmChannel or RtmCallManager method. They reply through the JSCallback with a JSONObject whose
 * "code" is 0 on success, the ErrorInfo code on failure, or -1 when a local check fails. Calls
 * depend on order: setCallBack fetches the shared RtmCallBack and creates the attribute lists, and
 * createInstance builds the client with its listeners. Channels must be registered with
 * createChannel before join, leave, sendChannelMessage or getMembers can find them. The client, a
 * map of channels by id and the reusable attribute lists are module state, and logout and release
 * tear down the stored channels before acting on the client.
 */
package org.ar.arrtm;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.ar.rtm.ChannelAttributeOptions;
import org.ar.rtm.ErrorInfo;
import org.ar.rtm.LocalInvitation;
import org.ar.rtm.ResultCallback;
import org.ar.rtm.RtmAttribute;
import org.ar.rtm.RtmCallManager;
import org.ar.rtm.RtmChannel;
import org.ar.rtm.RtmChannelAttribute;
import org.ar.rtm.RtmChannelMember;
import org.ar.rtm.RtmChannelMemberCount;
import org.ar.rtm.RtmClient;
import org.ar.rtm.RtmMessage;
import org.ar.rtm.SendMessageOptions;
import org.json.JSONException;

/**
 * Instances are created by the uni-app runtime, which supplies mUniSDKInstance; its context is
 * what createInstance hands to RtmClient.
 */
public class RtmModule extends UniModule {
    /**
     * Holds the int returned by the latest setLogFile, setLogFilter or setLogFileSize call; each
     * of those overwrites it and sends it back as the reply code.
     */
    private int ret;
    /**
     * Listener holder from RtmCallBack.getInstance. createInstance, createChannel and
     * setCallEventListener pass its listeners to the SDK, and the invitation replies read its
     * remoteInvitations map. It stays null until setCallBack runs.
     */
    private RtmCallBack rtmCallBack;
    /**
     * Null until createInstance succeeds and set back to null by release; every client-level
     * method dereferences it, so those calls belong between the two.
     */
    private RtmClient mRtmClient;
    /**
     * Channels keyed by the channelId given to createChannel. Channel methods answer -1 for an id
     * not present here; logout and release empty the map, and channelRelease removes one entry.
     */
    private HashMap<String, RtmChannel> mRtmChannelList = new HashMap<>();
    /**
     * One list shared by setLocalUserAttributes and addOrUpdateLocalUserAttributes: each call
     * clears and refills it before passing it to the client. It is created by setCallBack.
     */
    private List<RtmAttribute> mRtmAttributes;
    /**
     * Same reuse pattern for setChannelAttributes and addOrUpdateChannelAttributes; also created
     * by setCallBack.
     */
    private List<RtmChannelAttribute> mRtmChannelAttributes;
    /**
     * Rebuilt from the enableNoticeMembers flag on every channel-attribute set, add, delete or
     * clear.
     */
    private ChannelAttributeOptions mChannelAttributeOptions;
    /**
     * Last message built by createMessage; both send methods build their own message from the text
     * they receive instead.
     */
    private RtmMessage mRtmMessage;
    /**
     * Set only by getRtmCallManager; the invitation methods ask mRtmClient for the call manager
     * each time.
     */
    private RtmCallManager mRtmCallManager;
    String TAG = "RtmModule";


    /**
     * Must be the first call: it fetches the RtmCallBack built around this callback and creates
     * the two attribute lists that later attribute calls clear and fill. Calling it again replaces
     * both lists. uiThread = false keeps it off the UI thread.
     */
    @UniJSMethod(uiThread = false)
    public void setCallBack(JSCallback callback) {
        JSONObject data = new JSONObject();
        rtmCallBack = RtmCallBack.getInstance(callback);
        mRtmAttributes = new ArrayList<>();
        mRtmChannelAttributes = new ArrayList<>();
        Log.i(TAG, "setCallBack: --->");
        data.put("code", 0);
        // invokeAndKeepAlive keeps the JS callback registered so the same function can be fired
        // again; every reply in this module uses it.
        callback.invokeAndKeepAlive(data);
    }


// ---------------------------------RT-client api methods------------------------------------

    @UniJSMethod
    public void createInstance(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String appId = param.getString("appId");

        // Any exception here is turned into code -1 instead of reaching JS. That includes the
        // NullPointerException from a null rtmCallBack when setCallBack was skipped.
        try {
            // The client is bound to the uni-app context and to the client listener from
            // RtmCallBack, so connection events go to that listener and not to this callback.
            mRtmClient = RtmClient.createInstance(mUniSDKInstance.getContext(), appId, rtmCallBack.mRtmClientListener);
            data.put("code", 0);
        } catch (Exception e) {
            data.put("code", -1);
            e.printStackTrace();
        }
        callback.invokeAndKeepAlive(data);
    }

    @UniJSMethod
    public void login(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String token = param.getString("token");
        String userId = param.getString("userId");
        // The result arrives asynchronously; both branches share the captured data object, add
        // code 0 or the ErrorInfo code, and reply once.
        mRtmClient.login(token, userId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void logout(JSCallback callback) {

        // Each stored channel is left with no result callback and released, then the map is
        // cleared. A later join for any old id answers -1 until createChannel runs again. This
        // teardown happens before the logout request and does not depend on its outcome.
        for (Map.Entry<String, RtmChannel> entry : mRtmChannelList.entrySet()) {
            entry.getValue().leave(null);
            entry.getValue().release();
        }
        mRtmChannelList.clear();
        JSONObject data = new JSONObject();
        mRtmClient.logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void release(JSCallback callback) {
        // Same channel teardown as logout, done before the client itself is released.
        for (Map.Entry<String, RtmChannel> entry : mRtmChannelList.entrySet()) {
            entry.getValue().leave(null);
            entry.getValue().release();
        }
        mRtmChannelList.clear();
        JSONObject data = new JSONObject();

        mRtmClient.release();
        // After this, every client-level method needs a new createInstance. The static
        // RtmCallBack.mInstance is cleared alongside, and the reply is always code 0.
        mRtmClient = null;
        RtmCallBack.mInstance = null;
        data.put("code", 0);
        callback.invokeAndKeepAlive(data);
    }

    @UniJSMethod
    public void createMessage(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String text = param.getString("text");
        // An empty or missing text yields an empty message, and any other text becomes its body.
        // The result is kept only in mRtmMessage.
        if (TextUtils.isEmpty(text)) {
            mRtmMessage = mRtmClient.createMessage();
        } else {
            mRtmMessage = mRtmClient.createMessage(text);
        }
        data.put("code", 0);
        callback.invokeAndKeepAlive(data);
    }


    @UniJSMethod
    public void sendMessageToPeer(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String peerId = param.getString("peerId");
        String text = param.getString("text");
        SendMessageOptions options = new SendMessageOptions();
        // getBoolean yields a Boolean that is unboxed into these locals, so both keys are expected
        // in param; sendChannelMessage reads them the same way.
        boolean enableHistoricalMessaging = param.getBoolean("enableHistoricalMessaging");
        boolean enableOfflineMessaging = param.getBoolean("enableOfflineMessaging");
        options.enableHistoricalMessaging = enableHistoricalMessaging;
        options.enableOfflineMessaging = enableOfflineMessaging;
        // A fresh message is built from text for this send; mRtmMessage plays no part.
        mRtmClient.sendMessageToPeer(peerId, mRtmClient.createMessage(text), options, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void createChannel(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        // Channel events go to the channel listener held by RtmCallBack. A second call with the
        // same id replaces the stored channel object in the map.
        RtmChannel rtmChannel = mRtmClient.createChannel(channelId, rtmCallBack.mRtmChannelListener);
        mRtmChannelList.put(channelId, rtmChannel);
        data.put("code", 0);
        callback.invokeAndKeepAlive(data);
    }

    @UniJSMethod
    public void getRtmCallManager(JSCallback callback) {
        JSONObject data = new JSONObject();
        // The manager is only stored here; the invitation methods fetch it from the client again.
        mRtmCallManager = mRtmClient.getRtmCallManager();
        data.put("code", 0);
        callback.invokeAndKeepAlive(data);

    }

    @UniJSMethod
    public void queryPeersOnlineStatus(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        Object peerIds = param.get("peerIds");
        // peerIds arrives as a JSON array, read as a Collection. Copying it into a HashSet drops
        // duplicates, so ["a","b","a"] queries the set {"a","b"}.
        Set<String> peerIdSet = new HashSet(((Collection) peerIds));
        mRtmClient.queryPeersOnlineStatus(peerIdSet, new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> stringBooleanMap) {
                data.put("code", 0);
                JSONArray array = new JSONArray();
                for (Map.Entry<String, Boolean> entry : stringBooleanMap.entrySet()) {
                    JSONObject object = new JSONObject();
                    object.put("peerId", entry.getKey());
                    // true maps to state 0 and false to 2. For {"a":true,"b":false} the reply
                    // holds [{peerId:"a",state:0},{peerId:"b",state:2}], in the map's iteration
                    // order.
                    object.put("state", entry.getValue() ? 0 : 2);
                    array.add(object);
                }
                data.put("peerOnlineStatus", array);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });

    }

    /**
     * Uses the same array-to-set conversion as queryPeersOnlineStatus and replies only with the
     * code.
     */
    @UniJSMethod
    public void subscribePeersOnlineStatus(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        Object peerIds = param.get("peerIds");
        Set<String> peerIdSet = new HashSet(((Collection) peerIds));
        mRtmClient.subscribePeersOnlineStatus(peerIdSet, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });

    }

    /**
     * Same array-to-set conversion again, with the set passed to unsubscribePeersOnlineStatus.
     */
    @UniJSMethod
    public void unsubscribePeersOnlineStatus(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        Object peerIds = param.get("peerIds");
        Set<String> peerIdSet = new HashSet<>(((Collection) peerIds));
        mRtmClient.unsubscribePeersOnlineStatus(peerIdSet, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });


    }

    @UniJSMethod
    public void queryPeersBySubscriptionOption(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        // The JS key is "option", while the peers found are returned under "options" as the SDK's
        // string set.
        Integer options = param.getInteger("option");
        mRtmClient.queryPeersBySubscriptionOption(options, new ResultCallback<Set<String>>() {
            @Override
            public void onSuccess(Set<String> stringSet) {
                data.put("code", 0);
                data.put("options", stringSet);
                callback.invokeAndKeepAlive(data);

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void setLocalUserAttributes(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        Set<String> keySet = param.keySet();
        // The list kept on this module is emptied first, so an empty param sends an empty list.
        mRtmAttributes.clear();
        if (keySet.size() != 0) {
            for (String key : keySet) {
                // getString turns a non-string value into text, so {"level":3} becomes the
                // attribute ("level","3"); every top-level key of param becomes one attribute.
                String value = param.getString(key);
                RtmAttribute rtmAttribute = new RtmAttribute(key, value);
                mRtmAttributes.add(rtmAttribute);
            }
        }

        // The module's own list instance is passed; the next set or add call clears and refills
        // that same instance.
        mRtmClient.setLocalUserAttributes(mRtmAttributes, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void addOrUpdateLocalUserAttributes(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        // Same conversion as setLocalUserAttributes: each top-level key becomes one string-valued
        // attribute, put in the emptied mRtmAttributes.
        Set<String> keySet = param.keySet();
        mRtmAttributes.clear();
        if (keySet.size() != 0) {
            for (String key : keySet) {
                String value = param.getString(key);
                RtmAttribute rtmAttribute = new RtmAttribute(key, value);
                mRtmAttributes.add(rtmAttribute);
            }
        }
        mRtmClient.addOrUpdateLocalUserAttributes(mRtmAttributes, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void deleteLocalUserAttributesByKeys(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        // attributeKeys is cast to a raw List and passed on as it is; a value that is not a JSON
        // array fails this cast.
        List attributeKeys = (List) param.get("attributeKeys");
        mRtmClient.deleteLocalUserAttributesByKeys(attributeKeys, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });

    }

    @UniJSMethod
    public void clearLocalUserAttributes(JSCallback callback) {
        JSONObject data = new JSONObject();
        mRtmClient.clearLocalUserAttributes(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void getUserAttributes(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String userId = param.getString("userId");
        mRtmClient.getUserAttributes(userId, new ResultCallback<List<RtmAttribute>>() {
            @Override
            public void onSuccess(List<RtmAttribute> rtmAttributeList) {
                data.put("code", 0);
                // The SDK's RtmAttribute objects go into the reply as they are, so their JSON form
                // is whatever fastjson's serializer produces for them.
                data.put("rtmAttributes", rtmAttributeList);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void getUserAttributesByKeys(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String userId = param.getString("userId");
        List attributeKeys = (List) param.get("attributeKeys");
        // Same key-list handling as deleteLocalUserAttributesByKeys, with the matching attributes
        // of userId returned under rtmAttributes.
        mRtmClient.getUserAttributesByKeys(userId, attributeKeys, new ResultCallback<List<RtmAttribute>>() {
            @Override
            public void onSuccess(List<RtmAttribute> rtmAttributeList) {
                data.put("code", 0);
                data.put("rtmAttributes", rtmAttributeList);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });

    }

    @UniJSMethod
    public void setChannelAttributes(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        // getBooleanValue reads a missing flag as false, so members are not notified unless the
        // caller asks for it.
        boolean enableNoticeMembers = param.getBooleanValue("enableNoticeMembers");
        // attributes must be a JSON object; each key and its value as a string become one
        // RtmChannelAttribute, so {"topic":"news"} becomes ("topic","news").
        JSONObject attributes = (JSONObject) param.get("attributes");
        Set<String> keySet = attributes.keySet();
        // The channel attribute list kept on this module is emptied first.
        mRtmChannelAttributes.clear();
        if (keySet.size() != 0) {
            for (String key : keySet) {
                String value = attributes.getString(key);
                RtmChannelAttribute rtmChannelAttribute = new RtmChannelAttribute(key, value);
                mRtmChannelAttributes.add(rtmChannelAttribute);
            }
        }
        // The options object is rebuilt for this call and kept in mChannelAttributeOptions.
        mChannelAttributeOptions = new ChannelAttributeOptions(enableNoticeMembers);
        mRtmClient.setChannelAttributes(channelId, mRtmChannelAttributes, mChannelAttributeOptions, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void addOrUpdateChannelAttributes(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        boolean enableNoticeMembers = param.getBooleanValue("enableNoticeMembers");
        // Same conversion and options handling as setChannelAttributes, but the result goes to
        // addOrUpdateChannelAttributes.
        JSONObject attributes = (JSONObject) param.get("attributes");
        Set<String> keySet = attributes.keySet();
        mRtmChannelAttributes.clear();
        if (keySet.size() != 0) {
            for (String key : keySet) {
                String value = attributes.getString(key);
                RtmChannelAttribute rtmChannelAttribute = new RtmChannelAttribute(key, value);
                mRtmChannelAttributes.add(rtmChannelAttribute);
            }
        }
        mChannelAttributeOptions = new ChannelAttributeOptions(enableNoticeMembers);
        mRtmClient.addOrUpdateChannelAttributes(channelId, mRtmChannelAttributes, mChannelAttributeOptions, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });

    }

    @UniJSMethod
    public void deleteChannelAttributesByKeys(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        // Keys to delete arrive as a raw List, and notification again defaults to false when the
        // flag is absent.
        List attributeKeys = (List) param.get("attributeKeys");
        boolean enableNoticeMembers = param.getBooleanValue("enableNoticeMembers");
        mChannelAttributeOptions = new ChannelAttributeOptions(enableNoticeMembers);
        mRtmClient.deleteChannelAttributesByKeys(channelId, attributeKeys, mChannelAttributeOptions, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void clearChannelAttributes(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        boolean enableNoticeMembers = param.getBooleanValue("enableNoticeMembers");
        // Only the notify flag is needed here; no attribute list is built.
        mChannelAttributeOptions = new ChannelAttributeOptions(enableNoticeMembers);
        mRtmClient.clearChannelAttributes(channelId, mChannelAttributeOptions, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void getChannelAttributes(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        mRtmClient.getChannelAttributes(channelId, new ResultCallback<List<RtmChannelAttribute>>() {
            @Override
            public void onSuccess(List<RtmChannelAttribute> rtmChannelAttributeList) {
                data.put("code", 0);
                // Channel attributes come back as SDK objects under rtmChannelAttributes,
                // serialized by fastjson.
                data.put("rtmChannelAttributes", rtmChannelAttributeList);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void getChannelAttributesByKeys(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        List attributeKeys = (List) param.get("attributeKeys");
        mRtmClient.getChannelAttributesByKeys(channelId, attributeKeys, new ResultCallback<List<RtmChannelAttribute>>() {
            @Override
            public void onSuccess(List<RtmChannelAttribute> rtmChannelAttributeList) {
                data.put("code", 0);
                data.put("rtmChannelAttributes", rtmChannelAttributeList);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void getChannelMemberCount(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        // channelIds is a JSON array passed as a raw List; the counts come back as SDK objects
        // under rtmChannelMemberCounts.
        List channelIds = (List) param.get("channelIds");
        mRtmClient.getChannelMemberCount(channelIds, new ResultCallback<List<RtmChannelMemberCount>>() {
            @Override
            public void onSuccess(List<RtmChannelMemberCount> rtmChannelMemberCounts) {
                data.put("code", 0);
                data.put("rtmChannelMemberCounts", rtmChannelMemberCounts);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

    @UniJSMethod
    public void setParameters(JSCallback callback) {
        JSONObject data = new JSONObject();
        // An org.json object is built, and its toString text is what setParameters receives; no
        // value comes from the JS side.
        org.json.JSONObject param = new org.json.JSONObject();
        try {
            param.put("Cmd", "ConfPriCloudAddr");
            // 私有化云会议服务器的IP地址或域名
            param.put("ServerAdd", "conference-server.example");
            //private 模式  服务器监听的端口号
            param.put("Port", 6080);
        } catch (JSONException e) {
            // org.json put declares JSONException, so it is caught here; setParameters then
            // receives whatever was put before the failure.
            e.printStackTrace();
        }
        mRtmClient.setParameters(param.toString());
        // The reply is code 0 in every case, since setParameters returns nothing that is read
        // here.
        data.put("code", 0);
        callback.invokeAndKeepAlive(data);
    }

    @UniJSMethod
    public void setLogFile(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String filePath = param.getString("filePath");
        // The log setters are synchronous: the int they return is stored in ret and sent back as
        // the code, so it may be nonzero.
        ret = mRtmClient.setLogFile(filePath);

        data.put("code", ret);
        callback.invokeAndKeepAlive(data);
    }

    @UniJSMethod
    public void setLogFilter(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        // getIntValue reads a missing filter as 0.
        int filter = param.getIntValue("filter");

        ret = mRtmClient.setLogFilter(filter);
        data.put("code", ret);
        callback.invokeAndKeepAlive(data);

    }

    @UniJSMethod
    public void setLogFileSize(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        // A missing fileSizeInKBytes reads as 0 and is passed to the client as such.
        int fileSizeInKBytes = param.getIntValue("fileSizeInKBytes");

        ret = mRtmClient.setLogFileSize(fileSizeInKBytes);
        data.put("code", ret);
        callback.invokeAndKeepAlive(data);
    }

// -----------------------------------------------RtmChannel api methods--------------------------------------------------------------------

    @UniJSMethod
    public void join(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        // Only channels created through createChannel and not yet dropped are found. For any other
        // id the reply is -1 at once, with no SDK call.
        if (mRtmChannelList.containsKey(channelId)) {
            mRtmChannelList.get(channelId).join(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    data.put("code", 0);
                    callback.invokeAndKeepAlive(data);

                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    data.put("code", errorInfo.getErrorCode());
                    callback.invokeAndKeepAlive(data);
                }
            });
        } else {
            data.put("code", -1);
            callback.invokeAndKeepAlive(data);
        }

    }

    @UniJSMethod
    public void leave(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        if (mRtmChannelList.containsKey(channelId)) {
            // The channel stays in the map after leaving, so it can be joined again; only
            // channelRelease, logout and release drop it.
            mRtmChannelList.get(channelId).leave(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    data.put("code", 0);
                    callback.invokeAndKeepAlive(data);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    data.put("code", errorInfo.getErrorCode());
                    callback.invokeAndKeepAlive(data);
                }
            });
        } else {
            data.put("code", -1);
            callback.invokeAndKeepAlive(data);
        }
    }

    @UniJSMethod
    public void sendChannelMessage(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        SendMessageOptions options = new SendMessageOptions();
        String channelId = param.getString("channelId");
        String text = param.getString("text");
        // The flags are read as in sendMessageToPeer, before the channel lookup takes place.
        boolean enableHistoricalMessaging = param.getBoolean("enableHistoricalMessaging");
        boolean enableOfflineMessaging = param.getBoolean("enableOfflineMessaging");
        options.enableHistoricalMessaging = enableHistoricalMessaging;
        options.enableOfflineMessaging = enableOfflineMessaging;
        if (mRtmChannelList.containsKey(channelId)) {
            // A fresh message is built from text by the client and sent through the stored
            // channel.
            mRtmChannelList.get(channelId).sendMessage(mRtmClient.createMessage(text), options, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    data.put("code", 0);
                    callback.invokeAndKeepAlive(data);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    data.put("code", errorInfo.getErrorCode());
                    callback.invokeAndKeepAlive(data);
                }
            });
        } else {
            data.put("code", -1);
            callback.invokeAndKeepAlive(data);
        }
    }

    @UniJSMethod
    public void getMembers(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        if (mRtmChannelList.containsKey(channelId)) {
            mRtmChannelList.get(channelId).getMembers(new ResultCallback<List<RtmChannelMember>>() {
                @Override
                public void onSuccess(List<RtmChannelMember> rtmChannelMembers) {
                    data.put("code", 0);
                    JSONArray array = new JSONArray();
                    // Each member is flattened to its channelId and userId, giving for example
                    // [{channelId:"c1",userId:"u1"}] under members.
                    for (RtmChannelMember rtmChannelMember : rtmChannelMembers) {
                        JSONObject object = new JSONObject();
                        object.put("channelId", rtmChannelMember.getChannelId());
                        object.put("userId", rtmChannelMember.getUserId());
                        array.add(object);
                    }
                    data.put("members", array);
                    callback.invokeAndKeepAlive(data);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    data.put("code", errorInfo.getErrorCode());
                    callback.invokeAndKeepAlive(data);

                }
            });
        } else {
            data.put("code", -1);
            callback.invokeAndKeepAlive(data);
        }
    }

    @UniJSMethod
    public void channelRelease(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String channelId = param.getString("channelId");
        if (mRtmChannelList.containsKey(channelId)) {
            // The channel is released without a leave call, unlike the teardown in logout, and
            // removed so later lookups for this id answer -1.
            mRtmChannelList.get(channelId).release();
            mRtmChannelList.remove(channelId);
            data.put("code", 0);
            callback.invokeAndKeepAlive(data);
        } else {
            data.put("code", -1);
            callback.invokeAndKeepAlive(data);
        }
    }


// -----------------------------------RtmCallManager api methods--------------------------------------------------------------------


    @UniJSMethod
    public void setCallEventListener() {
        // No reply is sent. Call events go to the listener held by RtmCallBack, so createInstance
        // and setCallBack must both have run.
        mRtmClient.getRtmCallManager().setEventListener(rtmCallBack.mRtmCallEventListener);
    }

    @UniJSMethod
    public void createLocalInvitation(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        data.put("code", 0);
        callback.invokeAndKeepAlive(data);

    }

    @UniJSMethod
    public void sendLocalInvitation(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String calleeId = param.getString("calleeId");
        String channelId = param.getString("channelId");
        String content = param.getString("content");
        // An empty or missing calleeId answers -1 without touching the call manager.
        if (TextUtils.isEmpty(calleeId)) {
            data.put("code", -1);
            callback.invokeAndKeepAlive(data);
        } else {
            LocalInvitation callerLocalInvitation = mRtmClient.getRtmCallManager().createLocalInvitation(calleeId);
            // channelId and content are optional and are set on the invitation only when
            // non-empty.
            if (!TextUtils.isEmpty(channelId)) {
                callerLocalInvitation.setChannelId(channelId);
            }
            if (!TextUtils.isEmpty(content)) {
                callerLocalInvitation.setContent(content);
            }
            mRtmClient.getRtmCallManager().sendLocalInvitation(callerLocalInvitation, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    data.put("code", 0);
                    callback.invokeAndKeepAlive(data);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    data.put("code", errorInfo.getErrorCode());
                    callback.invokeAndKeepAlive(data);
                }
            });
        }
    }

    @UniJSMethod
    public void acceptRemoteInvitation(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String calleeId = param.getString("calleeId");
        String response = param.getString("response");
        // The invitation is looked up by calleeId in the remoteInvitations map held by
        // RtmCallBack, and an unknown id answers -1. The response text is set on the stored
        // invitation before accepting, and the entry stays in the map afterwards.
        if (rtmCallBack.remoteInvitations.containsKey(calleeId)) {
            rtmCallBack.remoteInvitations.get(calleeId).setResponse(response);
            mRtmClient.getRtmCallManager().acceptRemoteInvitation(rtmCallBack.remoteInvitations.get(calleeId), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    data.put("code", 0);
                    callback.invokeAndKeepAlive(data);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    data.put("code", errorInfo.getErrorCode());
                    callback.invokeAndKeepAlive(data);
                }
            });
        } else {
            data.put("code", -1);
            callback.invokeAndKeepAlive(data);
        }
    }

    @UniJSMethod
    public void refuseRemoteInvitation(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String calleeId = param.getString("calleeId");
        String response = param.getString("response");
        // Same lookup and response handling as acceptRemoteInvitation, ending in
        // refuseRemoteInvitation.
        if (rtmCallBack.remoteInvitations.containsKey(calleeId)) {
            rtmCallBack.remoteInvitations.get(calleeId).setResponse(response);
            mRtmClient.getRtmCallManager().refuseRemoteInvitation(rtmCallBack.remoteInvitations.get(calleeId), new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    data.put("code", 0);
                    callback.invokeAndKeepAlive(data);
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    data.put("code", errorInfo.getErrorCode());
                    callback.invokeAndKeepAlive(data);
                }
            });
        } else {
            data.put("code", -1);
            callback.invokeAndKeepAlive(data);
        }
    }

    @UniJSMethod
    public void cancelLocalInvitation(JSONObject param, JSCallback callback) {
        JSONObject data = new JSONObject();
        String calleeId = param.getString("calleeId");
        String channelId = param.getString("channelId");
        String content = param.getString("content");
        // A new LocalInvitation is built from calleeId, channelId and content and passed to
        // cancelLocalInvitation. Unlike in sendLocalInvitation, all three fields are set without
        // any emptiness check.
        LocalInvitation callerLocalInvitation = mRtmClient.getRtmCallManager().createLocalInvitation(calleeId);
        callerLocalInvitation.setChannelId(channelId);
        callerLocalInvitation.setContent(content);
        mRtmClient.getRtmCallManager().cancelLocalInvitation(callerLocalInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                data.put("code", 0);
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                data.put("code", errorInfo.getErrorCode());
                callback.invokeAndKeepAlive(data);
            }
        });
    }

}
