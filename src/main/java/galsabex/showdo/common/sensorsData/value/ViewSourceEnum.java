/*
 * Fixed Chinese page labels, one per constant, returned by getStr. The comment variants reuse a
 * page's label with an "_评论" suffix, so TUWENXIANGQINGYE_PINGLUN reads "图文详情页_评论".
 */
package galsabex.showdo.common.sensorsData.value;

public enum ViewSourceEnum {
    SHOUYE("首页"),
    TUIJIAN("推荐"),
    HUATI("话题"),
    HUATI_PINGLUN("话题_评论"),
    GERENZHUYE("个人主页"),
    HUODONGYE("活动页"),
    MEIRIBIKAN("每日必看"),
    GUANZHU("关注"),
    TUWENXIANGQINGYE("图文详情页"),
    TUWENXIANGQINGYE_PINGLUN("图文详情页_评论"),
    PRODUCTXIANGQINGYE_PINGLUN("商品详情页_评论"),
    SHANGPINGXIANGQINGYE("商品详情页"),
    HUATIXIANGQINGYE("话题详情页"),
    DENGLUYE("登录页"),
    ZHIFUDINGDANYE("支付订单页"),
    SOUSUOJIEGUOYE("搜索结果页"),
    XIAOXI_ZAN("消息_赞"),
    XIAOXI_PINGLUN("消息_评论"),
    WOXIHUAN("我喜欢"),
    HAOWU("好物"),
    FAXIAN("发现"),
    GOUWUCHE("购物车");
    /**
     * Assigned only in the constructor and only read afterwards, so each label stays the same for
     * the life of the process.
     */
    private String str;

    private ViewSourceEnum(String b) {
        str = b;
    }

    public String getStr() {
        return str;
    }
}
