/*
 * An empty public holder type with no fields, constructor logic or methods.
 */
package galsabex.showdo.showshop.holder;

public class ShowShopHolder {
}
