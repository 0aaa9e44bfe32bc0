/*
 * Binds ShowShopDialogActivity to its layout. inject looks up the grid view and stores it in
 * pindaoRecyclerView. It also wires the back image and the up view to clickBac and clickUp through
 * debouncing click listeners. reset clears the stored view reference.
 */
package galsabex.showdo.showshop2.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class ShowShopDialogActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShowShopDialogActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source layout; the description string
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.pindao_recyclerview, "field 'pindaoRecyclerView'");
    target.pindaoRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.pindao_imgBac, "method 'clickBac'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBac();
        }
      });
    view = finder.findRequiredView(source, R.id.biaoqian_up, "method 'clickUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickUp();
        }
      });
  }

  public static void reset(ShowShopDialogActivity target) {
    target.pindaoRecyclerView = null;
  }
}
