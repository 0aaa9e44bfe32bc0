/*
 * Holds one row that shows three users side by side. All twelve views are found once in the
 * constructor and exposed as public fields, so an adapter binds them directly.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galsabex.showdo.R;

/**
 * 今日最热的三位用户：头像、昵称和播放数。
 */
public class SquareProductUserHolder extends RecyclerView.ViewHolder {
    /**
     * The four groups share the suffixes 1 to 3, and views with the same suffix make up one user's
     * slot: container, avatar, name and play count.
     */
    public LinearLayout lin1, lin2, lin3;
    public ImageView avatar1, avatar2, avatar3;
    public TextView user_name1, user_name2, user_name3;
    public TextView play_count1, play_count2, play_count3;

    public SquareProductUserHolder(View itemView) {
        super(itemView);
        // Any id missing from the inflated layout leaves its field null without an error here. The
        // failure appears only when an adapter touches that field.
        lin1 = (LinearLayout) itemView.findViewById(R.id.lin1);
        lin2 = (LinearLayout) itemView.findViewById(R.id.lin2);
        lin3 = (LinearLayout) itemView.findViewById(R.id.lin3);
        avatar1 = (ImageView) itemView.findViewById(R.id.avatar1);
        avatar2 = (ImageView) itemView.findViewById(R.id.avatar2);
        avatar3 = (ImageView) itemView.findViewById(R.id.avatar3);
        user_name1 = (TextView) itemView.findViewById(R.id.user_name1);
        user_name2 = (TextView) itemView.findViewById(R.id.user_name2);
        user_name3 = (TextView) itemView.findViewById(R.id.user_name3);
        play_count1 = (TextView) itemView.findViewById(R.id.play_count1);
        play_count2 = (TextView) itemView.findViewById(R.id.play_count2);
        play_count3 = (TextView) itemView.findViewById(R.id.play_count3);
    }
}
