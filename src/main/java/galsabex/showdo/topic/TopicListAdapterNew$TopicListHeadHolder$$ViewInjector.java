/*
 * Binds the header views of the topic list into a TopicListHeadHolder: inject finds 11 views by id
 * and casts each one to its field's type, and reset clears the same 11 fields.
 */
package galsabex.showdo.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class TopicListAdapterNew$TopicListHeadHolder$$ViewInjector {
  /**
   * Ids and field names differ here (most_hot_layout feeds hotLayout, most_new_text feeds mNewTv).
   * The text passed to findRequiredView names the field, not the id, so an error for a missing
   * view reports the holder field. Every id must exist in the header layout, or the lookup throws.
   */
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.topic.TopicListAdapterNew.TopicListHeadHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.most_hot_layout, "field 'hotLayout'");
    target.hotLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.most_new_layout, "field 'newLayout'");
    target.newLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.most_hot_text, "field 'mHotTv'");
    target.mHotTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.most_new_text, "field 'mNewTv'");
    target.mNewTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'headImage'");
    target.headImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_canyu_count, "field 'head_canyu_count'");
    target.head_canyu_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_share_count, "field 'head_share_count'");
    target.head_share_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_content_count, "field 'head_content_count'");
    target.head_content_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_like_count, "field 'head_like_count'");
    target.head_like_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.head_content_des, "field 'head_content_des'");
    target.head_content_des = (TextView) view;
  }

  /**
   * Nulls all eleven fields so the holder drops its references to the header's views once they are
   * no longer used.
   */
  public static void reset(galsabex.showdo.topic.TopicListAdapterNew.TopicListHeadHolder target) {
    target.hotLayout = null;
    target.newLayout = null;
    target.mHotTv = null;
    target.mNewTv = null;
    target.headImage = null;
    target.headTitle = null;
    target.head_canyu_count = null;
    target.head_share_count = null;
    target.head_content_count = null;
    target.head_like_count = null;
    target.head_content_des = null;
  }
}
