/*
 * Implementers override only what they need, because the default does nothing.
 */
package download;

/**
 * Told when the download it was handed with has completed.
 */
public interface DownloadCallback {
    default void onDownloadComplete(DownloadTask task) {
    }
}
