package Models;

/**
 * A list category tab. status defaults to true, so a category the server sends without it, and
 * the synthetic "All" entry, load their list; a category with status false shows msg instead.
 */
public class Category extends BaseModel {

    private int id;
    private String name;
    private String name_en;
    private boolean status = true;
    private String msg;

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

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }
}
