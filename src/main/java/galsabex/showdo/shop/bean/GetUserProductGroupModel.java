/*
 * Describes one product group by id, name and an int group_content_count; the no-argument
 * constructor leaves both strings null and the count 0, while the other constructor fills all
 * three.
 */
package galsabex.showdo.shop.bean;

public class GetUserProductGroupModel {
    private int group_content_count;
    private String group_id;
    private String group_name;

    public GetUserProductGroupModel() {
    }

    /**
     * Arguments run id, name, count, which is not the order the fields are declared in.
     */
    public GetUserProductGroupModel(String group_id, String group_name, int group_content_count) {
        this.group_id = group_id;
        this.group_name = group_name;
        this.group_content_count = group_content_count;
    }

    public int getGroup_content_count() {
        return group_content_count;
    }

    public void setGroup_content_count(int group_content_count) {
        this.group_content_count = group_content_count;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }
}
