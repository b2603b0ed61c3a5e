/*
 * Declares the callbacks an application subclasses to receive service events: login, connection
 * state, messages, peer presence, channel member counts, and user and channel attribute results.
 * Most result callbacks pair a requestId with an errorCode, and array-valued ones pass a separate
 * count. The class keeps a pointer field, but every lifecycle method here other than finalize has
 * an empty body, so it acts as a plain Java callback holder.
 */
package org.ar.rtm.jni;

public abstract class IRtmServiceEventHandler {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IRtmServiceEventHandler(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(IRtmServiceEventHandler obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization only calls delete, which does nothing, so collecting a handler releases no native
   * resource.
   */
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
  }

  /**
   * Handlers built with this constructor keep a zero pointer, so getCPtr returns 0 for them just
   * as it does for null.
   */
  public IRtmServiceEventHandler() {
  }

  public abstract void onLoginSuccess();
  public abstract void onLoginFailure(int errorCode);
  public abstract void onLogout(int errorCode);
  public abstract void onConnectionStateChanged(int state, int reason);
  public abstract void onTokenExpired();
  public abstract void onSendMessageResult(long requestId, int errorCode);
  public abstract void onMessageReceivedFromPeer(String peerId, IMessage message);
  public abstract void onQueryPeersOnlineStatusResult(PeerOnlineStatus[] peerOnlineStatus, int peerCount, long requestId);
  public abstract void onQueryPeersBySubscriptionOptionResult(long requestId, String[] peers, int peerCount, int option);
  public abstract void onSubscriptionRequestResult(long requestId, int errorCode);
  public abstract void onPeersOnlineStatusChanged(PeerOnlineStatus[] peerOnlineStatus, int peerCount);
  public abstract void onGetChannelMemberCountResult(IRtmChannelMemberCount[] count, int count_length , int errorCode, long requestId);
  public abstract void onSetLocalUserAttributesResult(long requestId,int errorCode);
  public abstract void onAddOrUpdateLocalUserAttributesResult(long requestId,int errorCode);
  public abstract void onDeleteLocalUserAttributesResult(long requestId,int errorCode);
  public abstract void onClearLocalUserAttributesResult(long requestId,int errorCode);
  /**
   * The order of requestId, errorCode and count differs between this callback and
   * onGetChannelAttributesResult, so implementations must match the parameters by position.
   */
  public abstract void onGetUserAttributesResult(IRtmAttribute[] attrs, String userId,long requestId, int errorCode,int count);
  public abstract void onSetChannelAttributesResult(long requestId,int errorCode);
  public abstract void onAddOrUpdateChannelAttributesResult(long requestId,int errorCode);
  public abstract void onDeleteChannelAttributesResult(long requestId,int errorCode);
  public abstract void onClearChannelAttributesResult(long requestId,int errorCode);
  public abstract void onGetChannelAttributesResult(IRtmChannelAttribute[] attrs, int errorCode, int count,long requestId);

  protected void swigDirectorDisconnect() {
  }

  public void swigReleaseOwnership() {
  }

  public void swigTakeOwnership() {
  }
}
