/*
 * Wires ProductListActivity's views through a ButterKnife Finder. inject finds the RecyclerView
 * and the title TextView by id, stores them in the activity's fields, and attaches a click
 * listener that calls head_common_back. findRequiredView throws, using the given description, when
 * an id is absent. reset clears the two fields but leaves the click listener attached.
 */
package galsabex.showdo.normal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import galsabex.showdo.R;

/** Injector for ProductListActivity.java */
public class ProductListActivity$$ViewInjector
{
    /** Inject the given object into the given target. */  
    public static void inject(ButterKnife.Finder finder, final galsabex.showdo.normal.ProductListActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = (RecyclerView) view;
        
        view = finder.findRequiredView(source, R.id.head_name, "field 'head_name'");
        target.head_name = (TextView) view;
        

        view = finder.findRequiredView(source, R.id.head_common_back, "method 'head_common_back'");
        ((View) view).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(View view)
                {
                    
                    target.head_common_back();
                    
                }
            });

    }

    /** Reset the given object in the reverse direction of the injection. */  
    public static void reset(galsabex.showdo.normal.ProductListActivity target)
    {
        target.rv = null;
        
        target.head_name = null;
        
    }

}
