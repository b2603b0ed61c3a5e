/*
 * Holds the JSON key names for call arguments and event payloads as string constants. Many
 * constants share one value, such as eight that equal "muted" and five that equal "volume", so the
 * constant name alone does not tell keys apart. RtcComponent reads some of these keys as literals.
 */
package org.ar.arsdk.rtc;

public class Constans {
    /**
     * None of these four values is used by any other constant, so they never clash with a call's
     * own argument keys.
     */
    public static final  String CALL_API = "callApi";
    public static final  String CALL_RESULT= "callResult";
    public static final  String CALL_ERROR = "callError";
    public static final  String ERROR_DESCRIPTION = "errorDescription";

    /**
     * TOKEN and PRIVILEGE_TOKEN both equal "token", so either name reads the same field.
     */
    public static final  String APP_ID = "appId";
    public static final  String TOKEN = "token";

    //join api
    public static final  String PRIVILEGE_TOKEN= "token";
    /**
     * The value is "channelId", not "channelName". It is the same as VIDEO_CHANNEL_ID and the
     * literal that both setup methods in RtcComponent read.
     */
    public static final  String CHANNEL_NAME = "channelId";
    public static final  String PROFILE = "profile";
    /**
     * OPTIONAL_UID and REMOTE_UID both resolve to "uid", the key setupRemoteVideo reads.
     */
    public static final  String OPTIONAL_UID = "uid";

    public static final  String REMOTE_UID = "uid";

    //log
    public static final  String LOG_FILE_PATH = "logFilePath";
    public static final  String LOG_FILTER = "logFilter";
    public static final  String FILE_SIZE_IN_K_BYTES = "fileSizeInKBytes";

    //setLocal Video
    public static final  String LOCAL_RENDER_MODE = "LocalRenderMode";
    public static final  String LOCAL_MIRROR_MODE = "LocalMirrorMode";
    /**
     * "renderMode" is the lower-case key that both setup methods read.
     */
    public static final  String RENDER_MODE = "renderMode";

    //setRemote Video
    public static final  String REMOTE_RENDER_MODE = "remoteRenderMode";
    public static final  String REMOTE_MIRROR_MODE = "remoteMirrorMode";
    public static final  String REMOTE_RENDER_UID = "remoteRenderUid";
    /**
     * ACTIVE_UID maps to "speakerUid", not to "uid".
     */
    public static final  String ACTIVE_UID= "speakerUid";


    //ORIENTATION_MODE
    public static final  String ORIENTATION_MODE= "orientationMode";

    //FRAME_RATE
    public static final  String FRAME_RATE= "frameRate";
    public static final  String VIDEO_BITRATE = "bitrate";

    //    视频参数
    public static final  String VIDEO_MIRROR_MODE = "mirrorMode";
    public static final  String DUAL_STREAM_ENABLE = "dualStreamEnable";

    /**
     * AUDIO_PROFILE and PROFILE both equal "profile".
     */
    public static final  String AUDIO_PROFILE = "profile";
    public static final  String VIDEO_WIDTH= "width";
    public static final  String VIDEO_HEIGHT= "height";

    /**
     * The stream keys are prefixed, unlike the many plain "uid" keys, so a uid and a stream type
     * can travel together.
     */
    public static final  String REMOTE_VIDEO_STREAM_UID = "remoteVideoStreamUid";
    public static final  String REMOTE_VIDEO_STREAM_TYPE = "remoteVideoStreamType";
    public static final  String DEFAULT_VIDEO_STREAM_TYPE = "defaultVideoStreamType";

    //    亮度和曝光设置
    public static final  String ZOOM_FACTOR = "zoomFactor";
    public static final  String FOCUS_RECT = "focusRect";
    public static final String RECT_FOCUS_TOP = "rectFocusTop";
    public static final String RECT_FOCUS_BOTTOM= "rectFocusBottom";
    public static final String RECT_FOCUS_LEFT= "rectFocusLeft";
    public static final String RECT_FOCUS_RIGHT= "rectFocusRight";

    public static final  String EXPOSURE_RECT = "exposureRect";
    public static final String RECT_EXPOSURE_TOP = "rectExposureTop";
    public static final String RECT_EXPOSURE_BOTTOM= "rectExposureBottom";
    public static final String RECT_EXPOSURE_LEFT= "rectExposureLeft";
    public static final String RECT_EXPOSURE_RIGHT= "rectExposureRight";


    //profile
    public static final  String SMOOTH = "smooth";
    public static final  String SCENARIO = "scenario";

//    默认的扬声器
    public static final  String AUDIO_ROUTE = "routing";
    public static final  String DEFAULT_TO_SPEAKER= "defaultToSpeaker";

    //扬声器
    public static final  String SPEAKERPHONE_ENABLED = "enabled";

    //    mute
    public static final String  LOCAL_AUDIO_MUTED = "muted";
    public static final String  REMOTE_AUDIO_MUTED = "muted";
    public static final String  DEFAULT_ALL_REMOTE_AUDIO_MUTED = "muted";
    public static final String  ALL_REMOTE_AUDIO_MUTED = "muted";

    public static final String  LOCAL_VIDEO_MUTED = "muted";
    public static final String  REMOTE_VIDEO_MUTED = "muted";
    /**
     * REMOTE_VIDEO_UID, REMOTE_SUBSCRIBE_UID and MUTE_REMOTE_UID all resolve to "uid".
     */
    public static final String  REMOTE_VIDEO_UID = "uid";

    public static final String  DEFAULT_ALL_REMOTE_VIDEO_MUTED = "muted";
    public static final String  ALL_REMOTE_VIDEO_MUTED = "muted";
    public static final String REMOTE_SUBSCRIBE_UID = "uid";
    /**
     * The fallback flag has its own long key and overlaps no other constant.
     */
    public static final String REMOTE_SUBSCRIBE_ISFALLBACKORRECOVER = "isFallbackOrRecover";

    //    AudioEffect
    public static final  String AUDIO_EFFECT_SOUND_ID= "soundId";
    public static final  String PLAYBACK_VOLUME= "volume";
    public static final  String RECORDING_VOLUME= "volume";
    public static final  String USER_PLAYBACK_VOLUME= "volume";

    //    AudioMixing
    public static final  String AUDIO_MIXING_FILEPATH= "filePath";
    public static final  String AUDIO_MIXING_LOOPBACK= "loopback";
    public static final  String AUDIO_MIXING_REPLACE = "replace";
    public static final  String AUDIO_MIXING_CYCLE= "cycle";
    /**
     * The publish and playout mixing volumes get distinct keys, so they can be set beside a plain
     * "volume".
     */
    public static final  String AUDIO_MIXING_PUBLISH_VOLUME= "audioMixingPublishVolume";
    public static final  String AUDIO_MIXING_PLAY_OUT_VOLUME = "audioMixingPlayOutVolume";
    public static final  String AUDIO_MIXING_VOLUME = "volume";

    //    playEffect
    public static final  String PLAY_EFFECT_SOUNDID= "soundId";
    public static final  String PLAY_EFFECT_FILEPATH= "filePath";
    public static final  String PLAY_EFFECT_LOOPCOUNT= "loopCount";
    public static final  String PLAY_EFFECT_PITCH = "pitch";

    /**
     * Pan, gain and publish sit under single-word keys beside "pitch" and "loopCount".
     */
    public static final  String PLAY_EFFECT_PAN = "pan";
    public static final  String PLAY_EFFECT_GAIN = "gain";
    public static final  String PLAY_EFFECT_PUBLISH= "publish";

//    EAR_MONITORING
    public static final  String EAR_ENABLED= "enabled";
    public static final  String EAR_VOLUME= "volume";

//    STOP_EFFE
    public static final  String STOP_EFFECT_SOUNDID= "soundId";

//美颜相关
    public static final  String FACE_MODE_ENABLED = "faceModeEnabled";
    public static final  String FACE_POSITION_FACES = "faces";
    public static final  String FACE_POSITION_WIDTH = "width";
    public static final  String FACE_POSITION_HEIGHT = "height";

    /**
     * Torch state is "isOn", and camera positions are split into separate X and Y keys.
     */
    public static final  String TORCH_IS_ON = "isOn";
    public static final  String CAMERA_POSITION_X = "cameraPositionX";
    public static final  String CAMERA_POSITION_Y= "cameraPositionY";

    /**
     * The view-relative keys end in a lower-case "inView", for example "cameraPositionXinView".
     */
    public static final  String CAMERA_POSITION_X_IN_VIEW = "cameraPositionXinView";
    public static final  String CAMERA_POSITION_Y_IN_VIEW= "cameraPositionYinView";


    //鉴权
    public static final  String ROLE = "role";
    public static final  String NEW_TOKEN = "newToken";
    public static final  String NEW_ROLE = "newRole";
    public static final  String OLD_ROLE = "oldRole";

    /**
     * LOCAL_VIDEO_STATE and LOCAL_AUDIO_STATE both equal "state", and both error constants equal
     * "error".
     */
    public static final  String LOCAL_VIDEO_STATE = "state";
    public static final  String LOCAL_VIDEO_ERROR = "error";
    public static final  String LOCAL_VIDEO_ENABLED = "enabled";
    /**
     * The local video stats keys use the plain field names, without the constant's prefix.
     */
    public static final  String LOCAL_VIDEO_STATS_CODECTYPE = "codecType";
    public static final  String LOCAL_VIDEO_STATS_ENCODEDBITRATE = "encodedBitrate";
    public static final  String LOCAL_VIDEO_STATS_ENCODEDFRAMEWIDTH = "encodedFrameWidth";
    public static final  String LOCAL_VIDEO_STATS_ENCODEDFRAMEHEIGHT = "encodedFrameHeight";
    public static final  String LOCAL_VIDEO_STATS_ENCODEDFRAMECOUNT= "encodedFrameCount";
    public static final  String LOCAL_VIDEO_STATS_ENCODEROUTPUTFRAMERATE= "encoderOutputFrameRate";
    public static final  String LOCAL_VIDEO_STATS_RENDEREROUTPUTFRAMERATE= "rendererOutputFrameRate";
    /**
     * The "TARGET" constants resolve to keys that start with "sent", such as "sentTargetBitrate".
     */
    public static final  String LOCAL_VIDEO_STATS_TARGETBITRATE= "sentTargetBitrate";
    public static final  String LOCAL_VIDEO_STATS_TARGETFRAMERATE= "sentTargetFrameRate";
    public static final  String LOCAL_VIDEO_STATS_QUALITYADAPTINDICATION= "qualityAdaptIndication";

    public static final  String LOCAL_VIDEO_STATS_SENTBITRATE= "sentBitrate";
    public static final  String LOCAL_VIDEO_STATS_SENTFRAMERATE= "sentFrameRate";

    /**
     * The audio state and error keys repeat the video ones, so the event type must tell them
     * apart.
     */
    public static final  String LOCAL_AUDIO_STATE= "state";
    public static final  String LOCAL_AUDIO_ERROR= "error";

    public static final  String LOCAL_AUDIO_ENABLED = "enabled";
    /**
     * The local audio stats use three keys: channel count, sample rate and bitrate.
     */
    public static final  String LOCAL_AUDIO_STATS_NUMCHANNELS = "numChannels";
    public static final  String LOCAL_AUDIO_STATS_SENTSAMPLERATE = "sentSampleRate";
    public static final  String LOCAL_AUDIO_STATS_SENTBITRATE= "sentBitrate";

    /**
     * Remote audio stats are keyed by "uid" and carry delay, loss, frozen-rate and bitrate fields.
     */
    public static final  String REMOTE_AUDIO_STATS_UID= "uid";
    public static final  String REMOTE_AUDIO_STATS_QUALITY= "quality";
    public static final  String REMOTE_AUDIO_STATS_NETWORKTRANSPORTDELAY= "networkTransportDelay";
    public static final  String REMOTE_AUDIO_STATS_JITTERBUFFERDELAY = "jitterBufferDelay";
    public static final  String REMOTE_AUDIO_STATS_AUDIOLOSSRATE= "audioLossRate";
    public static final  String REMOTE_AUDIO_STATS_NUMCHANNELS = "numChannels";
    public static final  String REMOTE_AUDIO_STATS_RECEIVEDSAMPLERATE= "receivedSampleRate";
    /**
     * Audio and video stats share "frozenRate" and "totalFrozenTime".
     */
    public static final  String REMOTE_AUDIO_STATS_FROZENRATE = "frozenRate";
    public static final  String REMOTE_AUDIO_STATS_RECEIVEDBITRATE = "receivedBitrate";
    public static final  String REMOTE_AUDIO_STATS_TOTALFROZENTIME = "totalFrozenTime";

    /**
     * Remote video stats share "uid", "width" and "height" with several other groups.
     */
    public static final  String REMOTE_VIDEO_STATS_UID= "uid";
    public static final  String REMOTE_VIDEO_STATS_DELAY= "delay";
    public static final  String REMOTE_VIDEO_STATS_WIDTH= "width";

    public static final  String REMOTE_VIDEO_STATS_HEIGHT= "height";
    public static final  String REMOTE_VIDEO_STATS_RECEIVEDBITRATE= "receivedBitrate";
    public static final  String REMOTE_VIDEO_STATS_DECODEROUTPUTFRAMERATE = "decoderOutputFrameRate";

    public static final  String REMOTE_VIDEO_STATS_RENDEREROUTPUTFRAMERATE= "rendererOutputFrameRate";
    public static final  String REMOTE_VIDEO_STATS_FROZENRATE = "frozenRate";
    public static final  String REMOTE_VIDEO_STATS_RXSTREAMTYPE = "rxStreamType";
    /**
     * The remote video loss rate uses "packetLossRate". The overall RTC stats use separate rx and
     * tx loss keys.
     */
    public static final  String REMOTE_VIDEO_STATS_PACKETLOSSRATE= "packetLossRate";
    public static final  String REMOTE_VIDEO_STATS_TOTALFROZENTIME = "totalFrozenTime";


    /**
     * Error and warning codes get distinct keys, "errorCode" and "warningCode", so one payload can
     * hold both.
     */
    public static final  String EVENT_UID= "uid";
    public static final  String EVENT_ELAPSED = "elapsed";
    public static final  String EVENT_CHANNEL = "channel";
    public static final  String EVENT_ERR = "errorCode";
    public static final  String EVENT_WARN = "warningCode";

    /**
     * The join and offline payloads both key the user as "uid".
     */
    public static final  String USER_JOINED_UID= "uid";
    public static final  String USER_JOINED_ELAPSED = "elapsed";

    public static final  String USER_OFFLINE_UID= "uid";
    public static final  String USER_OFFLINE_REASON = "reason";


    /**
     * First-remote-video events reuse "uid", "width", "height" and "elapsed".
     */
    public static final  String FIRST_REMOTE_VIDEO_UID= "uid";
    public static final  String FIRST_REMOTE_VIDEO_WIDTH= "width";
    public static final  String FIRST_REMOTE_VIDEO_HEIGHT= "height";
    public static final  String FIRST_REMOTE_VIDEO_ELAPSED = "elapsed";

    /**
     * The audio and video state groups have identical values, so one payload shape fits either
     * event.
     */
    public static final  String AUDIO_STATE_UID= "uid";
    public static final  String AUDIO_STATE_STATE= "state";
    public static final  String AUDIO_STATE_REASON = "reason";
    public static final  String AUDIO_STATE_ELAPSED = "elapsed";

    public static final  String VIDEO_STATE_UID= "uid";
    public static final  String VIDEO_STATE_STATE= "state";
    public static final  String VIDEO_STATE_REASON = "reason";
    public static final  String VIDEO_STATE_ELAPSED = "elapsed";

    /**
     * The rejoin event keys match the general uid, channel and elapsed ones.
     */
    public static final  String EVENT_RE_UID= "uid";
    public static final  String EVENT_RE_CHANNEL = "channel";
    public static final  String EVENT_RE_ELAPSED = "elapsed";

    /**
     * The CPU and memory usage keys keep the plain field names.
     */
    public static final  String RTC_STATS_CPUAPPUSAGE= "cpuAppUsage";
    public static final  String RTC_STATS_CPUTOTALUSAGE = "cpuTotalUsage";
    public static final  String RTC_STATS_MEMORYAPPUSAGEINKBYTES = "memoryAppUsageInKbytes";
    public static final  String RTC_STATS_MEMORYAPPUSAGERATIO= "memoryAppUsageRatio";

    public static final  String RTC_STATS_MEMORYTOTALUSAGERATIO = "memoryTotalUsageRatio";
    /**
     * The names and values differ here: TOTALDURATION is "duration" and USERS is "userCount".
     */
    public static final  String RTC_STATS_TOTALDURATION = "duration";
    public static final  String RTC_STATS_USERS = "userCount";

    /**
     * Byte counts and bitrates are split by direction, rx or tx, and by media, audio or video.
     */
    public static final  String RTC_STATS_LASTMILEDELAY= "lastmileDelay";
    public static final  String RTC_STATS_RXBYTES = "rxBytes";
    public static final  String RTC_STATS_TXBYTES = "txBytes";
    public static final  String RTC_STATS_RXAUDIOBYTES = "rxAudioBytes";
    public static final  String RTC_STATS_TXAUDIOBYTES= "txAudioBytes";

    public static final  String RTC_STATS_RXVIDEOBYTES= "rxVideoBytes";
    public static final  String RTC_STATS_TXVIDEOBYTES = "txVideoBytes";

    public static final  String RTC_STATS_RXAUDIOKBITRATE= "rxAudioKBitrate";
    public static final  String RTC_STATS_TXAUDIOKBITRATE = "txAudioKBitrate";

    public static final  String RTC_STATS_RXVIDEOKBITRATE= "rxVideoKBitrate";
    public static final  String RTC_STATS_TXVIDEOKBITRATE = "txVideoKBitrate";

    public static final  String RTC_STATS_RXKBITRATE= "rxKBitrate";
    public static final  String RTC_STATS_TXKBITRATE = "txKBitrate";
    public static final  String RTC_STATS_GATEWAYRTT= "gatewayRtt";
    public static final  String RTC_STATS_RXPACKETLOSSRATE = "rxPacketLossRate";
    public static final  String RTC_STATS_TXPACKETLOSSRATE = "txPacketLossRate";

    /**
     * The network quality payload keys receive and send quality apart, and the network type is
     * "type".
     */
    public static final  String NET_WORK_QUALITY_RXQUALITY= "rxQuality";
    public static final  String NET_WORK_QUALITY_UID = "uid";
    public static final  String NET_WORK_QUALITY_TXQUALITY= "txQuality";
    public static final  String NET_WORK_TYPE = "type";

    /**
     * RELAY_CODE resolves to "error", the same key as LOCAL_VIDEO_ERROR and LOCAL_AUDIO_ERROR.
     */
    public static final String RELAY_CODE = "error";
    public static final String RELAY_EVENT_CODE = "event";
    public static final String RELAY_STATE = "state";
    /**
     * STATE_CHANGED and RELAY_STATE both equal "state".
     */
    public static final String STATE_CHANGED = "state";

    public static final String STATE_CHANGED_REASON = "reason";

    /**
     * The local and remote first-frame groups share "width", "height" and "elapsed".
     */
    public static final  String FIRST_LOCAL_FRAME_WIDTH= "width";
    public static final  String FIRST_LOCAL_FRAME_HEIGHT= "height";
    public static final  String FIRST_LOCAL_FRAME_ELAPSED = "elapsed";

    public static final  String FIRST_REMOTE_FRAME_WIDTH= "width";
    public static final  String FIRST_REMOTE_FRAME_HEIGHT= "height";
    public static final  String FIRST_REMOTE_FRAME_ELAPSED = "elapsed";
    public static final  String FIRST_REMOTE_FRAME_UID = "uid";
    public static final  String FIRST_LOCAL_ELAPSED= "elapsed";
    /**
     * These two carry a "firstRemote" prefix, unlike FIRST_LOCAL_ELAPSED, so they can sit beside a
     * plain "elapsed" and "uid".
     */
    public static final  String FIRST_REMOTE_ELAPSED= "firstRemoteElapsed";
    public static final  String FIRST_REMOTE_UID= "firstRemoteUid";
    /**
     * This is the one snake_case value in the class: "report_vad".
     */
    public static final String REPORT_VAD = "report_vad";
    public static final String INTERVAL = "interval";
    /**
     * A volume indication carries a list under "speakers" and a total under "totalVolume".
     */
    public static final String INDICATION_SPEAKERS_LIST = "speakers";
    public static final String INDICATION_TOTAL_VOLUME = "totalVolume";

    /**
     * Video source settings are keyed by source, channel and uid.
     */
    public static final String VIDEO_SOURCE = "videoSource";
    public static final String VIDEO_CHANNEL_ID = "channelId";
    public static final String VIDEO_UID = "uid";

    /**
     * The injected-stream status carries status, url and uid together.
     */
    public static final String STREAM_INJECTED_STATUS_STATUS = "status";
    public static final String STREAM_INJECTED_STATUS_URL = "url";
    public static final String STREAM_INJECTED_STATUS_UID = "uid";

    /**
     * "engineEvent" is a key that no other constant here uses.
     */
    public static final String ENGINE_EVENT = "engineEvent";
    /**
     * A video-size change carries uid, rotation, width and height.
     */
    public static final String VIDEO_SIZE_UID = "uid";
    public static final String VIDEO_SIZE_ROTATION = "rotation";
    public static final String VIDEO_SIZE_WIDTH = "width";
    public static final String VIDEO_SIZE_HEIGHT = "height";

    /**
     * The external-source flags use three boolean-style keys.
     */
    public static final String EXTERNAL_ENABLE = "externalEnable";
    public static final String EXTERNAL_PUSH_MODE = "externalPushMode";
    public static final String EXTERNAL_USE_TEXTURE = "externalUseTexture";
    /**
     * The value starts with a lower-case "i": "iVideoFrameConsumer".
     */
    public static final  String VIDEO_FRAME_CONSUMER= "iVideoFrameConsumer";

//    streaming_state
    public static final String RTMP_STREAMING_CHANGED_URL= "url";
    public static final String RTMP_STREAMING_CHANGED_STATE= "state";
    public static final String RTMP_STREAMING_CHANGED_ERRORCODE = "errorCode";

    public static final String MUTE_REMOTE_UID = "uid";

}
