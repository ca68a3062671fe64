package Models;

/**
 * The health-catalog search term and the chosen brand, type and disease, each an id as text with
 * its display name. Every value starts empty, and empty means "not filtered".
 */
public class Filter {

    private String term = "";
    private String brand = "";
    private String brandName = "";
    private String type = "";
    private String typeName = "";
    private String dis = "";
    private String disName = "";

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDis() {
        return dis;
    }

    public void setDis(String dis) {
        this.dis = dis;
    }

    public void setDisName(String disName) {
        this.disName = disName;
    }

    /**
     * The names of the chosen brand, type and disease joined by "، ", or null when none is chosen.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String name : new String[]{brandName, typeName, disName}) {
            if (name == null || name.isEmpty())
                continue;
            if (sb.length() > 0)
                sb.append("، ");
            sb.append(name);
        }
        return sb.length() == 0 ? null : sb.toString();
    }
}
