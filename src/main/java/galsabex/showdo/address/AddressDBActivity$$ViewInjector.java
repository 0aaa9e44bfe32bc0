/*
 * Binds the views of an AddressDBActivity's popup layout to that activity's fields and attaches
 * its two click handlers, and reset later clears those fields. inject looks up each required view
 * by id in source, casts it to the field's type and assigns it. The up arrow gets both a field and
 * a listener, while the close view gets only a listener.
 */
package galsabex.showdo.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

public class AddressDBActivity$$ViewInjector
{
    /**
     * Each description string names the field or method the view serves, and the finder uses it
     * when it reports a missing view. The cast after each lookup assumes the layout's view has the
     * field's type.
     */
    public static void inject(ButterKnife.Finder finder, final AddressDBActivity target, Object source)
    {
        View view;
        view = (View)finder.findRequiredView(source, R.id.pop_layout, "field 'pop_layout'");
        target.pop_layout = (LinearLayout)view;
        view = (View)finder.findRequiredView(source, R.id.list_db_address, "field 'list_db_address'");
        target.list_db_address = (ListView)view;
        view = (View)finder.findRequiredView(source, R.id.first, "field 'first'");
        target.first = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.second, "field 'second'");
        target.second = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.third, "field 'third'");
        target.third = (TextView)view;
        view = (View)finder.findRequiredView(source, R.id.list_db_address_up, "field 'list_db_address_up' and method 'upList'");
        target.list_db_address_up = (ImageView)view;
        // The listener forwards clicks to upList. DebouncingOnClickListener ignores a second click
        // arriving in quick succession, so a double tap does not step back two levels.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.upList();
            }
        });
        // The close view is looked up only for its click handler. No field holds it, which is why
        // reset has nothing to clear for it.
        view = (View)finder.findRequiredView(source, R.id.list_db_address_close, "method 'clickClose'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.clickClose();
            }
        });
    }

    /**
     * Nulls exactly the six fields inject assigned. The click listeners stay attached to their
     * views.
     */
    public static void reset(AddressDBActivity target)
    {
        target.pop_layout = null;
        target.list_db_address = null;
        target.first = null;
        target.second = null;
        target.third = null;
        target.list_db_address_up = null;
    }
}
