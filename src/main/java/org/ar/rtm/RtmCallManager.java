/*
 * Call invitation operations. A LocalInvitation comes from createLocalInvitation and is then sent
 * or canceled, while a RemoteInvitation is accepted or refused. Each action reports completion
 * through a ResultCallback<Void>, and further events go to the listener given to setEventListener.
 */
package org.ar.rtm;

public abstract class RtmCallManager {

    public abstract LocalInvitation createLocalInvitation(String calleeId);

    public abstract void sendLocalInvitation(LocalInvitation localInvitation, ResultCallback<Void> resultCallback);

    public abstract void cancelLocalInvitation(LocalInvitation localInvitation, ResultCallback<Void> resultCallback);

    public abstract void acceptRemoteInvitation(RemoteInvitation remoteInvitation, ResultCallback<Void> resultCallback);

    public abstract void refuseRemoteInvitation(RemoteInvitation remoteInvitation, ResultCallback<Void> resultCallback);

    public abstract void setEventListener(RtmCallEventListener eventListener);
}
