package galsabex.showdo.square.bean;

public class DiscoverHotestDouMsg {
}
