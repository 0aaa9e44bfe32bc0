/*
 * Shows live broadcasts as item_watch_live rows, each with the host's avatar, the cover image and
 * the title taken from a LiveListModel. The list is held by reference: setDatas replaces it, or
 * clears it in place on null, while addDatas appends to it. Both methods then redraw every row.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.square.bean.LiveListModel;
import galsabex.showdo.square.holder.SquareLiveHolder;

public class SquareLiveAdapter extends RecyclerView.Adapter<SquareLiveHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<LiveListModel> mModels;

    public SquareLiveAdapter(Context context, List<LiveListModel> modelList) {
        mContext = context;
        mModels = modelList;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public SquareLiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareLiveHolder holder  = new SquareLiveHolder(mInflater.inflate(R.layout.item_watch_live,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final SquareLiveHolder squareRecommendHolder, final int i) {
        final LiveListModel item = mModels.get(i);

        // getUser is dereferenced without a check, so every model is expected to carry a user.
        String avatar = item.getUser().getAvatar();
        // An empty or null URL skips the load for that image view.
        if(avatar != null && !"".equals(avatar))
        {
            ImageLoader.getInstance().displayImage(avatar,squareRecommendHolder.avatar);
        }

        String live_header_image = item.getLive_header_image();
        if(live_header_image != null && !"".equals(live_header_image))
        {
            ImageLoader.getInstance().displayImage(live_header_image,squareRecommendHolder.live_header_image);
        }

       squareRecommendHolder.live_title.setText(item.getLive_title());
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }
    // 写一个更新数据的方法
    public void setDatas(List<LiveListModel> datas) {
        // Replaces the reference, or clears the held list in place when given null.
        if (datas != null) {
            mModels = datas;
        } else {
            mModels.clear();
        }
        //刷新画面
        notifyDataSetChanged();
    }

    // 写加载更多的方法
    public void addDatas(List<LiveListModel> datas)
    {
        if(datas != null)
        {
            // Appends to the held list itself, which may be the caller's own list; a null argument
            // only triggers the redraw.
            mModels.addAll(datas);
        }
        //刷新画面
        notifyDataSetChanged();
    }
}
