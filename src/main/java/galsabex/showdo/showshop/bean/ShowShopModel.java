/*
 * Declares no fields or methods, so instances carry no data.
 */
package galsabex.showdo.showshop.bean;

public class ShowShopModel {
}
