/*
 * Caches the layout, round avatar, name and check mark of one user row in the sign-up follow list.
 * They are looked up once, so an adapter can fill them on each bind.
 */
package galsabex.showdo.my.holder.register;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import galsabex.showdo.R;
import galsabex.showdo.common.view.RoundImageViewByXfermode;

public class MySignUpUserHolder extends RecyclerView.ViewHolder {
    public RelativeLayout first_follow_layout;
    /**
     * The constructor's cast needs RoundImageViewByXfermode, or a subclass, under
     * first_follow_avatar in the row layout.
     */
    public RoundImageViewByXfermode first_follow_avatar;
    public TextView first_follow_name;
    public ImageView follow_check;

    public MySignUpUserHolder(View itemView) {
        super(itemView);
        this.first_follow_layout = (RelativeLayout) itemView.findViewById(R.id.first_follow_layout);
        this.first_follow_avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.first_follow_avatar);
        this.first_follow_name = (TextView) itemView.findViewById(R.id.first_follow_name);
        this.follow_check = (ImageView) itemView.findViewById(R.id.follow_check);
    }
}
