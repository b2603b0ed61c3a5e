/*
 * Enums for the media player's states, errors, events and metadata types. Each enum has a static
 * getState that hands the int-to-constant mapping to a ToolUtil method, so the result for any int,
 * including unknown ones, is decided there and not by the order of the constants here.
 */
package org.ar.rtc.mediaplayer;

/**
 * The media player's states, errors, events and metadata types; getState maps the native player's
 * code through ToolUtil.
 */
public class PlayerConstans {

    public enum MediaPlayerState {
        PLAYER_STATE_IDLE,
        PLAYER_STATE_OPENING,
        PLAYER_STATE_OPEN_COMPLETED,
        PLAYER_STATE_PLAYING,
        PLAYER_STATE_PAUSED,
        PLAYER_STATE_PLAYBACK_COMPLETED,
        PLAYER_STATE_STOPPED,
        PLAYER_STATE_FAILED;

        public static MediaPlayerState getState(int state) {
            return ToolUtil.getMediaPlayerStateFromInt(state);
        }
    }

    public enum MediaPlayerError {
        PLAYER_ERROR_NONE,
        PLAYER_ERROR_INVALID_ARGUMENTS,
        PLAYER_ERROR_INTERNAL,
        PLAYER_ERROR_NO_RESOURCE,
        PLAYER_ERROR_INVALID_MEDIA_SOURCE,
        PLAYER_ERROR_UNKNOWN_STREAM_TYPE,
        PLAYER_ERROR_OBJ_NOT_INITIALIZED,
        PLAYER_ERROR_CODEC_NOT_SUPPORTED,
        PLAYER_ERROR_VIDEO_RENDER_FAILED,
        PLAYER_ERROR_INVALID_STATE,
        PLAYER_ERROR_URL_NOT_FOUND,
        PLAYER_ERROR_INVALID_CONNECTION_STATE,
        /**
         * This constant is spelled with a PLAY_ERROR prefix rather than PLAYER_ERROR, so code that
         * matches constants by name must use the spelling shown.
         */
        PLAY_ERROR_SRC_BUFFER_UNDERFLOW;

        /**
         * Named getState like the others even though it returns a MediaPlayerError; this is the
         * entry point for mapping an error code.
         */
        public static MediaPlayerError getState(int error) {
            return ToolUtil.getMediaPlayerErrorFromInt(error);
        }
    }

    public enum MediaPlayerEvent {
        PLAYER_EVENT_SEEK_BEGIN,
        PLAYER_EVENT_SEEK_COMPLETE,
        PLAYER_EVENT_SEEK_ERROR,
        PLAYER_EVENT_AUDIO_TRACK_CHANGED;

        public static MediaPlayerEvent getState(int event) {
            return ToolUtil.getMediaPlayerEventFromInt(event);
        }
    }

    public enum MediaPlayerMetadataType {
        PLAYER_METADATA_TYPE_UNKNOWN,
        PLAYER_METADATA_TYPE_SEI;

        /**
         * The int goes to ToolUtil's metadata mapping, the same delegation the other three enums
         * use.
         */
        public static MediaPlayerMetadataType getState(int type) {
            return ToolUtil.getMediaPlayerMetadataTypeFromInt(type);
        }
    }
}
