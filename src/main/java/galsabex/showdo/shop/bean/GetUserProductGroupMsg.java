package galsabex.showdo.shop.bean;

public class GetUserProductGroupMsg {
}
