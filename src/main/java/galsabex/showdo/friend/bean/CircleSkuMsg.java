package galsabex.showdo.friend.bean;

public class CircleSkuMsg {
}
