package galsabex.showdo.normal.bean;

public class TopicMsg2_3 {
}
