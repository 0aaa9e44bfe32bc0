/*
 * Builds the mixed rows of the normal-video search results list, which is a user header, a tab
 * strip, video cards and placeholders. getItemType picks each row's layout from its position,
 * whether users were found, and whether the row's video has a cover image. onCreateViewHolderA
 * inflates the matching holder, and onBindViewHolderA fills it. Video cards attach a download
 * listener when the download manager already holds a task for that video. setDatas swaps in the
 * video list, users and keyword together, then triggers one full redraw.
 */
package galsabex.showdo.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadListener;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.DataEngine;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.search.bean.SearchNormalMsg;
import galsabex.showdo.search.bean.SearchUserMsg;
import galsabex.showdo.search.callback.SearchCallBack;
import galsabex.showdo.search.holder.BlankHolder;
import galsabex.showdo.search.holder.NestTabLayoutHolder;
import galsabex.showdo.search.holder.NoContentBgHolder;
import galsabex.showdo.search.holder.SearchUserHolder;
import galsabex.showdo.square.holder.SquareProductHolder;

/**
 * The rows come from datas, which also covers the two header rows, so datas needs an entry at
 * every index the list shows.
 */
public class SearchNormalAdapter256 extends BaseRecycleViewAdapter<SearchNormalMsg.ListBean>{
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Read by getItemType and the bind code to decide whether a user header exists; setDatas may
     * replace this list or empty it in place.
     */
    public List<SearchUserMsg.ListBean> users;
    /**
     * Must be set before the tab row is clicked, because the click listeners call it without a
     * null check.
     */
    public SearchCallBack mSearchCallBack;
    /**
     * Starts empty and only changes when setDatas receives a non-empty keyword.
     */
    public String keyWord ="";

    public SearchNormalAdapter256(List<SearchNormalMsg.ListBean> das,Context mContext,List<SearchUserMsg.ListBean> users){
        super();
        this.datas=das;
        this.context=mContext;
        this.users = users;
        mLayoutInflater = LayoutInflater.from(context);
    }

    public void setSearchCallBack(SearchCallBack mSearchCallBack){
        this.mSearchCallBack = mSearchCallBack;
    }
    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder viewholder, final int position) {
        // The view type decides which holder class the cast below expects; it must agree with the
        // type onCreateViewHolderA used for this position.
        final int itemtype=getItemViewType(position);
        if (itemtype == 0){
            SearchUserHolder mHolder=(SearchUserHolder)viewholder;
            // DataEngine fills the user header's container from the current users list and
            // keyword.
            DataEngine.getInstance().getSearcherView(mHolder.search_detail_lin_user,users,context,keyWord,mLayoutInflater);
        }else if (itemtype == 1){
            NestTabLayoutHolder mHolder=(NestTabLayoutHolder)viewholder;
            // Black marks the normal tab as the selected one and grey marks the product tab;
            // clicking a tab reports 1 for normal or 2 for product.
            mHolder.search_normal_text.setTextColor(context.getResources().getColor(R.color.black));
            mHolder.search_product_text.setTextColor(context.getResources().getColor(R.color.grey_30));
            mHolder.search_normal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSearchCallBack.callBack(1);
                }
            });
            mHolder.search_product.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSearchCallBack.callBack(2);
                }
            });
        }else if (itemtype == 2){
           // Type 2 is only chosen when this entry has a non-empty cover image URL.
           final SearchNormalMsg.ListBean bean = datas.get(position);
            SquareProductHolder viewHolder=(SquareProductHolder)viewholder;
            ImageLoader.getInstance().displayImage(bean.getNormal_video_head_image(), viewHolder.recommend_iv);
            viewHolder.recommend_title.setVisibility(View.VISIBLE);
            viewHolder.line2.setVisibility(View.VISIBLE);
            // The download task is looked up by the video id; a card with no task is refreshed
            // with null.
            MyCacheBean downTaskById = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(bean.getNormal_video_id());
            if (downTaskById != null && downTaskById.getInfo()!=null) {
                //绑定holder，刷新界面
                viewHolder.refresh(downTaskById.getInfo());
                //设置下载监听MyDownloadListener，传入holder
                DownloadListener downloadListener =new MyDownloadListener();
                downloadListener.setUserTag(viewHolder);
                // A new listener is attached on each bind, tagged with the holder being bound, so
                // that a finished download refreshes this card.
                downTaskById.getInfo().setListener(downloadListener);
            }else{
                viewHolder.refresh(null);
            }
            // The play count is shown after a fixed text prefix.
            viewHolder.play_count.setText("播放 "+bean.getNormal_play_count());
            viewHolder.recommend_title.setText(bean.getNormal_video_title());
            viewHolder.forward_lin.setVisibility(View.GONE);
            viewHolder.recommend_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the detail screen passes the video id under the extra key
                    // "normal_video_id".
                    Intent intent = new Intent(context,NormalDetailActivity_2_8_0.class);
                    intent.putExtra("normal_video_id",bean.getNormal_video_id());
                    context.startActivity(intent);
                }
            });
        }else if (itemtype == 3){
            NoContentBgHolder mHolder = (NoContentBgHolder) viewholder;
            ViewGroup.LayoutParams params = mHolder.bg_layout.getLayoutParams();
            int height = Constants.HEIGHT;
            // The screen height in pixels is turned into dp so that fixed dp sizes can be
            // subtracted. For example, with 640 dp there are 640-50-100-44 = 446 dp left when
            // users exist, and 546 dp without the user header; the result goes back to pixels.
            int phone_height = Utils.px2dip(context, height);
            int search_layout_height = 50;//上方搜索框
            int search_user_layout_height = 100;//用户信息
            int nest_tab_height = 44;//tab
            if (users.size() > 0){
                params.height = Utils.dip2px(context,phone_height - search_layout_height - search_user_layout_height - nest_tab_height);
            }else {
                params.height = Utils.dip2px(context,phone_height - search_layout_height - nest_tab_height);
            }

        }
        // Each bind overwrites this shared static with the position just bound.
        Constants.DAILY_POSITION=position;
    }
    /**
     * 加载视图
     * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup viewGroup, int viewType) {
        View mView;
        RecyclerView.ViewHolder mViewHolder;
        // Types 0 to 3 have their own layouts; every other type, meaning 4 (no users) and 5 (no
        // image past position 2), gets the blank layout, which binding leaves untouched.
        if (viewType == 0 ){
            mView = mLayoutInflater.inflate(R.layout.item_search_detail_user,viewGroup,false);
            mViewHolder = new SearchUserHolder(mView);
        }else if (viewType == 1 ){
            mView = mLayoutInflater.inflate(R.layout.nest_item_tablayout,viewGroup,false);
            mViewHolder = new NestTabLayoutHolder(mView);
        }else if (viewType == 2){
            mView=mLayoutInflater.inflate(R.layout.item_recommend,viewGroup,false);
            mViewHolder=new SquareProductHolder(mView);
        }else if (viewType == 3){
            mView = mLayoutInflater.inflate(R.layout.no_content_bg_holder,viewGroup,false);
            mViewHolder = new NoContentBgHolder(mView);
        }else {
            mView = mLayoutInflater.inflate(R.layout.item_search_detail_user_blank,viewGroup,false);
            mViewHolder = new BlankHolder(mView);
        }
        return mViewHolder;
    }

    @Override
    public int getItemType(int position) {
        int viewType;
        // The entry is read before the position checks, so positions 0 and 1 also index datas.
        String image_url = datas.get(position).getNormal_video_head_image();
        // Position 0 is the user header, or a blank row when no users were found. Position 1 is
        // always the tab strip.
        if (position == 0){
            if (users.size() > 0){
                viewType = 0;
            }else {
                viewType = 4;
            }
        }else if (position == 1){
            viewType = 1;
        }else if (position == 2){
            // The single & evaluates both sides, which still gives false for a null URL, since
            // "".equals(null) is false. Position 2 falls back to the no-content background, and
            // later positions fall back to blank rows.
            if ((image_url != null) & (!"".equals(image_url))){
                viewType = 2;
            }else {
                viewType = 3;
            }
        }else {
            if ((image_url != null) & (!"".equals(image_url))){
                viewType = 2;
            }else {
                viewType = 5;
            }
        }
        return viewType;
    }

    /**
     * All three values are updated before notifyDataSetChanged, so rows rebound after it see the
     * new users and keyword together.
     */
    public void setDatas(List<SearchNormalMsg.ListBean> datas,List<SearchUserMsg.ListBean> users, String keyWord) {
        setDatas(datas);
        if (users != null){
            this.users = users;
        }else {
            // A null user list empties the held list in place, and whoever passed that list in
            // earlier sees it emptied as well.
            this.users.clear();
        }
        // A null or empty keyword keeps the previous one.
        if (keyWord != null && !"".equals(keyWord)){
            this.keyWord = keyWord;
        }
        notifyDataSetChanged();
    }
    /**
     * Receives the download events of the task bound to one card; the card's holder is carried in
     * the user tag.
     */
    private class MyDownloadListener extends DownloadListener {
        @Override
        public void onProgress(DownloadInfo downloadInfo) {
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // On finish, the tagged holder redraws itself through its no-argument refresh.
            if( getUserTag() != null ){
                SquareProductHolder holder = (SquareProductHolder)getUserTag();
                holder.refresh();
            }
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            // Errors without a message are ignored; others show a short toast built with the
            // application context.
            if (errorMsg != null){
                Toast.makeText(ShowDoApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
