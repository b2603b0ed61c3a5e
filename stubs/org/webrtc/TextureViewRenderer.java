// Stand-in for the video renderer's view (the renderer is not rebuilt): a plain TextureView that
// keeps its scaling type and whether it was released.
package org.webrtc;

import android.content.Context;
import android.view.TextureView;

public class TextureViewRenderer extends TextureView {
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;
    private boolean released;

    public TextureViewRenderer(Context context) {
        super(context);
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public RendererCommon.ScalingType getScalingType() {
        return scalingType;
    }

    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }
}
