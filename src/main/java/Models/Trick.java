package Models;

import java.util.Locale;

/**
 * A downloadable tip (a document or a video): a Tutorial, so that a video trick plays as one, with
 * the version and local download state of a Complement. status, totalBytes, progress and
 * downloadedBytes are local download state; the list screens set status from the files on disk.
 */
public class Trick extends Tutorial {

    private String version;
    private long totalBytes;
    private long downloadedBytes;
    private int progress;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Total size in megabytes with two decimals, e.g. 1572864 bytes gives "1.50".
     */
    public String getTotalMb() {
        return toMb(totalBytes);
    }

    /**
     * The amount downloaded so far, in megabytes like getTotalMb, for the "done / total" label.
     */
    public String getDownloadedBytes() {
        return toMb(downloadedBytes);
    }

    public void setDownloadedBytes(long downloadedBytes) {
        this.downloadedBytes = downloadedBytes;
    }

    /**
     * Percent, 0 to 100.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    private static String toMb(long bytes) {
        return String.format(Locale.US, "%.2f", bytes / 1048576f);
    }
}
