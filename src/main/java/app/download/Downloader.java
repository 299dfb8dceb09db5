/*
 * Each start marks the task pending, posts onDownloadPending with zeros and hands the transfer to
 * its own thread. That thread streams the response into the target file and posts progress after
 * every read, then completion. Any exception marks the task failed, deletes the file and posts the
 * error. With no listener set, nothing is posted.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import download.DownloadTask;

/**
 * Downloads one file to a path and reports to its listener on the main thread. Set url, path and
 * listener, then start; each start runs one download on a background thread. The status follows
 * the values ValueValidator reads: 1 pending, 3 in progress, -3 completed, -1 failed.
 */
public class Downloader implements DownloadTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String url;
    private String path;
    private boolean pathAsDirectory;
    private int threadCount = 1;
    private DownloadListener listener;
    /**
     * Written on the download thread and read through getStatus from other threads, hence
     * volatile.
     */
    private volatile int status;

    public static Downloader getInstance() {
        return new Downloader();
    }

    public Downloader url(String url) {
        this.url = url;
        return this;
    }

    public Downloader setPath(String path, boolean pathAsDirectory) {
        this.path = path;
        this.pathAsDirectory = pathAsDirectory;
        return this;
    }

    public Downloader setThreadCount(int threadCount) {
        this.threadCount = threadCount;
        return this;
    }

    public Downloader setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void start() {
        status = 1;
        // Posted before the thread starts, so it reaches the main thread ahead of every progress
        // message.
        post(() -> listener.onDownloadPending(this, 0, 0));
        new Thread(this::run, "Downloader").start();
    }

    private void run() {
        File target = pathAsDirectory ? new File(path, new File(URI(url)).getName()) : new File(path);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length, and that value goes to the listener as
            // is.
            int total = connection.getContentLength();
            status = 3;
            int done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // A fixed copy for the lambda, since done keeps changing.
                    int progress = done;
                    post(() -> listener.onDownloadProgress(this, progress, total));
                }
            }
            status = -3;
            post(() -> listener.onDownloadComplete(this));
        } catch (Exception e) {
            status = -1;
            // Drops a partly written file.
            target.delete();
            post(() -> listener.onDownloadError(this, e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Cuts at the first '?'; a url without one is returned whole.
     */
    private static String URI(String url) {
        int query = url.indexOf('?');
        return query < 0 ? url : url.substring(0, query);
    }

    private void post(Runnable r) {
        if (listener != null) {
            MAIN.post(r);
        }
    }
}
