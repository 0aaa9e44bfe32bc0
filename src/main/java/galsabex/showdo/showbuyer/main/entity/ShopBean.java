/*
 * Plain data holder pairing an integer id with a text price.
 */
package galsabex.showdo.showbuyer.main.entity;

public class ShopBean {
    public int id;
    public String price;
}
/*
 * 数据实体
 * *
 * */
