package org.ar.rtc.mediaplayer;

import android.view.TextureView;

/**
 * A media player: it opens a source, plays it into a view and tells its observers.
 */
public interface IMediaPlayerKit {

    int open(String url, long startPos);

    int setView(TextureView view);

    int play();

    int setRenderMode(int renderMode);

    int pause();

    int stop();

    int seek(long pos);

    int mute(boolean mute);

    boolean isMuted();

    int adjustPlayoutVolume(int volume);

    int getPlayoutVolume();

    long getPlayPosition();

    long getDuration();

    int getState();

    int getStreamCount();

    int getStreamByIndex();

    int destroy();

    int registerPlayerObserver(MediaPlayerObserver observer);

    int unRegisterPlayerObserver(MediaPlayerObserver observer);
}
