/*
 * Activity shown over the main screen that slides a product button up into place. Tapping the
 * button returns result code 11 and closes. Tapping the close view, or any touch the activity
 * itself receives, closes it without setting a result.
 */
package galsabex.showdo.main;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowDoApplication;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.MyLoginRegActivity;

public class MainStartDialog extends Activity {
    @InjectView(R.id.start_select_product) ImageView start_select_product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_main_start);
        // Injection must come before animationStart, which reads start_select_product.
        ButterKnife.inject(this);
        animationStart();
    }



    private void animationStart() {
        start_select_product.setVisibility(View.VISIBLE);
        // The button starts Constants.HEIGHT minus its y minus 80dp below its place and slides to
        // 0. For example, HEIGHT 1920, y 1000 and 80dp as 240px at density 3 give a 680px start
        // offset. The interpolator pulls back before moving and overshoots at the end.
        ObjectAnimator anim = ObjectAnimator.ofFloat(start_select_product, "translationY",
                Constants.HEIGHT - start_select_product.getY() - ShowDoTools.dip2px(ShowDoApplication.getInstance(), 80.0F), 0.0F);
        anim.setInterpolator(new AnticipateOvershootInterpolator());
        anim.setDuration(900);
        anim.start();
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    @OnClick(R.id.finish_iv)
    void fabu_chablack(){
        finish();
    }

    public void loginInfo() {
        Intent intent = new Intent(MainStartDialog.this, MyLoginRegActivity.class);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @OnClick(R.id.start_select_product)
    void chooseProduct(){
        setResult(11);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
