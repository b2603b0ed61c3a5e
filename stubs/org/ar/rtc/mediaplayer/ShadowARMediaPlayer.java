// Stand-in for the native media player behind ARMediaPlayer (decoding and rendering are not
// rebuilt): a Robolectric shadow. It keeps the source, view, mute, volume and position, moves
// through the player's states as open, play, pause, stop and seek ask, and tells the player's
// listener (states, position, seek events) afterwards on its own thread, calling the listener's
// methods by name as the native side does. Nothing is decoded: duration and stream count are 0.
package org.ar.rtc.mediaplayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(ARMediaPlayer.class)
public class ShadowARMediaPlayer {
    // The native player's state codes.
    private static final int IDLE = 0;
    private static final int OPENING = 1;
    private static final int OPEN_COMPLETED = 2;
    private static final int PLAYING = 3;
    private static final int PAUSED = 4;
    private static final int STOPPED = 6;
    // Its error code for a call made in the wrong state.
    private static final int INVALID_STATE = -9;
    private static long nextHandle = 1;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "media-player");
        thread.setDaemon(true);
        return thread;
    });
    private Object listener;
    private String source;
    private long view;
    private boolean muted;
    private int volume = 100;
    private long position;
    private int state = IDLE;

    private void tell(String event, Object... args) {
        events.execute(() -> {
            try {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.getName().equals(event)) {
                        method.setAccessible(true);
                        method.invoke(listener, args);
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    private void moveTo(int newState) {
        state = newState;
        tell("onPlayerStateChanged", newState, 0);
    }

    @Implementation
    protected long nativeInitialize(Object player) {
        listener = player;
        synchronized (ShadowARMediaPlayer.class) {
            return nextHandle++;
        }
    }

    @Implementation
    protected int nativeOpen(long ptr, String url, long startPos) {
        source = url;
        position = startPos;
        moveTo(OPENING);
        moveTo(OPEN_COMPLETED);
        return 0;
    }

    @Implementation
    protected int nativeSetview(long ptr, long renderPointer) {
        view = renderPointer;
        return 0;
    }

    @Implementation
    protected int nativePlay(long ptr) {
        if (source == null) {
            return INVALID_STATE;
        }
        moveTo(PLAYING);
        return 0;
    }

    @Implementation
    protected int nativePause(long ptr) {
        if (state != PLAYING) {
            return INVALID_STATE;
        }
        moveTo(PAUSED);
        return 0;
    }

    @Implementation
    protected int nativeStop(long ptr) {
        position = 0;
        moveTo(STOPPED);
        return 0;
    }

    @Implementation
    protected int nativeSeek(long ptr, long pos) {
        if (source == null) {
            return INVALID_STATE;
        }
        position = pos;
        // Events: 0 seek begins, 1 seek completes.
        tell("onPlayerEvent", 0);
        tell("onPositionChanged", pos);
        tell("onPlayerEvent", 1);
        return 0;
    }

    @Implementation
    protected int nativeMute(long ptr, boolean state) {
        muted = state;
        return 0;
    }

    @Implementation
    protected boolean nativeIsmuted(long ptr) {
        return muted;
    }

    @Implementation
    protected int nativeAdjustPlayoutVolume(long ptr, int range) {
        volume = range;
        return 0;
    }

    @Implementation
    protected int nativeGetPlayoutVolume(long ptr) {
        return volume;
    }

    @Implementation
    protected int nativeGetPlayPosition(long ptr) {
        return (int) position;
    }

    @Implementation
    protected int nativeGetDuration(long ptr) {
        return 0;
    }

    @Implementation
    protected int nativeGetState(long ptr) {
        return state;
    }

    @Implementation
    protected int nativeGetStreamCount(long ptr) {
        return 0;
    }

    @Implementation
    protected int nativeDestory(long ptr) {
        source = null;
        state = IDLE;
        events.shutdown();
        return 0;
    }
}
