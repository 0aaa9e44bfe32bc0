/*
 * Banner page holder for ConvenientBanner. createView builds a center-cropped ImageView and keeps
 * it in a field. UpdateUI then has Universal Image Loader fill that same view from the page's URL
 * string.
 */
package galsabex.showdo.common.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * One banner page: an image loaded from the page's URL.
 */
public class NetworkImageHolderView implements Holder<String> {

    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.getInstance().displayImage(data, imageView);
    }
}
