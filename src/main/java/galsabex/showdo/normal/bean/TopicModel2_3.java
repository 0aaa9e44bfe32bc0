/*
 * Holds one topic entry: an int topic_id, a topic_name, an avatar string and an is_partake flag
 * that is kept as a string.
 */
package galsabex.showdo.normal.bean;

public class TopicModel2_3 {
    private String avatar;
    /**
     * This is a string rather than a boolean, so any check must compare against the exact text
     * stored.
     */
    private String is_partake;
    private int topic_id;
    private String topic_name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_partake() {
        return is_partake;
    }

    public void setIs_partake(String is_partake) {
        this.is_partake = is_partake;
    }

    public int getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public String getTopic_name() {
        return topic_name;
    }

    public void setTopic_name(String topic_name) {
        this.topic_name = topic_name;
    }
}
