package galsabex.showdo.address.bean;

public class AddressDBMsg {
}
