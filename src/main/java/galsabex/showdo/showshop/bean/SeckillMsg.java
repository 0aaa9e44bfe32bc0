package galsabex.showdo.showshop.bean;

public class SeckillMsg {
}
