/*
 * Caches the views of one live-stream list row, from the rounded avatar and badge icons to the
 * cover image and title. The lookups happen once per holder, so binding data only sets values on
 * these public fields.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RoundImageViewByXfermode;

public class SquareLiveHolder extends RecyclerView.ViewHolder{
    public RoundImageViewByXfermode avatar;
    public ImageView if_vip;
    public TextView nick_name;
    public ImageView gender;
    public TextView is_faved;
    public TextView viewer_number;
    public ImageView live_header_image;
    public TextView live_title;

    public SquareLiveHolder(View itemView){
        super(itemView);
        avatar = (RoundImageViewByXfermode)itemView.findViewById(R.id.avatar);
        if_vip = (ImageView)itemView.findViewById(R.id.if_vip);
        nick_name = (TextView)itemView.findViewById(R.id.nick_name);
        gender = (ImageView)itemView.findViewById(R.id.gender);
        viewer_number = (TextView)itemView.findViewById(R.id.viewer_number);
        // The cast means the layout must define is_faved as a TextView; any other view type there
        // makes the constructor throw ClassCastException.
        is_faved = (TextView)itemView.findViewById(R.id.is_faved);
        live_header_image = (ImageView)itemView.findViewById(R.id.live_header_image);
        live_title = (TextView)itemView.findViewById(R.id.live_title);
    }
}
