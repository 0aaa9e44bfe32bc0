package galsabex.showdo.weibo;

public class WeiBoUserModel {
}
