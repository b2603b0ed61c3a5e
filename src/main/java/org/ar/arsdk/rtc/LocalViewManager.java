/*
 * Holds one shared list of VideoCanvas objects. The list is created empty when the class loads and
 * is reached through getInstance.
 */
package org.ar.arsdk.rtc;

import java.util.ArrayList;
import java.util.List;

import org.ar.rtc.video.VideoCanvas;

/**
 * 视图管理
 */
public class LocalViewManager {
    private static LocalViewManager instance = new LocalViewManager();

    private LocalViewManager() {
        this.videoViewArray = new ArrayList<>();
    }

    public static LocalViewManager getInstance() {
        return instance;
    }

    public List<VideoCanvas> videoViewArray;
}
