package org.ar.rtm.internal;

import org.ar.rtm.RemoteInvitation;

/**
 * An incoming invitation, made by the native call manager; the native side writes back its state
 * and reads the response set before accepting or refusing.
 */
public class RemoteInvitationWrapper implements RemoteInvitation {
    private final String mCallerId;
    private final String mChannelId;
    private final String mContent;
    private String mResponse = "";
    private int mState = 0;

    public RemoteInvitationWrapper(String callerId, String channelId, String content) {
        mCallerId = callerId;
        mChannelId = channelId;
        mContent = content;
    }

    @Override
    public String getCallerId() {
        return mCallerId;
    }

    @Override
    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public String getResponse() {
        return mResponse;
    }

    @Override
    public void setResponse(String response) {
        mResponse = response;
    }
}
