package galsabex.showdo.friend.bean;

public class UnionpayMsg {
}
