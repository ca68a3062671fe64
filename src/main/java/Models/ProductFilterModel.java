package Models;

/**
 * One brand, product type or disease to filter the health catalog by. Id 0 stands for "all".
 */
public class ProductFilterModel extends BaseModel {

    private int id;
    private String name;
    private String name_en;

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
}
