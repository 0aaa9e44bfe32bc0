package galsabex.showdo.topic.bean;

public class MoreTopicBean {

    public static class ListBean {
    }
}
