/*
 * Binds the activity's layout views to its fields and wires the click handlers, then clears those
 * fields again on reset. inject looks up each id in source through the Finder, casts the view to
 * the field's type, and for the three sort tabs and the back button attaches a listener that calls
 * back into the activity. reset nulls only the fields and leaves the listeners on the views.
 * inject has to run after the layout is set, so that every id can be found.
 */
package galsabex.showdo.showshop;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import galsabex.showdo.R;

public class ShowShopContentListActivity$$ViewInjector
{
    /**
     * findRequiredView throws when the id is not in source; the quoted string names the field or
     * method so that error message points at the binding that failed.
     */
    public static void inject(ButterKnife.Finder finder, final ShowShopContentListActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.my_collection_viewpager, "field 'my_collection_viewpager'");
        target.my_collection_viewpager = (ViewPager) view;
        // The id my_collection_cursor fills the field sort_cursor, kept as a plain View because
        // the activity only resizes it and moves its x position.
        view = finder.findRequiredView(source, R.id.my_collection_cursor, "field 'sort_cursor'");
        target.sort_cursor = view;
        view = finder.findRequiredView(source, R.id.most_hot_layout, "field 'most_hot_layout' and method 'most_hot_onclick'");
        target.most_hot_layout = (RelativeLayout) view;
        // The debouncing listener ignores further clicks until the main looper runs again, so a
        // double tap does not switch pages or flip the price order twice.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View p0)
                    {
                        target.most_hot_onclick();
                    }
                });
        view = finder.findRequiredView(source, R.id.most_new_layout, "field 'most_new_layout' and method 'most_new_onclick'");
        target.most_new_layout = (RelativeLayout) view;
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View p0)
                    {
                        target.most_new_onclick();
                    }
                });
        view = finder.findRequiredView(source, R.id.price_layout, "field 'price_layout' and method 'price_onclick'");
        target.price_layout = (RelativeLayout) view;
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View p0)
                    {
                        target.price_onclick();
                    }
                });
        view = finder.findRequiredView(source, R.id.head_name, "field 'group_content_title'");
        target.group_content_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.most_hot_text, "field 'most_hot_text'");
        target.most_hot_text = (TextView) view;
        view = finder.findRequiredView(source, R.id.most_new_text, "field 'most_new_text'");
        target.most_new_text = (TextView) view;
        view = finder.findRequiredView(source, R.id.price_text, "field 'price_text'");
        target.price_text = (TextView) view;
        view = finder.findRequiredView(source, R.id.ascending_order, "field 'ascending_order'");
        target.ascending_order = (ImageView) view;
        view = finder.findRequiredView(source, R.id.descending_order, "field 'descending_order'");
        target.descending_order = (ImageView) view;
        // The back button is bound to a method only, with no field, so reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.head_common_back, "method 'clickBack'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener()
                {
                    @Override
                    public void doClick(
                            android.view.View p0)
                    {
                        target.clickBack();
                    }
                });
    }

    /**
     * Sets to null the eleven fields that inject assigned, in the same order; the click listeners
     * stay attached to the views.
     */
    public static void reset(ShowShopContentListActivity target)
    {
        target.my_collection_viewpager = null;
        target.sort_cursor = null;
        target.most_hot_layout = null;
        target.most_new_layout = null;
        target.price_layout = null;
        target.group_content_title = null;
        target.most_hot_text = null;
        target.most_new_text = null;
        target.price_text = null;
        target.ascending_order = null;
        target.descending_order = null;
    }
}
