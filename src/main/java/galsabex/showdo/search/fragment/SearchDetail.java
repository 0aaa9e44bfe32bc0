/*
 * Shows a search result page with two tab buttons and two child fragments, normal and product, in
 * the R.id.my_fragment container. search stores the keyword, sets both change flags to 1 and shows
 * the child for the given type. Switching hides the current child and then adds the target child
 * the first time or shows it on later switches, so each child keeps its state. When the target
 * child's flag is 1, its onResume is called directly to refresh it. The flags are exposed through
 * getters and setters, and nothing in this class resets them to 0.
 */
package galsabex.showdo.search.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import galsabex.showdo.R;
import galsabex.showdo.common.fragment.BaseFragment;
import galsabex.showdo.search.SquareSearchNewActivity;

/**
 * 文件描述：搜索的fragment类
 */
public class SearchDetail extends BaseFragment implements View.OnClickListener {

    private LinearLayout myMuLu;//菜单按钮
    private SquareSearchNewActivity parent;//父activity
    private Button fenXiang;//分享按钮
    private Button shangPin;//商品按钮
    private Fragment nowfragment;//当前fragment
    private SearchDetailProduct searchDetailProduct;//搜索详情的商品分享fragment
    private SearchDetailNormal searchDetailNormal;//搜索详情的分享fragment
    /**
     * Set to 1 by search and changed only through the setters. While it is 1, every switch to the
     * normal child calls that child's onResume.
     */
    private int ifNormalChangeKeyWord = 0;//普通的搜索关键字是否改变
    private int ifProductChangeKeyWord = 0;//商品的搜索关键字是否改变
    /**
     * Starts at 2, so the normal type is assumed until search or a switch changes it.
     */
    private int searchType = 2;//搜索的类型，1：代表搜索的商品，2：代表搜索的分享
    private final static int PRODUCTCODE = 1;//为获取商品码
    private final static int NORMALCODE = 2;//为获取分享码
    private String keyWord;//搜索的关键词

    public String getKeyWord() {
        return keyWord;
    }


    /**
     * 初始化视图
     *
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_search_detail);
        // The host activity must be a SquareSearchNewActivity, or this cast throws
        // ClassCastException.
        parent = (SquareSearchNewActivity) getActivity();
        //初始化对象
        init();
    }

    /**
     * 设置点击事件
     */
    protected void setListener() {
        // Relies on init having already looked up both buttons; before that they are null.
        fenXiang.setOnClickListener(this);
        shangPin.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onUserVisible() {

    }

    public int getIfNormalChangeKeyWord() {
        return ifNormalChangeKeyWord;
    }

    public void setIfNormalChangeKeyWord(int ifNormalChangeKeyWord) {
        this.ifNormalChangeKeyWord = ifNormalChangeKeyWord;
    }

    public int getIfProductChangeKeyWord() {
        return ifProductChangeKeyWord;
    }

    public void setIfProductChangeKeyWord(int ifProductChangeKeyWord) {
        this.ifProductChangeKeyWord = ifProductChangeKeyWord;
    }

    /**
     * 初始化
     */
    public void init() {
        //为fragement分享和fragement商品初始化
        searchDetailNormal = new SearchDetailNormal();
        searchDetailProduct = new SearchDetailProduct();
        //设置当前fragment
        nowfragment = new Fragment();
        myMuLu = (LinearLayout) getViewById(R.id.search_detail_mulu);
        fenXiang = (Button) getViewById(R.id.search_detail_shaixuan);
        shangPin = (Button) getViewById(R.id.search_detail_paixu);
    }

    /**
     * 开始搜索
     *
     */
    public void search(String keyCode, int searchType) {
        //设置搜索类型
        this.searchType = searchType;
        // Both flags are raised together, so after one search each child refreshes the next time
        // it is selected.
        ifNormalChangeKeyWord = 1;
        ifProductChangeKeyWord = 1;
        //设置查询
        if (!TextUtils.isEmpty(keyCode)) {
            // An empty keyword keeps the previous one. For example, search("", 1) after
            // search("shoe", 2) still uses "shoe" and switches to products.
            keyWord = keyCode;
        }
        // Any type other than 2 shows the product child.
        if (this.searchType == NORMALCODE) {
            chooseNormal();
        } else {
            chooseProduct();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    /**
     * 搜索视频
     */
    private void chooseNormal() {
        chooseType(NORMALCODE);
        //选定搜索视频
        if (nowfragment != (Fragment) searchDetailNormal) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.enter, R.anim.exit);
            // Adds the child with a tag the first time; afterwards it shows the existing instance,
            // so its views and data are kept.
            if (!searchDetailNormal.isAdded()) {
                ft.hide(nowfragment);
                ft.add(R.id.my_fragment, searchDetailNormal, "searchDetailNormal");
            } else {
                ft.hide(nowfragment).show((Fragment) searchDetailNormal);
            }
            nowfragment = (Fragment) searchDetailNormal;
            searchType = NORMALCODE;
            ft.commit();
            if (ifNormalChangeKeyWord == 1) {
                // Runs right after commit, which only schedules the transaction, so a newly added
                // child may receive this call before it is attached.
                searchDetailNormal.onResume();
            }
        } else {
            if (ifNormalChangeKeyWord == 1) {
                searchDetailNormal.onResume();
            }
        }

    }

    /**
     * 搜索商品
     */
    private void chooseProduct() {
        // Same steps as chooseNormal, applied to the product child and PRODUCTCODE.
        chooseType(PRODUCTCODE);
        if (nowfragment != (Fragment) searchDetailProduct) {
            FragmentManager fragmentManager = this.getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.enter, R.anim.exit);
            if (!searchDetailProduct.isAdded()) {
                ft.hide(nowfragment);
                ft.add(R.id.my_fragment, searchDetailProduct, "searchDetailProduct");
            } else {
                ft.hide(nowfragment).show((Fragment) searchDetailProduct);
            }
            nowfragment = (Fragment) searchDetailProduct;
            searchType = PRODUCTCODE;
            ft.commit();
            if (ifProductChangeKeyWord == 1) {
                searchDetailProduct.onResume();
            }
        } else {
            if (ifProductChangeKeyWord == 1) {
                searchDetailProduct.onResume();
            }
        }

    }


    /**
     * 处理点击事件，切换fragment。
     * v:被点击的view
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button stored as fenXiang shows the normal child, and shangPin shows the product
            // child.
            case R.id.search_detail_shaixuan:
                chooseNormal();
                break;
            case R.id.search_detail_paixu:
                chooseProduct();
                break;
            default:
                break;
        }
    }


    /**
     * 选择状态
     *
     * @param flag
     */
    private void chooseType(int flag) {
        // Gives the selected tab's button the red_1_9 color and the other button the
        // fangzhengltqianhei color.
        if (flag == NORMALCODE) {
            fenXiang.setTextColor(getResources().getColor(R.color.red_1_9));
            shangPin.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
        } else {
            fenXiang.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
            shangPin.setTextColor(getResources().getColor(R.color.red_1_9));
        }
    }

    /**
     * 传递数据，切换fragment
     *
     * @param flag
     */
    public void chuandi(int flag) {
        // Here 1 selects the normal child and 2 the product child, the reverse of PRODUCTCODE = 1
        // and NORMALCODE = 2. This method also leaves the keyword and the change flags unchanged.
        switch (flag) {
            case 1:
                chooseNormal();
                break;
            case 2:
                chooseProduct();
                break;
            default:
                break;
        }
    }

}
