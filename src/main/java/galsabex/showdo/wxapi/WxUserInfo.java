package galsabex.showdo.wxapi;

public class WxUserInfo {
}
