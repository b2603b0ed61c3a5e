package org.ar.rtc.models;

/**
 * Whether an extra channel subscribes to its users' audio and video on its own.
 */
public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
}
