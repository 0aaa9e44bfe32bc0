/*
 * Shows a header row followed by one row per MyPageNormalModel video. Position 0 is view type 0
 * and is bound by DataEngine from the page data that setDatas stores. Every other position is type
 * 1 and binds models[position - 1] into the inner SquareNormalHolder. Each video row checks the
 * download manager for a cached task, loads the cover image, fills in the title, play count and
 * play time, and opens the video detail screen on click. setDatas replaces or clears the list and
 * addDatas appends to it, each followed by a full redraw.
 */
package galsabex.showdo.my.adapter.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.DataEngine;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.my.bean.MyPageMsg;
import galsabex.showdo.my.bean.MyPageNormalModel;
import galsabex.showdo.my.bean.OtherPageMsg;
import galsabex.showdo.my.holder.mainpage.MainPagerHeaderTitleHolder;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;

@Deprecated
public class MainPageNormalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    /**
     * Held by reference: setDatas keeps the caller's list, so addDatas appends into that same
     * object. It must not be null, because getItemCount reads its size.
     */
    private List<MyPageNormalModel> models;
    private LayoutInflater inflater;
    private MyPageMsg result;
    private OtherPageMsg otherPageResult;
    private int flag = 0;
    private String user_id = "";
    private Handler handler;

    public MainPageNormalAdapter(List<MyPageNormalModel> models, Context context, Handler handler) {
        this.models = models;
        this.context = context;
        this.handler = handler;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {


        // Only position 0 returns 0. Every other position, including any negative one, returns 1.
        if (position < 1) {
            if (position == 0) {
                return 0;
            }

        }

        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        RecyclerView.ViewHolder mViewHodler = null;
        // Type 0 inflates the shared header layout. Any other type becomes a video row.
        if (viewType == 0) {
            mView = inflater.inflate(R.layout.activity_main_page_head, parent, false);

            mViewHodler = new MainPagerHeaderTitleHolder(mView);
        } else {
            mView = inflater.inflate(R.layout.item_square_normal_content, parent, false);

            mViewHodler = new SquareNormalHolder(mView);
        }

        return mViewHodler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        int type = getItemViewType(position);
        if (type == 0) {

            // The header is drawn by DataEngine with the page data, flag and user id last stored
            // by setDatas, plus false and 2 as the final arguments.
            DataEngine.getInstance().getMainPageCustomHeaderView(context, holder1, result, otherPageResult, handler, flag, user_id, position, false, 2);
        } else {
            SquareNormalHolder holder = (SquareNormalHolder) holder1;
            // Positions are offset by the header: position 1 binds models.get(0).
            final MyPageNormalModel item1 = models.get(position - 1);
            MyCacheBean bean = null;
            // 获取数据库中的数据
            bean = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(item1.getNormal_video_id());
            // Both branches set visibility because holders are recycled. Without the else branch,
            // a row reused from a cached video would keep showing the cache marker.
            if (bean != null && bean.getInfo() != null) {
                holder.normal_line3.setVisibility(View.VISIBLE);
                holder.normal_cache_status.setVisibility(View.VISIBLE);
            } else {
                holder.normal_line3.setVisibility(View.GONE);
                holder.normal_cache_status.setVisibility(View.GONE);
            }
            String head_image_str = "";
            head_image_str = item1.getNormal_video_head_image();
            // A null or empty URL skips loading. Exceptions from the loader are printed, and
            // binding continues.
            if (head_image_str != null && !"".equals(head_image_str)) {
                try {
                    ImageLoader.getInstance().displayImage(head_image_str, holder.recommend_around_head_img);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ;

            }
            holder.discover_arouond_title.setText(item1.getNormal_video_title());
            holder.discover_around_play_count.setText(item1.getNormal_views_count());
            // The listener covers the whole row and captures this row's model. Each bind replaces
            // it with a new listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NormalDetailActivity_2_8_0.class);
                    // The id is passed as a string extra keyed normal_video_id.
                    intent.putExtra("normal_video_id", String.valueOf(item1.getNormal_video_id()));
                    context.startActivity(intent);
                }
            });

            holder.play_time.setText(item1.getPlay_time());

            // These views are hidden on every bind, so this list never shows the avatar, the
            // content type or the first separator.
            holder.main_page_my_avatar.setVisibility(View.GONE);
            holder.content_type.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        // Header plus one row per model, so an empty list still yields one row.
        return models.size() + 1;
    }

    /**
     * Header data is saved first, so the rebind after notifyDataSetChanged reads the new values. A
     * null datas empties the current list rather than replacing it.
     */
    public void setDatas(List<MyPageNormalModel> datas, MyPageMsg result, OtherPageMsg otherPageMsg, String user_id, int flag) {
        this.result = result;
        this.flag = flag;
        this.user_id = user_id;
        this.otherPageResult = otherPageMsg;
        if (datas != null) {
            models = datas;
        } else {
            models.clear();
            ;
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list last stored by setDatas. A null argument still redraws every row.
     */
    public void addDatas(List<MyPageNormalModel> datas) {
        if (datas != null) {
            models.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A non-static inner holder. It looks up each row view once at creation, so binding only has
     * to set values.
     */
    public class SquareNormalHolder extends RecyclerView.ViewHolder {
        public TextView discover_arouond_title, play_time, discover_around_play_count, content_type, line1, normal_cache_status, normal_line3;
        public ImageView recommend_around_head_img;
        public RoundImageViewByXfermode main_page_my_avatar;


        public SquareNormalHolder(View itemView) {
            super(itemView);
            discover_arouond_title = (TextView) itemView.findViewById(R.id.discover_arouond_title);

            play_time = (TextView) itemView.findViewById(R.id.play_time);
            discover_around_play_count = (TextView) itemView.findViewById(R.id.discover_around_play_count);
            content_type = (TextView) itemView.findViewById(R.id.content_type);
            line1 = (TextView) itemView.findViewById(R.id.line1);
            recommend_around_head_img = (ImageView) itemView.findViewById(R.id.recommend_around_head_img);
            main_page_my_avatar = (RoundImageViewByXfermode) itemView.findViewById(R.id.main_page_my_avatar);
            normal_cache_status = (TextView) itemView.findViewById(R.id.normal_cache_status);
            normal_line3 = (TextView) itemView.findViewById(R.id.normal_line3);
        }
    }
}
