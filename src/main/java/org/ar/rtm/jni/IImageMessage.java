/*
 * Extends IMessage with image-specific accessors and setters, keeping its own copy of the native
 * handle alongside the one passed to the superclass.
 */
package org.ar.rtm.jni;

public class IImageMessage extends IMessage {
  private transient long swigCPtr;

  protected IImageMessage(long cPtr, boolean cMemoryOwn) {
    super(cPtr, cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IImageMessage obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Runs delete when the garbage collector finalizes the object.
   */
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership here before calling IMessage.delete, so the superclass sees ownership off and
   * zeroes its own handle instead of throwing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public String getMediaId() {
    return "";
  }

  public long getSize() {
    return 1;
  }

  public String getFileName() {
    return "";
  }

  public int getThumbnailWidth() {
    return 1;
  }

  public int getThumbnailHeight() {
    return 1;
  }

  public long getThumbnailLength() {
    return 1;
  }

  public int getWidth() {
    return 1;
  }

  public int getHeight() {
    return 1;
  }

  public byte[] getThumbnailData() {
    return null;
  }

  public void setFileName(String fileName){}

  public void setWidth(int width){}

  public void setHeight(int height){}

  public void setThumbnailWidth(int thumbNailWidth){}

  public void setThumbnailHeight(int thumbNailHeight){}

  public void setSize(long size){}

  public void setThumbnail(byte[] data, long length){}
}
