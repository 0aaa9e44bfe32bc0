/*
 * Shows a screen with two tabs, the user's own products and favourite products, swapped inside a
 * frame layout. onCreate sets the layout, injects views, then prepareContent registers both tab
 * fragments with an SHFragmentAdapter and selects the first. Clicking a tab label recolours the
 * labels, switches the adapter's current item and caches the fragment it returns. Each click
 * handler reports a join point to an analytics aspect in a finally block, whether its body
 * succeeds or throws. Leaving by the header back icon or the system back button sets result code 1
 * first.
 */
package galsabex.showdo.normal.listener;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.CommonDialog;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.my.adapter.MyCollectionPagerAdapter;
import galsabex.showdo.normal.fragment.MyFavoritesProductFragment;
import galsabex.showdo.normal.fragment.MyProductFragment;
import galsabex.showdo.showshop2.ui.SHFragmentAdapter;

/**
 * 功能：展示自己的商品和自己收藏商品界面
 */
public class MyProductActivity extends ShowBaseActivity{
    /**
     * Static join-point descriptors, one per click handler, filled once by ajc$preClinit when the
     * class loads and passed to Factory.makeJP on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    @InjectView(R.id.my_product_tx)
    TextView my_product_tx;
    @InjectView(R.id.favorite_product_tx)
    TextView favorite_product_tx;
    @InjectView(R.id.head_name)
    TextView head_name;
    @InjectView(R.id.frame_layout)
    FrameLayout frame_layout;
    @InjectView(R.id.my_product_viewpager)
    ViewPager my_product_viewpager;
    /**
     * Holds the two pager pages built in initViewPager.
     */
    private ArrayList<Fragment> fragmentList;
    private MyProductFragment productFragment;
    private MyFavoritesProductFragment favoritesProductFragment;
    /**
     * Set to this in onCreate; banzhu passes it to the dialog helper.
     */
    private MyProductActivity mContext;
    private SHFragmentAdapter mFragmentAdapter;
    /**
     * Records the last tab chosen by a click: 0 for own products, 1 for favourites.
     */
    private int currentIndex = 0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds each descriptor from the handler's name, declaring class and void return type. It
     * runs in the static initializer, so the fields are set before any click handler reads them.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyProductActivity.java", MyProductActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "my_product_back", "galsabex.showdo.normal.listener.MyProductActivity", "", "",
                "", "void"), 88);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "banzhu", "galsabex.showdo.normal.listener.MyProductActivity", "", "", "",
                "void"), 94);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "my_product_tx", "galsabex.showdo.normal.listener.MyProductActivity", "", "",
                "", "void"), 116);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "favorite_product_tx", "galsabex.showdo.normal.listener.MyProductActivity", "",
                "", "", "void"), 132);
    }

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_product);
        // inject must follow setContentView because it looks views up in the inflated layout;
        // prepareContent then relies on the injected labels being non-null.
        ButterKnife.inject(this);
        mContext = this;
        prepareContent();
    }
    public void prepareContent() {
        head_name.setText(getString(R.string.add_related_product));
        my_product_tx.setTextColor(getResources().getColor(R.color.black));
        favorite_product_tx.setTextColor(getResources().getColor(R.color.gray));
        // The adapter places fragments in R.id.frame_layout. Tags are added in order, so index 0
        // is MyProductFragment and index 1 MyFavoritesProductFragment, which the handlers' casts
        // depend on.
        mFragmentAdapter = new SHFragmentAdapter(getSupportFragmentManager(), R.id.frame_layout, this);
        //添加两个页卡
        mFragmentAdapter.addTag("我的商品", MyProductFragment.class, null);
        mFragmentAdapter.addTag("我的收藏", MyFavoritesProductFragment.class, null);
        // Showing tab 0 first matches the black and gray colours set above. The cast to
        // MyProductFragment holds because the current item is index 0.
        mFragmentAdapter.setCurrentItem(0);
        if (productFragment == null) {
            productFragment = (MyProductFragment) mFragmentAdapter.getCurrentItem();
        }
    }
    /**
     * 点击事件
     */
    @OnClick(R.id.head_common_back)
    void my_product_back() {
        // The outer catch passes any Throwable through rethrow$ so it propagates unchanged. The
        // inner finally reports the click to the aspect even when setResult or finish throws.
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            try {
                // onBackPressed also sets result code 1, so the caller sees the same code for both
                // ways out.
                setResult(1);
                finish();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @OnClick(R.id.head_common_bangzhu)
    void banzhu(){
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            try {
                // Shows the common dialog with the given layout, using this activity as its
                // context.
                CommonDialog.getInstance().resId(mContext,R.layout.dialog_forward_price).show();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
    @OnClick(R.id.my_product_tx)
    void my_product_tx() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this);
            try {
                my_product_tx.setTextColor(getResources().getColor(R.color.black));
                favorite_product_tx.setTextColor(getResources().getColor(R.color.gray));
                // For tab 0 the labels are recoloured and the adapter switched, and
                // productFragment is fetched only on the first click, so later clicks reuse the
                // cached instance.
                currentIndex = 0;
                mFragmentAdapter.setCurrentItem(0);
                if (productFragment == null) {
                    productFragment = (MyProductFragment) mFragmentAdapter.getCurrentItem();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    @OnClick(R.id.favorite_product_tx)
    void favorite_product_tx() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this);
            try {
                my_product_tx.setTextColor(getResources().getColor(R.color.gray));
                favorite_product_tx.setTextColor(getResources().getColor(R.color.black));
                // Same steps for tab 1; the cast to MyFavoritesProductFragment depends on index 1
                // being the second tag added in prepareContent.
                currentIndex = 1;
                mFragmentAdapter.setCurrentItem(1);
                if (favoritesProductFragment == null) {
                    favoritesProductFragment = (MyFavoritesProductFragment) mFragmentAdapter.getCurrentItem();
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }

    }

    @Override
    public void onBackPressed() {
        setResult(1);
        super.onBackPressed();
    }

    /**
     * Sets up a ViewPager path: two new fragments in a list, a pager adapter over them and a page
     * listener, with both labels starting gray. It assigns fresh instances to productFragment and
     * favoritesProductFragment.
     */
    private void initViewPager() {
        fragmentList = new ArrayList<Fragment>();
        productFragment = new MyProductFragment();
        favoritesProductFragment = new MyFavoritesProductFragment();
        fragmentList.add(productFragment);
        fragmentList.add(favoritesProductFragment);
        my_product_viewpager.setAdapter(new MyCollectionPagerAdapter(getSupportFragmentManager(),fragmentList));
        my_product_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
        my_product_tx.setTextColor(getResources().getColor(R.color.gray));
        favorite_product_tx.setTextColor(getResources().getColor(R.color.gray));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int position) {
            // Colours follow the selected page index: 1 makes my_product_tx black, 2 makes
            // favorite_product_tx black, and 0 leaves both gray. Any other index keeps the current
            // colours.
            switch(position){
                case 0:
                    my_product_tx.setTextColor(getResources().getColor(R.color.gray));
                    favorite_product_tx.setTextColor(getResources().getColor(R.color.gray));
                    break;
                case 1:
                    my_product_tx.setTextColor(getResources().getColor(R.color.black));
                    favorite_product_tx.setTextColor(getResources().getColor(R.color.gray));
                    break;
                case 2:
                    my_product_tx.setTextColor(getResources().getColor(R.color.gray));
                    favorite_product_tx.setTextColor(getResources().getColor(R.color.black));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

}
