package galsabex.showdo.view.main.discovery.fragment;

public class DiscoveryMsgNew {

    public static class TopicBean {
    }
}
