/*
 * Passes invitation calls between the app and the native call manager. The constructor asks the
 * native service for a call manager and registers the inner handler, which forwards every native
 * event. Each of the four invitation methods casts the app's invitation to the wrapper type the
 * native method takes, then turns the returned code into one callback call. Events go to whichever
 * listener was set most recently; the listener is read once per event from a volatile field, and a
 * null listener drops events.
 */
package org.ar.rtm.internal;

import org.ar.rtm.ErrorInfo;
import org.ar.rtm.LocalInvitation;
import org.ar.rtm.RemoteInvitation;
import org.ar.rtm.ResultCallback;
import org.ar.rtm.RtmCallEventListener;
import org.ar.rtm.RtmCallManager;
import org.ar.rtm.RtmSdkContext;
import org.ar.rtm.jni.INVITATION_API_CALL_ERR_CODE;
import org.ar.rtm.jni.IRtmCallEventHandler;
import org.ar.rtm.jni.IRtmCallManager;
import org.ar.rtm.jni.IRtmService;

/**
 * Java side of the call manager. Each invitation call is answered by the native call at once;
 * what the peer does with it arrives later as an event for the listener given to setEventListener.
 */
public class RtmCallManagerImpl extends RtmCallManager {
    /**
     * Obtained once in the constructor; every invitation call below goes through it.
     */
    private final IRtmCallManager mCallManagerNative;
    /**
     * Volatile so that a listener set on an app thread is seen by the thread that delivers native
     * events.
     */
    private volatile RtmCallEventListener mEventListener;

    RtmCallManagerImpl(IRtmService rtmService) {
        // The handler is an inner class, so the events it receives read this instance's
        // mEventListener.
        mCallManagerNative = rtmService.getRtmCallManager(new CallEventHandlerNative());
    }

    /**
     * Calls the callback exactly once when one is given: onSuccess(null) for the OK code,
     * otherwise onFailure. A null callback discards the code, because nothing is returned to the
     * caller.
     */
    private static void answer(int ret, ResultCallback<Void> resultCallback) {
        if (resultCallback == null) {
            return;
        }
        if (ret == INVITATION_API_CALL_ERR_CODE.INVITATION_API_CALL_ERR_OK.swigValue()) {
            resultCallback.onSuccess(null);
        } else {
            // The description is the name RtmSdkContext finds for ret in
            // INVITATION_API_CALL_ERR_CODE.
            resultCallback.onFailure(new ErrorInfo(ret, RtmSdkContext.swigValueToStringSafe(ret, INVITATION_API_CALL_ERR_CODE.class)));
        }
    }

    @Override
    public LocalInvitation createLocalInvitation(String calleeId) {
        // Built on the Java side only, with no native call. Channel id, content and response start
        // as empty strings and the state starts at 0.
        return new LocalInvitationWrapper(calleeId);
    }

    @Override
    public void sendLocalInvitation(LocalInvitation localInvitation, ResultCallback<Void> resultCallback) {
        // The cast needs an invitation made by createLocalInvitation; any other LocalInvitation
        // throws ClassCastException before the native call. The callback only says whether the
        // native side took the request.
        answer(mCallManagerNative.sendLocalInvitation((LocalInvitationWrapper) localInvitation), resultCallback);
    }

    @Override
    public void cancelLocalInvitation(LocalInvitation localInvitation, ResultCallback<Void> resultCallback) {
        answer(mCallManagerNative.cancelLocalInvitation((LocalInvitationWrapper) localInvitation), resultCallback);
    }

    @Override
    public void acceptRemoteInvitation(RemoteInvitation remoteInvitation, ResultCallback<Void> resultCallback) {
        // The cast succeeds for the invitation objects handed to onRemoteInvitationReceived,
        // because those are RemoteInvitationWrapper instances.
        answer(mCallManagerNative.acceptRemoteInvitation((RemoteInvitationWrapper) remoteInvitation), resultCallback);
    }

    @Override
    public void refuseRemoteInvitation(RemoteInvitation remoteInvitation, ResultCallback<Void> resultCallback) {
        answer(mCallManagerNative.refuseRemoteInvitation((RemoteInvitationWrapper) remoteInvitation), resultCallback);
    }

    @Override
    public void setEventListener(RtmCallEventListener eventListener) {
        // Replaces any earlier listener. An event that has already read the field may still go to
        // the old one.
        mEventListener = eventListener;
    }

    /**
     * Hands each native event to the listener, when one is set.
     */
    private class CallEventHandlerNative extends IRtmCallEventHandler {
        @Override
        public void onLocalInvitationReceivedByPeer(LocalInvitationWrapper localInvitation) {
            // Copying the field to a local makes the null check and the call use the same
            // listener, even if setEventListener runs between them.
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationReceivedByPeer(localInvitation);
            }
        }

        @Override
        public void onLocalInvitationAccepted(LocalInvitationWrapper localInvitation, String response) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationAccepted(localInvitation, response);
            }
        }

        @Override
        public void onLocalInvitationRefused(LocalInvitationWrapper localInvitation, String response) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationRefused(localInvitation, response);
            }
        }

        @Override
        public void onLocalInvitationCanceled(LocalInvitationWrapper localInvitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationCanceled(localInvitation);
            }
        }

        /**
         * The error code is passed on as a raw int and is not turned into an ErrorInfo.
         */
        @Override
        public void onLocalInvitationFailure(LocalInvitationWrapper localInvitation, int errorCode) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onLocalInvitationFailure(localInvitation, errorCode);
            }
        }

        @Override
        public void onRemoteInvitationReceived(RemoteInvitationWrapper remoteInvitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationReceived(remoteInvitation);
            }
        }

        @Override
        public void onRemoteInvitationAccepted(RemoteInvitationWrapper remoteInvitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationAccepted(remoteInvitation);
            }
        }

        @Override
        public void onRemoteInvitationRefused(RemoteInvitationWrapper remoteInvitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationRefused(remoteInvitation);
            }
        }

        @Override
        public void onRemoteInvitationCanceled(RemoteInvitationWrapper remoteInvitation) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationCanceled(remoteInvitation);
            }
        }

        @Override
        public void onRemoteInvitationFailure(RemoteInvitationWrapper remoteInvitation, int errorCode) {
            RtmCallEventListener listener = mEventListener;
            if (listener != null) {
                listener.onRemoteInvitationFailure(remoteInvitation, errorCode);
            }
        }
    }
}
