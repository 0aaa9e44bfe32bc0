/*
 * Shows a paged list of buyer-show items as a stack of swipe cards, and switches between the card
 * view and an empty-state image. Each time the fragment becomes visible it goes back to page 1,
 * builds the request map, signs it with Utils.getSignFromMap and asks BuyerListPresenter to load
 * it. The presenter answers through showLoading, successData or errorData, and hideLoading. When
 * onCardVanish reports isVanishOver, the next page is requested the same way. The top card's video
 * can start by itself in onShow, and it is stopped when its card vanishes or when the fragment is
 * hidden or paused.
 */
package galsabex.showdo.showbuyer.main.mvp;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.ShowDoSharedpreferences;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.player.PlayViewWithControl;
import galsabex.showdo.showbuyer.imvp.MvpManager;
import galsabex.showdo.showbuyer.main.entity.BuyerShowListBean;
import galsabex.showdo.showbuyer.main.entity.EBean;
import galsabex.showdo.showbuyer.main.weight.SwipeCardsView;
import galsabex.showdo.showbuyer.mvpimp.BaseFragment;


public class BuyerFragment extends BaseFragment<BuyerListPresenter, MvpManager.View<List<BuyerShowListBean.ListBean>>> implements MvpManager.View<List<BuyerShowListBean.ListBean>>,SwipeCardsView.CardsSlideListener {
    /**
     * Page number sent as "page". It starts at 1, goes back to 1 on every onVisiable, and is
     * incremented before each follow-up request.
     */
    private int currentPage = 1;
    /**
     * Created from the first non-empty result. Later results go to setData on the same adapter.
     */
    private BuyerCardAdapter mAdapter;
    private SwipeCardsView mSwipeCardsView;
    private ImageView mNoCardImg;
    /**
     * Replaced by the signed map that Utils.getSignFromMap returns before each request.
     */
    private Map<String, Object> mParamMap;

    /**
     * Top card captured in onShow. onInvisiable and onPause use it to stop that card's video.
     */
    private View mTopView;
    @Override
    protected int getLayoutId() {
        return R.layout.frg_buyer_show;
    }

    @Override
    protected void onVisiable() {
        super.onVisiable();
        // Views are looked up here because findView returns null until the base class has inflated
        // rootView.
        mSwipeCardsView = findView(R.id.swip_card_view);
        mSwipeCardsView.setVisibility(View.VISIBLE);
        mNoCardImg = findView(R.id.no_card_img);
        mNoCardImg.setVisibility(View.GONE);
        currentPage = 1;
        resetParamMap();
        // Signing comes after resetParamMap, so getSignFromMap receives the map with every request
        // parameter already in it.
        mParamMap = Utils.getSignFromMap(mParamMap);
        mPresenter.startRequest(mParamMap);
    }

    /**
     * resetParamMap reads sort_id from these arguments, so the fragment must be created through
     * this factory.
     */
    public static BuyerFragment newInstance(String id, String name) {
        BuyerFragment fragment = new BuyerFragment();
        Bundle build = new Bundle();
        build.putString("page_title", name);
        build.putString("sort_id", id);
        fragment.setArguments(build);
        return fragment;
    }

    @Override
    public void showLoading(String msg) {
        ShowDoTools.showProgressDialog(mActivity, "加载中...");
    }

    @Override
    public void hideLoading() {
        Log.i("PageFragment", "showLoading");
        ShowDoTools.dismissprogressDialog();
        Log.i("PageFragment", "hideLoading");
    }

    @Override
    public void errorData(EBean eBean) {
        ShowDoTools.showTextToast(getActivity(), "网络错误！");
        mNoCardImg.setVisibility(View.VISIBLE);
        mSwipeCardsView.setVisibility(View.GONE);
    }

    @Override
    protected BuyerListPresenter initPresenter() {
        return new BuyerListPresenter();
    }

    @Override
    public void successData(List<BuyerShowListBean.ListBean> sBean) {
        // A null or empty list hides the deck and shows the empty image, and that also applies to
        // a later page.
        if (sBean == null || sBean.size() == 0) {
            mNoCardImg.setVisibility(View.VISIBLE);
            mSwipeCardsView.setVisibility(View.GONE);
        } else {
            show(sBean);
            mNoCardImg.setVisibility(View.GONE);
            mSwipeCardsView.setVisibility(View.VISIBLE);
        }
    }
    private void show(List<BuyerShowListBean.ListBean> listBeen) {
        // The listener is set again on every result. The adapter is built once, then later lists
        // pass through setData before the adapter is set on the view again.
        mSwipeCardsView.setCardsSlideListener(this);
        if (mAdapter == null) {
            mAdapter = new BuyerCardAdapter(listBeen, getActivity());
            mSwipeCardsView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(listBeen);
            mSwipeCardsView.setAdapter(mAdapter);
        }
    }

    private boolean checkWifi() {
        if (!(ShowDoTools.getNetWorkType().equals("WIFI网络"))) {
            Log.i("lskafjljkdf", "不是wifi网络");
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(View cardImageView, int index) {}
    @Override
    public void onShow(int index) {
        mTopView = mSwipeCardsView.getTopView();
        // Auto-play needs two things: the play_video_tag preference, which counts as true when it
        // is unset, and checkWifi. It then simulates a tap on the top card's play button, so
        // playback follows that button's click handler.
        if(new ShowDoSharedpreferences().getBooleanValue("play_video_tag", true) && checkWifi()) {
            View mHeadPlayIv = mTopView.findViewById(R.id.normal_detail_play);
            mHeadPlayIv.performClick();
        }
    }

    @Override
    public void onCardStartMove(View cardImageView, int index) {

    }

    private void resetParamMap() {
        // Starts from the application's parameter map and puts version, request_url, sort_id, page
        // and page_num (20 items per page). Callers that want another page overwrite page
        // afterwards.
        mParamMap = ShowDoApplication.getInstance().getParamMap();
        mParamMap.put("version", "2.5.9");
        mParamMap.put("request_url", "index/buyers_show_list");
        mParamMap.put("sort_id", getArguments().getString("sort_id"));
        mParamMap.put("page", currentPage);
        mParamMap.put("page_num", 20);
    }

    @Override
    public void onCardVanish(View topView,int index,SwipeCardsView.SlideType type, boolean isVanishOver) {
        // Requests the next page. For example, after the first page currentPage goes from 1 to 2,
        // and page 2 replaces the value resetParamMap just wrote.
        if (isVanishOver) {
            resetParamMap();
            mParamMap.put("page", ++currentPage);
            mParamMap = Utils.getSignFromMap(mParamMap);
            mPresenter.startRequest(mParamMap);
        }

        // The vanished card's player is cleared and reset on a new thread, so the swipe callback
        // does not wait for setDisplay and reset.
        final PlayViewWithControl playView = (PlayViewWithControl) topView.findViewById(R.id.playView);
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (playView.mMediaPlayer != null) {
                        playView.mMediaPlayer.setDisplay(null);
                        playView.mMediaPlayer.reset();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onInvisiable() {
        // Releases the top card's player only if both the player view and its media player exist.
        // It then shows the header image and play button again, so the card looks unplayed.
        // onPause runs the same steps.
        super.onInvisiable();
        Log.i("000000000000","onInvisiable");
        try {
            if (mTopView != null) {
                PlayViewWithControl playView = (PlayViewWithControl) mTopView.findViewById(R.id.playView);
                ImageView mHeadVideoIv = (ImageView) mTopView.findViewById(R.id.normal_detail_headerImg);
                ImageView mHeadPlayIv = (ImageView) mTopView.findViewById(R.id.normal_detail_play);
                if (playView != null) {
                    if (playView.mMediaPlayer != null) {
                        playView.mMediaPlayer.setDisplay(null);
                        try {
                            playView.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mHeadPlayIv.setVisibility(View.VISIBLE);
                        mHeadVideoIv.setVisibility(View.VISIBLE);
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("000000000000","onPause");
        try {
            if (mTopView != null) {
                PlayViewWithControl playView = (PlayViewWithControl) mTopView.findViewById(R.id.playView);
                ImageView mHeadVideoIv = (ImageView) mTopView.findViewById(R.id.normal_detail_headerImg);
                ImageView mHeadPlayIv = (ImageView) mTopView.findViewById(R.id.normal_detail_play);
                if (playView != null) {
                    if (playView.mMediaPlayer != null) {
                        playView.mMediaPlayer.setDisplay(null);
                        try {
                            playView.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mHeadPlayIv.setVisibility(View.VISIBLE);
                        mHeadVideoIv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
