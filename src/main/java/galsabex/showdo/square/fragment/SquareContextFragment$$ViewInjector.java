/*
 * Binds the five views of SquareContextFragment by resource id into its package-visible fields,
 * and reset sets them back to null. findRequiredView looks each id up in source, the inflated view
 * passed to ButterKnife.inject. Its description string names the field in the error raised when
 * that id is missing from the layout.
 */
package galsabex.showdo.square.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class SquareContextFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final galsabex.showdo.square.fragment.SquareContextFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.most_hot_layout, "field 'most_hot_layout'");
    target.most_hot_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.most_new_layout, "field 'most_new_layout'");
    target.most_new_layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.most_hot_text, "field 'most_hot_text'");
    target.most_hot_text = (TextView) view;
    view = finder.findRequiredView(source, R.id.most_new_text, "field 'most_new_text'");
    target.most_new_text = (TextView) view;
    // The id my_collection_cursor feeds the sort_cursor field, which is stored with no cast
    // because it is declared as a plain View.
    view = finder.findRequiredView(source, R.id.my_collection_cursor, "field 'sort_cursor'");
    target.sort_cursor = view;
  }

  public static void reset(galsabex.showdo.square.fragment.SquareContextFragment target) {
    target.most_hot_layout = null;
    target.most_new_layout = null;
    target.most_hot_text = null;
    target.most_new_text = null;
    target.sort_cursor = null;
  }
}
