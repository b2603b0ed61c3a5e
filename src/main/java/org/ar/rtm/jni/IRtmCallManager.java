/*
 * Wraps a native call-manager handle held as a raw pointer and forwards each invitation operation,
 * with that pointer, to static ARRtmServiceJNI methods, returning their int result unchanged.
 * IRtmService creates it through getRtmCallManager and marks it as owning its native memory.
 */
package org.ar.rtm.jni;

import org.ar.rtm.internal.LocalInvitationWrapper;
import org.ar.rtm.internal.RemoteInvitationWrapper;

public class IRtmCallManager {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IRtmCallManager(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  protected static long getCPtr(IRtmCallManager obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * When the object owns native memory, delete clears the ownership flag and throws before zeroing
   * the pointer. Only a call on a non-owning object, or a second call, sets the pointer to 0.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      this.swigCPtr = 0;
    }
  }

  public int sendLocalInvitation(LocalInvitationWrapper invite) {
    return ARRtmServiceJNI.nativeSendLocalInvitation(swigCPtr, invite);
  }

  public int acceptRemoteInvitation(RemoteInvitationWrapper invite) {
    return ARRtmServiceJNI.nativeAcceptRemoteInvitation(swigCPtr, invite);
  }

  public int refuseRemoteInvitation(RemoteInvitationWrapper invite) {
    return ARRtmServiceJNI.nativeRefuseRemoteInvitation(swigCPtr, invite);
  }

  public int cancelLocalInvitation(LocalInvitationWrapper invite) {
    return ARRtmServiceJNI.nativeCancelLocalInvitation(swigCPtr, invite);
  }

  public void release() {
    ARRtmServiceJNI.nativeCallManagerRelease(swigCPtr);
  }

}
