package Models;

import java.util.Locale;

/**
 * A downloadable tip (a document or a video). status, totalBytes, progress and downloadedBytes are
 * local download state; the list screens set status from the files on disk.
 */
public class Trick extends BaseModel {

    public enum Status {NOT_DOWNLODED, IS_DOWNLOADING, DOWNLODED}

    private int id;
    private String name;
    private String name_en;
    private String file_name;
    private String type;
    private String photo;
    private String version;
    private boolean bookmarked;
    private Status status = Status.NOT_DOWNLODED;
    private long totalBytes;
    private long downloadedBytes;
    private int progress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    /**
     * "doc" or "vid".
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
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
