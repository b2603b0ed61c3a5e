/*
 * Bridges a public channel object to a native channel. attach creates the native channel with an
 * inner event handler, and join, leave, getMembers and sendMessage call into it, keeping the
 * caller's callback only when the native call returns OK. The native layer later reports each
 * result through the handler, which claims and clears the stored callback under
 * mChannelCallbackLock and then invokes it outside that lock. A request made before attach, after
 * release, or refused by the native call fails at once through its callback. mChannelLock guards
 * the native channel and client references, and is always taken before mChannelCallbackLock when
 * both are held.
 */
package org.ar.rtm.internal;

import android.util.LruCache;

import java.util.ArrayList;
import java.util.List;

import org.ar.rtm.ErrorInfo;
import org.ar.rtm.ResultCallback;
import org.ar.rtm.RtmChannel;
import org.ar.rtm.RtmChannelAttribute;
import org.ar.rtm.RtmChannelListener;
import org.ar.rtm.RtmChannelMember;
import org.ar.rtm.RtmMessage;
import org.ar.rtm.RtmSdkContext;
import org.ar.rtm.SendMessageOptions;
import org.ar.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import org.ar.rtm.jni.GET_MEMBERS_ERR;
import org.ar.rtm.jni.IChannel;
import org.ar.rtm.jni.IChannelEventHandler;
import org.ar.rtm.jni.IChannelMember;
import org.ar.rtm.jni.IFileMessage;
import org.ar.rtm.jni.IImageMessage;
import org.ar.rtm.jni.IMessage;
import org.ar.rtm.jni.IRtmChannelAttribute;
import org.ar.rtm.jni.ISendMessageOptions;
import org.ar.rtm.jni.JOIN_CHANNEL_ERR;
import org.ar.rtm.jni.LEAVE_CHANNEL_ERR;
import org.ar.rtm.jni.MESSAGE_TYPE;

public class RtmChannelImpl extends RtmChannel {
    private String mChannelId = "";
    private IChannel mChannelNative;
    private ChannelEventHandlerNative mChannelListenerNative;
    private long fChannelNativeHandle = 0;
    private RtmChannelListener mChannelListener;
    private RtmClientImpl mRtmClient;
    /**
     * Guards mChannelNative and mRtmClient across attach, detach and every request method, so a
     * request can't use a native channel that detach is releasing.
     */
    private final byte[] mChannelLock = new byte[0];
    /**
     * Guards the pending callbacks; the event handler takes only this lock, so it never waits on
     * mChannelLock while delivering results.
     */
    private final byte[] mChannelCallbackLock = new byte[0];
    /**
     * Each of these three fields holds one pending request; a second accepted join, leave or
     * getMembers before the event arrives replaces the earlier callback, which then never fires.
     */
    private ResultCallback<Void> mJoinChannelCallback;
    private ResultCallback<Void> mLeaveChannelCallback;
    private ResultCallback<List<RtmChannelMember>> mGetMembersCallback;
    /**
     * Send callbacks keyed by native message id, capped at 500 entries; when more are pending the
     * least recently used one is evicted and never receives a result.
     */
    private final LruCache<Long, ResultCallback<Void>> mSendChannelMessageCallbacks = new LruCache<>(500);
    private boolean mIsReleased = false;

    public RtmChannelImpl(String channelId, RtmChannelListener listener) {
        mChannelId = channelId;
        mChannelListener = listener;
    }

    /**
     * Returns false when the service fails to create the native channel, in which case
     * isNativeReady stays false and every request fails immediately.
     */
    boolean attach(RtmClientImpl rtmClient) {
        synchronized (mChannelLock) {
            mRtmClient = rtmClient;
            mChannelListenerNative = new ChannelEventHandlerNative();
            mChannelNative = mRtmClient.mRtmServiceNative.createChannel(mChannelId, mChannelListenerNative);
            return (mChannelNative != null);
        }
    }

    /**
     * Releases the native channel and drops the client so isNativeReady turns false; pending
     * callbacks are left in place and are not completed here.
     */
    void detach() {
        synchronized (mChannelLock) {
            if (mChannelNative != null) {
                mChannelNative.release();
                mChannelNative = null;
            }

            if (mChannelListenerNative != null) {
                mChannelListenerNative = null;
            }

            mRtmClient = null;
        }
    }

    boolean isChannelNativeReady() {
        boolean ret = false;
        synchronized (mChannelLock) {
            ret = isNativeReady();
        }

        return ret;
    }

    /**
     * Caller must hold mChannelLock; isChannelNativeReady is the locking wrapper.
     */
    private boolean isNativeReady() {
        boolean ret = false;
        if (mChannelNative != null && mRtmClient != null && mRtmClient.mRtmServiceNative != null) {
            ret = true;
        }

        return ret;
    }

    @Override
    public void join(ResultCallback<Void> resultCallback) {
        JOIN_CHANNEL_ERR err = null;
        synchronized (mChannelLock) {
            // The native return code only says whether the request was accepted; the outcome
            // arrives later through onJoinSuccess or onJoinFailure.
            if (isNativeReady()) {
                // Storing the callback while holding the callback lock, in the same step as the
                // native call, makes an early onJoinSuccess wait until the callback is in place.
                synchronized (mChannelCallbackLock) {
                    err = RtmSdkContext.swigValueToEnumSafe(mChannelNative.join(), JOIN_CHANNEL_ERR.class);
                    if (err == JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK) {
                        mJoinChannelCallback = resultCallback;
                    }
                }
            }
        }

        // A null err means the channel wasn't ready; it is reported as REJECTED, so a join after
        // release fails at once with JOIN_CHANNEL_ERR_REJECTED.
        if (err != JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK && resultCallback != null) {
            err = (err == null) ? JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_REJECTED : err;
            resultCallback.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void leave(ResultCallback<Void> resultCallback) {
        LEAVE_CHANNEL_ERR err = null;
        synchronized (mChannelLock) {
            if (isNativeReady()) {
                synchronized (mChannelCallbackLock) {
                    // As in join, an OK return only means accepted; onLeave later completes the
                    // stored callback.
                    err = RtmSdkContext.swigValueToEnumSafe(mChannelNative.leave(), LEAVE_CHANNEL_ERR.class);
                    if (err == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK) {
                        mLeaveChannelCallback = resultCallback;
                    }
                }
            }
        }

        if (err != LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK && resultCallback != null) {
            // Not ready is reported as LEAVE_CHANNEL_ERR_REJECTED, with the failure delivered
            // outside both locks.
            err = (err == null) ? LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_REJECTED : err;
            resultCallback.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void sendMessage(RtmMessage message, ResultCallback<Void> sendMessageResultCallback) {
        // Null options selects the native send that takes no options.
        sendMessage(message, null, sendMessageResultCallback);
    }

    @Override
    public void sendMessage(RtmMessage message, SendMessageOptions options,
                            ResultCallback<Void> sendMessageResultCallback) {
        CHANNEL_MESSAGE_ERR_CODE errCode = null;
        synchronized (mChannelLock) {
            if (isNativeReady() && message != null) {
                IMessage messageNative = null;
                // only text messages are sent
                if (message.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT.swigValue()) {
                    messageNative = mRtmClient.mRtmServiceNative.createMessage(message.getText());
                }

                // A null message, any type other than text, or a failed createMessage leaves errCode
                // null, which is reported below as FAILURE.
                if (messageNative != null) {
                    messageNative.setText(message.getText());
                    synchronized (mChannelCallbackLock) {
                        int ret = -1;
                        if (options == null) {
                            ret = mChannelNative.sendMessage(messageNative);
                        } else {
                            ISendMessageOptions sendMessageOptionsNative =
                                    new ISendMessageOptions(options.enableOfflineMessaging, options.enableHistoricalMessaging);
                            ret = mChannelNative.sendMessage(messageNative, sendMessageOptionsNative);
                        }

                        // Registering under the callback lock keeps onSendMessageResult from
                        // looking up the id before it is stored.
                        errCode = RtmSdkContext.swigValueToEnumSafe(ret, CHANNEL_MESSAGE_ERR_CODE.class);
                        if (errCode == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK &&
                                sendMessageResultCallback != null) {
                            // Keyed by the native message id, which onSendMessageResult receives;
                            // nothing is stored when the callback is null or the send was refused.
                            mSendChannelMessageCallbacks.put(messageNative.getMessageId(),
                                    sendMessageResultCallback);
                        }
                    }
                    // The message id has already been read, so the native message is released on
                    // both the success and the failure path.
                    messageNative.release();
                }
            }
        }

        if (errCode != CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK && sendMessageResultCallback != null) {
            // Example: a raw message never reaches the native layer, so errCode stays null and the
            // caller gets CHANNEL_MESSAGE_ERR_FAILURE.
            errCode = (errCode == null ? CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE : errCode);
            sendMessageResultCallback.onFailure(new ErrorInfo(errCode.swigValue(), errCode.toString()));
        }
    }

    @Override
    public void getMembers(ResultCallback<List<RtmChannelMember>> getMembersResultCallback) {
        // With a null callback nothing happens at all, not even the native request.
        if (getMembersResultCallback != null) {
            GET_MEMBERS_ERR err = null;
            synchronized (mChannelLock) {
                if (isNativeReady()) {
                    synchronized (mChannelCallbackLock) {
                        err = RtmSdkContext.swigValueToEnumSafe(mChannelNative.getMembers(), GET_MEMBERS_ERR.class);
                        if (err == GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                            mGetMembersCallback = getMembersResultCallback;
                        }
                    }
                }
            }

            if (err != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                // A channel that isn't ready is reported as GET_MEMBERS_ERR_FAILURE.
                err = (err == null) ? GET_MEMBERS_ERR.GET_MEMBERS_ERR_FAILURE : err;
                getMembersResultCallback.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
            }
        }
    }

    @Override
    public String getId() {
        return mChannelId;
    }

    @Override
    public void release() {
        // A second call does nothing; a released channel can't be attached again through this
        // method.
        if (!mIsReleased) {
            detach();
            mIsReleased = true;
        }
    }

    /**
     * Runs on whatever thread the native layer calls from; each method that completes a request
     * takes the callback and clears it first, so it fires at most once.
     */
    private class ChannelEventHandlerNative extends IChannelEventHandler {

        @Override
        public void onJoinSuccess() {
            ResultCallback<Void> resultCallback = null;
            synchronized (mChannelCallbackLock) {
                if (mJoinChannelCallback != null) {
                    resultCallback = mJoinChannelCallback;
                    mJoinChannelCallback = null;
                }
            }

            if (resultCallback != null) {
                resultCallback.onSuccess(null);
            }
        }

        @Override
        public void onJoinFailure(int errorCode) {
            // Codes with no JOIN_CHANNEL_ERR value are ignored and leave the join callback
            // pending.
            if (JOIN_CHANNEL_ERR.swigToEnum(errorCode) != null) {
                ResultCallback<Void> resultCallback = null;
                synchronized (mChannelCallbackLock) {
                    if (mJoinChannelCallback != null) {
                        resultCallback = mJoinChannelCallback;
                        mJoinChannelCallback = null;
                    }
                }

                if (resultCallback != null) {
                    resultCallback.onFailure(new ErrorInfo(JOIN_CHANNEL_ERR.swigToEnum(errorCode).swigValue(),
                            JOIN_CHANNEL_ERR.swigToEnum(errorCode).toString()));
                }
            }
        }

        @Override
        public void onLeave(int errorCode) {
            ResultCallback<Void> resultCallback = null;
            synchronized (mChannelCallbackLock) {
                if (mLeaveChannelCallback != null) {
                    resultCallback = mLeaveChannelCallback;
                    mLeaveChannelCallback = null;
                }
            }

            if (resultCallback != null) {
                // Only the OK code means success; any other code is a failure, named by its
                // LEAVE_CHANNEL_ERR where it has one.
                if (errorCode == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK.swigValue()) {
                    resultCallback.onSuccess(null);
                } else {
                    resultCallback.onFailure(new ErrorInfo(errorCode, String.valueOf(LEAVE_CHANNEL_ERR.swigToEnum(errorCode))));
                }
            }
        }

        @Override
        public void onMessageReceived(String userId, IMessage rtmMessage) {
            // Listener events are dropped when no listener was given.
            if (rtmMessage == null || mChannelListener == null ||
                    rtmMessage.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_UNDEFINED) {
                return;
            }

            RtmMessageImpl rtmMessageImpl = null;
            // Text and raw messages are converted, and a raw message keeps its text as well; any
            // other defined type leaves rtmMessageImpl null, and the listener receives null.
            if (rtmMessage.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_TEXT) {
                rtmMessageImpl = new RtmMessageImpl(rtmMessage.getText(), rtmMessage.getServerReceivedTs(),
                        rtmMessage.isOfflineMessage());
            } else if (rtmMessage.getMessageType() == MESSAGE_TYPE.MESSAGE_TYPE_RAW) {
                rtmMessageImpl = new RtmMessageImpl(rtmMessage.getRawMessageData(), rtmMessage.getText(),
                        rtmMessage.getServerReceivedTs(), rtmMessage.isOfflineMessage());
            }

            RtmChannelMemberImpl channelMember = new RtmChannelMemberImpl(userId, mChannelId);

            mChannelListener.onMessageReceived(rtmMessageImpl, channelMember);
        }

        @Override
        public void onImageMessageReceived(String userId, IImageMessage rtmMessage) {
        }

        @Override
        public void onFileMessageReceived(String userId, IFileMessage rtmMessage) {
        }

        @Override
        public void onSendMessageResult(long messageId, int errorCode) {
            // Unknown codes are ignored without removing the entry, which stays cached until
            // evicted.
            if (CHANNEL_MESSAGE_ERR_CODE.swigToEnum(errorCode) != null) {
                ResultCallback<Void> resultCallback = null;
                synchronized (mChannelCallbackLock) {
                    // Removing the entry as it is read ensures a repeated result for the same id
                    // finds nothing.
                    resultCallback = mSendChannelMessageCallbacks.remove(messageId);
                }

                if (resultCallback != null) {
                    if (CHANNEL_MESSAGE_ERR_CODE.swigToEnum(errorCode) == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) {
                        resultCallback.onSuccess(null);
                    } else {
                        resultCallback.onFailure(new ErrorInfo(CHANNEL_MESSAGE_ERR_CODE.swigToEnum(errorCode).swigValue(),
                                CHANNEL_MESSAGE_ERR_CODE.swigToEnum(errorCode).toString()));
                    }
                }
            }
        }

        @Override
        public void onMemberJoined(String userId) {
            if (mChannelListener != null) {
                RtmChannelMember member = new RtmChannelMemberImpl(userId, mChannelId);
                mChannelListener.onMemberJoined(member);
            }
        }

        @Override
        public void onMemberLeft(String userId) {
            if (mChannelListener != null) {
                RtmChannelMember member = new RtmChannelMemberImpl(userId, mChannelId);
                mChannelListener.onMemberLeft(member);
            }
        }

        @Override
        public void onGetMembers(IChannelMember[] memberNative, int errCode) {
            // Codes with no GET_MEMBERS_ERR value are ignored and leave the callback pending.
            if (GET_MEMBERS_ERR.swigToEnum(errCode) != null) {
                ResultCallback<List<RtmChannelMember>> resultCallback = null;
                synchronized (mChannelCallbackLock) {
                    if (mGetMembersCallback != null) {
                        resultCallback = mGetMembersCallback;
                        mGetMembersCallback = null;
                    }
                }

                if (resultCallback != null) {
                    // Three outcomes: a non-OK code fails with that code, OK with a null array
                    // fails with code 1, and otherwise the list is built, empty when the array is
                    // empty.
                    if (GET_MEMBERS_ERR.swigToEnum(errCode) != GET_MEMBERS_ERR.GET_MEMBERS_ERR_OK) {
                        resultCallback.onFailure(new ErrorInfo(GET_MEMBERS_ERR.swigToEnum(errCode).swigValue(),
                                GET_MEMBERS_ERR.swigToEnum(errCode).toString()));
                    } else if (memberNative == null) {
                            resultCallback.onFailure(new ErrorInfo(1));
                    } else {
                        List<RtmChannelMember> ret = new ArrayList<>();
                        for (int i = 0; i < memberNative.length; ++i) {
                            ret.add(new RtmChannelMemberImpl(memberNative[i]));
                            // Each member's ids are copied into the Java object before its native
                            // member is released.
                            memberNative[i].release();
                        }
                        resultCallback.onSuccess(ret);
                    }
                }
            }
        }

        @Override
        public void onAttributesUpdated(IRtmChannelAttribute[] attributesNative) {
            // A null array is ignored, while an empty array still delivers an empty list.
            if (attributesNative != null && mChannelListener != null) {
                List<RtmChannelAttribute> attributes = new ArrayList<>();
                if (attributesNative.length > 0) {
                    for (int i = 0; i < attributesNative.length; i++) {
                        IRtmChannelAttribute attributeNative = attributesNative[i];
                        RtmChannelAttribute attribute = new RtmChannelAttribute(
                                attributeNative.getKey(),
                                attributeNative.getValue(),
                                attributeNative.getLastUpdateUserId(),
                                attributeNative.getLastUpdateTs());
                        attributes.add(attribute);
                    }
                }
                mChannelListener.onAttributesUpdated(attributes);
            }
        }

        @Override
        public void onMemberCountUpdated(int count) {
            if (mChannelListener != null) {
                mChannelListener.onMemberCountUpdated(count);
            }
        }
    }
}
