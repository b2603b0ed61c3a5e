/*
 * Outgoing call invitation to a fixed callee, with settable channel id and content and readable
 * state and response.
 */
package org.ar.rtm;

public interface LocalInvitation {

    String getCalleeId();

    int getState();

    String getChannelId();

    void setChannelId(String channelId);

    String getContent();

    void setContent(String content);

    String getResponse();
}
