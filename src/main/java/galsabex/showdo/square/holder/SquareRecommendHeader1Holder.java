/*
 * Holds the ConvenientBanner of the discover page's advert header row. The banner is found once by
 * id when the holder is created.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;

import galsabex.showdo.R;

/**
 * 发现 -> 广告布局类
 */
public class SquareRecommendHeader1Holder extends RecyclerView.ViewHolder {
    public ConvenientBanner banner;
    public SquareRecommendHeader1Holder(View itemLayout) {
        super(itemLayout);
        banner = (ConvenientBanner)itemLayout.findViewById(R.id.banner);
    }
}
