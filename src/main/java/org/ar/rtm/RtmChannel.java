/*
 * One messaging channel, obtained from RtmClient.createChannel. It supports joining, leaving,
 * listing members and sending messages, each reporting through a ResultCallback.
 */
package org.ar.rtm;

import java.util.List;

public abstract class RtmChannel {

    public abstract String getId();

    public abstract void join(ResultCallback<Void> callback);

    public abstract void leave(ResultCallback<Void> callback);

    public abstract void getMembers(ResultCallback<List<RtmChannelMember>> callback);

    public abstract void sendMessage(RtmMessage message, ResultCallback<Void> callback);

    /**
     * The two-argument sendMessage takes no SendMessageOptions.
     */
    public abstract void sendMessage(RtmMessage message, SendMessageOptions options, ResultCallback<Void> callback);

    public abstract void release();
}
