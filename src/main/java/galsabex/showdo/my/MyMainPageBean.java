package galsabex.showdo.my;

public class MyMainPageBean {
}
