/*
 * Wraps a native channel member handle held as a long and reads the member's user id and channel
 * id through ARRtmServiceJNI with that handle.
 */
package org.ar.rtm.jni;

public class IChannelMember {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannelMember(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IChannelMember obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * An owning wrapper clears ownership and throws UnsupportedOperationException with the handle
   * still set, so a second call zeroes it. A non-owning one zeroes it at once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        throw new UnsupportedOperationException("C++ destructor does not have public access");
      }
      swigCPtr = 0;
    }
  }

  public String getUserId() {
    return ARRtmServiceJNI.nativeChannelMemberGetUserId(swigCPtr);
  }

  public String getChannelId() {
    return ARRtmServiceJNI.nativeChannelMemberGetChannelId(swigCPtr);
  }

  public void release() {
    ARRtmServiceJNI.nativeChannelMemberRelease(swigCPtr);
  }
}
