package galsabex.showdo.cart.bean;

public class SelectMsg {
}
