/*
 * Holds one sort entry as three strings (id, name and image), with a getter and setter for each
 * and no checks.
 */
package galsabex.showdo.group.bean;

public class SortModel {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
