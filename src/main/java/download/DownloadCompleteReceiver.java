/*
 * Must be registered on task.activity, because onReceive unregisters itself from that activity. It
 * must also be registered only after task.downloadId holds the id of the enqueued request.
 */
package download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.apps.cartoonWallpapershd4k.R;

/**
 * Waits for the completion broadcast of its task's download, then closes the progress dialog,
 * tells the user and stops listening.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final DownloadTask task;
    public final DownloadCallback callback;

    public DownloadCompleteReceiver(DownloadTask task, DownloadCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other downloads' broadcasts are ignored.
        if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != task.downloadId) {
            // A broadcast that carries no id extra reads as -1 and is also ignored here.
            return;
        }
        task.activity.progressDialog.dismiss();
        Toast.makeText(task.activity, R.string.download_done, Toast.LENGTH_SHORT).show();
        // Unregistering before the callback runs means this receiver handles its download at most
        // once.
        task.activity.unregisterReceiver(this);
        callback.onDownloadComplete(task);
    }
}
