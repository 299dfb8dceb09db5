package download;

/**
 * A download whose status ValueValidator reads (0 and 3 count as active there).
 */
public interface DownloadTask {
    int getStatus();
}
