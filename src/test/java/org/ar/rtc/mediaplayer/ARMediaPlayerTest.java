/*
 * Drives ARMediaPlayer through render mode, open, play, seek, pause, volume and stop, and watches
 * its observers. Each observer callback is recorded as one queued item, so the test can assert the
 * exact order of states, positions and events. Further tests check that registering an observer
 * twice delivers to it once, and that unregistering from inside a callback leaves the others
 * notified. They also pin how the numeric codes in PlayerConstans map to enum constants, and check
 * that ToolUtil.saveDataToFile appends rather than overwrites.
 */
package org.ar.rtc.mediaplayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.ar.rtc.mediaplayer.PlayerConstans.MediaPlayerError;
import org.ar.rtc.mediaplayer.PlayerConstans.MediaPlayerEvent;
import org.ar.rtc.mediaplayer.PlayerConstans.MediaPlayerMetadataType;
import org.ar.rtc.mediaplayer.PlayerConstans.MediaPlayerState;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.RendererCommon;
import org.webrtc.TextureViewRenderer;

@RunWith(RobolectricTestRunner.class)
public class ARMediaPlayerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** An observer that records what it is told, in order. */
    static class Recorder implements MediaPlayerObserver {
        /**
         * Each callback adds one item: the state, the position as a boxed Long, the event or the
         * metadata type. The error and the metadata bytes are dropped.
         */
        final LinkedBlockingQueue<Object> told = new LinkedBlockingQueue<>();

        public void onPlayerStateChanged(MediaPlayerState state, MediaPlayerError error) {
            told.add(state);
        }

        public void onPositionChanged(long position) {
            told.add(position);
        }

        public void onPlayerEvent(MediaPlayerEvent event) {
            told.add(event);
        }

        public void onMetaData(MediaPlayerMetadataType type, byte[] data) {
            told.add(type);
        }

        /**
         * Waits up to five seconds and fails the test if nothing was told.
         */
        Object next() throws InterruptedException {
            Object item = told.poll(5, TimeUnit.SECONDS);
            assertTrue("nothing was told", item != null);
            return item;
        }
    }

    @Test
    public void playerOpensPlaysSeeksAndStopsIntoAView() throws InterruptedException {
        ARMediaPlayer player = new ARMediaPlayer();
        Recorder observer = new Recorder();
        player.registerPlayerObserver(observer);
        TextureViewRenderer view = new TextureViewRenderer(RuntimeEnvironment.getApplication());
        // setRenderMode answers -1 until a view is set. Afterwards mode 1 gives SCALE_ASPECT_FILL
        // and mode 7 gives SCALE_ASPECT_FIT.
        assertEquals(-1, player.setRenderMode(1));
        assertEquals(0, player.setView(view));
        assertEquals(0, player.setRenderMode(1));
        assertEquals(RendererCommon.ScalingType.SCALE_ASPECT_FILL, view.getScalingType());
        assertEquals(0, player.setRenderMode(7));
        assertEquals(RendererCommon.ScalingType.SCALE_ASPECT_FIT, view.getScalingType());

        // An empty URL and a negative start position are both rejected with -1. A valid open
        // reports OPENING and then OPEN_COMPLETED.
        assertEquals(-1, player.open("", 0));
        assertEquals(-1, player.open("rtmp://media/live", -5));
        assertEquals(0, player.open("rtmp://media/live", 0));
        assertEquals(MediaPlayerState.PLAYER_STATE_OPENING, observer.next());
        assertEquals(MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED, observer.next());
        assertEquals(0, player.play());
        assertEquals(MediaPlayerState.PLAYER_STATE_PLAYING, observer.next());
        // While playing, getState answers 3.
        assertEquals(3, player.getState());
        // Seeking to 1500 reports SEEK_BEGIN, then the position 1500 as a Long, then
        // SEEK_COMPLETE. The Long is why the expected value is 1500L.
        assertEquals(0, player.seek(1500));
        assertEquals(MediaPlayerEvent.PLAYER_EVENT_SEEK_BEGIN, observer.next());
        assertEquals(1500L, observer.next());
        assertEquals(MediaPlayerEvent.PLAYER_EVENT_SEEK_COMPLETE, observer.next());
        assertEquals(1500, player.getPlayPosition());
        assertEquals(0, player.pause());
        assertEquals(MediaPlayerState.PLAYER_STATE_PAUSED, observer.next());

        assertEquals(0, player.mute(true));
        assertTrue(player.isMuted());
        assertEquals(0, player.adjustPlayoutVolume(35));
        assertEquals(35, player.getPlayoutVolume());
        assertEquals(0, player.getDuration());
        assertEquals(0, player.getStreamCount());
        assertEquals(0, player.stop());
        assertEquals(MediaPlayerState.PLAYER_STATE_STOPPED, observer.next());
        // Once destroyed, the player answers -1 to setRenderMode again, as before any view was
        // set.
        assertEquals(0, player.destroy());
        assertEquals(-1, player.setRenderMode(1));
    }

    @Test
    public void observersAreRegisteredOnceAndCanLeave() throws InterruptedException {
        ARMediaPlayer player = new ARMediaPlayer();
        Recorder once = new Recorder();
        Recorder leaving = new Recorder();
        player.registerPlayerObserver(once);
        // The second register of the same observer adds nothing. Unregistering an observer that is
        // already gone still answers 0.
        player.registerPlayerObserver(once);
        player.registerPlayerObserver(leaving);
        assertEquals(0, player.unRegisterPlayerObserver(leaving));
        assertEquals(0, player.unRegisterPlayerObserver(leaving));
        player.open("file.mp4", 0);
        assertEquals(MediaPlayerState.PLAYER_STATE_OPENING, once.next());
        assertEquals(MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED, once.next());
        // Waiting 300 ms with nothing more proves the twice-registered observer heard each state
        // once.
        assertEquals(null, once.told.poll(300, TimeUnit.MILLISECONDS));
        assertTrue(leaving.told.isEmpty());

        // An observer that leaves from inside its callback does not keep the others from hearing.
        Recorder quitter = new Recorder() {
            public void onPlayerStateChanged(MediaPlayerState state, MediaPlayerError error) {
                player.unRegisterPlayerObserver(this);
            }
        };
        player.unRegisterPlayerObserver(once);
        player.registerPlayerObserver(quitter);
        player.registerPlayerObserver(leaving);
        player.play();
        assertEquals(MediaPlayerState.PLAYER_STATE_PLAYING, leaving.next());
    }

    @Test
    public void nativeCodesMapToConstantsWithTheirFallbacks() {
        // The asserted pairs fix each getState mapping, including the codes that land on a default
        // constant such as 100 giving PLAYER_STATE_FAILED. Any change to the enums' code tables
        // must keep them.
        assertEquals(MediaPlayerState.PLAYER_STATE_STOPPED, MediaPlayerState.getState(6));
        assertEquals(MediaPlayerState.PLAYER_STATE_FAILED, MediaPlayerState.getState(100));
        assertEquals(MediaPlayerState.PLAYER_STATE_IDLE, MediaPlayerState.getState(7));
        assertEquals(MediaPlayerError.PLAY_ERROR_SRC_BUFFER_UNDERFLOW, MediaPlayerError.getState(-12));
        assertEquals(MediaPlayerError.PLAYER_ERROR_INVALID_STATE, MediaPlayerError.getState(-9));
        assertEquals(MediaPlayerError.PLAYER_ERROR_NONE, MediaPlayerError.getState(3));
        assertEquals(MediaPlayerEvent.PLAYER_EVENT_AUDIO_TRACK_CHANGED, MediaPlayerEvent.getState(5));
        assertEquals(MediaPlayerEvent.PLAYER_EVENT_SEEK_ERROR, MediaPlayerEvent.getState(2));
        assertEquals(MediaPlayerEvent.PLAYER_EVENT_SEEK_BEGIN, MediaPlayerEvent.getState(3));
        assertEquals(MediaPlayerMetadataType.PLAYER_METADATA_TYPE_SEI, MediaPlayerMetadataType.getState(1));
        assertEquals(MediaPlayerMetadataType.PLAYER_METADATA_TYPE_UNKNOWN, MediaPlayerMetadataType.getState(2));
    }

    @Test
    public void saveDataToFileAppends() throws Exception {
        // Two writes to the same temporary file yield 1, 2, 3, so the second write appends.
        File file = new File(folder.getRoot(), "frames.raw");
        ToolUtil.saveDataToFile(file.getPath(), new byte[]{1, 2});
        ToolUtil.saveDataToFile(file.getPath(), new byte[]{3});
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(file.toPath()));
    }
}
