package galsabex.showdo.im.bean;

public class SystemMsgModel {
}
