/*
 * Feeds a ListView with one row per SharePeopleModel, showing the avatar, the forward count and a
 * forward charge formatted by Utils.jiequ. Rows are recycled through a Temp holder stored as the
 * row view's tag. The adapter itself is the click listener for every avatar. A tap reads the row
 * position back from the avatar's tag and opens MyMainPageActivity, either for the logged-in user
 * or for the tapped user. updateData swaps in a new list and redraws the rows.
 */
package galsabex.showdo.my.adapter.share;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.bean.SharePeopleModel;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;

public class SharePeopleAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private List<SharePeopleModel> models;

    /**
     * Keeps the given list reference rather than a copy, so changes made to that list show after
     * notifyDataSetChanged; the same context later starts activities.
     */
    public SharePeopleAdapter(List<SharePeopleModel> models, Context context) {
        this.models = models;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id names a position, not a person, and can point
        // elsewhere after updateData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Temp temp;
        if (convertView == null) {
            temp = new Temp();
            convertView = inflater.inflate(R.layout.item_share_people_list, null);
            temp.shaer_people_share_count = (TextView) convertView.findViewById(R.id.shaer_people_share_count);
            temp.share_people_avatar = (RoundImageViewByXfermode) convertView.findViewById(R.id.share_people_avatar);
            temp.share_people_forward_charge = (TextView) convertView.findViewById(R.id.share_people_forward_charge);
            // One listener, this adapter, serves every avatar; it tells rows apart only by the
            // position tag set below.
            temp.share_people_avatar.setOnClickListener(SharePeopleAdapter.this);
            convertView.setTag(temp);
        } else {
            temp = (Temp) convertView.getTag();
        }
        // Set on every bind, not only on creation, because a recycled row may now show a different
        // position; onClick relies on this tag being current.
        temp.share_people_avatar.setTag(position);
        SharePeopleModel sharePeopleModel = models.get(position);
        String avatar = sharePeopleModel.getAvatar();
        double forward_charge = sharePeopleModel.getForward_charge();
        int forward_count = sharePeopleModel.getForward_count();
        // Only a non-empty avatar URL is handed to ImageLoader for display.
        if (avatar != null && !"".equals(avatar)) {
            //设置主图
            ImageLoader.getInstance().displayImage(avatar, temp.share_people_avatar);
        }
        // String.valueOf is needed because passing the int straight to setText would be taken as a
        // string resource id.
        temp.shaer_people_share_count.setText(String.valueOf(forward_count));
        String forward_charge_str = Utils.jiequ(forward_charge);
        temp.share_people_forward_charge.setText(forward_charge_str);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_people_avatar:
                Intent intent;
                int position = (int) v.getTag();
                String user_id = models.get(position).getUser_id();
                // The loginMsg null check comes first, so a logged-out state falls to the else
                // branch; a match opens the viewer's own page with flag 0 and no user_id, while
                // anyone else gets their user_id and flag 1.
                if (null != Constants.loginMsg && user_id.equals(Constants.loginMsg.getUser_id())) {
                    intent = new Intent(context, MyMainPageActivity.class);
                    intent.putExtra("flag", 0);
                } else {
                    intent = new Intent(context, MyMainPageActivity.class);
                    intent.putExtra("user_id", user_id);
                    intent.putExtra("flag", 1);
                }
                context.startActivity(intent);
                break;
        }
    }

    public void updateData(List<SharePeopleModel> list) {
        // Replaces the list reference instead of copying into it, then redraws every row.
        models = list;
        notifyDataSetChanged();
    }

    /**
     * Holder cached in each row's tag so getView skips findViewById on recycled rows.
     */
    class Temp {
        TextView shaer_people_share_count;
        RoundImageViewByXfermode share_people_avatar;
        TextView share_people_forward_charge;
    }
}
