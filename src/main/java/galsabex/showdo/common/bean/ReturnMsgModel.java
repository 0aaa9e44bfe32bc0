package galsabex.showdo.common.bean;

public class ReturnMsgModel {
}
