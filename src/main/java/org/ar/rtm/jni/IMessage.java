/*
 * Wraps a native message handle held as a long. Each accessor and setter passes that handle to
 * ARRtmServiceJNI, and getMessageType converts the returned int through MESSAGE_TYPE.swigToEnum.
 * IImageMessage reuses this constructor and delete.
 */
package org.ar.rtm.jni;

public class IMessage {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected IMessage(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to handle 0, which IChannel.sendMessage relies on for an absent message.
   */
  protected static long getCPtr(IMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * With ownership set, the flag is cleared and UnsupportedOperationException is thrown before the
   * handle is zeroed, so a second call zeroes it.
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

  public long getMessageId() {
    return ARRtmServiceJNI.nativeMessageGetId(swigCPtr);
  }

  public MESSAGE_TYPE getMessageType() {
    return MESSAGE_TYPE.swigToEnum(ARRtmServiceJNI.nativeMessageGetType(swigCPtr));
  }

  public void setText(String text) {
    ARRtmServiceJNI.nativeSetText(swigCPtr, text);
  }

  public String getText() {
    return ARRtmServiceJNI.nativeMessageGetText(swigCPtr);
  }

  public byte[] getRawMessageData() {
    return ARRtmServiceJNI.nativeGetRawMessageData(swigCPtr);
  }

  public int getRawMessageLength() {
    return ARRtmServiceJNI.nativeGetRawMessageLength(swigCPtr);
  }

  public long getServerReceivedTs() {
    return ARRtmServiceJNI.nativeGetServerReceivedTs(swigCPtr);
  }

  public boolean isOfflineMessage() {
    return ARRtmServiceJNI.nativeIsOfflineMessage(swigCPtr);
  }

  public void release() {
    ARRtmServiceJNI.nativeMessageRelease(swigCPtr);
  }
}
