package galsabex.showdo.haowu.bean;

public class HaoWuMsg {
}
