package org.ar.rtc.mediaio;

/**
 * A custom video source; the engine drives it through these hooks.
 */
public interface IVideoSource {

    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();
}
