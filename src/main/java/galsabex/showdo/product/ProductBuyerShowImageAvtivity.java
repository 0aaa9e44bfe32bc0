/*
 * Shows a list of image URLs as swipeable pages of zoomable images, opening on current_item. A
 * page-change listener keeps a "current/total" label in step with the pages. Each page is an
 * ImageViewTouch fitted to the screen, and tapping it closes the screen. The pager creates and
 * removes pages through the adapter.
 */
package galsabex.showdo.product;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseUmengActivity;
import galsabex.showdo.product.view.ImageViewTouch;
import galsabex.showdo.product.view.ImageViewTouchBase;

/**
 * 买家秀大图：img_list 中的图片左右翻看，从 current_item 开始，底部显示 "当前/总数"，点击图片关闭。
 */
public class ProductBuyerShowImageAvtivity extends BaseUmengActivity {

    private ArrayList<String> img_list;
    private TextView buyer_show_image_index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_buyer_show_image);
        img_list = getIntent().getStringArrayListExtra("img_list");
        // A missing extra becomes an empty list, so getCount and the label still work; the label
        // then reads "1/0".
        if (img_list == null) {
            img_list = new ArrayList<>();
        }
        int current_item = getIntent().getIntExtra("current_item", 0);
        buyer_show_image_index = (TextView) findViewById(R.id.buyer_show_image_index);
        ViewPager pager = (ViewPager) findViewById(R.id.buyer_show_image_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return img_list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity check is
                // enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageViewTouch imageView = new ImageViewTouch(ProductBuyerShowImageAvtivity.this);
                imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
                ImageLoader.getInstance().displayImage(img_list.get(position), imageView);
                // The tap reaches this listener through ImageViewTouch's single-tap handling,
                // which calls performClick.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(current_item);
        // onPageSelected does not fire when the page does not change, as with current_item 0, so
        // the first label is set here.
        showIndex(current_item);
    }

    private void showIndex(int position) {
        // Shown one-based: position 2 of 5 images reads "3/5".
        buyer_show_image_index.setText((position + 1) + "/" + img_list.size());
    }
}
