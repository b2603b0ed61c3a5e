package org.ar.rtc.mediaplayer;

/**
 * What a media player's observers are told, with the native codes already mapped.
 */
public interface MediaPlayerObserver {

    void onPlayerStateChanged(PlayerConstans.MediaPlayerState state, PlayerConstans.MediaPlayerError error);

    void onPositionChanged(long position);

    void onPlayerEvent(PlayerConstans.MediaPlayerEvent event);

    void onMetaData(PlayerConstans.MediaPlayerMetadataType type, byte[] data);
}
