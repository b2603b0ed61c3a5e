/*
 * Static helpers that append raw bytes to a file and turn integer codes into PlayerConstans enum
 * values. Each translator is a stateless switch table that returns a fixed fallback for any code
 * it does not list. None of them returns null or throws on unexpected input. Callers can pass any
 * int without checking it first, but they must know that some distinct codes map to the same enum
 * value.
 */
package org.ar.rtc.mediaplayer;

import java.io.FileOutputStream;
import java.io.IOException;

public class ToolUtil {
    // append data to file
    public static void saveDataToFile(String Filename, byte[] data) throws IOException {
        // Opens in append mode, so repeated calls grow the file. The stream is closed even if
        // write throws.
        FileOutputStream out = new FileOutputStream(Filename, true);
        // If the constructor above fails, for example with a FileNotFoundException when the path
        // names a directory or cannot be created, the exception leaves before this try, so there
        // is no stream to close.
        try {
            out.write(data);
        } finally {
            out.close();
        }
    }

    /**
     * Codes 0 to 6 and 100 are listed. Codes 7 to 99, negatives and all other values take the
     * default and give PLAYER_STATE_IDLE, the same result as 0. For example, 100 gives
     * PLAYER_STATE_FAILED while 7 gives PLAYER_STATE_IDLE, so an unlisted code cannot be told
     * apart from a real idle state afterwards.
     */
    public static PlayerConstans.MediaPlayerState getMediaPlayerStateFromInt(int state) {
        PlayerConstans.MediaPlayerState retstate;
        switch (state) {
            case 0:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_IDLE;
                break;
            case 1:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_OPENING;
                break;
            case 2:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_OPEN_COMPLETED;
                break;
            case 3:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_PLAYING;
                break;
            case 4:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_PAUSED;
                break;
            case 5:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_PLAYBACK_COMPLETED;
                break;
            case 6:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_STOPPED;
                break;
            case 100:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_FAILED;
                break;
            default:
                retstate = PlayerConstans.MediaPlayerState.PLAYER_STATE_IDLE;
                break;
        }
        return retstate;
    }

    /**
     * Error codes run downward from 0 to -12. Any code outside that range, including every
     * positive value, takes the default and gives PLAYER_ERROR_NONE. For example, -13 maps to the
     * same value as 0.
     */
    public static PlayerConstans.MediaPlayerError getMediaPlayerErrorFromInt(int error) {
        PlayerConstans.MediaPlayerError reterror;
        switch (error) {
            case 0:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_NONE;
                break;
            case -1:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_INVALID_ARGUMENTS;
                break;
            case -2:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_INTERNAL;
                break;
            case -3:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_NO_RESOURCE;
                break;
            case -4:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_INVALID_MEDIA_SOURCE;
                break;
            case -5:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_UNKNOWN_STREAM_TYPE;
                break;
            case -6:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_OBJ_NOT_INITIALIZED;
                break;
            case -7:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_CODEC_NOT_SUPPORTED;
                break;
            case -8:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_VIDEO_RENDER_FAILED;
                break;
            case -9:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_INVALID_STATE;
                break;
            case -10:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_URL_NOT_FOUND;
                break;
            case -11:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_INVALID_CONNECTION_STATE;
                break;
            case -12:
                reterror = PlayerConstans.MediaPlayerError.PLAY_ERROR_SRC_BUFFER_UNDERFLOW;
                break;
            default:
                reterror = PlayerConstans.MediaPlayerError.PLAYER_ERROR_NONE;
                break;
        }
        return reterror;
    }

    /**
     * Only 0, 1, 2 and 5 are listed. Codes 3, 4 and every other value fall to the default and give
     * PLAYER_EVENT_SEEK_BEGIN, the same as 0.
     */
    public static PlayerConstans.MediaPlayerEvent getMediaPlayerEventFromInt(int event) {

        PlayerConstans.MediaPlayerEvent retevent;
        switch (event) {
            case 0:
                retevent = PlayerConstans.MediaPlayerEvent.PLAYER_EVENT_SEEK_BEGIN;
                break;
            case 1:
                retevent = PlayerConstans.MediaPlayerEvent.PLAYER_EVENT_SEEK_COMPLETE;
                break;
            case 2:
                retevent = PlayerConstans.MediaPlayerEvent.PLAYER_EVENT_SEEK_ERROR;
                break;
            case 5:
                retevent = PlayerConstans.MediaPlayerEvent.PLAYER_EVENT_AUDIO_TRACK_CHANGED;
                break;
            default:
                retevent = PlayerConstans.MediaPlayerEvent.PLAYER_EVENT_SEEK_BEGIN;
                break;
        }
        return retevent;
    }

    /**
     * Only code 1 maps to PLAYER_METADATA_TYPE_SEI. Code 0 and every other value give
     * PLAYER_METADATA_TYPE_UNKNOWN.
     */
    public static PlayerConstans.MediaPlayerMetadataType getMediaPlayerMetadataTypeFromInt(int type) {
        PlayerConstans.MediaPlayerMetadataType rettype;
        switch (type) {
            case 0:
                rettype = PlayerConstans.MediaPlayerMetadataType.PLAYER_METADATA_TYPE_UNKNOWN;
                break;
            case 1:
                rettype = PlayerConstans.MediaPlayerMetadataType.PLAYER_METADATA_TYPE_SEI;
                break;
            default:
                rettype = PlayerConstans.MediaPlayerMetadataType.PLAYER_METADATA_TYPE_UNKNOWN;
                break;
        }
        return rettype;
    }
}
