package galsabex.showdo.my.voucher.bean;

public class VoucherMsg {
}
