/*
 * Drives RtcModule and RtcComponent through the same JSON-in, callback-out calls the script host
 * makes, and checks three kinds of evidence. These are the code in each call's direct answer, the
 * events that arrive on the callback given to setCallBack, and the arguments the engine's
 * Robolectric shadow recorded by call name. Every test starts from an engine that create() built
 * after setCallBack. The After step destroys that engine when a test left it alive, so the static
 * RtcModule.mRtcEngine does not carry over between tests. Script queues all payloads so a test can
 * wait for asynchronous events in the order they come.
 */
package org.ar.arsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.UniSDKInstance;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.ar.arsdk.rtc.LocalViewManager;
import org.ar.arsdk.rtc.RtcTextureView;
import org.ar.rtc.ShadowRtcEngineImpl;
import org.ar.rtc.VideoEncoderConfiguration;
import org.ar.rtc.live.LiveTranscoding;
import org.ar.rtc.video.CameraCapturerConfiguration;
import org.ar.rtc.video.VideoCanvas;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

/**
 * Drives RtcModule and RtcComponent as the script host does, over the engine stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcModuleTest {
    /** The script's callback: it records every payload it is handed. */
    static class Script implements JSCallback {
        /**
         * A thread-safe queue, so engine threads can add payloads while the test thread blocks
         * polling for them.
         */
        final LinkedBlockingQueue<Object> payloads = new LinkedBlockingQueue<>();

        /**
         * Both invoke and invokeAndKeepAlive feed the same queue, so a test reads one-shot answers
         * and kept-alive event callbacks the same way.
         */
        public void invoke(Object data) {
            payloads.add(data);
        }

        public void invokeAndKeepAlive(Object data) {
            payloads.add(data);
        }

        /**
         * Waits up to five seconds and fails the test if nothing came, then converts whatever
         * object arrived to a JSONObject through fastjson so every payload is read by key.
         */
        JSONObject next() throws InterruptedException {
            Object payload = payloads.poll(5, TimeUnit.SECONDS);
            assertTrue("no payload arrived", payload != null);
            return (JSONObject) JSON.toJSON(payload);
        }

        int code() throws InterruptedException {
            return next().getIntValue("code");
        }

        /** The next payload whose key names the given event, skipping others. */
        JSONObject event(String key, String name) throws InterruptedException {
            JSONObject payload;
            do {
                payload = next();
            } while (!name.equals(payload.getString(key)));
            return payload;
        }
    }

    /**
     * events receives what the module reports through setCallBack and reply receives each call's
     * direct answer. Keeping them apart means reply.code() always reads the answer to the call
     * just made.
     */
    private final Script events = new Script();
    private final Script reply = new Script();
    private RtcModule rtc;

    static JSONObject json(String text) {
        return JSON.parseObject(text);
    }

    /**
     * Returns the shadow attached to the module's static engine, whose kept map holds the
     * arguments of each recorded call.
     */
    private ShadowRtcEngineImpl engine() {
        return Shadow.extract(RtcModule.mRtcEngine);
    }

    /**
     * Picks one argument, by position, from the array recorded under a call name. A call that was
     * never made has no entry, so this throws rather than returning null.
     */
    private Object kept(String call, int argument) {
        return engine().kept.get(call)[argument];
    }

    @Before
    public void create() throws InterruptedException {
        // Order matters: setCallBack must come before create, and setCallBack itself delivers one
        // payload. events.next() drains that payload so later event() scans start after it.
        rtc = new RtcModule();
        rtc.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        rtc.setCallBack(events);
        events.next();
        rtc.create(json("{\"appId\":\"test-app\"}"), reply);
        assertEquals(0, reply.code());
    }

    @After
    public void destroy() {
        // Skips destroying when a test already destroyed the engine and mRtcEngine is null. The
        // answer goes to a throwaway Script so it cannot mix with reply.
        if (RtcModule.mRtcEngine != null) {
            rtc.destroyRtc(new Script());
        }
    }

    @Test
    public void createCapturesFromTheFrontCameraAndDestroyReleasesViewsAndEngine() throws InterruptedException {
        // create() configured capture at 720 by 1280 from the front camera, as read back from the
        // recorded argument.
        CameraCapturerConfiguration capture = (CameraCapturerConfiguration) kept("setCameraCapturerConfiguration", 0);
        assertEquals(720, capture.dimensions.width);
        assertEquals(1280, capture.dimensions.height);
        assertEquals(CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT, capture.cameraDirection);
        // A view bound to the engine exists before destroyRtc, so the test can show destroy
        // releases it, empties LocalViewManager's list and clears the static engine.
        RtcTextureView view = new RtcTextureView(RuntimeEnvironment.getApplication());
        view.setData(RtcModule.mRtcEngine, 1, 0, "room", "0");

        rtc.destroyRtc(reply);
        assertEquals(0, reply.code());
        assertTrue(view.isReleased());
        assertTrue(LocalViewManager.getInstance().videoViewArray.isEmpty());
        assertNull(RtcModule.mRtcEngine);
    }

    @Test
    public void createBeforeSetCallBackAnswersOne() throws InterruptedException {
        // A module without setCallBack answers 1 instead of 0 to create.
        RtcModule early = new RtcModule();
        early.mUniSDKInstance = new UniSDKInstance(RuntimeEnvironment.getApplication());
        early.create(json("{\"appId\":\"test-app\"}"), reply);
        assertEquals(1, reply.code());
    }

    @Test
    public void engineEventsCarryTheirValuesUnderPlainKeys() throws InterruptedException {
        // The handler is called directly, as the engine would call it. Each payload names its
        // event under "engineEvent" and carries its value under a plain key such as "speakerUid"
        // or "fallback".
        rtc.mRtcInstance.rtcEngineEventHandler.onActiveSpeaker("9");
        assertEquals("9", events.event("engineEvent", "onActiveSpeaker").getString("speakerUid"));
        rtc.mRtcInstance.rtcEngineEventHandler.onLocalPublishFallbackToAudioOnly(true);
        assertEquals(true, events.event("engineEvent", "onLocalPublishFallbackToAudioOnly").getBoolean("fallback"));
    }

    @Test
    public void channelJoinSwitchAndLeaveReachTheScript() throws InterruptedException {
        // Profile 1 and then role 1 make the module report onClientRoleChanged with newRole 1.
        rtc.setChannelProfile(json("{\"profile\":1}"), reply);
        assertEquals(0, reply.code());
        rtc.setClientRole(json("{\"role\":1}"), reply);
        assertEquals(0, reply.code());
        assertEquals(1, events.event("engineEvent", "onClientRoleChanged").getIntValue("newRole"));

        rtc.joinChannel(json("{\"token\":\"t\",\"channelId\":\"room\",\"uid\":\"7\"}"), reply);
        assertEquals(0, reply.code());
        JSONObject joined = events.event("engineEvent", "onJoinChannelSuccess");
        assertEquals("room", joined.getString("channel"));
        assertEquals("7", joined.getString("uid"));
        // getConnectionState answers the state itself as the code: 3 after joining here and 1
        // after leaving below.
        rtc.getConnectionState(reply);
        assertEquals(3, reply.code());
        rtc.renewToken(json("{\"token\":\"t2\"}"), reply);
        assertEquals(0, reply.code());

        // Switching first reports onLeaveChannel for "room" and then onJoinChannelSuccess for
        // "hall"; event() skips anything in between.
        rtc.switchChannel(json("{\"token\":\"t\",\"channelId\":\"hall\"}"), reply);
        assertEquals(0, reply.code());
        events.event("engineEvent", "onLeaveChannel");
        assertEquals("hall", events.event("engineEvent", "onJoinChannelSuccess").getString("channel"));
        rtc.leaveChannel(reply);
        assertEquals(0, reply.code());
        events.event("engineEvent", "onLeaveChannel");
        rtc.getConnectionState(reply);
        assertEquals(1, reply.code());
    }

    @Test
    public void audioSettingsReachTheEngineAndSpeakerphoneReadsBack() throws InterruptedException {
        // Boolean answers also come under "code" and are read with getBoolean. The speaker starts
        // off and reads back on after setEnableSpeakerphone.
        rtc.isSpeakerphoneEnabled(reply);
        assertEquals(false, reply.next().getBoolean("code"));
        rtc.setEnableSpeakerphone(json("{\"enabled\":true}"), reply);
        assertEquals(0, reply.code());
        rtc.isSpeakerphoneEnabled(reply);
        assertEquals(true, reply.next().getBoolean("code"));
        rtc.enableLocalAudio(json("{\"enabled\":false}"), reply);
        assertEquals(0, reply.code());
        // Turning local audio off is reported as onLocalAudioStateChanged with state 0.
        assertEquals(0, events.event("engineEvent", "onLocalAudioStateChanged").getIntValue("state"));
        rtc.adjustUserPlaybackSignalVolume(json("{\"uid\":\"9\",\"volume\":30}"), reply);
        assertEquals(0, reply.code());
        // The uid reaches the engine as the string "9" and the volume as the int 30.
        assertEquals("9", kept("adjustUserPlaybackSignalVolume", 0));
        assertEquals(30, kept("adjustUserPlaybackSignalVolume", 1));
        rtc.muteRemoteAudioStream(json("{\"uid\":\"9\",\"muted\":true}"), reply);
        assertEquals(0, reply.code());
        assertEquals(true, kept("muteRemoteAudioStream", 1));
    }

    @Test
    public void videoEncoderConfigurationIsBuiltFromTheScriptsKeys() throws InterruptedException {
        // Each script key fills the same-named field of VideoEncoderConfiguration, as the six
        // asserts below trace.
        rtc.setVideoEncoderConfiguration(json("{\"width\":640,\"height\":360,\"frameRate\":15,\"bitrate\":800,"
                + "\"orientationMode\":2,\"mirrorMode\":1}"), reply);
        assertEquals(0, reply.code());
        VideoEncoderConfiguration configuration = (VideoEncoderConfiguration) kept("setVideoEncoderConfiguration", 0);
        assertEquals(640, configuration.width);
        assertEquals(360, configuration.height);
        assertEquals(15, configuration.frameRate);
        assertEquals(800, configuration.bitrate);
        assertEquals(2, configuration.orientationMode);
        assertEquals(1, configuration.mirrorMode);
        rtc.enableLocalVideo(json("{\"enabled\":true}"), reply);
        assertEquals(0, reply.code());
        assertEquals(1, events.event("engineEvent", "onLocalVideoStateChanged").getIntValue("state"));
    }

    @Test
    public void cameraQueriesAnswerWhatTheCameraHas() throws InterruptedException {
        // Under the shadow the camera reports torch support and a maximum zoom of 4.0. The zoom
        // factor 2.5 reaches the engine as a float.
        rtc.isCameraTorchSupported(reply);
        assertEquals(true, reply.next().getBoolean("code"));
        rtc.getCameraMaxZoomFactor(reply);
        assertEquals(4.0f, reply.next().getFloatValue("code"), 0f);
        rtc.setCameraZoomFactor(json("{\"zoomFactor\":2.5}"), reply);
        assertEquals(0, reply.code());
        assertEquals(2.5f, kept("setCameraZoomFactor", 0));
    }

    @Test
    public void mixingVolumesReadBackAndEffectsPlay() throws InterruptedException {
        // Playout volume reads 100 before any change. The bare reply.code() calls drain the adjust
        // answers so the next read belongs to the getter; reads then give 70 for playout and 40
        // for publish.
        rtc.getAudioMixingPlayoutVolume(reply);
        assertEquals(100, reply.code());
        rtc.adjustAudioMixingVolume(json("{\"volume\":70}"), reply);
        reply.code();
        rtc.adjustAudioMixingPublishVolume(json("{\"audioMixingPublishVolume\":40}"), reply);
        reply.code();
        rtc.getAudioMixingPlayoutVolume(reply);
        assertEquals(70, reply.code());
        rtc.getAudioMixingPublishVolume(reply);
        assertEquals(40, reply.code());
        rtc.playEffect(json("{\"soundId\":3,\"filePath\":\"ding.mp3\",\"loopCount\":1,\"pitch\":1.0,\"pan\":0.0,"
                + "\"gain\":100.0,\"publish\":true}"), reply);
        assertEquals(0, reply.code());
        assertEquals(3, kept("playEffect", 0));
        rtc.stopEffect(json("{\"soundId\":3}"), reply);
        assertEquals(0, reply.code());
    }

    @Test
    public void videoSourceHooksReportToTheScript() throws InterruptedException {
        // setVideoSource answers 0, and the source reports onInitialize and then onStart under the
        // "videoSource" key. Pushing a frame hands the engine the instance's own frame object.
        rtc.setVideoSource(reply);
        assertEquals(0, reply.code());
        events.event("videoSource", "onInitialize");
        events.event("videoSource", "onStart");
        rtc.pushExternalVideoFrame(reply);
        assertEquals(true, reply.next().getBoolean("code"));
        assertSame(rtc.mRtcInstance.getARVideoFrameInstance(), kept("pushExternalVideoFrame", 0));
    }

    @Test
    public void anEmptyCdnUrlAnswersMinusOneWithoutReachingTheEngine() throws InterruptedException {
        // An empty URL is answered with -1 for both add and remove, and kept has no entry for
        // either call, so the check runs before the engine is reached.
        rtc.addPublishStreamUrl(json("{\"url\":\"\",\"transcodingEnabled\":false}"), reply);
        assertEquals(-1, reply.code());
        rtc.removePublishStreamUrl(json("{\"url\":\"\"}"), reply);
        assertEquals(-1, reply.code());
        assertNull(engine().kept.get("addPublishStreamUrl"));
        assertNull(engine().kept.get("removePublishStreamUrl"));
    }

    @Test
    public void cdnStreamingAndTranscodingReachTheEngine() throws InterruptedException {
        // With transcoding enabled, adding the URL is reported as onRtmpStreamingStateChanged
        // carrying the same URL.
        rtc.addPublishStreamUrl(json("{\"url\":\"rtmp://cdn/live\",\"transcodingEnabled\":true}"), reply);
        assertEquals(0, reply.code());
        assertEquals("rtmp://cdn/live", events.event("engineEvent", "onRtmpStreamingStateChanged").getString("url"));
        rtc.setLiveTranscoding(json("{\"transcoding\":{\"width\":640,\"height\":360,\"videoBitrate\":800,"
                + "\"transcodingUsers\":[{\"uid\":\"7\",\"width\":320,\"height\":360}],"
                + "\"watermark\":{\"url\":\"logo.png\",\"width\":64,\"height\":64}}}"), reply);
        // This answer is read raw from the queue rather than through next(), because the payload
        // is the bare Integer 0 and not an object with a "code" key.
        assertEquals(0, reply.payloads.poll(5, TimeUnit.SECONDS));
        events.event("engineEvent", "onTranscodingUpdated");
        // The nested transcodingUsers array becomes the user array, watermark becomes an image
        // with its URL, and backgroundImage stays null because the script gave none.
        LiveTranscoding transcoding = (LiveTranscoding) kept("setLiveTranscoding", 0);
        assertEquals(640, transcoding.width);
        assertEquals(800, transcoding.videoBitrate);
        assertEquals("7", transcoding.getUserArray()[0].uid);
        assertEquals(320, transcoding.getUserArray()[0].width);
        assertEquals("logo.png", transcoding.watermark.url);
        assertNull(transcoding.backgroundImage);
    }

    @Test
    public void diagnosticsAnswerFromTheEngine() throws InterruptedException {
        // Before joining, the call id is the empty string; after joinChannel it is non-empty.
        rtc.getCallId(reply);
        assertEquals("", reply.next().getString("code"));
        rtc.joinChannel(json("{\"token\":\"t\",\"channelId\":\"room\",\"uid\":\"7\"}"), reply);
        reply.code();
        rtc.getCallId(reply);
        assertTrue(reply.next().getString("code").length() > 0);
        rtc.getSdkVersion(reply);
        assertTrue(reply.next().getString("code").length() > 0);
        rtc.setLogFile(json("{\"logFilePath\":\"target/rtc.log\"}"), reply);
        assertEquals(0, reply.code());
        assertEquals("target/rtc.log", kept("setLogFile", 0));
        // setParameters hands the engine the whole script object serialized back to JSON text.
        rtc.setParameters(json("{\"che.video.minFps\":10}"), reply);
        assertEquals(0, reply.code());
        assertEquals("{\"che.video.minFps\":10}", kept("setParameters", 0));
    }

    @Test
    public void componentBindsTheLocalViewAsUidZeroAndRemoteViewsByUid() throws InterruptedException {
        // setupLocalVideo returns 0 directly and also answers 0 through reply. The local canvas
        // gets uid "0" even though the script passed "7", and its view is the component's host
        // view.
        RtcComponent video = new RtcComponent(new UniSDKInstance(RuntimeEnvironment.getApplication()), null, null);
        assertEquals(0, video.setupLocalVideo(json("{\"renderMode\":1,\"mirrorMode\":0,\"uid\":\"7\",\"channelId\":\"room\"}"), reply));
        assertEquals(0, reply.code());
        VideoCanvas local = (VideoCanvas) kept("setupLocalVideo", 0);
        assertEquals("0", local.uid);
        assertSame(video.getHostView(), local.getView());
        // The remote canvas keeps the script's uid "9", and LocalViewManager then holds two views,
        // one per setup call.
        assertEquals(0, video.setupRemoteVideo(json("{\"renderMode\":2,\"mirrorMode\":0,\"uid\":\"9\",\"channelId\":\"room\"}"), reply));
        assertEquals("9", ((VideoCanvas) kept("setupRemoteVideo", 0)).uid);
        assertEquals(2, LocalViewManager.getInstance().videoViewArray.size());
        // The preview calls are answered on throwaway callbacks, and only their return values are
        // checked.
        assertEquals(0, video.startPreview(new Script()));
        assertEquals(0, video.stopPreview(new Script()));
    }
}
