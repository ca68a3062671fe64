package Models;

import java.util.Objects;

/**
 * A lab test. Jackson fills the text fields that have only a getter straight into their private
 * fields; bookmarked is local and never comes from the server.
 */
public class Lab extends BaseModel implements Comparable<Lab> {

    private int id;
    private String name;
    private String name_en;
    private String names;
    private String category;
    private String nvalues;
    private String relate_to;
    private String why;
    private String goals;
    private String interpret;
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

    public String getNames() {
        return names;
    }

    public String getCategory() {
        return category;
    }

    public String getNvalues() {
        return nvalues;
    }

    public String getRelate_to() {
        return relate_to;
    }

    public String getWhy() {
        return why;
    }

    public String getGoals() {
        return goals;
    }

    public String getInterpret() {
        return interpret;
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
     * Returns 0 when id, both names and the bookmark flag match, otherwise 1, never a negative
     * value.
     */
    @Override
    public int compareTo(Lab o) {
        return id == o.id
                && Objects.equals(name, o.name)
                && Objects.equals(name_en, o.name_en)
                && bookmarked == o.bookmarked ? 0 : 1;
    }
}
