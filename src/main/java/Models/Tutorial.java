/*
 * Holds a tutorial video's server fields next to two local ones, the bookmark flag and the
 * download status. Every member is a plain getter or setter with no checks, so fields can be set
 * in any order and null is kept as given. Trick extends it, so a downloadable tip carries the same
 * id, names, file and status fields.
 */
package Models;

/**
 * A tutorial video. status is local download state that the list screens set from the files on
 * disk; bookmarked is local too.
 */
public class Tutorial extends BaseModel {

    public enum Status {NOT_DOWNLODED, IS_DOWNLOADING, DOWNLODED}

    private int id;
    private String name;
    private String name_en;
    private String file_name;
    private String type;
    private String photo;
    private boolean bookmarked;
    /**
     * Starts as NOT_DOWNLODED, so a new instance counts as not downloaded until a caller sets the
     * status.
     */
    private Status status = Status.NOT_DOWNLODED;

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
}
