/*
 * Hosts a four-page ViewPager of square fragments under a row of four tab labels with a sliding
 * underline cursor, plus message and cart entry points in a title bar. onCreateView inflates the
 * layout and lets ButterKnife fill the view fields. It then measures the cursor image, wires tab
 * clicks and builds the pager. The page listener keeps label colors and cursor position in step
 * with the selected page. Message and cart clicks go to login first while Constants.loginMsg is
 * null, and cart badge updates pass through a Handler message with what 11.
 */
package galsabex.showdo.square;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.cart.CartActivity;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.im.IMListActivity;
import galsabex.showdo.main.MainActivity;
import galsabex.showdo.main.adapter.FragmentAdapter;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.square.fragment.SquareDiscoverFragment;
import galsabex.showdo.square.fragment.SquareNormalFragment;
import galsabex.showdo.square.fragment.SquareProductFragment;
import galsabex.showdo.square.fragment.SquareRecommentFragment;

public class SquareOldFragment extends Fragment {
    @InjectView(R.id.viewpager)
    ViewPager mPager;

    @InjectView(R.id.active_bar)
    ImageView cursor;

    @InjectView(R.id.tab0)
    View t0;
    @InjectView(R.id.tab1)
    View t1;
    @InjectView(R.id.tab2)
    View t2;
    @InjectView(R.id.tab3)
    View t3;

    @InjectView(R.id.square_title)
    RelativeLayout square_title;
    @InjectView(R.id.square_xiaoxi_count)
    Button square_xiaoxi_count;

    @InjectView(R.id.my_gouwudai_count)
    TextView my_gouwudai_count;

    /**
     * Tab label views in pager order, so index i here is page i.
     */
    private List<View> listViews;//4个tab页面的列表
    private int currIndex = 0;    // 当前页卡编号
    /**
     * Width of the cursor drawable in pixels; the cursor moves by this many pixels per tab step.
     */
    private int bmpW;            // 切换动画图片宽度
    private static final int nTabCnt = 4;            // 总的tab数目

    private MainActivity parent;

    public ViewPager getViewPager() {
        return mPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a MainActivity or this cast throws; later code calls its title
        // and window methods.
        parent = (MainActivity) getActivity();
        Constants.user_enter = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View square = inflater.inflate(R.layout.fragment_square_9, container, false);
        // Injection must come before the Init calls below, which all read injected views.
        ButterKnife.inject(this, square);

        InitImageView();
        InitView();
        InitViewPager();
        return square;
    }

    @OnClick(R.id.square_xiaoxi_rel)
    void onClickXiaoxii() {
        if (Constants.loginMsg == null) {
            loginInfo();
        } else {
            Utils.startMyIntent(parent, IMListActivity.class);
        }
    }

    public void setSquare_xiaoxi_count(String count) {
        // count must be a decimal integer string, or parseInt throws, even when the badge view is
        // not injected yet. "0" hides the badge; "5" shows it with text 5.
        int count_int = Integer.parseInt(count);
        if (square_xiaoxi_count != null) {
            if (count_int == 0) {
                square_xiaoxi_count.setVisibility(View.GONE);
            } else {
                square_xiaoxi_count.setVisibility(View.VISIBLE);
                square_xiaoxi_count.setText(count);
            }
        }

    }

    public void loginInfo() {
        Intent intent = new Intent(parent, MyLoginRegActivity.class);
        startActivityForResult(intent, 0);
        parent.overridePendingTransition(R.anim.in_from_right,
                R.anim.out_to_left);
    }

    @OnClick(R.id.cart_icon_layout_rel)
    void clickMyGouWuDai() {
        if (Constants.loginMsg == null) {
            loginInfo();
        } else {
            startActivity(new Intent(parent, CartActivity.class));
        }
    }

    public void showSquareTitle() {
        // The title bar here and the host's bottom bar are shown and hidden together.
        square_title.setVisibility(View.VISIBLE);
        parent.showBottomTitle();
    }

    public void hideSquareTitle() {
        square_title.setVisibility(View.GONE);
        parent.hideBottomTitle();
    }

    public void setCartCount() {
        // Posts Constants.CART_COUNT as message 11 instead of setting the TextView, so the update
        // runs on the looper of the thread that created this fragment.
        Message msg = new Message();
        msg.obj = Constants.CART_COUNT;
        msg.what = 11;
        handler.sendMessage(msg);
    }

    public MainActivity getParent() {
        return parent;
    }

    /**
     * 初始化标题
     */
    private void InitView() {
        listViews = new ArrayList<View>();
        listViews.add(t0);
        listViews.add(t1);
        listViews.add(t2);
        listViews.add(t3);

        // Each listener stores its tab index; a click selects that pager page, which in turn fires
        // onPageSelected.
        t0.setOnClickListener(new MyOnClickListener(0));
        t1.setOnClickListener(new MyOnClickListener(1));
        t2.setOnClickListener(new MyOnClickListener(2));
        t3.setOnClickListener(new MyOnClickListener(3));
    }

    /**
     * 初始化ViewPager
     */
    private void InitViewPager() {
        ArrayList<Fragment> lists = new ArrayList<>();
        // Keeps one page on each side of the current one alive, so not every child fragment holds
        // its views at once.
        mPager.setOffscreenPageLimit(1);

        lists.add(new SquareRecommentFragment());
        lists.add(new SquareDiscoverFragment());
        lists.add(new SquareNormalFragment());
        lists.add(new SquareProductFragment());

        // Fragment order must match the tab order in InitView, since both use the same index.
        mPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), lists));

        mPager.setCurrentItem(0);
        mPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            mPager.setCurrentItem(index);
        }
    }

    /**
     * 初始化图片的位移像素
     */
    private void InitImageView() {
        // The drawable is decoded only for its width; with bmpW at 0, every cursor animation would
        // have zero length.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.square_xiahuaxian_1).getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        parent.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int i) {
            for (View v : listViews) {
                ((TextView) v).setTextColor(0xff888888);
            }

            ((TextView) listViews.get(i)).setTextColor(Color.parseColor("#F83269"));

            // Example: bmpW 100, moving from tab 1 to tab 3, gives nStart 100 and nDelta 200, so
            // the cursor slides from x 100 to x 300.
            float nDelta = (i - currIndex) * bmpW;
            float nStart = currIndex * bmpW;
            System.out.println("bmpW" + bmpW + "nDelta:" + nDelta + "nStart:" + nStart);

            // 创建一个TranslateAnimation
            Animation animation = new TranslateAnimation(nStart, nStart + nDelta, 0, 0);

            // currIndex changes only after nStart is computed, because the animation must start at
            // the old tab.
            currIndex = i;
            // Fill-after keeps the cursor drawn at its end offset while its layout position stays
            // put, which is why each animation starts from the computed old offset.
            animation.setFillAfter(true);
            cursor.startAnimation(animation);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }


    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11:
                    String cart_count = "";
                    // A null or "0" count clears the badge text; "3" shows 3.
                    if (msg.obj != null && !msg.obj.toString().equals("0")) {
                        cart_count = msg.obj.toString();
                    }
                    my_gouwudai_count.setText(cart_count);
                    break;
            }
        }
    };
}
