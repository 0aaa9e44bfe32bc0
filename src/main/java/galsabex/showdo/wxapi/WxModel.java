package galsabex.showdo.wxapi;

public class WxModel {
}
