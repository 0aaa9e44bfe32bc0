/*
 * Caches the title text and the surrounding layout of one mobile attribution list row, so an
 * adapter can set the title and reach the row layout without repeated lookups.
 */
package galsabex.showdo.my.holder.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

public class MobileAttributionHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public LinearLayout mobile_attribution_fatter_layout;

    public MobileAttributionHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.title);
        this.mobile_attribution_fatter_layout = (LinearLayout) itemView.findViewById(R.id.mobile_attribution_fatter_layout);
    }

}
