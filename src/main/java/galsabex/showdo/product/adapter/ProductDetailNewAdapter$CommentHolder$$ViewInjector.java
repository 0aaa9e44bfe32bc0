/*
 * Fills the view fields of a comment-row holder from the views with matching resource ids under
 * source, and reset sets those fields back to null. inject looks each view up through the
 * ButterKnife finder, which throws when an id is missing. It then casts the result to the field's
 * declared type, so a layout whose view at an id has a different class fails with a
 * ClassCastException.
 */
package galsabex.showdo.product.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RoundImageViewByXfermode;

public class ProductDetailNewAdapter$CommentHolder$$ViewInjector
{
  public ProductDetailNewAdapter$CommentHolder$$ViewInjector() {}
  
  /**
   * Lookups run in sequence; if one throws, fields assigned before it keep their views and the
   * later ones are left as they were.
   */
  public static void inject(ButterKnife.Finder finder, ProductDetailNewAdapter.CommentHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.item_comment_avatar, "field 'avatar'");
    target.avatar = ((RoundImageViewByXfermode)view);
    view = finder.findRequiredView(source, R.id.item_comment_nickname, "field 'nickname'");
    target.nickname = ((TextView)view);
    view = finder.findRequiredView(source, R.id.item_comment_content, "field 'content'");
    target.content = ((TextView)view);
    view = finder.findRequiredView(source, R.id.product_type, "field 'product_type'");
    target.product_type = ((TextView)view);
    view = finder.findRequiredView(source, R.id.product_price, "field 'product_price'");
    target.product_price = ((TextView)view);
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.lin2, "field 'lin2'");
    target.lin2 = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = ((TextView)view);
    view = finder.findRequiredView(source, R.id.image_and_video_lin, "field 'image_and_video_lin'");
    target.image_and_video_lin = ((LinearLayout)view);
  }
  
  /**
   * Clears the same nine fields that inject sets, so the holder no longer holds references to
   * those views.
   */
  public static void reset(ProductDetailNewAdapter.CommentHolder target)
  {
    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.product_type = null;
    target.product_price = null;
    target.lin1 = null;
    target.lin2 = null;
    target.city = null;
    target.image_and_video_lin = null;
  }
}
