/*
 * Holds the header image view of a special-topic row, found once by id when the holder is created,
 * so binding code can reach it directly.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import galsabex.showdo.R;

public class SpecialFormHolder extends RecyclerView.ViewHolder {
    public ImageView specialTopic_header_image;

    public SpecialFormHolder(View itemView) {
        super(itemView);
        specialTopic_header_image = (ImageView)itemView.findViewById(R.id.specialTopic_header_image);
    }

}
