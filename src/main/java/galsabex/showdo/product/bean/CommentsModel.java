package galsabex.showdo.product.bean;

/**
 * One entry of a product's new_comments list. No caller reads its members yet.
 */
public class CommentsModel {
}
