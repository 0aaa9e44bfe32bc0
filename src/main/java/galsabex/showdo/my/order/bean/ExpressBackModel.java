package galsabex.showdo.my.order.bean;

public class ExpressBackModel {
}
