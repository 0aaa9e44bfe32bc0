/*
 * Holds one type entry made of id, name, image, user_id and avatar, all strings. It can be built
 * empty and filled through setters, or in one step through the five-argument constructor.
 */
package galsabex.showdo.product.bean;

public class TypeModel {
    private String avatar;
    private String id;
    private String image;
    private String name;
    private String user_id;

    /**
     * Leaves every field null until setters fill them.
     */
    public TypeModel() {
    }

    /**
     * Arguments come as id, name, image, user_id, avatar, which is not the field order, so check
     * positions when calling it.
     */
    public TypeModel(String id, String name, String image, String user_id, String avatar) {
        this.id = id;
        this.name = name;
        this.image = image;
        this.user_id = user_id;
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
