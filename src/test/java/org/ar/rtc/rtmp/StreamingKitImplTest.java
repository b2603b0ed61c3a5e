/*
 * Checks that StreamingKitImpl passes what it is given to the native kit. The test follows the
 * engine's native handle, the push URL, the mode, the transcoding object and release through the
 * Robolectric shadow's recorded fields. An empty URL is answered with -1 and never reaches the
 * kit. unPushStream clears the URL, and AudioOnly reaches the kit as the integer 1. The engine is
 * static, so it is destroyed after the test.
 */
package org.ar.rtc.rtmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.ar.rtc.IRtcEngineEventHandler;
import org.ar.rtc.RtcEngine;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.rtmp.internal.ShadowStreamingKitImpl;
import org.ar.rtc.rtmp.internal.StreamingKitImpl;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class StreamingKitImplTest {

    @After
    public void destroyEngine() {
        RtcEngine.destroy();
    }

    @Test
    public void kitPushesTheRunningEnginesStream() throws Exception {
        RtcEngine engine = RtcEngine.create(RuntimeEnvironment.getApplication(), "test-app", new IRtcEngineEventHandler() {
        });
        StreamingKit kit = new StreamingKitImpl();
        ShadowStreamingKitImpl nativeKit = Shadow.extract(kit);
        assertEquals(0, kit.setRtcEngine(engine));
        // The kit receives the engine's native handle, not the Java engine object.
        assertEquals(engine.getNativehanlde(), nativeKit.rtcEngine);
        assertEquals(-1, kit.pushStream(""));
        assertNull(nativeKit.url);
        assertEquals(0, kit.pushStream("rtmp://cdn/live"));
        assertEquals("rtmp://cdn/live", nativeKit.url);
        assertEquals(0, kit.setMode(StreamingKit.PushMode.AudioOnly));
        assertEquals(Integer.valueOf(1), nativeKit.mode);
        LiveTranscoding transcoding = new LiveTranscoding();
        assertEquals(0, kit.setLiveTranscoding(transcoding));
        // The kit gets the same transcoding object, not a copy.
        assertSame(transcoding, nativeKit.transcoding);
        assertEquals(0, kit.unPushStream());
        assertNull(nativeKit.url);
        kit.release();
        assertTrue(nativeKit.released);
    }
}
