package Models;

/**
 * A section banner. A nonzero content_id opens that item; otherwise link opens, in the app when
 * is_web is set, else in an outside app.
 */
public class BaseBanner extends BaseModel {

    private String photo;
    private int content_id;
    private String link;
    private boolean is_web;

    public String getPhoto() {
        return photo;
    }

    public int getContent_id() {
        return content_id;
    }

    public String getLink() {
        return link;
    }

    public boolean isIs_web() {
        return is_web;
    }
}
