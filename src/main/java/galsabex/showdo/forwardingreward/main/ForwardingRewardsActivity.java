/*
 * Hosts six fragment pages in one container behind a three-tab bar: four sorted share lists under
 * the first tab, the forwarding ranking under the second and the forwarding details under the
 * third. A tap on the first tab either toggles a drop-down of sort options or returns to the sort
 * page last chosen. Choosing an option in the drop-down goes through onClick, which updates
 * mCheckFlag, the tab label and the page. The text of mCheckTv is shared state, because it is
 * matched against the same strings used as page tags and in onClick. The activity also starts and
 * ends an app-indexing view action in onStart and onStop.
 */
package galsabex.showdo.forwardingreward.main;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.cache.mvpimp.RetrofitPresenter;
import galsabex.showdo.common.CommonDialog;
import galsabex.showdo.follow.weight.CheckedBox;
import galsabex.showdo.follow.weight.MulCheckBoxLayout;
import galsabex.showdo.my.fragments.share.IWantShareHighFragment;
import galsabex.showdo.my.fragments.share.IWantShareHotFragment;
import galsabex.showdo.my.fragments.share.IWantShareNewFragment;
import galsabex.showdo.my.fragments.share.IWantShareTransformFragment;
import galsabex.showdo.showshop2.ui.SHFragmentAdapter;

/**
 * 描    述：转发赚钱页面
 */
public class ForwardingRewardsActivity extends BaseActivity<String, EBean> implements View.OnClickListener {

    /**
     * Built once by the static initializer and used for each onClick join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Rows of the sort drop-down, found once when the popup is first built.
     */
    private LinearLayout mZuixinTv, mJiangliTv, mZhuanhuaTv, mYizhouTv;
    private SHFragmentAdapter mFragmentAdapter;
    private TextView mCheckTv, mRank_tv, mDetail_tv, mShareTv;
    private ImageView mFanhuiIv;
    private PopupWindow mCheckPopup;
    private ViewGroup popupView;
    private MulCheckBoxLayout mMulCheckBoxLayout;
    /**
     * Index 0 to 3 of the chosen sort option; it is the page shown for that option and the index
     * of the popup child that showPopupWindow hides.
     */
    private int mCheckFlag = 0;
    /**
     * Created in onCreate, connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient client;

    static {
        initStaticParts();
    }

    // Join point description used by the analytics click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("ForwardingRewardsActivity.java", ForwardingRewardsActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.forwardingreward.main.ForwardingRewardsActivity",
                        "android.view.View", "v", "", "void"), 143);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RetrofitPresenter<>();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_reward);
        mCheckTv = (TextView) findViewById(R.id.check_tv);
        mRank_tv = (TextView) findViewById(R.id.rank_tv);
        mDetail_tv = (TextView) findViewById(R.id.detail_tv);
        mMulCheckBoxLayout = (MulCheckBoxLayout) findViewById(R.id.mul_checkbox_layout);
        // The listener reads mFragmentAdapter only when a click arrives, so it can be registered
        // before the adapter is built below; position 1 highlights mRank_tv and opens page 4, and
        // position 2 highlights mDetail_tv and opens page 5.
        mMulCheckBoxLayout.setOnChildViewClickListener(new MulCheckBoxLayout.OnChildViewClickListener() {
            @Override
            public void click(CheckedBox child, int position, boolean isChecked, int tag) {
                if (position == 0) {
                    // A second tap on the sort tab while the drop-down is open closes it.
                    if (mCheckPopup != null && mCheckPopup.isShowing()) {
                        mCheckPopup.dismiss();
                    } else {
                        // Pages 0 to 3 are the sort pages, so the drop-down is offered only while
                        // one of them is showing; from the ranking or detail page the tap goes
                        // back to the sort page named by the label instead.
                        if (mFragmentAdapter.getCurrentPageIndex() <= 3) {
                            showPopupWindow(mCheckTv, mCheckFlag);
                        } else {
                            String text = mCheckTv.getText().toString();
                            myCheck(0);
                            // The cases must match the label strings set in onClick and the tags
                            // added below, and an unmatched label changes only the highlight; for
                            // example, the label written by the zhuanhua option leads back to page
                            // 3.
                            switch (text) {
                                case "一周最热":
                                    mFragmentAdapter.setCurrentItem(0);
                                    break;
                                case "最新发布":
                                    mFragmentAdapter.setCurrentItem(1);
                                    break;
                                case "奖励最高":
                                    mFragmentAdapter.setCurrentItem(2);
                                    break;
                                case "转化最高":
                                    mFragmentAdapter.setCurrentItem(3);
                                    break;
                            }
                        }
                    }
                } else if (position == 1) {
                    // The ranking and detail tabs close any open drop-down and show pages 4 and 5,
                    // which are the fifth and sixth tags added below.
                    myCheck(1);
                    dismissPopupWindow();
                    mFragmentAdapter.setCurrentItem(4);
                } else {
                    myCheck(2);
                    dismissPopupWindow();
                    mFragmentAdapter.setCurrentItem(5);
                }

            }
        });

        // Page indices follow the addTag order: 0 to 3 are the sort pages, 4 is the ranking and 5
        // is the details.
        mFragmentAdapter = new SHFragmentAdapter(getSupportFragmentManager(), R.id.frame_content_layout, this);
        mFragmentAdapter.addTag("一周最热", IWantShareHotFragment.class, null);
        mFragmentAdapter.addTag("最新发布", IWantShareNewFragment.class, null);
        mFragmentAdapter.addTag("奖励最高", IWantShareHighFragment.class, null);
        mFragmentAdapter.addTag("转化最高", IWantShareTransformFragment.class, null);
        mFragmentAdapter.addTag("转发排行榜", ForwardRankFragment.class, null);
        mFragmentAdapter.addTag("转发明细", ForwardDetailFragment.class, null);
        // Page 0 matches the initial mCheckFlag value of 0.
        mFragmentAdapter.setCurrentItem(0);

        mShareTv = (TextView) findViewById(R.id.share_rule_tv);
        mShareTv.setOnClickListener(this);
        mFanhuiIv = (ImageView) findViewById(R.id.fanhui);
        mFanhuiIv.setOnClickListener(this);

        // Only built here; the connection is opened in onStart.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            // The finally block reports the click to the analytics aspect after the switch, even
            // when a case throws.
            try {
                switch (v.getId()) {
                    case R.id.fanhui:
                        // The drop-down is dismissed first so its window is not left attached to
                        // the finishing activity.
                        dismissPopupWindow();
                        finish();
                        break;
                    case R.id.share_rule_tv:
                        CommonDialog.getInstance().resId(this, R.layout.dialog_forward_price).show();
                        break;
                    case R.id.yizhou:
                        // Each option records its index, writes its label into mCheckTv for later
                        // matching, closes the drop-down and shows the page with the same index.
                        mCheckFlag = 0;
                        mCheckTv.setText("一周最热");
                        dismissPopupWindow();
                        mFragmentAdapter.setCurrentItem(0);
                        break;
                    case R.id.zuixin:
                        mCheckFlag = 1;
                        mCheckTv.setText("最新发布");
                        dismissPopupWindow();
                        mFragmentAdapter.setCurrentItem(1);
                        break;
                    case R.id.jiangli:
                        mCheckFlag = 2;
                        mCheckTv.setText("奖励最高");
                        dismissPopupWindow();
                        mFragmentAdapter.setCurrentItem(2);
                        break;
                    case R.id.zhuanhua:
                        mCheckFlag = 3;
                        mCheckTv.setText("转化最高");
                        dismissPopupWindow();
                        mFragmentAdapter.setCurrentItem(3);
                        break;
                }
            } finally {
                // Report the click to the analytics aspect
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The parameter shadows the field mCheckFlag and picks the highlighted tab rather than the
     * sort option: 0 bolds mCheckTv, 1 bolds mRank_tv and 2 bolds mDetail_tv. All three are first
     * reset to normal weight and black_30, so exactly one stays highlighted for 0 to 2 and none
     * for any other value.
     */
    private void myCheck(int mCheckFlag) {
        mCheckTv.setTextColor(this.getResources().getColor(R.color.black_30));
        mRank_tv.setTextColor(this.getResources().getColor(R.color.black_30));
        mDetail_tv.setTextColor(this.getResources().getColor(R.color.black_30));

        mCheckTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mRank_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mDetail_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        switch (mCheckFlag) {
            case 0:
                mCheckTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mCheckTv.setTextColor(this.getResources().getColor(R.color.black));
                break;
            case 1:
                mRank_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mRank_tv.setTextColor(this.getResources().getColor(R.color.black));
                break;
            case 2:
                mDetail_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                mDetail_tv.setTextColor(this.getResources().getColor(R.color.black));
                break;
        }
    }

    private void showPopupWindow(View parentV, int checkPosition) {
        // The drop-down is inflated and wired only on first use and then reused, and its rows send
        // their clicks to onClick.
        if (mCheckPopup == null) {
            popupView = (ViewGroup) View.inflate(this, R.layout.forwardreward_popup_layout, null);
            mYizhouTv = (LinearLayout) popupView.findViewById(R.id.yizhou);
            mZuixinTv = (LinearLayout) popupView.findViewById(R.id.zuixin);
            mJiangliTv = (LinearLayout) popupView.findViewById(R.id.jiangli);
            mZhuanhuaTv = (LinearLayout) popupView.findViewById(R.id.zhuanhua);
            mYizhouTv.setOnClickListener(this);
            mZuixinTv.setOnClickListener(this);
            mJiangliTv.setOnClickListener(this);
            mZhuanhuaTv.setOnClickListener(this);
            mCheckPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mCheckPopup.setBackgroundDrawable(new BitmapDrawable());
        }
        // Hides the child at checkPosition so the current option is not offered, and shows again
        // any other child hidden earlier; for example, going from flag 2 to flag 0 hides child 0
        // and restores child 2.
        for (int i = 0; i < popupView.getChildCount(); i++) {
            if (checkPosition != i && popupView.getChildAt(i).getVisibility() == View.GONE) {
                popupView.getChildAt(i).setVisibility(View.VISIBLE);
            } else if (checkPosition == i) {
                popupView.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // Anchored below the sort tab label passed in as parentV.
        mCheckPopup.showAsDropDown(parentV);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here also covers exits that do not go through the fanhui button.
        dismissPopupWindow();
    }

    private void dismissPopupWindow() {
        if (mCheckPopup != null && mCheckPopup.isShowing()) {
            mCheckPopup.dismiss();
        }
    }

    /**
     * Builds a new view action on each call, so onStart and onStop each pass their own copy.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("ForwardingRewards Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();
        client.connect();
        // The connection is requested before the view action is started.
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();
        // The action is ended before the client is disconnected, reversing the order used in
        // onStart.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
