package galsabex.showdo.normal.bean;

public class TopicModel2_3 {
}
