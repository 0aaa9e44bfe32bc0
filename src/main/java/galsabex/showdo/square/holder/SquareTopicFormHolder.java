/*
 * Caches the views of one topic row: its container layout, cover image, topic name and signature
 * text. They are found once by id in the constructor and exposed as public fields for binding.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

public class SquareTopicFormHolder extends RecyclerView.ViewHolder {
    public LinearLayout topic_form_layout;
    public ImageView video_head_image;
    public TextView topic_name;
    public TextView signature;

    public SquareTopicFormHolder(View itemView) {
        super(itemView);
        topic_form_layout = (LinearLayout) itemView.findViewById(R.id.topic_form_layout);
        video_head_image = (ImageView)itemView.findViewById(R.id.video_head_image);
        topic_name = (TextView)itemView.findViewById(R.id.topic_name);
        signature = (TextView)itemView.findViewById(R.id.signature);
    }

}
