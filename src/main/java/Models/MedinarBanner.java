/*
 * Plain bean holding one banner's photo, link, is_web flag and the id of the Medinar it refers to.
 * It exposes a getter and a setter for each of these four fields.
 */
package Models;

public class MedinarBanner {
    private int medinar_id;
    private String photo;
    private boolean is_web;
    private String link;

    public int getMedinar_id() {
        return medinar_id;
    }

    public void setMedinar_id(int medinar_id) {
        this.medinar_id = medinar_id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isIs_web() {
        return is_web;
    }

    public void setIs_web(boolean is_web) {
        this.is_web = is_web;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
