/*
 * Describes one topic row as three strings: signature, topic_name and video_head_image. All three
 * read null until their setters run, and the getters return them unchanged.
 */
package galsabex.showdo.square.bean;

public class TopicFormModel {
    private String signature;
    private String topic_name;
    private String video_head_image;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }

    public String getVideo_head_image() {
        return video_head_image;
    }

    public void setVideo_head_image(String video_head_image) {
        this.video_head_image = video_head_image;
    }
}
