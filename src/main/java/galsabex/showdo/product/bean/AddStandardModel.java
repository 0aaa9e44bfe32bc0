/*
 * Holds one product specification: a type name, its type_id, a count and a price. All four are
 * stored as strings without parsing or checks, so callers must convert count and price themselves.
 */
package galsabex.showdo.product.bean;

public class AddStandardModel {
    private String count;
    private String price;
    private String type;
    private String type_id;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }
}
