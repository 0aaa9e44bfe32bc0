package galsabex.showdo.my.bean;

public class MyPageVideoMsg {
}
