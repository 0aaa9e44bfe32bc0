/*
 * Fills a RecyclerView with EredarFormModel rows, each showing an avatar and a nick name, and
 * opens MyMainPageActivity when an avatar is tapped. onCreateViewHolderA inflates item_eredar_list
 * into an EredarListHolder that looks up both views once. onBindViewHolderA then fills them from
 * the list given to the constructor. Every row uses the same view type.
 */
package galsabex.showdo.view.square.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.square.bean.EredarFormModel;
import galsabex.showdo.view.holder.BaseHolder;

public class EredarListAdapter extends BaseRecycleViewAdapter<EredarFormModel> {

    /**
     * Used both to build the inflater and to start the profile activity from each row's click
     * listener.
     */
    private Context context;
    private LayoutInflater inflater;

    /**
     * The list becomes the inherited datas field, which onBindViewHolderA reads by position, so
     * every bound position must be below its size.
     */
    public EredarListAdapter(Context context, List<EredarFormModel> modelList) {
        this.datas = modelList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder viewholder, int position) {
        EredarListHolder holder = (EredarListHolder) viewholder;
        final EredarFormModel item = datas.get(position);
        // Universal Image Loader fetches the avatar URL and sets it on the round image view once
        // loaded.
        ImageLoader.getInstance().displayImage(item.getAvatar(),holder.eredar_avatar);
        String name = item.getNick_name();
        // A null or empty nick name clears the text view.
        if(name != null && !"".equals(name)){
            holder.eredar_nick_name.setText(name);
        } else {
            // An explicit empty string matters because holders are reused, so a recycled row would
            // otherwise keep the previous item's name.
            holder.eredar_nick_name.setText("");
        }
        // A new listener is set on each bind and captures the final item, so a tap always refers
        // to the row's current model.
        holder.eredar_avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyMainPageActivity.class);
                // Flag 0 without a user_id opens the logged-in user's own page; flag 1 with the
                // item's user_id is used for anyone else, and also when nobody is logged in.
                if (Constants.loginMsg != null) {
                    if (Constants.loginMsg.getUser_id().equals(item.getUser_id())) {
                        intent.putExtra("flag", 0);
                        context.startActivity(intent);
                    } else {
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", item.getUser_id());
                        context.startActivity(intent);
                    }
                } else {
                    intent.putExtra("flag", 1);
                    intent.putExtra("user_id", item.getUser_id());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.item_eredar_list,parent,false);
        EredarListHolder holder = new EredarListHolder(view);
        return holder;
    }

    @Override
    public int getItemType(int position) {
        // Always 0, so all rows share one holder type.
        return 0;
    }


    /**
     * Caches the avatar and name views so binding needs no further view lookups.
     */
    class EredarListHolder extends BaseHolder {
        public RoundImageViewByXfermode eredar_avatar;
        public TextView eredar_nick_name;
        public EredarListHolder(View itemView) {
            super(itemView);
            eredar_avatar = getViewById(R.id.eredar_avatar);
            eredar_nick_name = getViewById(R.id.eredar_nick_name);

        }
    }
}
