package org.ar.rtc.mediaplayer;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.RendererCommon;
import org.webrtc.TextureViewRenderer;
import org.webrtc.VideoRenderer;

/**
 * Java wrapper around a native player; every call passes the handle from nativeInitialize, and
 * native events fan out to the registered observers.
 */
public class ARMediaPlayer implements IMediaPlayerKit {
    private static final String TAG = ARMediaPlayer.class.getSimpleName() + "[player]";
    public long mNativetestrId;
    private List<MediaPlayerObserver> mPlayerObservers;
    private View renderView = null;
    private final int ARDEV_VIDEO_DECODER_RENDER_MODE_HIDDEN  = 1;
    public ARMediaPlayer() {
        // The listener is handed to native code before the observer list exists, so a callback
        // arriving during construction would iterate a null list.
        mNativetestrId = nativeInitialize(new PlayerStateListener());
        mPlayerObservers = new CopyOnWriteArrayList<MediaPlayerObserver>();
    }

    /*
     * open a media source
     * @param[in] url   media source address
     * @param[in] play start position, must not be negative
     */
    @Override
    public int open(String url, long startPos) {
        // Empty or null URLs and negative start positions are rejected with -1 without reaching
        // native code.
        if (TextUtils.isEmpty(url) || startPos < 0) {
            return -1;
        }
        return nativeOpen(mNativetestrId, url, startPos);
    }

    /*
     * Set display view
     * @return
     */
    @Override
    public int setView(TextureView view) {
        this.renderView = view;
        // The view must be a TextureViewRenderer; any other TextureView fails this cast with
        // ClassCastException. The view is stored before the cast, so a failed cast still leaves it
        // as renderView.
        VideoRenderer videoRenderer = new VideoRenderer((TextureViewRenderer) view);
        return nativeSetview(mNativetestrId, videoRenderer.GetRenderPointer());
    }

    /*
     * Start playback
     * @return
     */
    @Override
    public int play() {
        return nativePlay(mNativetestrId);
    }

    /**
     * Set render mode
     * @param renderMode
     * @return
     */
    @Override
    public int setRenderMode(int renderMode) {
        // Render mode only works after setView; before that, or after destroy, it returns -1.
        if (renderView != null) {
            TextureViewRenderer renderer = (TextureViewRenderer)renderView;
            // Only mode 1 crops to fill the view; every other value, including invalid ones,
            // letterboxes with aspect fit.
            RendererCommon.ScalingType scalingType = (renderMode == ARDEV_VIDEO_DECODER_RENDER_MODE_HIDDEN) ? RendererCommon.ScalingType.SCALE_ASPECT_FILL : RendererCommon.ScalingType.SCALE_ASPECT_FIT;
            renderer.setScalingType(scalingType);
            return 0;
        }
        return -1;
    }

    /*
     * Pause playback
     * @return
     */
    @Override
    public int pause() {
        return nativePause(mNativetestrId);
    }

    /*
     * Stop playback
     * @return
     */
    @Override
    public int stop() {
        return nativeStop(mNativetestrId);
    }

    /*
     *  Set the playback position
     * @param[in] pos
     * @return
     */
    @Override
    public int seek(long pos) {
        return nativeSeek(mNativetestrId, pos);
    }

    /**
     * Mutes the player.
     * @param mute
     * @return
     */
    @Override
    public int mute(boolean mute) {
        return nativeMute(mNativetestrId, mute);
    }

    /**
     * Is the player muted
     * @return
     */
    @Override
    public boolean isMuted() {
        return nativeIsmuted(mNativetestrId);
    }

    /*
     *  Adjust the playback signal volume
     * @param volume the playback signal volume
     * @return
     */
    @Override
    public int adjustPlayoutVolume(int volume) {
        return nativeAdjustPlayoutVolume(mNativetestrId,volume);
    }
    /*
     *  returns the playback signal volume.
     * @return
     */
    @Override
    public int getPlayoutVolume() {
        return nativeGetPlayoutVolume(mNativetestrId);
    }

    /**
     * Find the current playback position
     * @return
     */
    @Override
    public long getPlayPosition() {
        // The native call returns int, widened here to long, so positions beyond the int range
        // cannot be reported.
        return nativeGetPlayPosition(mNativetestrId);
    }

    /**
     * Get video length
     * @return
     */
    @Override
    public long getDuration() {
        // Same int-to-long widening as getPlayPosition.
        return nativeGetDuration(mNativetestrId);
    }

    /**
     * Get current status
     * @return
     */
    @Override
    public int getState() {
        return nativeGetState(mNativetestrId);
    }

    /**
     * Get number of media streams
     * @return
     */
    @Override
    public int getStreamCount() {
        return nativeGetStreamCount(mNativetestrId);
    }

    /**
     * Always returns 0
     * @return
     */
    @Override
    public int getStreamByIndex() {
        return 0;
    }

    /**
     * Clears the view and observers and destroys the native player.
     * @return
     */
    @Override
    public int destroy() {
        if (mNativetestrId != 0) {
            // The view and observers are cleared before the native player is released. The handle
            // is then reset, so later calls pass 0 and never the released player.
            renderView = null;
            mPlayerObservers.clear();
            nativeDestory(mNativetestrId);
            mNativetestrId = 0;
        }
        return 0;
    }

    /**
     * observe player events
     * @param observer
     * @return
     */
    @Override
    public int registerPlayerObserver(MediaPlayerObserver observer) {
        // Duplicate registration is ignored, so each observer gets each event once.
        if (!mPlayerObservers.contains(observer)) {
            mPlayerObservers.add(observer);
        }
        return 0;
    }

    /**
     * stop observing player events
     * @param observer
     * @return
     */
    @Override
    public int unRegisterPlayerObserver(MediaPlayerObserver observer) {
        // Removing an unregistered observer is a no-op and still returns 0.
        if (mPlayerObservers.contains(observer)) {
            mPlayerObservers.remove(observer);
        }
        return 0;
    }

    /**
     * Callback shape the native layer invokes on the object passed to nativeInitialize; method
     * names and signatures must stay in step with the native side.
     */
    private interface IMediaPlayerObserver {
        /// When the media player state changed, the receiver method will be called to notify the app about the current state and error info.
        /// @param state The current  state of the Media Player.
        /// @param ec The error code.
        void onPlayerStateChanged(int state, int ec);
        /// Return the current position of play.
        /// @param pos The current play position of media source.
        void onPositionChanged(long pos);
        /// Return the meta data of the current playing stream.
        /// @param type The meta data type of current playing stream.
        /// @param buffer The byte buffer of the meta data.
        void onMetaData(int type, byte[] buffer);
        /// Return the player event when player event happen.
        /// @param event The current event of the  media player.
        void onPlayerEvent(int event);
    }

    private native long nativeInitialize(Object Player);
    private native int nativeOpen(long ptr, String url, long startPos);
    private native int nativeSetview(long ptr, long renderPointer);
    private native int nativePlay(long ptr);
    private native int nativePause(long ptr);
    private native int nativeStop(long ptr);
    private native int nativeSeek(long ptr, long pos);
    private native int nativeMute(long ptr, boolean state);
    private native boolean nativeIsmuted(long ptr);
    private native int nativeAdjustPlayoutVolume(long ptr, int range);
    private native int nativeGetPlayoutVolume(long ptr);
    private native int nativeGetPlayPosition(long ptr);
    private native int nativeGetDuration(long ptr);
    private native int nativeGetState(long ptr);
    private native int nativeGetStreamCount(long ptr);
    private native int nativeDestory(long ptr);

    /*
      Player status listener
     */
    private class PlayerStateListener implements IMediaPlayerObserver {

        public PlayerStateListener() {
            super();
        }
        // player state changed
        // to notify the app about the current player state and errors
        public void onPlayerStateChanged(int state, int ec) {
            // Raw native ints are mapped to enums before delivery. The list is copied on write, so
            // registering or unregistering from inside a callback or another thread is safe.
            for (MediaPlayerObserver playerObserver : mPlayerObservers) {
                playerObserver.onPlayerStateChanged(PlayerConstans.MediaPlayerState.getState(state), PlayerConstans.MediaPlayerError.getState(ec));
            }
        }

        // position changed when playing the stream
        public void onPositionChanged(long position) {
            for (MediaPlayerObserver playerObserver : mPlayerObservers) {
                playerObserver.onPositionChanged(position);
            }

        }

        // player event happen
        public void onPlayerEvent(int evt) {
            for (MediaPlayerObserver playerObserver : mPlayerObservers) {
                playerObserver.onPlayerEvent(PlayerConstans.MediaPlayerEvent.getState(evt));
            }
        }

        // get meta info
        public void onMetaData(int type, byte[] data) {
            for (MediaPlayerObserver playerObserver : mPlayerObservers) {
                // The metadata byte array is handed to every observer as the same instance.
                playerObserver.onMetaData(PlayerConstans.MediaPlayerMetadataType.getState(type), data);
            }
        }
    }
}
