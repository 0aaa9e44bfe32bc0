/*
 * Wraps a code, a message and a topic list. MyTopicAcitvity reads names from this list only when
 * the code is 0.
 */
package galsabex.showdo.normal.bean;

import java.util.ArrayList;
import java.util.List;

public class TopicMsg2_3 {
    private int code;
    private String message;
    /**
     * Has no initial value, so it can be null; MyTopicAcitvity checks for null before iterating.
     */
    private List<TopicModel2_3> topicModel2_3List;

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

    public List<TopicModel2_3> getTopicModel2_3List() {
        return topicModel2_3List;
    }

    public void setTopicModel2_3List(List<TopicModel2_3> topicModel2_3List) {
        this.topicModel2_3List = topicModel2_3List;
    }
}
