/*
 * Bridges a native RTC engine to uni-app script code. Each script-callable method reads named
 * fields from the script's JSONObject, forwards them to the static RtcEngine, and in most cases
 * reports the engine's return value to the script as {"code": value} through a callback invoked
 * with keep-alive. Two fields hold the shared state: mRtcEngine is the engine itself, and
 * mRtcInstance supplies the engine event handler plus the video source and frame objects. Calls
 * must come in order: setCallBack, then create, then any engine method; destroyRtc sets the engine
 * to null, so engine methods need another create after it.
 */
package org.ar.arsdk;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import org.ar.arsdk.rtc.LocalViewManager;
import org.ar.arsdk.rtc.RTCUtil;
import org.ar.arsdk.rtc.RtcInstance;
import org.ar.rtc.RtcEngine;
import org.ar.rtc.VideoEncoderConfiguration;
import org.ar.rtc.video.CameraCapturerConfiguration;
import org.ar.rtc.video.VideoCanvas;

/**
 * Holds no engine logic of its own. Almost every method follows the same pattern: read the
 * arguments, make one engine call, store its int result in ret, and send that result back through
 * the callback.
 */
public class RtcModule extends UniModule {
    /**
     * Lazily filled by getInstance. Other RtcModule objects built with new leave it untouched, so
     * those objects share only the static engine, not this reference.
     */
    public static RtcModule instance;
    String TAG="RtcModule";
    /**
     * Static, so every RtcModule object sees the same engine. It is null until create succeeds and
     * again after destroyRtc; the engine methods below dereference it without a null check.
     */
    public    static  RtcEngine mRtcEngine;
    /**
     * Holds the last engine return code. Each call overwrites it, so it is only meaningful
     * immediately after the call that set it.
     */
    public int ret;
    /**
     * Set only by setCallBack. create reads its rtcEngineEventHandler, and setVideoSource and
     * pushExternalVideoFrame read its video objects, so all three depend on setCallBack having run
     * first.
     */
    public RtcInstance mRtcInstance;




    /**
     * Double-checked creation under the class lock. A second thread that passes the outer null
     * test waits for the lock, and the inner test stops it from building a second module.
     */
    @UniJSMethod
    public static RtcModule getInstance(){
        if (RtcModule.instance == null) {
            synchronized (RtcModule.class) {
                if (RtcModule.instance == null) {
                    RtcModule.instance = new RtcModule();
                }
            }
        }
        return instance;
    }
    /**
     * 设置回调函数
     * @param pTargetCallBack
     */
    @UniJSMethod
    public void setCallBack(JSCallback pTargetCallBack) {
        // The reply uses the string "成功" under "code" rather than the numeric 0 that create
        // reports on success.
        JSONObject ig=new JSONObject();
        // The script's callback is handed to RtcInstance, and the result is stored here so create
        // can pass its event handler to the engine.
        mRtcInstance = RtcInstance.getInstance(pTargetCallBack);
        ig.put("code","成功");
        // With keep-alive the script function is not released after this reply, so the same
        // function object can be invoked again later.
        pTargetCallBack.invokeAndKeepAlive(ig);

    }





    /**
     * 创建RtcEngine实例
     * @param json 字符串
     * @param pTargetCallBack uniapp回调接口
     */
    @UniJSMethod
    public void create(JSONObject json, JSCallback pTargetCallBack) {
        // Logged at error level even though it only marks that the method was entered.
        Log.e(TAG, "create 成功调用!");
        // A missing "appId" key yields null, which is passed straight to RtcEngine.create.
        String appId = json.getString("appId");
        JSONObject ig=new JSONObject();
        try {
            // Needs mRtcInstance from setCallBack. If setCallBack never ran, the
            // NullPointerException raised here is an Exception, so the catch below turns it into
            // code 1 rather than a crash.
            mRtcEngine = RtcEngine.create(mUniSDKInstance.getContext(), appId, mRtcInstance.rtcEngineEventHandler);
            // Capture is fixed at 720 by 1280 with the front camera, regardless of any field in
            // json. switchCamera can change the direction later.
            mRtcEngine.setCameraCapturerConfiguration(new CameraCapturerConfiguration(new CameraCapturerConfiguration.CaptureDimensions(720, 1280), CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT));
            ig.put("code",0);
        } catch (Exception e) {
            // On failure the error is logged and the script gets code 1.
            ig.put("code",1);
            Log.e(TAG, "NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
        // Runs on both paths, so the script always gets exactly one reply: 0 on success or 1 on
        // failure.
        pTargetCallBack.invokeAndKeepAlive(ig);

    }




    /**
     * 销毁rtcengine及释放view
     * @param pTargetCallBack uniapp回调接口
     */
    @UniJSMethod
    public void destroyRtc(JSCallback pTargetCallBack) {
        // The static destroy works even if create was never called. Its code is kept in ret and
        // returned to the script after cleanup.
        ret= RtcEngine.destroy();
        //必须在RtcEngine.destroy()之后,释放Camera句柄
        for(int i =0;i<LocalViewManager.getInstance().videoViewArray.size();i++){
            VideoCanvas canvas=LocalViewManager.getInstance().videoViewArray.get(i);
            // Slots in the list may be null, or may hold a canvas without a view. Both checks skip
            // such entries so the release loop can still reach the later views.
            if(canvas!=null ){
                if( canvas.getView()!=null ) {
                    canvas.getView().release();
                }
            }
        }
        // Emptying the list stops a later create or destroy cycle from releasing views that were
        // already released.
        LocalViewManager.getInstance().videoViewArray.clear();
        // This resets the static holder on RtcInstance. This module's own mRtcInstance field still
        // points to the old object until setCallBack runs again.
        RtcInstance.mRtcInstance =null;
        // After this line, every engine method in this class needs another create call first.
        mRtcEngine=null;
        Log.i(TAG, "destroyRtc: --->");
        JSONObject ig=new JSONObject();
        ig.put("code",ret);

        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setChannelProfile(JSONObject json, JSCallback pTargetCallBack) {
        // fastjson's getIntValue returns 0 for a missing key, so an absent "profile" sends profile
        // 0 to the engine.
        int profile = json.getIntValue("profile");
        ret = mRtcEngine.setChannelProfile(profile);
        JSONObject ig=new JSONObject();
        ig.put("code",ret);
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void setClientRole(JSONObject json, JSCallback pTargetCallBack) {
        // A missing "role" likewise becomes 0 before it is passed to setClientRole.
        int role = json.getIntValue("role");
        ret = mRtcEngine.setClientRole(role);
        JSONObject ig=new JSONObject();
        ig.put("code",ret);
        pTargetCallBack.invokeAndKeepAlive(ig);

    }

    @UniJSMethod
    public void joinChannel(JSONObject json, JSCallback pTargetCallBack) {
        String token= json.getString("token");
        String channelId= json.getString("channelId");
        String uid= json.getString("uid");
        JSONObject ig = new JSONObject();
        // The third argument is always the literal "optionalInfo". The uid is kept as the script's
        // string and not parsed into a number.
        ret = mRtcEngine.joinChannel(token, channelId, "optionalInfo",uid);
        ig.put("code",ret);
        // The join result is logged here as well as returned to the script.
        Log.i(TAG, "joinChannel: ret ="+ ret);
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void switchChannel(JSONObject json, JSCallback pTargetCallBack) {
        String token = json.getString("token");
        String channelId= json.getString("channelId");
        JSONObject ig = new JSONObject();
        // Only the token and channel change. The uid given to joinChannel is not resent.
        ret = mRtcEngine.switchChannel(
                token, channelId);
        ig.put("code",ret);
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void leaveChannel(JSCallback pTargetCallBack) {
        // Takes no arguments from the script. The engine's code comes back as in every other
        // method.
        ret = mRtcEngine.leaveChannel();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    /**
     * 将参数JSON原样传给引擎
     * 示例：{"che.video.minFps":10}
     * @param json
     * @param pTargetCallBack
     */
    @UniJSMethod
    public void setParameters(JSONObject json, JSCallback pTargetCallBack) {
        // The whole argument object becomes one string. Several keys given together reach the
        // engine in a single setParameters call, and the engine's single code covers all of them.
        String parameters = json.toString();
        ret = mRtcEngine.setParameters(parameters);
        Log.d(TAG, "setParameters: ret ="+ret);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void renewToken(JSONObject json, JSCallback pTargetCallBack) {
        String newToken = json.getString("newToken");
        ret = mRtcEngine.renewToken(newToken);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void getConnectionState(JSCallback pTargetCallBack) {
        // The value under "code" here is the connection state the engine reports, not a success or
        // error code.
        ret = mRtcEngine.getConnectionState();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void enableAudio(JSCallback pTargetCallBack) {
        // Like disableAudio, this takes only the callback, and the engine result is returned
        // unchanged.
        ret = mRtcEngine.enableAudio();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void disableAudio(JSCallback pTargetCallBack) {
        ret = mRtcEngine.disableAudio();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setAudioProfile(JSONObject json, JSCallback pTargetCallBack) {
        // Both fields fall back to 0 when absent, so sending only "profile" gives scenario 0.
        int profile = json.getIntValue("profile");
        int scenario = json.getIntValue("scenario");
        ret = mRtcEngine.setAudioProfile(profile, scenario);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void adjustRecordingSignalVolume(JSONObject json, JSCallback pTargetCallBack) {
        // A missing "volume" becomes 0 and is passed on as-is. Any range check is left to the
        // engine.
        int volume = json.getIntValue("volume");
        ret = mRtcEngine.adjustRecordingSignalVolume(volume);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void adjustPlaybackSignalVolume(JSONObject json, JSCallback pTargetCallBack) {
        int volume = json.getIntValue("volume");
        ret = mRtcEngine.adjustPlaybackSignalVolume(volume);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void adjustUserPlaybackSignalVolume(JSONObject json, JSCallback pTargetCallBack) {
        // The uid stays a string. A missing key passes null to the engine together with the
        // volume.
        String uid = json.getString("uid");
        int volume = json.getIntValue("volume");
        ret = mRtcEngine.adjustUserPlaybackSignalVolume(uid,volume);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void enableAudioVolumeIndication(JSONObject json, JSCallback pTargetCallBack) {
        // The key is spelled "report_vad" with an underscore, unlike the camel-case keys
        // elsewhere. Missing numbers become 0 and a missing flag becomes false.
        int interval = json.getIntValue("interval");
        int smooth = json.getIntValue("smooth");
        boolean report_vad = json.getBooleanValue("report_vad");
        ret = mRtcEngine.enableAudioVolumeIndication(interval,smooth,report_vad);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void enableLocalAudio(JSONObject json, JSCallback pTargetCallBack) {
        // getBooleanValue returns false for a missing key, so an empty argument object disables
        // local audio.
        boolean enabled = json.getBooleanValue("enabled");
        ret = mRtcEngine.enableLocalAudio(enabled);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    // 控制本地音频
    @UniJSMethod
    public void muteLocalAudioStream(JSONObject json, JSCallback pTargetCallBack) {
        // A missing "muted" reads as false, so {} unmutes the local stream rather than leaving it
        // unchanged.
        boolean muted = json.getBooleanValue("muted");
        ret = mRtcEngine.muteLocalAudioStream(muted);
        Log.i(TAG, "muteLocalAudioStream: muted ="+muted+",ret ="+ret);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void muteRemoteAudioStream(JSONObject json, JSCallback pTargetCallBack) {
        // Both the target uid and the flag come from json. Without "muted", the call unmutes that
        // user.
        String uid = json.getString("uid");
        boolean muted = json.getBooleanValue("muted");
        ret = mRtcEngine.muteRemoteAudioStream(uid, muted);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void muteAllRemoteAudioStreams(JSONObject json, JSCallback pTargetCallBack) {
        // Applies to every remote audio stream at once, with the same false default when "muted"
        // is absent.
        boolean muted = json.getBooleanValue("muted");
        ret = mRtcEngine.muteAllRemoteAudioStreams(muted);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void setDefaultMuteAllRemoteAudioStreams(JSONObject json, JSCallback pTargetCallBack) {
        // Unlike muteAllRemoteAudioStreams, this sets the default that the engine applies to
        // streams, rather than changing the current streams.
        boolean muted = json.getBooleanValue("muted");
        ret = mRtcEngine.setDefaultMuteAllRemoteAudioStreams(muted);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void enableVideo(JSCallback pTargetCallBack) {
        // The enable result is logged and also returned, so failures show up in the device log.
        ret = mRtcEngine.enableVideo();
        Log.i(TAG, "enableVideo: ret="+ret);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void disableVideo(JSCallback pTargetCallBack) {
        ret = mRtcEngine.disableVideo();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setVideoEncoderConfiguration(JSONObject json, JSCallback pTargetCallBack) {
      //设置编码

        VideoEncoderConfiguration configuration = RTCUtil.getInstance().getVideoEncoderConfigurationInstance(json);
        // The encoder settings are built from the entire json object by RTCUtil, so the accepted
        // keys are those that helper reads, not keys named here.
        ret = mRtcEngine.setVideoEncoderConfiguration(configuration);
        Log.i(TAG, "setVideoEncoderConfiguration: ret ="+ret);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void setLocalRenderMode(JSONObject json, JSCallback pTargetCallBack) {
        // The key names begin with a capital letter ("LocalRenderMode", "LocalMirrorMode"). A
        // script sending camel-case keys gets 0 for both modes.
        int LocalRenderMode = json.getIntValue("LocalRenderMode");
        int LocalMirrorMode = json.getIntValue("LocalMirrorMode");
        ret = mRtcEngine.setLocalRenderMode(LocalRenderMode, LocalMirrorMode);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void setRemoteRenderMode(JSONObject json, JSCallback pTargetCallBack) {
        // The remote user is chosen by the "remoteRenderUid" key, not the plain "uid" key that the
        // mute methods use.
        String remoteRenderUid = json.getString("remoteRenderUid");
        int remoteRenderMode = json.getIntValue("remoteRenderMode");
        int remoteMirrorMode = json.getIntValue("remoteMirrorMode");
        ret = mRtcEngine.setRemoteRenderMode(remoteRenderUid, remoteRenderMode, remoteMirrorMode);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    /**
     * Unlike most methods, this takes a VideoCanvas and returns the engine code directly instead
     * of replying through a callback.
     */
    @UniJSMethod
    public int setupLocalVideo(VideoCanvas local) {
        ret = mRtcEngine.setupLocalVideo(local);
        return ret;
    }
    @UniJSMethod
    public int setupRemoteVideo(VideoCanvas remote) {
        // Returns the engine code directly, in the same way as setupLocalVideo.
        ret = mRtcEngine.setupRemoteVideo(remote);
        return ret;
    }


    @UniJSMethod
    public int startPreview(JSCallback pTargetCallBack) {
        // The callback parameter is accepted but not invoked. The engine code is the method's
        // return value.
        ret = mRtcEngine.startPreview();
        Log.i(TAG, "startPreview: ");
        return ret;
    }
    @UniJSMethod
    public int stopPreview(JSCallback pTargetCallBack) {
        // As with startPreview, the result comes back as the return value and the callback is not
        // used.
        ret = mRtcEngine.stopPreview();
        return ret;
    }

    @UniJSMethod
    public void enableLocalVideo(JSONObject json, JSCallback pTargetCallBack) {
        // A missing "enabled" reads as false, which turns local video off.
        boolean enabled = json.getBooleanValue("enabled");
        ret = mRtcEngine.enableLocalVideo(enabled);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void muteLocalVideoStream(JSONObject json, JSCallback pTargetCallBack) {
        boolean muted = json.getBooleanValue("muted");
        // The flag and the engine result are both logged, which helps match script actions with
        // engine behaviour.
        ret = mRtcEngine.muteLocalVideoStream(muted);
        Log.i(TAG, "muteLocalVideoStream: muted ="+muted+",ret ="+ret);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void muteRemoteVideoStream(JSONObject json, JSCallback pTargetCallBack) {
        String uid = json.getString("uid");
        boolean muted = json.getBooleanValue("muted");
        // The uid is a string key. A missing "muted" sends false for that user.
        ret = mRtcEngine.muteRemoteVideoStream(uid, muted);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void muteAllRemoteVideoStreams(JSONObject json, JSCallback pTargetCallBack) {
        boolean muted = json.getBooleanValue("muted");
        // Applies to all current remote video streams, with false when the key is absent.
        ret = mRtcEngine.muteAllRemoteVideoStreams(muted);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setDefaultMuteAllRemoteVideoStreams(JSONObject json, JSCallback pTargetCallBack) {
        boolean muted = json.getBooleanValue("muted");
        // Sets the engine's default for remote video; the false default for a missing key means
        // "not muted".
        ret = mRtcEngine.setDefaultMuteAllRemoteVideoStreams(muted);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setDefaultAudioRoutetoSpeakerphone(JSONObject json, JSCallback pTargetCallBack) {
        boolean defaultToSpeaker= json.getBooleanValue("defaultToSpeaker");
        // Sets the default route before it is changed explicitly. setEnableSpeakerphone is the
        // call that changes the route.
        ret = mRtcEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setEnableSpeakerphone(JSONObject json, JSCallback pTargetCallBack) {
        boolean enabled= json.getBooleanValue("enabled");
        // The engine code is logged, since routing changes can fail depending on device state.
        ret = mRtcEngine.setEnableSpeakerphone(enabled);
        Log.i(TAG, "setEnableSpeakerphone: ret="+ret);

        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void isSpeakerphoneEnabled(JSCallback pTargetCallBack) {
        JSONObject ig = new JSONObject();
        // The engine's boolean goes directly under "code", so the script receives true or false
        // instead of a number.
        ig.put("code",mRtcEngine.isSpeakerphoneEnabled());
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void enableInEarMonitoring(JSONObject json, JSCallback pTargetCallBack) {
        boolean enabled= json.getBooleanValue("enabled");
        // A missing "enabled" turns in-ear monitoring off.
        ret = mRtcEngine.enableInEarMonitoring(enabled);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setInEarMonitoringVolume(JSONObject json, JSCallback pTargetCallBack) {
        int volume= json.getIntValue("volume");
        // The volume is passed through unchecked. A missing key sends 0.
        ret = mRtcEngine.setInEarMonitoringVolume(volume);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    //音效播放

    @UniJSMethod
    public void playEffect(JSONObject json, JSCallback pTargetCallBack) {
        // soundId and loopCount default to 0 when absent. pitch, pan and gain are read with
        // getDouble, whose boxed result is unboxed in the call below, so those three keys must be
        // present.
        int soundId= json.getIntValue("soundId");
        String filePath= json.getString("filePath");
        int loopCount = json.getIntValue("loopCount");
        double pitch = json.getDouble("pitch");
        double pan = json.getDouble("pan");
        double gain = json.getDouble("gain");
        boolean publish= json.getBooleanValue("publish");
        // Effects go through the engine's separate audio effect manager rather than the engine
        // itself.
        ret = mRtcEngine.getAudioEffectManager()
                .playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void stopAllEffects(JSCallback pTargetCallBack) {
        // Stops every effect, whatever its soundId. The manager's code is returned.
        ret = mRtcEngine.getAudioEffectManager().stopAllEffects();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void stopEffect(JSONObject json, JSCallback pTargetCallBack) {
        // A missing "soundId" targets id 0.
        int soundId= json.getIntValue("soundId");
        ret = mRtcEngine.getAudioEffectManager().stopEffect(soundId);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }



    //混音
    @UniJSMethod
    public void startAudioMixing(JSONObject json, JSCallback pTargetCallBack) {
        // filePath stays null when absent. The two flags default to false and cycle to 0.
        String filePath = json.getString("filePath");
        boolean loopback= json.getBooleanValue("loopback");
        boolean replace= json.getBooleanValue("replace");
        int cycle = json.getIntValue("cycle");
        ret = mRtcEngine.startAudioMixing(filePath, loopback, replace, cycle);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void stopAudioMixing(JSCallback pTargetCallBack) {
        // Mixing control takes no arguments. The engine decides what to return when no mixing is
        // active.
        ret = mRtcEngine.stopAudioMixing();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void pauseAudioMixing(JSCallback pTargetCallBack) {
        ret = mRtcEngine.pauseAudioMixing();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void resumeAudioMixing(JSCallback pTargetCallBack) {
        ret = mRtcEngine.resumeAudioMixing();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void adjustAudioMixingVolume(JSONObject json, JSCallback pTargetCallBack) {
        int volume = json.getIntValue("volume");
        // Changes the overall mixing volume. The playout and publish variants below set each side
        // separately.
        ret = mRtcEngine.adjustAudioMixingVolume(volume);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void adjustAudioMixingPlayoutVolume(JSONObject json, JSCallback pTargetCallBack) {
        // The key name repeats the mixed case of the variable, "audioMixingPlayOutVolume", which
        // the script must match exactly.
        int audioMixingPlayOutVolume = json.getIntValue("audioMixingPlayOutVolume");
        ret = mRtcEngine.adjustAudioMixingPlayoutVolume(audioMixingPlayOutVolume);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void adjustAudioMixingPublishVolume(JSONObject json, JSCallback pTargetCallBack) {
        // The key "audioMixingPublishVolume" must also match exactly. If it is absent, the publish
        // volume becomes 0.
        int audioMixingPublishVolume = json.getIntValue("audioMixingPublishVolume");
        ret = mRtcEngine.adjustAudioMixingPublishVolume(audioMixingPublishVolume);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void getAudioMixingPlayoutVolume(JSCallback pTargetCallBack) {
        // The returned number is the volume itself, sent under "code".
        ret = mRtcEngine.getAudioMixingPlayoutVolume();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void getAudioMixingPublishVolume(JSCallback pTargetCallBack) {
        ret = mRtcEngine.getAudioMixingPublishVolume();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setVideoSource(JSCallback pTargetCallBack) {
        // The source object comes from mRtcInstance, so setCallBack must have run. The script
        // cannot choose the source.
        ret = mRtcEngine.setVideoSource(mRtcInstance.videoSource);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void setExternalVideoSource(JSONObject json, JSCallback pTargetCallBack) {
        boolean externalEnable = json.getBooleanValue("externalEnable");
        boolean externalUseTexture = json.getBooleanValue("externalUseTexture");
        boolean externalPushMode= json.getBooleanValue("externalPushMode");
        // The engine's return value, if any, is not read. The script always receives code 0
        // whether or not the call had any effect.
        mRtcEngine.setExternalVideoSource(externalEnable,externalUseTexture,externalPushMode);
        JSONObject ig = new JSONObject();
        ig.put("code",0);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void pushExternalVideoFrame(JSCallback jsCallback) {
        // The frame is supplied by mRtcInstance, not by the script. The engine's boolean result is
        // sent back as "code".
        boolean onVideoTexture = mRtcEngine.pushExternalVideoFrame(mRtcInstance.getARVideoFrameInstance());
        JSONObject ig = new JSONObject();
        ig.put("code",onVideoTexture);
        jsCallback.invokeAndKeepAlive(ig);
    }

    //双流模式
    @UniJSMethod
    public void enableDualStreamMode(JSONObject json, JSCallback pTargetCallBack) {
        boolean dualStreamEnable = json.getBooleanValue("dualStreamEnable");
        // Logged so the dual-stream state can be matched against later stream-type requests.
        ret = mRtcEngine.enableDualStreamMode(dualStreamEnable);
        Log.i(TAG, "enableDualStreamMode: ret="+ret);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setRemoteVideoStreamType(JSONObject json, JSCallback pTargetCallBack) {
        // The uid uses the key "remoteVideoStreamUid". Missing keys give a null uid and stream
        // type 0, and both are logged before the call.
        String remoteVideoStreamUid  = json.getString("remoteVideoStreamUid");
        int remoteVideoStreamType = json.getIntValue("remoteVideoStreamType");
        Log.i(TAG, "setRemoteVideoStreamType: uid ="+remoteVideoStreamUid+",streamType="+remoteVideoStreamType);

        ret = mRtcEngine.setRemoteVideoStreamType(remoteVideoStreamUid,remoteVideoStreamType);
        Log.i(TAG, "setRemoteVideoStreamType: --->ret ="+ret);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setRemoteDefaultVideoStreamType(JSONObject json, JSCallback pTargetCallBack) {
        int defaultVideoStreamType = json.getIntValue("defaultVideoStreamType");
        // Sets the stream type used for remote users that have no per-user choice. A missing key
        // gives 0.
        ret = mRtcEngine.setRemoteDefaultVideoStreamType(defaultVideoStreamType);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void switchCamera(JSCallback pTargetCallBack) {
        // Each call flips to the other camera. The front camera set in create is only the starting
        // direction.
        ret = mRtcEngine.switchCamera();
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void isCameraZoomSupported(JSCallback pTargetCallBack) {
        JSONObject ig = new JSONObject();
        // This and the next four capability checks put the engine's boolean directly under "code".
        ig.put("code",mRtcEngine.isCameraZoomSupported());
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void isCameraTorchSupported(JSCallback pTargetCallBack) {
        JSONObject ig = new JSONObject();
        ig.put("code",mRtcEngine.isCameraTorchSupported());
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void isCameraFocusSupported(JSCallback pTargetCallBack) {
        JSONObject ig = new JSONObject();
        ig.put("code",mRtcEngine.isCameraFocusSupported());
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void isCameraExposurePositionSupported(JSCallback pTargetCallBack) {
        JSONObject ig = new JSONObject();
        ig.put("code",mRtcEngine.isCameraExposurePositionSupported());
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void isCameraAutoFocusFaceModeSupported(JSCallback pTargetCallBack) {
        JSONObject ig = new JSONObject();
        ig.put("code",mRtcEngine.isCameraAutoFocusFaceModeSupported());
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setCameraZoomFactor(JSONObject json, JSCallback pTargetCallBack) {
        // getFloatValue returns 0 for a missing key, so an empty request sends zoom factor 0.
        float zoomFactor = json.getFloatValue("zoomFactor");
        ret = mRtcEngine.setCameraZoomFactor(zoomFactor);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void getCameraMaxZoomFactor(JSCallback pTargetCallBack) {
        JSONObject ig = new JSONObject();
        // The maximum zoom is a float, so the script receives a decimal number under "code".
        ig.put("code",mRtcEngine.getCameraMaxZoomFactor());
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void setCameraFocusPositionInPreview(JSONObject json, JSCallback pTargetCallBack) {
        // Both coordinates are floats that default to 0 when absent. They are passed to the engine
        // in x, y order.
        float cameraPositionX = json.getFloatValue("cameraPositionX");
        float cameraPositionY = json.getFloatValue("cameraPositionY");
        ret = mRtcEngine.setCameraFocusPositionInPreview(cameraPositionX,cameraPositionY);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void setCameraExposurePosition(JSONObject json, JSCallback pTargetCallBack) {
        // Same layout as the focus call, but with the "...inView" key names.
        float cameraPositionXinView = json.getFloatValue("cameraPositionXinView");
        float cameraPositionYinView = json.getFloatValue("cameraPositionYinView");
        ret = mRtcEngine.setCameraExposurePosition(cameraPositionXinView, cameraPositionYinView);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void setCameraTorchOn(JSONObject json, JSCallback pTargetCallBack) {
        // A missing "isOn" turns the torch off.
        boolean isOn = json.getBooleanValue("isOn");
        ret = mRtcEngine.setCameraTorchOn(isOn);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void setCameraAutoFocusFaceModeEnabled(JSONObject json, JSCallback pTargetCallBack) {
        // A missing "faceModeEnabled" disables face auto-focus.
        boolean faceModeEnabled = json.getBooleanValue("faceModeEnabled");
        ret = mRtcEngine.setCameraAutoFocusFaceModeEnabled(faceModeEnabled);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }



    @UniJSMethod
    public void getCallId(JSCallback pTargetCallBack) {
        // The call id string goes under "code" and may be null if the engine has none.
        String callId = mRtcEngine.getCallId();
        JSONObject ig = new JSONObject();
        ig.put("code",callId);
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void getSdkVersion(JSCallback pTargetCallBack) {
        // A static call that does not touch mRtcEngine, so it works before create and after
        // destroyRtc.
        String sdkVersion = RtcEngine.getSdkVersion();
        JSONObject ig = new JSONObject();
        ig.put("code",sdkVersion);
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void setLogFile(JSONObject json, JSCallback pTargetCallBack) {
        String logFilePath = json.getString("logFilePath");
        // The path is passed unchanged. A missing key passes null.
        ret =  mRtcEngine.setLogFile(logFilePath);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setLogFilter(JSONObject json, JSCallback pTargetCallBack) {
        int logFilter = json.getIntValue("logFilter");
        // The filter value is passed as-is. A missing key gives 0.
        ret =  mRtcEngine.setLogFilter(logFilter);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void setLogFileSize(JSONObject json, JSCallback pTargetCallBack) {
        int fileSizeInKBytes = json.getIntValue("fileSizeInKBytes");
        // Size is in kilobytes. For example, {"fileSizeInKBytes":1024} sends 1024.
        ret =  mRtcEngine.setLogFileSize(fileSizeInKBytes);
        JSONObject ig = new JSONObject();
        ig.put("code",ret);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }
    @UniJSMethod
    public void getErrorDescription(JSONObject json, JSCallback pTargetCallBack) {
        // The error code is read from the key "errorDescription", not "errorCode". The returned
        // text goes under "code".
        int errorCode = json.getIntValue("errorDescription");
        String errorDescription = mRtcEngine.getErrorDescription(errorCode);
        JSONObject ig = new JSONObject();
        ig.put("code",errorDescription);;
        pTargetCallBack.invokeAndKeepAlive(ig);
    }


    @UniJSMethod
    public void addPublishStreamUrl(JSONObject json, JSCallback pTargetCallBack) {
        String url = json.getString("url");
        // getBoolean returns a boxed Boolean that is unboxed into the primitive here, so
        // "transcodingEnabled" must be present.
        boolean transcodingEnabled = json.getBoolean("transcodingEnabled");

        JSONObject ig = new JSONObject();
        // A null or empty url gets code -1 without calling the engine. For example, {"url":""}
        // returns -1 at once.
        if(TextUtils.isEmpty(url)){
            ig.put("code",-1);;
            pTargetCallBack.invokeAndKeepAlive(ig);
            return;
        }
        // The engine's result is placed directly under "code" without being stored in ret.
        ig.put("code",mRtcEngine.addPublishStreamUrl(url,transcodingEnabled));
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void removePublishStreamUrl(JSONObject json, JSCallback pTargetCallBack) {
        String url = json.getString("url");
        JSONObject ig = new JSONObject();
        // Applies the same empty-url check as addPublishStreamUrl, with code -1 and no engine
        // call.
        if(TextUtils.isEmpty(url)){
            ig.put("code",-1);;
            pTargetCallBack.invokeAndKeepAlive(ig);
            return;
        }
        ig.put("code",mRtcEngine.removePublishStreamUrl(url));
        pTargetCallBack.invokeAndKeepAlive(ig);
    }

    @UniJSMethod
    public void setLiveTranscoding(JSONObject json, JSCallback pTargetCallBack) {
        JSONObject transcoding = json.getJSONObject("transcoding");
        // The nested "transcoding" object is converted to a map and then into a LiveTranscoding by
        // RTCUtil. The engine's return value is not captured.
        mRtcEngine.setLiveTranscoding(RTCUtil.mapToLiveTranscoding(RTCUtil.objToMap(transcoding)));
        // Unlike the other methods, this passes the bare value 0 to the callback instead of a
        // {"code": ...} object.
        pTargetCallBack.invokeAndKeepAlive(0);
    }
}
