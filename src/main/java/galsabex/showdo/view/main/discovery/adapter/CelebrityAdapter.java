/*
 * Shows each celebrity in the discovery list as a row with a head image and a name, and opens
 * MyMainPageActivity when the image is tapped. onCreate inflates the row layout into a
 * CelebrityViewHolder, and onBind fills it from one CelebrityListBean. The click handler reads the
 * global Constants.loginMsg, so which page is opened depends on the login state at tap time, not
 * at bind time.
 */
package galsabex.showdo.view.main.discovery.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;
import galsabex.showdo.view.main.discovery.bean.DiscoveryMsg;

public class CelebrityAdapter extends BaseRecyclerAdapter<DiscoveryMsg.CelebrityListBean, CelebrityAdapter.CelebrityViewHolder> {
    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        // Only one row layout is used, so every position reports the same view type 0.
        return 0;
    }

    @Override
    public CelebrityViewHolder onCreate(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discovery_celebrity,parent,false);
        return new CelebrityViewHolder(view);
    }

    @Override
    public void onBind(CelebrityViewHolder holder, int position, final DiscoveryMsg.CelebrityListBean bean) {
        ImageLoader.getInstance().displayImage(bean.getCelebrity_head_img(), holder.discovery_celebrity_iv);
        holder.discovery_celebrity_tv.setText(bean.getCelebrity_name());
        // Holders are recycled, so the divider must be made visible again for every row except the
        // last. Otherwise a holder reused from the last row would keep it hidden; with 3 items,
        // only position 2 hides it.
        if (position == getDatas().size() - 1){
            holder.divider_line.setVisibility(View.GONE);
        }else{
            holder.divider_line.setVisibility(View.VISIBLE);
        }
        holder.discovery_celebrity_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(mContext,MyMainPageActivity.class);
                // A logged-in user tapping their own entry gets flag 0 and no user_id. Every other
                // case, including a logged-out user, gets flag 1 plus the celebrity id.
                if (Constants.loginMsg != null){
                    if (Constants.loginMsg.getUser_id().equals(bean.getCelebrity_id())){
                        in.putExtra("flag",0);
                        mContext.startActivity(in);
                    }else{
                        in.putExtra("flag",1);
                        in.putExtra("user_id",bean.getCelebrity_id());
                        mContext.startActivity(in);
                    }
                }else{
                    in.putExtra("flag",1);
                    in.putExtra("user_id",bean.getCelebrity_id());
                    mContext.startActivity(in);
                }
            }
        });
    }

    /**
     * Looks up the image, name and divider views once per inflated row, so onBind does no view
     * lookups.
     */
    class CelebrityViewHolder extends BaseRecyclerAdapter.Holder{
        public ImageView discovery_celebrity_iv;
        public TextView discovery_celebrity_tv;
        public View divider_line;
        public CelebrityViewHolder(View itemView) {
            super(itemView);
            discovery_celebrity_iv= (ImageView) itemView.findViewById(R.id.discovery_celebrity_iv);
            discovery_celebrity_tv= (TextView) itemView.findViewById(R.id.discovery_celebrity_tv);
            divider_line = itemView.findViewById(R.id.divider_line);
        }
    }
}
