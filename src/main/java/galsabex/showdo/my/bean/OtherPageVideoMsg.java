package galsabex.showdo.my.bean;

public class OtherPageVideoMsg {
}
