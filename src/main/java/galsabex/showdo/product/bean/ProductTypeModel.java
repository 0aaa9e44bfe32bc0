package galsabex.showdo.product.bean;

/**
 * One entry of a product's product_type list. No caller reads its members yet.
 */
public class ProductTypeModel {
}
