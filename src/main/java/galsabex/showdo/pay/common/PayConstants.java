/*
 * Keeps the current order's details in static fields shared across screens. Values persist until
 * some screen overwrites them, and PayResultActivity reads the address, contact and price fields
 * from here.
 */
package galsabex.showdo.pay.common;

/**
 * The order being paid, kept for the payment result screen: address, receiver, amounts, order
 * and payment way.
 */
public class PayConstants {

    public static String address = "";
    public static String phone_number = "";
    public static String recipients = "";
    public static String total_price = "0.00";
    public static String kuaidi_price = "0.00";
    public static String product_price = "0.00";
    /** Seller ids of the order, comma-separated. */
    public static String user_id = "";
    public static int order_id = 0;
    /** 0 微信, 1 支付宝, 2 一网通, 3 银联. */
    public static int pay_way = 100;
    /** 1 for a seckill product. */
    public static int is_spike = 0;
}
