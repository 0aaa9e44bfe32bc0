/*
 * Shows one page of a grid of eight image slots for product type entries. onCreateView inflates
 * the layout and binds the views, and onStart gathers them into the imgs array and sizes them.
 * selectPage records the page and sends the product type request. successData then fills the slots
 * from the reply and wires each slot to open the matching list through intentDetail. The page
 * stored by selectPage is shared state, and only successData reads it when it handles the reply.
 */
package galsabex.showdo.showshop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengFragment;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.group.GroupContentListActivity;
import galsabex.showdo.group.bean.SortModel;
import galsabex.showdo.group.bean.SortMsg;

/**
 * 轮播Fragment
 *
 */
public class ShowShopViewpagerFragment extends BaseUmengFragment {
    @InjectView(R.id.img1)
    ImageView img1;
    @InjectView(R.id.img2)
    ImageView img2;
    @InjectView(R.id.img3)
    ImageView img3;
    @InjectView(R.id.img4)
    ImageView img4;
    @InjectView(R.id.img5)
    ImageView img5;
    @InjectView(R.id.img6)
    ImageView img6;
    @InjectView(R.id.img7)
    ImageView img7;
    @InjectView(R.id.img8)
    ImageView img8;
    @InjectView(R.id.showshop_lunbo_layout)
    LinearLayout showshop_lunbo_layout;
    /**
     * successData reads this value at the time it runs, so it reflects the most recent selectPage
     * call rather than the call that sent the request.
     */
    private int viewpagerPage = 0;
    /**
     * Replaced on every PRODUCT_TYPE2_1 reply handled by successData.
     */
    private SortMsg result;
    /**
     * Filled in onStart from img1 to img8 in order, so slot i is imgs[i]; until onStart runs,
     * every entry is null. Its length of 8 also caps how many models a non-zero page shows.
     */
    private ImageView[] imgs = new ImageView[8];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_show_shop_viewpager, container, false);
        // Must run before onStart reads img1 to img8 and showshop_lunbo_layout, because it assigns
        // them through ShowShopViewpagerFragment$$ViewInjector.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Copying here relies on injection having run in onCreateView, which the fragment
        // lifecycle calls before onStart.
        imgs[0] = img1;
        imgs[1] = img2;
        imgs[2] = img3;
        imgs[3] = img4;
        imgs[4] = img5;
        imgs[5] = img6;
        imgs[6] = img7;
        imgs[7] = img8;
        for (ImageView img : imgs) {
            // Each slot and the row container get a height of a quarter of Constants.WIDTH, using
            // integer division; for example, 1080 gives 270 and 1082 also gives 270.
            img.getLayoutParams().height = Constants.WIDTH / 4;
        }
        showshop_lunbo_layout.getLayoutParams().height = Constants.WIDTH / 4;
    }

    public void selectPage(int page) {
        this.viewpagerPage = page;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap = getParamMap("2.1.0", "product/product_type", paramMap);
        // successData picks this reply by the same "PRODUCT_TYPE2_1" string, so both places must
        // change together.
        mPresenter.startRequest(paramMap, ERetrofitType.POST, "PRODUCT_TYPE2_1");
    }

    @Override
    public void successData(String resultData, Object tag) {
        super.successData(resultData, tag);
        // The tag is cast to String and switched on, so a non-String tag throws ClassCastException
        // and a null tag throws NullPointerException. Any other string tag falls through and does
        // nothing beyond super.successData.
        switch ((String) tag) {
            case "PRODUCT_TYPE2_1":
                result = ShowParser2_1.getInstance().parseSortMsg(resultData, 1);
                // Only code 0 fills the slots; any other code leaves the images and listeners as
                // they were.
                switch (result.getCode()) {
                    case 0:
                        //获取所有分类图片的url
                        List<String> strList = new ArrayList<String>();
                        List<String> myList;

                        // URLs are collected in model order, so index i in strList and in
                        // result.getModels() refer to the same model.
                        for (int i = 0; i < result.getModels().size(); i++) {
                            strList.add(result.getModels().get(i).getImage());
                        }
                        //得到当前轮播页的图片：第一页取前8张，其余页取第8张之后的
                        myList = new ArrayList<String>();

                        // Page 0 reads models 0 to 7, or as many as there are if fewer. Any other
                        // page takes the models from index 8 on and places them from slot 0, up to
                        // the eight slots.
                        if (viewpagerPage == 0) {
                            for (int i = 0; i < 8 && i < strList.size(); i++) {
                                myList.add(strList.get(i));
                            }
                        } else {
                            for (int i = 8; i < strList.size() && i - 8 < imgs.length; i++) {
                                myList.add(strList.get(i));
                            }
                        }
                        //显示图片并设置点击跳转
                        for (int i = 0; i < myList.size(); i++) {
                            if (viewpagerPage == 0) {
                                // Each listener captures its own final model, so a click opens
                                // that model even if result is replaced later.
                                final SortModel mSortModel = result.getModels().get(i);
                                ImageLoader.getInstance().displayImage(strList.get(i), imgs[i]);
                                imgs[i].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        intentDetail(mSortModel.getId(), mSortModel.getName());
                                    }
                                });
                            } else {
                                final SortModel mSortModel = result.getModels().get(i + 8);
                                ImageLoader.getInstance().displayImage(strList.get(i + 8), imgs[i]);
                                imgs[i].setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        intentDetail(mSortModel.getId(), mSortModel.getName());
                                    }
                                });
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Sends type_id, type_name and flag 0, the same keys SortPriceFragment reads from its
     * arguments. It works only while the fragment is attached, since it uses getActivity() and
     * startActivity.
     */
    public void intentDetail(String id, String name) {
        Intent intent = new Intent(getActivity(), GroupContentListActivity.class);
        intent.putExtra("type_id", id);
        intent.putExtra("type_name", name);
        intent.putExtra("flag", 0);
        startActivity(intent);
    }
}
