package galsabex.showdo.address.bean;

public class DMsg {
}
