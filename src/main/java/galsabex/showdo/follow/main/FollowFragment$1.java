/*
 * Handles a tap on a FollowFragment control. With no login data in Constants.loginMsg it calls the
 * fragment's loginInfo(). Otherwise it opens IMListActivity and passes the three new-comment,
 * new-praise and new-attention flags from the main activity's ExistCommentModel. Each tap is
 * wrapped in an AspectJ join point that goes to the Sensors click aspect in a finally block, and
 * any Throwable is rethrown unchanged as an unchecked exception.
 */
package galsabex.showdo.follow.main;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ExistCommentModel;
import galsabex.showdo.im.IMListActivity;

class FollowFragment$1 implements View.OnClickListener {
    /**
     * Built once by the static initializer, before any onClick can run, and shared by every
     * instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ FollowFragment this$0;

    static {
        ajc$preClinit();
    }

    // Join point for onClick, reported to the click analytics aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowFragment.java", FollowFragment$1.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.follow.main.FollowFragment$1", "android.view.View",
                "v", "", "void"), 112);
    }

    FollowFragment$1(FollowFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View v) {
        try {
            // Records this listener as both the executing object and the target, with the tapped
            // view as the only argument.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            try {
                // A null loginMsg is the only test for being signed out; no other login state is
                // consulted here.
                if (Constants.loginMsg == null) {
                    this$0.loginInfo();
                } else {
                    ExistCommentModel mCommentModel = this$0.mainActivityNew.getmCommentModel();
                    Intent intent = new Intent(this$0.mActivity, IMListActivity.class);
                    intent.putExtra("new_comment_type", mCommentModel.getNew_comment_type());
                    intent.putExtra("new_praise_type", mCommentModel.getNew_praise_type());
                    intent.putExtra("new_attention_type", mCommentModel.getNew_attention_type());
                    Utils.startMyIntent(this$0.mActivity, intent);
                }
            } finally {
                // Runs in finally so the analytics aspect sees the click even when the body
                // throws.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The generic cast is erased, so any Throwable, checked or not, leaves onClick as it is,
     * without wrapping; the RuntimeException return type only lets callers write "throw
     * rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
