/*
 * Shows a paged list of flash-sale items. A pull-to-refresh layout starts requests through the
 * presenter, and successData and errorData use updateOrLoadMoreFlag to decide whether a reply
 * replaces the adapter's rows (page 1) or appends to them. A refresh resets current_page to 1 and
 * rebuilds paramMap; load more reuses paramMap with the next page number and rolls the page back
 * when the request errors or the reply has a non-zero code, so a retry asks for the same page. A
 * refresh that delivers rows restarts a Handler loop that raises count once a second, and
 * SeckillAdapter subtracts count from the server's time gap when binding so countdowns stay
 * current.
 */
package galsabex.showdo.view.seckill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.view.seckill.bean.SeckillListMsg;
import galsabex.showdo.view.seckill.view.TimeTextVeiw;

/**
 * Acts as its own BGARefreshLayout delegate, so pull and load-more gestures call back into this
 * activity.
 */
public class SecKillListActivity extends BaseActivity<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;
    /**
     * Request parameters built by initMap on each refresh; load more edits only the current_page
     * entry, so a refresh must have run first.
     */
    Map<String,Object> paramMap;
    private SeckillListMsg seckillListMsg;
    /**
     * One-based page index; raised before a load-more request and lowered again when that request
     * errors or returns a non-zero code.
     */
    private int current_page=1;
    private int item_count=10;
    private SeckillAdapter adapter;
    private Context context;
    /**
     * 0 while a refresh is outstanding, 1 while a load more is; successData and errorData read it
     * to pick which animation to end and whether to roll back current_page.
     */
    private int updateOrLoadMoreFlag=0;
    private LayoutInflater inflater;
    /**
     * Patterns applied to item start and end times, which arrive as epoch seconds.
     */
    private SimpleDateFormat sdf_mdhm;
    private SimpleDateFormat sdf_hm;
    private SimpleDateFormat sdf_md;
    /**
     * Created with the activity on the main thread, so its ticks run on the UI thread.
     */
    private Handler handler = new MyHandler();
    /**
     * Seconds since the last refresh that delivered rows; reset to 0 there and raised by
     * MyHandler, then subtracted in every bind.
     */
    private int count = 0;

    /**
     * Lets callers outside this class read the same elapsed-seconds offset the rows use.
     */
    public int getCount() {
        return count;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.galsabex_common_load_refresh_with_head);
        // Must run before head_name or the list views are touched, because it fills the
        // @InjectView fields.
        ButterKnife.inject(this);
        context = this;
        head_name.setText("限时购");
        inflater = LayoutInflater.from(this);
        sdf_mdhm = new SimpleDateFormat("MM月dd日 HH:mm");
        sdf_hm = new SimpleDateFormat("HH:mm");
        sdf_md = new SimpleDateFormat("MM月dd日");
         galsabex_common_refresh.setDelegate(this);
        // The adapter starts empty; rows only arrive through successData.
        List<SeckillListMsg.ListBean> list = new ArrayList<SeckillListMsg.ListBean>();
        adapter = new SeckillAdapter(list);
        galsabex_common_data.setAdapter(adapter);
        // The true flag enables loading more, without which onBGARefreshLayoutBeginLoadingMore is
        // not called.
        galsabex_common_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(),true));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        galsabex_common_data.setLayoutManager(linearLayoutManager);
        // Triggers onBGARefreshLayoutBeginRefreshing, which builds paramMap and sends the first
        // page-1 request.
        galsabex_common_refresh.beginRefreshing();
    }

    public SeckillAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getGalsabex_common_data() {
        return galsabex_common_data;
    }

    public void setAdapter(SeckillAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Copies current_page and item_count (10 rows per page) into a fresh map and hands it with the
     * endpoint path to the application, which returns the final request parameters.
     */
    private void initMap(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("current_page", current_page);
        map.put("item_count",item_count);
        map.put("version", "2.7.3");
        paramMap = ShowDoApplication.getInstance().getParamMap("2.7.3","product/find_spike_list",map);
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Reset before the request so the reply replaces rows rather than appending them.
        updateOrLoadMoreFlag=0;
        current_page = 1;
        initMap();
        mPresenter.startRequest(paramMap, ERetrofitType.POST);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean flag = false;
        // A footer is only added after a code 2 reply, so its presence stops further paging until
        // a refresh removes it; returning false tells the layout no load began.
        if(adapter.getmFooterViews().size()<=0) {
            updateOrLoadMoreFlag = 1;
            flag = true;
            current_page++;
            // Only the page entry changes; item_count and the other entries stay as initMap built
            // them. Example: after pages 1 and 2 loaded, the next pull sends current_page 3.
            paramMap.put("current_page", current_page);
            mPresenter.startRequest(paramMap, ERetrofitType.POST);
        }

        return flag;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void successData(String s) {
        // Null or empty bodies are skipped entirely, so neither endRefreshing nor endLoadingMore
        // is called for them.
        if(s!=null&&!"".equals(s)){
            seckillListMsg = JSON.parseObject(s, SeckillListMsg.class);
            if(updateOrLoadMoreFlag==0){//下拉刷新
                galsabex_common_refresh.endRefreshing();
                // Only code 0 with at least one row changes the list; any other code, or an empty
                // list, just ends the animation and keeps the current rows.
                switch(seckillListMsg.getCode()){
                    case 0:
                        if(seckillListMsg.getList()!=null&&seckillListMsg.getList().size()>0){
                            adapter.setDatas(seckillListMsg.getList());
                            // Drops the footer so load more works again after a fresh page 1.
                            adapter.removeFooterView(0);
                            count = 0;
                            // Removing pending ticks first keeps at most one tick chain alive; a
                            // second chain would raise count twice a second. The first tick runs
                            // almost at once, so count becomes 1 right after the new rows arrive.
                            handler.removeMessages(0);
                            handler.sendEmptyMessage(0);
                        }
                        break;
                }

            }else{//加载更多
                galsabex_common_refresh.endLoadingMore();
                switch(seckillListMsg.getCode()){
                    case 0:
                        // An empty page leaves the list as is and keeps the raised page number.
                        if(seckillListMsg.getList()!=null&&seckillListMsg.getList().size()>0){
                            adapter.addDatas(seckillListMsg.getList());
                        }
                        break;
                    // Code 2 installs the footer that blocks further load-more calls; removing
                    // index 0 first keeps a single footer. The page is rolled back, so a later
                    // request asks for the same page.
                    case 2:
                        View footview = LayoutInflater.from(this).inflate(R.layout.common_recycleview_bottom,null);
                        adapter.removeFooterView(0);
                        adapter.addFooterView(footview);
                        current_page--;
                        break;
                    // Any other code rolls the page back too, so the next pull retries that page.
                    default:
                        current_page--;
                        break;
                }
            }
        }
    }

    @Override
    public void errorData(EBean eBean) {
        // Ends both animations because the request may have been either kind; only a load-more
        // failure has a raised page to undo.
        galsabex_common_refresh.endRefreshing();
        galsabex_common_refresh.endLoadingMore();
        if(updateOrLoadMoreFlag==1){
            current_page--;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the repeating tick so the handler stops re-posting itself once the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Bound to the header back button; any other id falls through and does nothing.
     */
    @OnClick(R.id.head_common_back)
    void click(View view){
        switch(view.getId()){
            case R.id.head_common_back:
                finish();
                break;
        }
    }

    /**
     * Binds one row per flash-sale item and reads the activity's count, formatters, inflater and
     * context, so it only works as an inner class of a live activity.
     */
    public class SeckillAdapter extends BaseRecycleViewAdapter<SeckillListMsg.ListBean> {
        public SeckillAdapter(List<SeckillListMsg.ListBean> datas) {
            this.datas = datas;
        }

        @Override
        public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
            SeckillHolder viewHolder = (SeckillHolder) holder;
            final SeckillListMsg.ListBean item = datas.get(position);
            ImageLoader.getInstance().displayImage(item.getProduct_head_image(),viewHolder.id_seckill_list_img);
            // Tapping the image opens the product detail screen with this item's product_id and
            // isScekill set to true.
            viewHolder.id_seckill_list_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ProductDetailNewActivity.class);
                    intent.putExtra("product_id",item.getProduct_id());
                    intent.putExtra("isScekill",true);
                    context.startActivity(intent);
                }
            });
            viewHolder.id_seckill_list_name.setText(item.getTitleName());
            String status = item.getSpikeStatus();
            String start_time = item.getActionStartTime();
            String end_time = item.getActionEndTime();
            // now_time and the parsed start and end values share the epoch-seconds scale (they are
            // multiplied by 1000 to build Dates); an empty start or end string leaves its value at
            // 0.
            long now_time = item.getNow_time();
            long end_time_long = 0;
            if(end_time!=null&&!"".equals(end_time)){
                end_time_long = Long.parseLong(end_time);
            }
            long start_time_long = 0;
            if(start_time!=null&&!"".equals(start_time)){
                start_time_long = Long.parseLong(start_time);
            }
            viewHolder. id_seckill_list_time.setPosition(position);
            // Status-specific styling and the time range text only apply when status is non-empty;
            // per the existing notes, 1 and 2 are in progress or not started and 3 is ended, and
            // any other value shows the miaosha_yishouwan2x image.
            if(status!=null&&!"".equals(status)){
                String actionStartTime;
                String actionEndTime;
                //进行中或未开始
                if(status.equals("1")||status.equals("2")){
                    viewHolder.id_seckill_price.setTextColor(getResources().getColor(R.color.red_1_10));
                    viewHolder.id_daojishi_lin.setVisibility(View.VISIBLE);
                    long when_start = 0;
                    // Status 1 counts down to the end time and shows participants and stock;
                    // status 2 counts down to the start time and hides them.
                    if(status.equals("1")){
                        viewHolder.id_seckill_list_number.setVisibility(View.VISIBLE);
                        viewHolder.id_seckill_list_number_line.setVisibility(View.VISIBLE);
                        viewHolder.id_seckill_list_surplus.setVisibility(View.VISIBLE);
                        // Ten or fewer remaining is shown in red, more in black; a null count is
                        // also black.
                        if(item.getResidueProduct()!=null&&Integer.parseInt(item.getResidueProduct())<=10){
                            viewHolder.id_seckill_list_surplus.setTextColor(getResources().getColor(R.color.red_1_10));
                        }else{
                            viewHolder.id_seckill_list_surplus.setTextColor(getResources().getColor(R.color.black));
                        }
                        viewHolder.id_seckill_list_time.setTextColor(getResources().getColor(R.color.red_1_10));
                        viewHolder.id_seckill_jijiangkaiqiang_iv.setImageDrawable(getResources().getDrawable(R.drawable.miaosha_lijiqianggou2x));
                        // Remaining seconds at bind time: end 1000, now_time 400 and count 100
                        // give 500. The value is only recomputed when the row is bound again.
                        when_start = end_time_long - now_time-count;
                    }else{
                        viewHolder.id_seckill_list_number.setVisibility(View.GONE);
                        viewHolder.id_seckill_list_number_line.setVisibility(View.GONE);
                        viewHolder.id_seckill_list_surplus.setVisibility(View.GONE);
                        viewHolder.id_seckill_list_time.setTextColor(getResources().getColor(R.color.orange));
                        viewHolder.id_seckill_jijiangkaiqiang_iv.setImageDrawable(getResources().getDrawable(R.drawable.miaosha_jijiangkaiqiang2x));
                        when_start = start_time_long - now_time-count;

                    }
                    // Once the server gap minus elapsed seconds goes negative, the row is drawn as
                    // ended although status is still 1 or 2: countdown hidden, ended image, start
                    // shown with its date. Example: start 500, now_time 400, count 101 give -1.
                    if(when_start<0){
                        viewHolder.id_daojishi_lin.setVisibility(View.GONE);
                        viewHolder.id_seckill_list_interval.setTextColor(getResources().getColor(R.color.black));
                        actionStartTime=sdf_mdhm.format(new Date(Long.parseLong(start_time)*1000));
                        actionEndTime=sdf_hm.format(new Date(Long.parseLong(end_time)*1000));
                        viewHolder.id_seckill_status_iv.setImageResource(R.drawable.miaosha_yijieshu2x);
                        viewHolder.id_seckill_jijiangkaiqiang_iv.setVisibility(View.GONE);
                    }else{
                        viewHolder.id_seckill_jijiangkaiqiang_iv.setVisibility(View.VISIBLE);
                        if(status.equals("1")){
                            // A running sale shows only hours and minutes for both ends; an
                            // upcoming one also shows the start date.
                            actionStartTime=sdf_hm.format(new Date(Long.parseLong(start_time)*1000));
                            actionEndTime=sdf_hm.format(new Date(Long.parseLong(end_time)*1000));
                            viewHolder.id_seckill_list_interval.setTextColor(getResources().getColor(R.color.black));

                            viewHolder.id_seckill_status_iv.setImageResource(R.drawable.miaosha_qianggouzhong2x);
                        }else{
                            viewHolder.id_seckill_list_interval.setTextColor(getResources().getColor(R.color.orange));
                            actionStartTime=sdf_mdhm.format(new Date(Long.parseLong(start_time)*1000));
                            actionEndTime=sdf_hm.format(new Date(Long.parseLong(end_time)*1000));
                            viewHolder.id_seckill_status_iv.setImageResource(R.drawable.miaosha_weikaishi2x);
                        }
                        // Only starts the countdown view when it reports not running, so rebinding
                        // a holder does not issue a second run call.
                        if(!viewHolder.id_seckill_list_time.isRun()){
                            viewHolder.id_seckill_list_time.run();
                        }
                    }

                }else{
                    viewHolder.id_daojishi_lin.setVisibility(View.GONE);
                    viewHolder.id_seckill_price.setTextColor(getResources().getColor(R.color.black));
                    viewHolder.id_seckill_list_number.setVisibility(View.VISIBLE);
                    viewHolder.id_seckill_list_number_line.setVisibility(View.VISIBLE);
                    viewHolder.id_seckill_jijiangkaiqiang_iv.setVisibility(View.GONE);
                    viewHolder.id_seckill_list_interval.setTextColor(getResources().getColor(R.color.black));
                    // Ended and other states always show the start with its date and the end as
                    // hours and minutes.
                    actionStartTime=sdf_mdhm.format(new Date(Long.parseLong(start_time)*1000));
                    actionEndTime=sdf_hm.format(new Date(Long.parseLong(end_time)*1000));
                    if(status.equals("3")){//已结束
                        viewHolder.id_seckill_list_surplus.setVisibility(View.GONE);
                        viewHolder.id_seckill_status_iv.setImageResource(R.drawable.miaosha_yijieshu2x);
                    }else{
                        viewHolder.id_seckill_list_surplus.setVisibility(View.VISIBLE);
                        viewHolder.id_seckill_list_surplus.setTextColor(getResources().getColor(R.color.red_1_10));
                        viewHolder.id_seckill_status_iv.setImageResource(R.drawable.miaosha_yishouwan2x);
                    }
                }
                // Joined with a hyphen, giving the MM月dd日 HH:mm or HH:mm start followed by -HH:mm.
                viewHolder.id_seckill_list_interval.setText(actionStartTime+"-"+actionEndTime);
            }
            final String renmingbi = getString(R.string.renminbi);
            // Equal min and max strings show one price; otherwise a range "min ~ max" with the
            // currency string before each value. The strings are compared as text, so "9.9" and
            // "9.90" count as different.
            if(item.getOldMaxPriceString().equals(item.getOldMinPriceString())){
                viewHolder.id_original_price.setText(renmingbi+Utils.jiequ_new(item.getOldMinPriceString()));
            }else{
                viewHolder.id_original_price.setText(renmingbi+Utils.jiequ_new(item.getOldMinPriceString())+" ~ "+renmingbi+Utils.jiequ_new(item.getOldMaxPriceString()));
            }
            if(item.getNowMaxPriceString().equals(item.getNowMinPriceString())){
                viewHolder.id_seckill_price.setText(renmingbi+Utils.jiequ_new(item.getNowMinPriceString()));
            }else{
                viewHolder.id_seckill_price.setText(renmingbi+Utils.jiequ_new(item.getNowMinPriceString())+" ~ "+renmingbi+Utils.jiequ_new(item.getNowMaxPriceString()));
            }
            // Stock and participant texts are set for every row, even when their views are hidden.
            viewHolder.id_seckill_list_surplus.setText("还剩 "+item.getResidueProduct()+" 件");
            String join_str = item.getJoinPopulation();
            join_str = Utils.jiequ_wan(join_str);
            viewHolder.id_seckill_list_number.setText("参与人数"+join_str);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
            // attachToRoot false lets RecyclerView add the row itself while the parent's layout
            // params still apply.
            View view = inflater.inflate(R.layout.item_seckill_list, parent, false);

            return new SeckillHolder(view);
        }

        @Override
        public int getItemType(int position) {
            // All positions use a single row type.
            return 0;
        }
        /**
         * Looks up each child view once per inflated row, so binds only read fields.
         */
        class SeckillHolder extends RecyclerView.ViewHolder {
            public TextView id_seckill_list_name;
            public TextView id_seckill_price;
            public TextView id_original_price;
            public TextView id_seckill_list_number;
            public TextView id_seckill_list_surplus;
            public TextView id_seckill_list_interval;
            public ImageView id_seckill_list_img;
            public TimeTextVeiw id_seckill_list_time;
            public ImageView id_seckill_status_iv;
            public ImageView id_seckill_jijiangkaiqiang_iv;
            public LinearLayout id_daojishi_lin;
            public TextView id_seckill_list_number_line;


            public SeckillHolder(View itemView) {
                super(itemView);
                id_seckill_list_img = ((ImageView) itemView.findViewById(R.id.id_seckill_list_img));
                id_seckill_list_name = ((TextView) itemView.findViewById(R.id.id_seckill_list_name));
                id_seckill_status_iv = ((ImageView) itemView.findViewById(R.id.id_seckill_status_iv));
                id_original_price = ((TextView) itemView.findViewById(R.id.id_original_price));
                id_seckill_price = ((TextView) itemView.findViewById(R.id.id_seckill_price));
                id_seckill_list_time = ((TimeTextVeiw) itemView.findViewById(R.id.id_seckill_list_time));
                id_seckill_list_surplus = ((TextView) itemView.findViewById(R.id.id_seckill_list_surplus));
                id_seckill_list_interval = ((TextView) itemView.findViewById(R.id.id_seckill_list_interval));
                id_seckill_list_number = ((TextView) itemView.findViewById(R.id.id_seckill_list_number));
                id_seckill_jijiangkaiqiang_iv = ((ImageView) itemView.findViewById(R.id.id_seckill_jijiangkaiqiang_iv));
                id_daojishi_lin = ((LinearLayout) itemView.findViewById(R.id.id_daojishi_lin));
                id_seckill_list_number_line = ((TextView) itemView.findViewById(R.id.id_seckill_list_number_line));

            }
        }
    }
    /**
     * Self-re-posting tick: each message with what 0 raises count and schedules the next one about
     * a second later, so the loop runs until onDestroy removes it or a refresh restarts it.
     */
    class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    count++;
                    sendEmptyMessageDelayed(0, 1000);
                    break;

            }
        }
    }
}
