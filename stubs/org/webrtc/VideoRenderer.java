// Stand-in for the video renderer (the renderer is not rebuilt): it wraps a view and hands out a
// pointer that stands for it.
package org.webrtc;

public class VideoRenderer {
    private static long nextPointer = 1;
    private final long pointer;
    public final TextureViewRenderer view;

    public VideoRenderer(TextureViewRenderer view) {
        this.view = view;
        synchronized (VideoRenderer.class) {
            pointer = nextPointer++;
        }
    }

    public long GetRenderPointer() {
        return pointer;
    }
}
