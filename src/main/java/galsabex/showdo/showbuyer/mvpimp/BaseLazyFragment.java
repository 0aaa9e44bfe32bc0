/*
 * Fragment base that puts off work until the fragment is first shown to the user, then reports
 * each later change of visibility. setUserVisibleHint posts messages to a main-thread handler. The
 * first visible hint schedules a one-time load 100 ms later, which then triggers onVisiable. After
 * that load, visible and hidden hints call onVisiable and onInvisiable. onCreateView and
 * setUserVisibleHint also pass through FragmentAspectj hooks, and inflation itself runs inside the
 * around advice through the closure class.
 */
package galsabex.showdo.showbuyer.mvpimp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;


public abstract class BaseLazyFragment extends Fragment {
    public static final byte INIT_NOT = 0;
    public static final byte INIT_ING = 1;
    public static final byte INIT_FINISH = 2;
    protected View rootView;
    /**
     * Moves from INIT_NOT to INIT_ING to INIT_FINISH only while handling message 3.
     * setUserVisibleHint compares it with 0 and 2.
     */
    protected byte initState = INIT_NOT;
    // 1: became visible, 2: became invisible, 3: first visible load
    private android.os.Handler mPriHandler = new android.os.Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    onVisiable();
                    break;
                case 2:
                    onInvisiable();
                    break;
                case 3:
                    // The state check runs the first load only once, even if message 3 is posted
                    // again. onVisiable is then posted, so subclasses also get their usual visible
                    // callback after the one-time load.
                    if (initState == INIT_NOT) {
                        initState = INIT_ING;
                        onFirstVisiableLoad();
                        initState = INIT_FINISH;
                        mPriHandler.sendEmptyMessage(1);
                    }
                    break;
            }
        }
    };


    protected void onFirstVisiableLoad() {

    }


    protected void onVisiable() {
    }

    protected void onInvisiable() {
    }

    protected abstract int getLayoutId();

    /**
     * Returns null before rootView is inflated. The cast is unchecked, so a wrong V fails where
     * the result is used.
     */
    public <V extends View> V findView(int id) {
        return rootView!=null? (V) rootView.findViewById(id):null;
    }

    /**
     * Body run by the around advice: it calls Fragment's onCreateView, then inflates getLayoutId()
     * without attaching it to the container, and stores the result as rootView.
     */
    static final View onCreateView_aroundBody0(BaseLazyFragment thisObject, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        thisObject.super$onCreateView(inflater,container,savedInstanceState);
        thisObject.rootView = inflater.inflate(thisObject.getLayoutId(),container,false);
        return thisObject.rootView;
    }

    private View super$onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Builds the static join point descriptions for the two advised methods, onCreateView and
        // setUserVisibleHint.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BaseLazyFragment.java", BaseLazyFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.showbuyer.mvpimp.BaseLazyFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 52);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUserVisibleHint", "galsabex.showdo.showbuyer.mvpimp.BaseLazyFragment", "boolean", "isVisibleToUser", "", "void"), 59);
    }

    // Inflation runs through the analytics aspect's around advice
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{inflater, container, savedInstanceState});
            Object[] state = new Object[]{this, inflater, container, savedInstanceState, joinPoint};
            // The advice receives the closure and decides when to run onCreateView_aroundBody0.
            // The View it returns becomes this fragment's view.
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new BaseLazyFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, Conversions.booleanObject(isVisibleToUser));

            try {
                super.setUserVisibleHint(isVisibleToUser);
                // Visible after loading posts 1, and visible before any load posts 3 after 100 ms.
                // Hidden after loading posts 2, and hidden otherwise cancels a pending 3, so a
                // page swiped past quickly never runs its first load.
                if(isVisibleToUser) {
                    if(this.initState == 2) {
                        this.mPriHandler.sendEmptyMessage(1);
                    } else if(this.initState == 0) {
                        this.mPriHandler.sendEmptyMessageDelayed(3, 100L);
                    }
                } else if(this.initState == 2) {
                    this.mPriHandler.sendEmptyMessage(2);
                } else {
                    this.mPriHandler.removeMessages(3);
                }
            } finally {
                // The analytics hook runs in finally, so it sees every call even when the
                // visibility handling throws.
                FragmentAspectj.aspectOf().setUserVisibleHintMethod(joinPoint);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }


    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
