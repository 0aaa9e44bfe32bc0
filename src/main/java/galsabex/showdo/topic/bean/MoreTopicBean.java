/*
 * Holds a coded response whose payload is a list of topic entries, each one a ListBean with a
 * String id and a String name.
 */
package galsabex.showdo.topic.bean;

import java.util.ArrayList;
import java.util.List;

public class MoreTopicBean {
    private int code;
    /**
     * Starts as an empty ArrayList, so getList() returns a non-null list unless setList(null) is
     * called. The getter hands back this same list, so a caller that adds to it changes the bean.
     */
    private List<ListBean> list = new ArrayList<>();
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class ListBean {
        private String topic_id;
        private String topic_name;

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
