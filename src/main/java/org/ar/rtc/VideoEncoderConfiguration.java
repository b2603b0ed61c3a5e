package org.ar.rtc;

/**
 * The local video's encoding: its size, frame rate, bitrate, orientation and mirror modes.
 */
public class VideoEncoderConfiguration {
    public int width;
    public int height;
    public int frameRate;
    public int bitrate;
    public int orientationMode;
    public int mirrorMode;
}
