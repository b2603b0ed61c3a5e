package org.ar.rtc.mediaio;

/**
 * What the engine hands a custom video source to deliver its frames to.
 */
public interface IVideoFrameConsumer {
}
