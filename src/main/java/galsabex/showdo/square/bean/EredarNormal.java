/*
 * Pairs a video id with its head image path, forming the entries of the normal_list kept by
 * EredarFormModel.
 */
package galsabex.showdo.square.bean;

public class EredarNormal {

    private String normal_video_id;
    private String normal_video_head_image;


    public String getNormal_video_id() {
        return normal_video_id;
    }

    public void setNormal_video_id(String normal_video_id) {
        this.normal_video_id = normal_video_id;
    }

    public String getNormal_video_head_image() {
        return normal_video_head_image;
    }

    public void setNormal_video_head_image(String normal_video_head_image) {
        this.normal_video_head_image = normal_video_head_image;
    }

    /**
     * Joins the two fields with a colon: id "7" and image "a.jpg" give "7:a.jpg", and a null field
     * prints as "null".
     */
    @Override
    public String toString() {
        return normal_video_id + ":" + normal_video_head_image;
    }
}
