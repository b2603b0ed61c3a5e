package org.ar.rtc.video;

/**
 * One frame of external video, pushed to the engine by pushExternalVideoFrame.
 */
public class ARVideoFrame {
}
