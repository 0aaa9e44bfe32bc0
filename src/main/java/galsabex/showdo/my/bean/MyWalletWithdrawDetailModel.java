package galsabex.showdo.my.bean;

public class MyWalletWithdrawDetailModel {
}
