package galsabex.showdo.my.bean;

public class CommissionRankingMsg {
}
