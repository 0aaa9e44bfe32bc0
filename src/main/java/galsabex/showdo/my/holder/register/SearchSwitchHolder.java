/*
 * Holds the single letter text view of one search switch list row, found once by ID when the
 * holder is built.
 */
package galsabex.showdo.my.holder.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;

public class SearchSwitchHolder extends RecyclerView.ViewHolder {
    public TextView letter;

    public SearchSwitchHolder(View itemView) {
        super(itemView);
        this.letter = (TextView) itemView.findViewById(R.id.letter);
    }

}
