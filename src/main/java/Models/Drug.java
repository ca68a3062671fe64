package Models;

import java.util.Objects;

/**
 * A drug monograph. Jackson fills the text fields that have only a getter straight into their
 * private fields; bookmarked is local and never comes from the server.
 */
public class Drug extends BaseModel implements Comparable<Drug> {

    private int id;
    private String name;
    private String name_en;
    private String brands;
    private String category;
    private String pregnancy;
    private String forms;
    private String usages;
    private String constrains;
    private String interactions;
    private String effects;
    private String linkto;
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

    public String getBrands() {
        return brands;
    }

    public String getCategory() {
        return category;
    }

    public String getPregnancy() {
        return pregnancy;
    }

    public String getForms() {
        return forms;
    }

    public String getUsages() {
        return usages;
    }

    public String getConstrains() {
        return constrains;
    }

    public String getInteractions() {
        return interactions;
    }

    public String getEffects() {
        return effects;
    }

    public String getLinkto() {
        return linkto;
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
    public int compareTo(Drug o) {
        return id == o.id
                && Objects.equals(name, o.name)
                && Objects.equals(name_en, o.name_en)
                && bookmarked == o.bookmarked ? 0 : 1;
    }
}
