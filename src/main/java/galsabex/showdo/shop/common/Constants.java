/*
 * Collects the web page addresses for refund, consumer protection, secured transaction, prohibited
 * goods and registration terms as public static fields that are not final, so any code can
 * reassign them.
 */
package galsabex.showdo.shop.common;

public class Constants {
	public static String SEVEN_LAW = "https://m.mall.example/user/seven_day_refund_page.html";
	public static String CONSUME = "http://api1.mall.example/user/consumer_protection_page";
	public static String SecuriedTransaction = "http://api1.mall.example/user/securied_transaction_page";
	public static String Forbid = "https://m.mall.example/user/prohibit_the_sale_of_goods.html";
	public static String REGISTER = "https://m.mall.example/user/register_protocol.html";
}
