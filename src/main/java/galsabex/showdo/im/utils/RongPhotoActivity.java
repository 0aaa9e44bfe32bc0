/*
 * Shows one image full screen and closes when it is tapped. onCreate inflates the layout, binds
 * the view, then reads a Uri from the launching intent. It passes the Uri's string form to the
 * shared image loader and sets fit-to-screen display.
 */
package galsabex.showdo.im.utils;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.cache.mvpimp.BaseActivity;
import galsabex.showdo.product.view.ImageViewTouch;
import galsabex.showdo.product.view.ImageViewTouchBase;

public class RongPhotoActivity extends BaseActivity {

    @InjectView(R.id.img_detail_image)
    ImageViewTouch img_detail_image;

    Uri imgUri = null;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_detail);
        // Binding has to come after setContentView so the lookup finds the image view in the
        // inflated layout. It has to come before prepareContent, which uses the bound field.
        ButterKnife.inject(this);
        prepareContent();
    }
    private void prepareContent(){
        // Precondition: the launching intent must put a Uri extra under this key, because toString
        // is called on the result directly.
        imgUri = getIntent().getParcelableExtra("imgDetailUrl");
        String imgUri_str = imgUri.toString();
        ImageLoader.getInstance().displayImage(imgUri_str,img_detail_image);
        img_detail_image.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    }

    /**
     * Any tap on the image ends the activity and returns to the previous screen.
     */
    @OnClick(R.id.img_detail_image)
    void click() {
        finish();
    }

    /**
     * The loading callbacks from the base activity do nothing on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }
}
