/*
 * Carries everything that a download's start and its completion receiver share, so both work from
 * the same object.
 */
package download;

import android.app.DownloadManager;

import base.BaseActivity;

/**
 * One image download: the screen that started it, the image's address, the time stamp that names
 * the file, and the id DownloadManager gave the request.
 */
public class DownloadTask {
    public final BaseActivity activity;
    public final String url;
    public final String timeStamp;
    public DownloadManager downloadManager;
    /**
     * Stays 0 until the code that enqueues the request stores DownloadManager's id here, and the
     * receiver matches broadcasts against this value.
     */
    public long downloadId;

    public DownloadTask(BaseActivity activity, String url, String timeStamp) {
        this.activity = activity;
        this.url = url;
        this.timeStamp = timeStamp;
    }
}
