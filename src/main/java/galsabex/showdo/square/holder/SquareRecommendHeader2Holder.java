/*
 * Holds the nested RecyclerView of a discover-page header row, looked up once so the outer list
 * can give it its own adapter and items.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import galsabex.showdo.R;

/**
 * 发现 -> 列表布局类
 */
public class SquareRecommendHeader2Holder extends RecyclerView.ViewHolder {
    public RecyclerView imgList;
    public SquareRecommendHeader2Holder(View itemLayout) {
        super(itemLayout);
        imgList = (RecyclerView)itemLayout.findViewById(R.id.imgList);
    }
}
