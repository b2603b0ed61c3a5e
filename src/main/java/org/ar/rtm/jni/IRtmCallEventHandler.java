/*
 * Declares the callbacks for call invitations, split into local ones reported through
 * LocalInvitationWrapper and remote ones reported through RemoteInvitationWrapper. A local
 * acceptance also carries a channel id and a local refusal a response string, while failures on
 * either side carry an int error code.
 */
package org.ar.rtm.jni;

import org.ar.rtm.internal.LocalInvitationWrapper;
import org.ar.rtm.internal.RemoteInvitationWrapper;

public abstract class IRtmCallEventHandler {
  public abstract void onLocalInvitationReceivedByPeer(LocalInvitationWrapper localInvitation);

  public abstract void onLocalInvitationAccepted(LocalInvitationWrapper localInvitation, String channelId);

  public abstract void onLocalInvitationRefused(LocalInvitationWrapper localInvitation, String response);

  public abstract void onLocalInvitationCanceled(LocalInvitationWrapper localInvitation);

  public abstract void onLocalInvitationFailure(LocalInvitationWrapper localInvitation, int errorCode);

  public abstract void onRemoteInvitationReceived(RemoteInvitationWrapper remoteInvitation);

  public abstract void onRemoteInvitationAccepted(RemoteInvitationWrapper remoteInvitation);

  public abstract void onRemoteInvitationRefused(RemoteInvitationWrapper remoteInvitation);

  public abstract void onRemoteInvitationCanceled(RemoteInvitationWrapper remoteInvitation);

  public abstract void onRemoteInvitationFailure(RemoteInvitationWrapper remoteInvitation, int errorCode);
}
