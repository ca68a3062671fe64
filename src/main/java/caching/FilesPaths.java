package caching;

import android.content.Context;

import java.io.File;

/**
 * Folders under the app's cache directory.
 */
public enum FilesPaths {
    /**
     * ExoPlayer's SimpleCache for medinar videos, one sub-folder per medinar.
     */
    VIDEO_CACHE_FOLDER("video_cache");

    private final String folder;

    FilesPaths(String folder) {
        this.folder = folder;
    }

    public File getFile(Context context, String name) {
        return new File(new File(context.getCacheDir(), folder), name);
    }
}
