/*
 * Incoming call invitation from a caller; of its fields, only the response can be set.
 */
package org.ar.rtm;

public interface RemoteInvitation {

    String getCallerId();

    int getState();

    String getChannelId();

    String getContent();

    String getResponse();

    void setResponse(String response);
}
