package galsabex.showdo.im.bean;

public class IMMsgModel {
}
