package org.ar.rtc;

/**
 * A channel beside the engine's own, made by RtcEngine.createRtcChannel; its events go to the
 * handler set here.
 */
public abstract class RtcChannel {
    private IRtcChannelEventHandler mEventHandler;

    public void setRtcChannelEventHandler(IRtcChannelEventHandler handler) {
        mEventHandler = handler;
    }

    public IRtcChannelEventHandler getEventHandler() {
        return mEventHandler;
    }

    public abstract int publish();

    public abstract int unpublish();
}
