/*
 * Models a coded response that carries a list of topics, each with an id, name, description, head
 * image and two count-like fields, all kept as Strings.
 */
package galsabex.showdo.view.main.discovery.fragment;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryMsgNew {
    private int code;
    private String message;
    /**
     * Has no default, so getTopic_list() returns null until set. Unlike MoreTopicBean's list,
     * callers must check it before iterating.
     */
    private List<TopicBean> topic_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean.
     */
    public List<TopicBean> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<TopicBean> topic_list) {
        this.topic_list = topic_list;
    }

    public static class TopicBean {
        /**
         * content_number and join_population are Strings, so ordering topics by them needs parsing
         * first; as Strings, "9" sorts after "100".
         */
        private String content_number;
        private String join_population;
        private String topic_description;
        private String topic_head_image;
        /**
         * topic_id and topic_name match MoreTopicBean.ListBean's fields, but the two nested types
         * are unrelated and not interchangeable.
         */
        private String topic_id;
        private String topic_name;

        public String getContent_number() {
            return content_number;
        }

        public void setContent_number(String content_number) {
            this.content_number = content_number;
        }

        public String getJoin_population() {
            return join_population;
        }

        public void setJoin_population(String join_population) {
            this.join_population = join_population;
        }

        public String getTopic_description() {
            return topic_description;
        }

        public void setTopic_description(String topic_description) {
            this.topic_description = topic_description;
        }

        public String getTopic_head_image() {
            return topic_head_image;
        }

        public void setTopic_head_image(String topic_head_image) {
            this.topic_head_image = topic_head_image;
        }

        public String getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(String topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }
    }
}
