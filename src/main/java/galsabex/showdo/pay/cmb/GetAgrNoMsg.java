package galsabex.showdo.pay.cmb;

public class GetAgrNoMsg {
}
