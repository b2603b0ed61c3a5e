package org.ar.rtm.internal;

import org.ar.rtm.LocalInvitation;

/**
 * An outgoing invitation as the native call manager takes it: the native side reads its fields
 * and writes back its state and the callee's response.
 */
public class LocalInvitationWrapper implements LocalInvitation {
    private final String mCalleeId;
    private String mChannelId = "";
    private String mContent = "";
    private String mResponse = "";
    private int mState = 0;

    LocalInvitationWrapper(String calleeId) {
        mCalleeId = calleeId;
    }

    @Override
    public String getCalleeId() {
        return mCalleeId;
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
    public void setChannelId(String channelId) {
        mChannelId = channelId;
    }

    @Override
    public String getContent() {
        return mContent;
    }

    @Override
    public void setContent(String content) {
        mContent = content;
    }

    @Override
    public String getResponse() {
        return mResponse;
    }

    public void setResponse(String response) {
        mResponse = response;
    }
}
