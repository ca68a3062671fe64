package Models;

import java.util.Objects;

/**
 * A treatment guide. Jackson fills the text fields that have only a getter straight into their
 * private fields; bookmarked is local and never comes from the server.
 */
public class Treat extends BaseModel implements Comparable<Treat> {

    private int id;
    private String name;
    private String name_en;
    private String category;
    private String descs;
    private String signs;
    private String diagnosis;
    private String actions;
    private String treat;
    private String notes;
    private String link;
    private boolean bookmarked;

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

    public String getCategory() {
        return category;
    }

    public String getDescs() {
        return descs;
    }

    public String getSigns() {
        return signs;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getActions() {
        return actions;
    }

    public String getTreat() {
        return treat;
    }

    public String getNotes() {
        return notes;
    }

    public String getLink() {
        return link;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    /**
     * Returns 0 when id, both names, category and the bookmark flag match, otherwise 1, never a
     * negative value.
     */
    @Override
    public int compareTo(Treat o) {
        return id == o.id
                && Objects.equals(name, o.name)
                && Objects.equals(name_en, o.name_en)
                && Objects.equals(category, o.category)
                && bookmarked == o.bookmarked ? 0 : 1;
    }
}
