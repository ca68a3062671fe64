package Models;

import java.util.Objects;

/**
 * A care product of the health catalog (the shop uses Product2). bookmarked is local and never
 * comes from the server.
 */
public class Product extends BaseModel implements Comparable<Product> {

    private int id;
    private String name;
    private String mbrand;
    private String photo;
    private String thumbnail;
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

    public String getMbrand() {
        return mbrand;
    }

    public void setMbrand(String mbrand) {
        this.mbrand = mbrand;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    /**
     * Returns 0 when id, name, brand, thumbnail and the bookmark flag match, otherwise 1, never a
     * negative value.
     */
    @Override
    public int compareTo(Product o) {
        return id == o.id
                && Objects.equals(name, o.name)
                && Objects.equals(mbrand, o.mbrand)
                && Objects.equals(thumbnail, o.thumbnail)
                && bookmarked == o.bookmarked ? 0 : 1;
    }
}
