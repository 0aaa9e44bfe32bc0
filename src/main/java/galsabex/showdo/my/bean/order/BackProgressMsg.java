package galsabex.showdo.my.bean.order;

public class BackProgressMsg {
}
