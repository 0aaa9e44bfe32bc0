/*
 * Turns the product list passed in the fragment arguments into models and shows them in a list.
 * onCreate keeps the host activity, cast to NormalDetailActivity. The first onCreateView inflates
 * the layout, binds the adapter to productLinkList, reads "internal_products_array" and "user_id",
 * and rebuilds that list. Later onCreateView calls return the cached view without reading the
 * arguments again.
 */
package galsabex.showdo.normal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.tool.FastJsonWithNull;
import galsabex.showdo.common.view.MyListViewForUpToLoadMore;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.normal.NormalDetailActivity;
import galsabex.showdo.normal.adapter.GalleryAdapter2;

/**
 * 短视频详情页之关联商品
 */
public class NormalRelevantFragment extends Fragment {

    /**
     * Cached root view: once it is set, onCreateView skips inflation and initView, so the
     * arguments are parsed only once per fragment instance.
     */
    private View relevant_view = null;

    MyListViewForUpToLoadMore relevant_recycle;

    private GalleryAdapter2 galleryAdapter;

    private NormalDetailActivity context;

    /**
     * The adapter gets this same list object at construction and again through setData, so filling
     * it fills the adapter's source.
     */
    List<MyPageVideoModelSerializable> productLinkList = new ArrayList<>();

    private String user_id;
    //fastjson空值处理工具
    private FastJsonWithNull checkNull = new FastJsonWithNull();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the fragment is attached to any other activity type.
        context = (NormalDetailActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (relevant_view == null) {
            relevant_view = inflater.inflate(R.layout.fragment_normal_relevant, container, false);
            initView();
        }
        return relevant_view;
    }

    private void initView() {
        //initToolViews
        relevant_recycle = (MyListViewForUpToLoadMore) relevant_view.findViewById(R.id.relevant_recycle);
        // The adapter is created over the still-empty list, before the arguments are parsed.
        galleryAdapter = new GalleryAdapter2(productLinkList, context);
        relevant_recycle.setAdapter(galleryAdapter);
        //initData
        Bundle bundle = getArguments();
        // Requires arguments to be set; without them getArguments returns null and this line
        // throws.
        internal_products_array = (JSONArray) bundle.getSerializable("internal_products_array");
        user_id = bundle.getString("user_id");
        analyticJsonArrayData();
    }

    JSONArray internal_products_array;

    private void analyticJsonArrayData() {
        // Cleared first so a second call rebuilds the list instead of appending duplicates.
        productLinkList.clear();
        for (int i=0;i<internal_products_array.size();i++){
            JSONObject object = internal_products_array.getJSONObject(i);
            MyPageVideoModelSerializable model = new MyPageVideoModelSerializable();
            model.setProduct_id(checkNull.getString(object,"product_id"));
            model.setProduct_head_image(checkNull.getString(object,"product_head_image"));
            model.setProduct_name(checkNull.getString(object,"product_name"));
            // Every model gets the same user_id from the arguments, not a value from its JSON
            // object.
            model.setUser_id(user_id);
            model.setProduct_price(checkNull.getString(object,"product_price"));
            productLinkList.add(model);
        }
        initProductLink();
    }

    public void initProductLink(){
        // With an empty array the visibility is left as the layout set it and the adapter is not
        // updated.
        if (productLinkList.size()>0){
            relevant_recycle.setVisibility(View.VISIBLE);
            galleryAdapter.setData(productLinkList);
        }
    }
}
