/*
 * Wraps a native channel handle held as a long and forwards each operation, with that handle, to
 * static methods of ARRtmServiceJNI, returning their results unchanged.
 */
package org.ar.rtm.jni;

public class IChannel {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IChannel(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Yields 0 for a null wrapper, so an absent object is passed as a zero handle.
   */
  protected static long getCPtr(IChannel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * After the handle is zeroed, later calls pass 0 to native code.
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

  public int join() {
    return ARRtmServiceJNI.nativeChannelJoin(swigCPtr);
  }

  public int leave() {
    return ARRtmServiceJNI.nativeChannelLeave(swigCPtr);
  }

  public int sendMessage(IMessage message) {
    return ARRtmServiceJNI.nativeChannelSendMessageSWIG0(swigCPtr, IMessage.getCPtr(message));
  }

  /**
   * options must be non-null because its two flags are read directly, while a null message becomes
   * handle 0.
   */
  public int sendMessage(IMessage message, ISendMessageOptions options) {
    return ARRtmServiceJNI.nativeChannelSendMessageSWIG1(swigCPtr, IMessage.getCPtr(message), options.enableOfflineMessaging, options.enableHistoricalMessaging);
  }

  public String getId() {
    return ARRtmServiceJNI.nativeGetChannelId(swigCPtr);
  }

  public int getMembers() {
    return ARRtmServiceJNI.nativeGetChannelMembers(swigCPtr);
  }

  public void release() {
    ARRtmServiceJNI.nativeChannelRelease(swigCPtr);
  }
}
