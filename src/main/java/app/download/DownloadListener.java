/*
 * Callbacks of a download task, each given the task they concern.
 */
package app.download;

import download.DownloadTask;

/**
 * Progress of a Downloader run, delivered on the main thread.
 */
public interface DownloadListener {
    void onDownloadComplete(DownloadTask downloadTask);

    void onDownloadWarn(DownloadTask downloadTask);

    void onDownloadError(DownloadTask downloadTask, Throwable error);

    void onDownloadPaused(DownloadTask downloadTask, int completeSize, int totalSize);

    /**
     * Downloader passes the bytes written so far and the content length, which is -1 when the
     * server sends none.
     */
    void onDownloadProgress(DownloadTask downloadTask, int completeSize, int totalSize);

    void onDownloadPending(DownloadTask downloadTask, int completeSize, int totalSize);
}
