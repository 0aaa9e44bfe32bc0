/*
 * Presenter for the goods-category screen. The constructor builds a Dagger component that injects
 * showdoService, and onResume enqueues the category request. The Retrofit callbacks then either
 * cache the body as JSON in SharedPreferences and pass it to the view, or report failure and
 * replay the last cached copy. viewClick handles the square_pindao view: it captures the window,
 * crops off the area above the content view, blurs a small copy on a worker thread into the fugai
 * ImageView, and starts ShowShopDialogActivity. viewClick sets mActivity, which getOtherHeight
 * depends on.
 */
package galsabex.showdo.showshop2.presenter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.FastBlur;
import galsabex.showdo.data.service.ShowdoService;
import galsabex.showdo.data.service.data.service.module.ShowdoServiceModule;
import galsabex.showdo.internal.di.components.DaggerShareCommonComponent;
import galsabex.showdo.internal.di.components.ShareCommonComponent;
import galsabex.showdo.sharemanage.BasePresenter;
import galsabex.showdo.showshop2.bean.GoodsCategoryBean;
import galsabex.showdo.showshop2.view.ShowShopDialogActivity;
import galsabex.showdo.showshop2.view.ShowShopView;

/**
 * It implements the raw Callback, so this instance itself receives the result of every call it
 * enqueues.
 */
public class ShowShopPresenter extends BasePresenter<ShowShopView> implements Callback {
    private Activity mActivity;
    /**
     * The SharedPreferences file and key that hold the last good response. onResponse writes this
     * same pair and onFailure reads it.
     */
    private String GOODSCATEGORYBEAN_SP = "goodscategorybean_sp";
    private String GOODSCATEGORYBEAN_STR = "goodscategorybean_str";
    @Inject
    ShowdoService showdoService;
    private ShareCommonComponent shareCommonComponent;
    ShowDoApplication showDoApplication;
    /**
     * Written on the UI thread in viewClick, replaced by the worker thread with the blurred copy,
     * then read back inside runOnUiThread.
     */
    private Bitmap bitmap;
    private ImageView mFuGaiIv;
    public ShowShopPresenter() {
        initialShowdoService();
    }

    @Override
    public void destory() {

    }
    /**
     * Runs from the constructor, so showdoService is set before any onResume call can use it.
     */
    private void initialShowdoService() {
        showDoApplication = ShowDoApplication.getInstance();
        shareCommonComponent = DaggerShareCommonComponent.builder()
                .applicationComponent(showDoApplication.getApplicationComponent())
                .showdoServiceModule(new ShowdoServiceModule(showDoApplication.getRetrofit()))
                .build();
        shareCommonComponent.inject(this);
    }

    /**
     * The request is asynchronous, and its outcome arrives in this object's onResponse or
     * onFailure.
     */
    public void onResume(Map map) {
        Call call = showdoService.goodsCategoryRequest(map);
        call.enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // instanceof is false for null, so a null body and any other body type are both handled
        // as a failure.
        if (response.body() instanceof GoodsCategoryBean) {
            if (response.body() != null) {
                // commit() writes synchronously, so the cache is updated before setData runs.
                String jsonMsg = JSON.toJSONString(response.body());
                SharedPreferences product_video_recommend_list_sp = showDoApplication.getSharedPreferences(GOODSCATEGORYBEAN_SP, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = product_video_recommend_list_sp.edit();
                editor.putString(GOODSCATEGORYBEAN_STR, jsonMsg);
                editor.commit();
                if (response.body() != null) {
                    mView.setData(response.body());
                }
            }
        } else {
            // An unexpected body goes through the failure path, so the view still gets failure()
            // and any cached data.
            onFailure(call, new Exception());
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // failure() comes first and setData may follow with cached data, so one request can
        // produce both calls.
        mView.failure();
        SharedPreferences product_video_recommend_list_sp = showDoApplication.getSharedPreferences(GOODSCATEGORYBEAN_SP, Context.MODE_PRIVATE);
        String jsonMsg = product_video_recommend_list_sp.getString(GOODSCATEGORYBEAN_STR, "");
        // The empty-string default means nothing has been cached yet, and in that case the view
        // only sees failure().
        if (jsonMsg != null && !"".equals(jsonMsg)) {
            GoodsCategoryBean recommendGoodsBean = JSON.parseObject(jsonMsg, GoodsCategoryBean.class);
            if (recommendGoodsBean != null) {
                mView.setData(recommendGoodsBean);
            }
        }
    }

    public void viewClick(View v, Activity activity) {
        mActivity = activity;
        switch (v.getId()) {
            case R.id.square_pindao:
                // The view stays disabled until the blurred image is set, so repeated taps cannot
                // start overlapping captures.
                v.setEnabled(false);
                mFuGaiIv = (ImageView) activity.findViewById(R.id.fugai);
                mFuGaiIv.setVisibility(View.VISIBLE);
                // fugai is already visible when the window is captured, so clearing its image
                // keeps the previous blur out of the new capture.
                mFuGaiIv.setImageBitmap(null);
                View view = activity.getWindow().getDecorView();
                // The decor view's drawing cache gives a bitmap of the whole window as it is
                // currently drawn.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                bitmap = view.getDrawingCache();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 1, baos);
                int height = getOtherHeight();
                // This drops the rows above the content view. For example, a bitmap 1920 rows tall
                // with height 180 becomes 1740 rows starting at row 180.
                bitmap = Bitmap.createBitmap(bitmap, 0, height, bitmap.getWidth(), bitmap.getHeight() - height);
                view.destroyDrawingCache();
                // Blurring runs off the UI thread. Setting the image and re-enabling the view
                // happen inside runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            bitmap = blur(bitmap,mFuGaiIv);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mFuGaiIv.setImageBitmap(bitmap);
                                    v.setEnabled(true);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            v.setEnabled(true);
                        }
                    }
                }).start();

                // The activity starts at once and does not wait for the blur to finish.
                mView.startActivity(ShowShopDialogActivity.class);
                break;
        }
    }
    /**
     * The frame top is taken as the status bar height, and the title bar is the content top minus
     * that, so the sum equals the content view's top. For example, 60 + (180 - 60) = 180.
     */
    private int getOtherHeight(){
        Rect frame1 = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame1);
        int stautsHeight1 = frame1.top;
        int contentViewTop = mActivity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - stautsHeight1;
        return stautsHeight1+titleBarHeight;
    }

    /**
     * The overlay is Constants.WIDTH/8 by Constants.HEIGHT/8, so 1080 by 1920 gives 135 by 240.
     * The canvas is shifted by the view's offset and scaled by 1/8, so the full bitmap is drawn at
     * reduced size. FILTER_BITMAP_FLAG filters pixels while scaling, and FastBlur then works on
     * 1/64 of the pixels with radius 20.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private Bitmap blur(Bitmap bkg, ImageView view) {
        long startMs = System.currentTimeMillis();
        float radius = 20;
        float scaleFactor = 8;
        Bitmap overlay = Bitmap.createBitmap((int) (Constants.WIDTH / scaleFactor), (int) (Constants.HEIGHT / scaleFactor), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        return overlay;
    }
}
