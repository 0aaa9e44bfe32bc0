package galsabex.showdo.pay.bean;

public class BankListMsg {
}
