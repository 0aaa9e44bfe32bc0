package galsabex.showdo.square.bean;

public class RecommendSectionMsg {
}
