/*
 * Event reporting a download's state: whether it has loaded, whether it failed, a progress value,
 * an int id, and the total and downloaded byte counts, plus a message. Every value is set once in
 * the constructor and only read back through getters. The constructor's argument order differs
 * from the field order, with progress before the error flag and the byte counts near the end.
 */
package Events;

public class DocDownloadEvent extends BaseEvent {

    private long totalBytes;
    private long bytesDownloaded;
    private boolean loaded, isHasError;
    private int progress;
    private int id;

    public DocDownloadEvent(boolean loaded, int progress, boolean isHasError, int id,
                            long totalBytes, long bytesDownloaded, String message) {
        super(message);
        this.loaded = loaded;
        this.isHasError = isHasError;
        this.progress = progress;
        this.id = id;
        this.totalBytes = totalBytes;
        this.bytesDownloaded = bytesDownloaded;
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public boolean isHasError() {
        return isHasError;
    }

    public int getProgress() {
        return progress;
    }

    public int getId() {
        return id;
    }

    public boolean isLoaded() {
        return loaded;
    }


}
