/*
 * Holds a channel member as a plain user-id and channel-id pair, built from strings or copied from
 * a native member.
 */
package org.ar.rtm.internal;

import org.ar.rtm.RtmChannelMember;
import org.ar.rtm.jni.IChannelMember;

public class RtmChannelMemberImpl extends RtmChannelMember {
    String mUserId = "";
    String mChannelId = "";
    /**
     * Reads both ids at once, so the object stays usable after onGetMembers releases the native
     * member.
     */
    RtmChannelMemberImpl(IChannelMember channelMember) {
        mUserId = channelMember.getUserId();
        mChannelId = channelMember.getChannelId();
    }

    RtmChannelMemberImpl(String userId, String channelId) {
        mUserId = userId;
        mChannelId = channelId;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }
}
