/*
 * Describes one special-topic entry as six strings: content, two header images, a URL, an id and a
 * name, each with a getter and setter that pass values through unchanged.
 */
package galsabex.showdo.square.bean;

public class SpecialFormModel {
    private String specialTopic_content;
    private String specialTopic_header_image;
    /**
     * A separate field from specialTopic_header_image with its own accessors, so setting one never
     * changes the other.
     */
    private String specialTopic_header_image_32;
    private String specialTopic_url;
    /**
     * These two fields use the special_ prefix while the four above use specialTopic_, and each
     * accessor keeps the exact spelling of its field.
     */
    private String special_id;
    private String special_name;

    public String getSpecialTopic_content() {
        return specialTopic_content;
    }

    public void setSpecialTopic_content(String specialTopic_content) {
        this.specialTopic_content = specialTopic_content;
    }

    public String getSpecialTopic_header_image() {
        return specialTopic_header_image;
    }

    public void setSpecialTopic_header_image(String specialTopic_header_image) {
        this.specialTopic_header_image = specialTopic_header_image;
    }

    public String getSpecialTopic_header_image_32() {
        return specialTopic_header_image_32;
    }

    public void setSpecialTopic_header_image_32(String specialTopic_header_image_32) {
        this.specialTopic_header_image_32 = specialTopic_header_image_32;
    }

    public String getSpecialTopic_url() {
        return specialTopic_url;
    }

    public void setSpecialTopic_url(String specialTopic_url) {
        this.specialTopic_url = specialTopic_url;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getSpecial_name() {
        return special_name;
    }

    public void setSpecial_name(String special_name) {
        this.special_name = special_name;
    }
}
