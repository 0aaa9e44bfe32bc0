/*
 * Click listener that opens InvitationActivity from the fragment's main activity. It uses the same
 * analytics wrapping as the other fragment listener: a join point is built per click and handed to
 * the Sensors click aspect in finally, and any Throwable is rethrown unwrapped.
 */
package galsabex.showdo.follow.main;

import android.content.Intent;
import android.view.View;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.friend.InvitationActivity;

class FollowFragment$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ FollowFragment this$0;

    static {
        ajc$preClinit();
    }

    // Join point for onClick, reported to the click analytics aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowFragment.java", FollowFragment$2.class);
        // The static part is made once at class load and reused for every click.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.follow.main.FollowFragment$2", "android.view.View",
                "view", "", "void"), 127);
    }

    FollowFragment$2(FollowFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            try {
                // mainActivityNew is both the Intent's context and the activity that starts it;
                // nothing is put into the Intent.
                Intent intent = new Intent(this$0.mainActivityNew, InvitationActivity.class);
                this$0.mainActivityNew.startActivity(intent);
            } finally {
                // In finally, so a failing startActivity is still reported as a click.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
