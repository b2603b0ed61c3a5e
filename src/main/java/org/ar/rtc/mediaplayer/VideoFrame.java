/*
 * Holds one video frame's pixel data, held as a ByteBuffer and a byte array, together with its
 * layout: format, stride, size, rotation and timestamp.
 */
package org.ar.rtc.mediaplayer;

import java.nio.ByteBuffer;

public class VideoFrame {

    public int format;
    public ByteBuffer buffer;
    public int stride;
    public int height;
    public int width;
    public int rotation;
    public long timestamp;
    public byte[] bytes;

    /**
     * Arguments come in a different order from the fields: bytes comes third, and height comes
     * before width.
     */
    public VideoFrame(int format, ByteBuffer data, byte[] bytes, int stride, int height, int width, int rotation, long timestamp) {
        this.format = format;
        this.buffer = data;
        this.stride = stride;
        this.height = height;
        this.width = width;
        this.rotation = rotation;
        this.timestamp = timestamp;
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        // Leaves out the bytes array. The buffer is printed through ByteBuffer's own toString,
        // which shows its position, limit and capacity rather than its contents.
        return "VideoFrame{" +
                "format=" + format +
                ", buffer=" + buffer +
                ", stride=" + stride +
                ", height=" + height +
                ", width=" + width +
                ", rotation=" + rotation +
                ", timestamp=" + timestamp +
                '}';
    }
}
