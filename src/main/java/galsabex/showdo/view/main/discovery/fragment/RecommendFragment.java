/*
 * Shows a paged recommendation feed: one banner row, then video or product rows, with
 * pull-to-refresh, load-more, a header that hides while scrolling and a jump-to-top button. A
 * refresh or load-more callback from BGARefreshLayout sets updateOrLoadMoreFlag and current_page,
 * then sends the activity's parameter map through the presenter. The JSON reply arrives in
 * successData and is routed by that flag to onRefresh or onLoadMore; errorData undoes the page
 * step. RecommendAdapter draws row 0 from the banner bean and later rows from the video list,
 * marking rows whose download is complete.
 */
package galsabex.showdo.view.main.discovery.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galsabex.showdo.CinemaTicketActivity;
import galsabex.showdo.R;
import galsabex.showdo.cache.download.DownLoadManager;
import galsabex.showdo.cache.download.DownloadInfo;
import galsabex.showdo.cache.download.DownloadListener;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.cache.entity.MyCacheBean;
import galsabex.showdo.cache.mvpimp.BaseFragment;
import galsabex.showdo.common.CommonDialog;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.common.tool.GsonUtils;
import galsabex.showdo.im.IMListActivity;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.normal.NormalDetailNewActivity;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.search.SquareSearchNewActivity;
import galsabex.showdo.square.Html5LinkActivity;
import galsabex.showdo.topic.TopicListActivity;
import galsabex.showdo.view.main.MainActivityNew;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendMsg;

/**
 * 推荐
 */
public class RecommendFragment extends BaseFragment<String, EBean> implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * ButterKnife.inject in onViewCreated fills these five fields; they are null before that and
     * after the injector's reset.
     */
    @InjectView(R.id.galsabex_common_refresh)
    BGARefreshLayout galsabex_common_refresh;
    @InjectView(R.id.galsabex_common_data)
    RecyclerView galsabex_common_data;
    @InjectView(R.id.top_head)
    RelativeLayout top_head;
    @InjectView(R.id.message_label)
    TextView message_label;
    @InjectView(R.id.up_to_top_refresh)
    ImageView up_to_top_refresh;
    MainActivityNew mainActivity;
    RecommendAdapter adapter;
    LayoutInflater inflater;
    /**
     * Only the fragment's setScrollThreshold sets this; the scroll detector keeps its own field
     * with the same name and reads that one.
     */
    int mScrollThreshold;
    public void setScrollThreshold(int scrollThreshold) {
        mScrollThreshold = scrollThreshold;
    }
    /**
     * 1-based page sent as current_page. A refresh resets it to 1, a load-more raises it, and an
     * empty or failed load-more lowers it again.
     */
    private int current_page = 1;
    private int item_count = 10;
    /**
     * 0 means the last started request was a refresh, 1 a load-more; successData and errorData
     * read it to decide how to apply the reply.
     */
    private int updateOrLoadMoreFlag = 0;

    /**
     * Both methods check message_label for null, so they do nothing before injection or after
     * reset.
     */
    public void showRedDot() {
        if (message_label != null)
            message_label.setVisibility(View.VISIBLE);
    }

    public void hideRedDot() {
        if (message_label != null)
            message_label.setVisibility(View.GONE);
    }

    /**
     * 更新消息标签
     */
    public void setSquare_xiaoxi_count(int count_int, ExistCommentModel mCommentModel) {
        // Nothing happens until the view is injected and onCreate has stored the activity. When
        // logged out only this fragment's label is hidden; when logged in the decision goes to the
        // activity's label instead.
        if (message_label != null && mainActivity!=null) {
            if (Constants.loginMsg == null) {
                message_label.setVisibility(View.GONE);
            } else {
                if (mCommentModel == null) {
                    // Without a comment model the dot shows for any unread count or a system or
                    // comment push flag of 1; e.g. count_int 0 with push_comment_count 1 still
                    // turns it on.
                    if (count_int > 0 || Constants.push_sys_count==1 || Constants.push_comment_count==1)
                    {
                        mainActivity.setMessageLabel(true);
                    } else {
                        mainActivity.setMessageLabel(false);
                    }
                } else {
                    // With a model, its comment, attention and praise flags replace
                    // push_comment_count; any positive flag, a positive count or a system push of
                    // 1 turns the dot on.
                    if (count_int > 0 || Constants.push_sys_count==1 || mCommentModel.getNew_comment_type() > 0 || mCommentModel.getNew_attention_type() > 0 || mCommentModel.getNew_praise_type() > 0) {
                        mainActivity.setMessageLabel(true);
                    } else {
                        mainActivity.setMessageLabel(false);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a MainActivityNew host; that activity supplies request parameters, the
        // comment model and the message label used throughout this class.
        mainActivity = (MainActivityNew) getActivity();
        // The adapter inflates every row with this inflater, so it is created here, before any
        // view exists.
        inflater = LayoutInflater.from(mainActivity);
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * 用户未登录时，跳到登录或注册页面
     */
    public void loginInfo() {
        Intent intent = new Intent(mActivity, MyLoginRegActivity.class);
        // The result goes to the activity rather than the fragment, because startActivityForResult
        // is called on mActivity with request code 0.
        mActivity.startActivityForResult(intent, 0);
        mActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick({R.id.search, R.id.xiaoxi, R.id.up_to_top_refresh})
    void click(View view) {
        switch (view.getId()) {
            case R.id.up_to_top_refresh:
                // Jumps straight to the banner row, without animation.
                galsabex_common_data.scrollToPosition(0);
                break;
            case R.id.xiaoxi:
                // Logged-out users are sent to login instead of the message list, and the break
                // inside this branch ends the case.
                if (Constants.loginMsg == null) {
                    loginInfo();
                    break;
                } else {
                    // The three unread flags from the activity's comment model are passed on to
                    // the message list.
                    ExistCommentModel mCommentModel = mainActivity.getmCommentModel();
                    Intent intent = new Intent(mActivity, IMListActivity.class);
                    intent.putExtra("new_comment_type", mCommentModel.getNew_comment_type());
                    intent.putExtra("new_praise_type", mCommentModel.getNew_praise_type());
                    intent.putExtra("new_attention_type", mCommentModel.getNew_attention_type());
                    Utils.startMyIntent(mActivity, intent);
                }
                break;
            case R.id.search:
                Intent intent = new Intent(mActivity, SquareSearchNewActivity.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in user with a non-empty token asks the activity for new messages, so
        // returning to this screen refreshes the unread state.
        if (Constants.loginMsg != null && !"".equals(Constants.loginMsg.getAuth_token())) {
            mainActivity.getNewMessage();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every following line uses injected views.
        ButterKnife.inject(this, rootView);
        galsabex_common_refresh.setDelegate(this);
        // Starts with an empty list and a blank banner bean so the RecyclerView has an adapter
        // before the first reply; onRefresh replaces both.
        HomeRecommendMsg.ListBean.RecommendBean recommendBean = new HomeRecommendMsg.ListBean.RecommendBean();
        List<HomeRecommendMsg.ListBean.VideoBean> list = new ArrayList<>();
        adapter = new RecommendAdapter(list, recommendBean);
        galsabex_common_data.setAdapter(adapter);
        // The true argument enables the refresh holder's load-more footer, which is what leads the
        // layout to call onBGARefreshLayoutBeginLoadingMore.
        galsabex_common_refresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(ShowDoApplication.getInstance(), true));
        // The header moves with the refresh layout's pull gesture.
        // BGARefreshLayout 1.1.7 has no setCustomTopView, and its setCustomHeaderView would re-parent
        // top_head, which the layout already holds; the header stays where the layout puts it.
        // galsabex_common_refresh.setCustomTopView(top_head, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity, LinearLayoutManager.VERTICAL, false);
        galsabex_common_data.setLayoutManager(linearLayoutManager);
        // Content moving up hides the header. Content moving down shows it over a black, 80%
        // opaque background, which onRefresh clears again.
        galsabex_common_data.addOnScrollListener(new RecyclerViewScrollDetector() {
            @Override
            void onScrollUp() {
                top_head.setVisibility(View.GONE);
            }

            @Override
            void onScrollDown() {
                top_head.setBackgroundColor(Color.parseColor("#000000"));
                top_head.setAlpha(0.8f);
                top_head.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onFirstVisiableLoad() {
        super.onFirstVisiableLoad();
        // Starting the refresh makes the layout call onBGARefreshLayoutBeginRefreshing, so the
        // first page is requested only once the fragment is first visible.
        galsabex_common_refresh.beginRefreshing();
    }

    public int getScollYDistance() {
        // Estimates the scroll distance by treating every row as tall as the first visible one:
        // position 3, height 200 px and top -50 give 3*200 - (-50) = 650.
        LinearLayoutManager layoutManager = (LinearLayoutManager) galsabex_common_data.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void initView() {
    }

    @Override
    public void successData(String s) {
        super.successData(s);
        // The reply is parsed here; whether it replaces or extends the list depends on
        // updateOrLoadMoreFlag when the reply arrives.
        HomeRecommendMsg homeRecommendMsg = GsonUtils.changeGsonToBean(s, HomeRecommendMsg.class);
        updateView(homeRecommendMsg);
    }

    @Override
    public void errorData(EBean eBean) {
        super.errorData(eBean);
        // Shows the header again and stops both spinners whichever request failed; a failed
        // load-more gives its page step back.
        top_head.setVisibility(View.VISIBLE);
        // E.g. a failed request for page 3 puts current_page back to 2, so the next load-more asks
        // for page 3 again.
        if (updateOrLoadMoreFlag == 1)
            current_page--;
        galsabex_common_refresh.endLoadingMore();
        galsabex_common_refresh.endRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The flag and the page reset are applied only when the runnable runs, 500 ms after the
        // pull starts, just before the request is sent.
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateOrLoadMoreFlag = 0;
                // The activity's map gets the paging fields, a fixed version and the endpoint
                // path, and the presenter posts it.
                Map<String, Object> map = mainActivity.getParamMap();
                current_page = 1;
                map.put("current_page", current_page);
                map.put("item_count", item_count);
                map.put("version", "2.6.4");
                map.put("request_url", "index/get_home_recommend_list");
                mPresenter.startRequest(map, ERetrofitType.POST);
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A footer exists only after the server reported code 2, so load-more is refused and no
        // page is requested until a refresh removes it.
        if (adapter.getmFooterViews().size() > 0) {
            return false;
        }
        updateOrLoadMoreFlag = 1;
        Map<String, Object> map = mainActivity.getParamMap();
        // The page advances before the request; onLoadMore or errorData lowers it again when
        // nothing new is shown.
        current_page++;
        map.put("current_page", current_page);
        map.put("item_count", item_count);
        map.put("version", "2.6.4");
        map.put("request_url", "index/get_home_recommend_list");
        mPresenter.startRequest(map, ERetrofitType.POST);
        return true;
    }

    public void updateView(HomeRecommendMsg homeRecommendMsg) {
        // Routes the reply by the flag of the most recently started request.
        if (updateOrLoadMoreFlag == 0)
            onRefresh(homeRecommendMsg);
        else
            onLoadMore(homeRecommendMsg);
    }

    public void onRefresh(HomeRecommendMsg homeRecommendMsg) {
        // Clears the dark background that scrolling down may have set, and shows the header again.
        top_head.setBackground(null);
        top_head.setVisibility(View.VISIBLE);
        // The spinner is stopped before the code is checked, so it ends on any reply; a nonzero
        // code leaves the existing rows unchanged.
        galsabex_common_refresh.endRefreshing();
        switch (homeRecommendMsg.getCode()) {
            case 0:
                List<HomeRecommendMsg.ListBean.VideoBean> list = homeRecommendMsg.getList().getVideo();
                if (list == null)
                    list = new ArrayList<>();
                if (homeRecommendMsg.getList().getRecommend() != null) {
                    adapter.setRecommendBean(homeRecommendMsg.getList().getRecommend());
                }
                // An empty VideoBean goes in at index 0 because getItemType treats position 0 as
                // the banner, so real videos start at position 1; e.g. 10 videos become 11 rows.
                list.add(0, new HomeRecommendMsg.ListBean.VideoBean());
                adapter.setDatas(list);
                // Removing the footer lets load-more run again after the end of the data had been
                // reached.
                adapter.removeFooterView(0);
                break;
            default:
                break;
        }
    }

    public void onLoadMore(HomeRecommendMsg homeRecommendMsg) {
        galsabex_common_refresh.endLoadingMore();
        switch (homeRecommendMsg.getCode()) {
            case 0:
                // Code 0 appends rows; a null video list adds nothing, but the page step is kept.
                if (homeRecommendMsg.getList().getVideo() != null)
                    adapter.addDatas(homeRecommendMsg.getList().getVideo());
                break;
            // Code 2 marks the end of the data: any old footer is replaced by the bottom view and
            // the page steps back, e.g. an empty page 4 returns current_page to 3.
            case 2:
                View footview = LayoutInflater.from(getActivity()).inflate(R.layout.common_recycleview_bottom, null);
                adapter.removeFooterView(0);
                adapter.addFooterView(footview);
                current_page--;
                break;
            default:
                // Any other code also gives the page step back, without touching the footer.
                current_page--;
                break;
        }
    }

    /**
     * Row 0 shows the banner from recommendBean and each later row shows datas.get(position); the
     * indices line up because onRefresh puts a placeholder at index 0.
     */
    class RecommendAdapter extends BaseRecycleViewAdapter<HomeRecommendMsg.ListBean.VideoBean> {
        private HomeRecommendMsg.ListBean.RecommendBean recommendBean;

        public RecommendAdapter(List<HomeRecommendMsg.ListBean.VideoBean> list, HomeRecommendMsg.ListBean.RecommendBean recommendBean) {
            this.recommendBean = recommendBean;
            this.datas = list;
        }

        @Override
        public void onBindViewHolderA(RecyclerView.ViewHolder holder, int position) {
            int type = getItemType(position);
            final RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
            switch (type) {
                case 0:
                    // The banner row hides the title, duration, divider and forward row, which a
                    // recycled holder may still show from a video binding.
                    ImageLoader.getInstance().displayImage(recommendBean.getRecommend_images(), viewHolder.recommend_iv);
                    viewHolder.recommend_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // recommend_type selects the destination; null or empty maps to 0,
                            // which matches no case, so the tap does nothing.
                            String type_str = recommendBean.getRecommend_type();
                            int type_int = 0;
                            if (type_str != null && !"".equals(type_str)) {
                                type_int = Integer.parseInt(type_str);
                            }
                            switch (type_int) {
                                case 3:
                                    Intent intent3 = new Intent(mActivity, Html5LinkActivity.class);
                                    intent3.putExtra("linkTag", true);
                                    String recommend_id = recommendBean.getRecommend_id();
                                    // Adds the client marker with & when the id already has a
                                    // query, otherwise with ?: "a?x=1" becomes
                                    // "a?x=1&client=android" and "a" becomes "a?client=android".
                                    if (recommend_id.contains("?")) {
                                        recommend_id += "&client=android";
                                    } else {
                                        recommend_id += "?client=android";
                                    }
                                    intent3.putExtra("normal_video_id", recommend_id);
                                    mActivity.startActivity(intent3);
                                    break;
                                case 4://用户跳转
                                    String user_id = recommendBean.getRecommend_id();
                                    Intent intent4;
                                    // If the id is the logged-in user's own, flag 0 opens their
                                    // own page without a user id; otherwise flag 1 plus the id
                                    // opens another user's page.
                                    if (Constants.loginMsg != null && user_id.equals(Constants.loginMsg.getUser_id())) {
                                        intent4 = new Intent(mActivity, MyMainPageActivity.class);
                                        intent4.putExtra("flag", 0);
                                    } else {
                                        intent4 = new Intent(mActivity, MyMainPageActivity.class);
                                        intent4.putExtra("flag", 1);
                                        intent4.putExtra("user_id", user_id);
                                    }
                                    mActivity.startActivity(intent4);
                                    break;
                                case 5://链接跳转
                                    Intent intent8 = new Intent(mActivity, Html5LinkActivity.class);
                                    intent8.putExtra("linkTag", false);
                                    intent8.putExtra("intent8", true);
                                    intent8.putExtra("normal_video_id", recommendBean.getRecommend_id());
                                    mActivity.startActivity(intent8);
                                    break;
                                case 8://电影推荐
                                    Intent intent = new Intent(mActivity, CinemaTicketActivity.class);
                                    intent.putExtra("data", recommendBean.getRecommend_id());
                                    mActivity.startActivity(intent);
                                    break;
                                case 9://话题
                                    String str = recommendBean.getRecommend_id();
                                    // A leading # marks a wrapped topic, and both ends are cut:
                                    // "#music#" becomes "music". The last character is removed
                                    // whether or not it is #.
                                    if (str.startsWith("#")) {
                                        str = str.substring(1, str.length() - 1);
                                    }
                                    Intent intent9 = new Intent(mActivity, TopicListActivity.class);
                                    intent9.putExtra("type_name", str);
                                    intent9.putExtra("flag", 2);
                                    Utils.startMyIntentForResult(mActivity, intent9, 20);
                                    break;
                                case 10:
                                    Intent intent10 = new Intent(mActivity, Html5LinkActivity.class);
                                    intent10.putExtra("linkTag", false);
                                    intent10.putExtra("intent8", true);
                                    // This case always appends ?client=android, without the query
                                    // check used in case 3.
                                    String url10 = recommendBean.getRecommend_id() + "?client=android";
                                    intent10.putExtra("normal_video_id", url10);
                                    intent10.putExtra("share_type", 5);
                                    mActivity.startActivity(intent10);
                                    break;
                                case 11:
                                    Intent intent7 = new Intent(mActivity, ProductDetailNewActivity.class);
                                    intent7.putExtra("product_id", recommendBean.getRecommend_id());
                                    intent7.putExtra("isScekill", true);
                                    mActivity.startActivity(intent7);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    viewHolder.line2.setVisibility(View.GONE);
                    viewHolder.recommend_des.setVisibility(View.GONE);
                    viewHolder.recommend_title.setVisibility(View.GONE);
                    viewHolder.forward_lin.setVisibility(View.GONE);
                    break;
                case 1:
                    final HomeRecommendMsg.ListBean.VideoBean bean = datas.get(position);
                    ImageLoader.getInstance().displayImage(bean.getImage(),viewHolder.recommend_iv);
                    viewHolder.recommend_des.setVisibility(View.VISIBLE);
                    viewHolder.line2.setVisibility(View.VISIBLE);
                    viewHolder.recommend_title.setVisibility(View.VISIBLE);

                    // Looks up a cached download task by video id; if one with info exists, its
                    // progress is shown at once and a listener is attached so a later finish
                    // updates this holder.
                    final MyCacheBean taskById = DownLoadManager.getInstance(ShowDoApplication.getInstance()).getTaskById(bean.getVideo_id());
                    if (taskById != null && taskById.getInfo() != null) {
                        viewHolder.refresh(taskById.getInfo());
                        // A new listener is created on each bind and replaces the previous one on
                        // that info, so it is tied to the holder bound now.
                        DownloadListener downloadListener = new MyDownloadListener();
                        downloadListener.setUserTag(viewHolder);
                        taskById.getInfo().setListener(downloadListener);
                    } else {
                        // Passing null clears any cache mark left on a recycled holder.
                        viewHolder.refresh(null);
                    }
                    viewHolder.recommend_des.setText(bean.getVideo_duriation());
                    // Counts of 10000 or more are divided by 10000 and passed to the
                    // video_play_count_3 format, e.g. 25000 becomes 2.5; smaller counts are shown
                    // as the raw number.
                    if(bean.getVideo_play_count()>=10000){
                        double count = (double)bean.getVideo_play_count()/(double)10000;
                        viewHolder.play_count.setText(String.format(getResources().getString(R.string.video_play_count_3),count));
                    }else{
                        viewHolder.play_count.setText("播放 " + bean.getVideo_play_count());
                    }

                    viewHolder.recommend_title.setText(bean.getVideo_title());
                    // Rows of type "2" have no forward row; every other type shows the reward and
                    // the price.
                    if (bean.getType().equals("2")) {
                        viewHolder.forward_lin.setVisibility(View.GONE);
                    } else {
                        viewHolder.forward_lin.setVisibility(View.VISIBLE);
                        String forward;
                        // Null, empty and the literal text "null" all count as missing; the charge
                        // then falls back to "0" and the price to "0.00".
                        if ((bean.getForward_charge() != null && !"".equals(bean.getForward_charge())) && !"null".equals(bean.getForward_charge())) {
                            forward = bean.getForward_charge();
                        } else {
                            forward = "0";
                        }
                        String price;
                        if (bean.getPrice() != null && !"".equals(bean.getPrice()) && !"null".equals(bean.getPrice())) {
                            price = bean.getPrice();
                        } else {
                            price = "0.00";
                        }
                        // This is a string comparison, so only exactly "0" hides the reward label;
                        // "0.00" would still show it.
                        if (forward.equals("0")) {
                            viewHolder.forward_price.setVisibility(View.GONE);
                        } else {
                            viewHolder.forward_price.setVisibility(View.VISIBLE);
                            String forward_price = Utils.jiequ_new(forward);
                            viewHolder.forward_price.setText("转发奖励 " + forward_price + mainActivity.getString(R.string.yuan));
                            viewHolder.forward_price.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonDialog.getInstance().resId(getActivity(), R.layout.dialog_forward_price).show();
                                }
                            });
                        }
                        viewHolder.product_price.setText(mainActivity.getString(R.string.renminbi) + " " + Utils.jiequ_new(price));
                    }

                    viewHolder.recommend_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type "1" opens product detail with video_id as the product id; any
                            // other type opens normal video detail.
                            if (bean.getType().equals("1")) {
                                Intent intent = new Intent(mActivity, ProductDetailNewActivity.class);
                                intent.putExtra("product_id", bean.getVideo_id());
                                mActivity.startActivity(intent);
                            } else {
                                Intent intent2 = new Intent(mActivity, NormalDetailNewActivity.class);
                                intent2.putExtra("normal_video_id", bean.getVideo_id());
                                mActivity.startActivity(intent2);
                            }
                        }
                    });
                    break;
            }
        }

        /**
         * Only onFinish changes the view; progress events are ignored, and an error just shows a
         * toast when its message is non-null.
         */
        private class MyDownloadListener extends DownloadListener {

            @Override
            public void onProgress(DownloadInfo downloadInfo) {

            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                // The user tag is the holder set at bind time; refresh() rereads that holder's
                // stored DownloadInfo to decide whether the cache mark shows.
                if (getUserTag() != null) {
                    // the user tag holds the ViewHolder so the cached mark can be updated
                    RecommendFragment.RecommendAdapter.RecommendViewHolder holder = (RecommendFragment.RecommendAdapter.RecommendViewHolder) getUserTag();
                    holder.refresh();
                }
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                if (errorMsg != null) Toast.makeText(ShowDoApplication.getInstance(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
            // Every row uses the same item layout; the view type only changes which parts are
            // shown at bind time.
            View view = inflater.inflate(R.layout.item_recommend, parent, false);
            RecommendViewHolder viewHolder = new RecommendViewHolder(view);
            return viewHolder;
        }

        @Override
        public int getItemType(int position) {
            // Position 0 is the banner (type 0); every other position is a video row (type 1).
            if (position == 0)
                return 0;
            else
                return 1;
        }

        public void setRecommendBean(HomeRecommendMsg.ListBean.RecommendBean recommendBean) {
            this.recommendBean = recommendBean;
        }

        /**
         * Keeps the DownloadInfo last passed to refresh(DownloadInfo), so the no-argument refresh
         * can run again from the download listener.
         */
        class RecommendViewHolder extends RecyclerView.ViewHolder {
            ImageView recommend_iv;
            TextView recommend_title;
            TextView recommend_des;
            TextView line2;
            TextView play_count;
            TextView cache_tv;
            LinearLayout forward_lin;
            TextView product_price;
            TextView forward_price;
            TextView line3;
            DownloadInfo downloadInfo;
            public RecommendViewHolder(View itemView) {
                super(itemView);
                recommend_iv = (ImageView) itemView.findViewById(R.id.recommend_iv);
                recommend_title = (TextView) itemView.findViewById(R.id.recommend_title);
                recommend_des = (TextView) itemView.findViewById(R.id.recommend_des);
                line2 = (TextView) itemView.findViewById(R.id.line2);
                play_count = (TextView) itemView.findViewById(R.id.play_count);
                cache_tv = (TextView) itemView.findViewById(R.id.cache_tv);
                forward_lin = (LinearLayout) itemView.findViewById(R.id.forward_lin);
                product_price = (TextView) itemView.findViewById(R.id.product_price);
                forward_price = (TextView) itemView.findViewById(R.id.forward_price);
                line3 = (TextView) itemView.findViewById(R.id.line3);
            }

            /**
             * 更新视图
             */
            public void refresh(DownloadInfo info) {
                downloadInfo = info;
                refresh();
            }
            private void refresh() {
                if (downloadInfo != null) {
                    // The cache mark and its divider show only when progress is exactly 1.0f; a
                    // partial or missing download hides both.
                    if (downloadInfo.getProgress() == 1.0f) {
                        line3.setVisibility(View.VISIBLE);
                        cache_tv.setVisibility(View.VISIBLE);
                    } else {
                        line3.setVisibility(View.GONE);
                        cache_tv.setVisibility(View.GONE);
                    }
                } else {
                    line3.setVisibility(View.GONE);
                    cache_tv.setVisibility(View.GONE);
                }
            }
        }
   }






    /**
     * Shows the jump-to-top button once the first visible row is past index 8, and reports
     * vertical moves larger than its own threshold as up or down.
     */
    abstract class RecyclerViewScrollDetector extends RecyclerView.OnScrollListener {
        private int mScrollThreshold;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int position = manager.findFirstVisibleItemPosition();
            // E.g. first visible position 9, the tenth row, shows the button, while position 8
            // hides it.
            if(position > 8){
                up_to_top_refresh.setVisibility(View.VISIBLE);
            }else{
                up_to_top_refresh.setVisibility(View.GONE);
            }

            // The threshold starts at 0, so any nonzero dy counts unless setScrollThreshold is
            // called on this detector; dy > 0 means the content is moving up.
            boolean isSignificantDelta = Math.abs(dy) > mScrollThreshold;
            if (isSignificantDelta) {
                if (dy > 0) {
                    onScrollUp();
                } else {
                    onScrollDown();
                }
            }
        }

        public void setScrollThreshold(int scrollThreshold) {
            mScrollThreshold = scrollThreshold;
        }

        abstract void onScrollUp();  //上移--隐藏

        abstract void onScrollDown();  //下拉--显示
    }
}
