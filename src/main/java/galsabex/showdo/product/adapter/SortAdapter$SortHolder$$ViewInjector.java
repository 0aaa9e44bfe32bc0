/*
 * Binds SortAdapter.SortHolder's single field sort_tx to the required view with id id_topic under
 * source, failing if it is absent; reset sets the field back to null.
 */
package galsabex.showdo.product.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class SortAdapter$SortHolder$$ViewInjector
{
  public SortAdapter$SortHolder$$ViewInjector() {}
  
  public static void inject(ButterKnife.Finder finder, SortAdapter.SortHolder target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.id_topic, "field 'sort_tx'");
    target.sort_tx = ((TextView)view);
  }
  
  public static void reset(SortAdapter.SortHolder target)
  {
    target.sort_tx = null;
  }
}
