package Models;

/**
 * A name and its value, shown as one row of a product's specifications.
 */
public class KeyValue extends BaseModel {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
