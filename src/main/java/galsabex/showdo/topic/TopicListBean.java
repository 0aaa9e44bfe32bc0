package galsabex.showdo.topic;

public class TopicListBean {

    public static class ListBean {
    }
}
