/*
 * Binds the recommendation list and header title of RecommendApplicationActivity and attaches its
 * back click handler; reset clears both fields.
 */
package galsabex.showdo.my.person_info_center;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class RecommendApplicationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecommendApplicationActivity target, Object source) {
    View view;
    // Fails with this description if the layout lacks the list id, so the activity can set an
    // adapter and item listener without null checks.
    view = finder.findRequiredView(source, R.id.my_galsabex_recommend_application_data, "field 'my_galsabex_recommend_application_data'");
    target.my_galsabex_recommend_application_data = (ListView) view;
    view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
    target.head_name = (TextView) view;
    // The back control gets a listener only and has no field.
    view = finder.findRequiredView(source, R.id.head_common_back, "method 'recommend_application_back'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.recommend_application_back();
        }
      });
  }

  public static void reset(RecommendApplicationActivity target) {
    target.my_galsabex_recommend_application_data = null;
    target.head_name = null;
  }
}
