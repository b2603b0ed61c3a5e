package org.ar.arsdk.rtc;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ar.rtc.VideoEncoderConfiguration;
import org.ar.rtc.live.LiveTranscoding;

/**
 * Builds the SDK's objects from what the script sends.
 */
public class RTCUtil {
    private static final RTCUtil instance = new RTCUtil();

    private RTCUtil() {
    }

    public static RTCUtil getInstance() {
        return instance;
    }

    /**
     * Reads the keys named in Constans; a missing key leaves 0.
     */
    public VideoEncoderConfiguration getVideoEncoderConfigurationInstance(JSONObject json) {
        VideoEncoderConfiguration configuration = new VideoEncoderConfiguration();
        configuration.width = json.getIntValue(Constans.VIDEO_WIDTH);
        configuration.height = json.getIntValue(Constans.VIDEO_HEIGHT);
        configuration.frameRate = json.getIntValue(Constans.FRAME_RATE);
        configuration.bitrate = json.getIntValue(Constans.VIDEO_BITRATE);
        configuration.orientationMode = json.getIntValue(Constans.ORIENTATION_MODE);
        configuration.mirrorMode = json.getIntValue(Constans.VIDEO_MIRROR_MODE);
        return configuration;
    }

    /**
     * A null object gives an empty map.
     */
    public static Map<String, Object> objToMap(JSONObject object) {
        return object == null ? new HashMap<>() : new HashMap<>(object);
    }

    /**
     * Builds the transcoding from the script's keys: width, height, videoBitrate, videoFramerate,
     * transcodingUsers (each with uid, x, y, width, height, zOrder, alpha), watermark and
     * backgroundImage (each with url, x, y, width, height).
     */
    public static LiveTranscoding mapToLiveTranscoding(Map<String, Object> map) {
        JSONObject json = new JSONObject(map);
        LiveTranscoding transcoding = new LiveTranscoding();
        transcoding.width = json.getIntValue("width");
        transcoding.height = json.getIntValue("height");
        transcoding.videoBitrate = json.getIntValue("videoBitrate");
        transcoding.videoFramerate = json.getIntValue("videoFramerate");
        List<LiveTranscoding.TranscodingUser> users = json.getJSONArray("transcodingUsers") == null ? null
                : json.getJSONArray("transcodingUsers").toJavaList(LiveTranscoding.TranscodingUser.class);
        if (users != null) {
            for (LiveTranscoding.TranscodingUser user : users) {
                transcoding.addUser(user);
            }
        }
        transcoding.watermark = json.getObject("watermark", LiveTranscoding.RtcImage.class);
        transcoding.backgroundImage = json.getObject("backgroundImage", LiveTranscoding.RtcImage.class);
        return transcoding;
    }
}
