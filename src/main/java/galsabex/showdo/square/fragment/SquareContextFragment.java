/*
 * Hosts two child list fragments, hot and new, behind a pair of tab layouts with a sliding cursor.
 * It swaps them by hiding the shown child and then adding or showing the other. onCreateView does
 * not inflate directly: it wraps its arguments in a join point and an OnCreateViewClosure and
 * passes both to FragmentAspectj's around advice, and running that closure calls onCreateViewBody.
 * onClick performs the tab switch, then reports the click to ViewOnClickListenerAspectj in a
 * finally block. fromFragment tracks which child is currently visible.
 */
package galsabex.showdo.square.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;

public class SquareContextFragment extends Fragment implements View.OnClickListener {
    /**
     * Built once by the static initializer and reused for every join point made in onCreateView
     * and onClick.
     */
    private static JoinPoint.StaticPart onCreateViewJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @InjectView(R.id.most_hot_layout)
    RelativeLayout most_hot_layout;
    @InjectView(R.id.most_new_layout)
    RelativeLayout most_new_layout;
    @InjectView(R.id.most_hot_text)
    TextView most_hot_text;
    @InjectView(R.id.most_new_text)
    TextView most_new_text;
    @InjectView(R.id.my_collection_cursor)
    View sort_cursor;
    /**
     * The hot child is set up in initViewPager, or taken over from a restored instance.
     * mostNewFragment is created lazily on the first click of the new tab.
     */
    private galsabex.showdo.group.SortMostHotFragment mostHotFragment;
    private galsabex.showdo.group.SortMostNewFragment mostNewFragment;
    private FragmentManager manager;
    private Bundle bundle;
    /**
     * Child currently shown; each tab switch hides it before showing the target, then points it at
     * the target.
     */
    private Fragment fromFragment;

    static {
        initJoinPoints();
    }

    // Join point descriptors used by the analytics aspects
    private static void initJoinPoints() {
        Factory factory = new Factory("SquareContextFragment.java", SquareContextFragment.class);
        onCreateViewJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.square.fragment.SquareContextFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 55);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "galsabex.showdo.square.fragment.SquareContextFragment",
                "android.view.View", "v", "", "void"), 99);
    }

    /**
     * Static so that the closure can call it with the fragment as an argument. initView has to run
     * before initViewPager, because initViewPager colors the injected text views. When no
     * arguments are set, no child fragment is added.
     */
    static final View onCreateViewBody(SquareContextFragment fragment, LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState, JoinPoint point) {
        View view = inflater.inflate(R.layout.fragment_square_context, container, false);
        ButterKnife.inject(fragment, view);
        fragment.initView();
        if (fragment.getArguments() != null) {
            fragment.initViewPager(fragment.getArguments());
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            // The state array order (this, inflater, container, savedInstanceState, point) is the
            // same index order that OnCreateViewClosure reads.
            JoinPoint point = Factory.makeJP(onCreateViewJoinPoint, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            Object[] state = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new OnCreateViewClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass through rethrow unchanged, even though
            // onCreateView declares none.
            throw rethrow(throwable);
        }
    }

    public void initView() {
        // The cursor is half of Constants.WIDTH wide; for example, 1080 gives 540, one slot for
        // each of the two tabs.
        sort_cursor.setLayoutParams(new RelativeLayout.LayoutParams(Constants.WIDTH / 2, RelativeLayout.LayoutParams.MATCH_PARENT));
        most_hot_layout.setOnClickListener(this);
        most_new_layout.setOnClickListener(this);
        manager = getChildFragmentManager();
    }

    private void initViewPager(Bundle bundle) {
        // The guard makes this setup run only once per instance, even if the view is created
        // again.
        if (mostHotFragment == null) {
            this.bundle = bundle;
            mostHotFragment = new galsabex.showdo.group.SortMostHotFragment();
            mostHotFragment.setArguments(bundle);
            // Placeholder, so fromFragment is non-null even if the block below throws before
            // fromFragment is set to the hot fragment.
            fromFragment = new Fragment();
            if (manager == null) {
                manager = getChildFragmentManager();
            }
            try {
                most_hot_text.setTextColor(getResources().getColor(R.color.red_1_9));
                most_new_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                TextPaint tp_1 = most_hot_text.getPaint();
                TextPaint tp_2 = most_new_text.getPaint();
                tp_1.setFakeBoldText(true);
                tp_2.setFakeBoldText(false);

                // After state restoration the child manager may already hold a hot fragment under
                // this tag. Reusing it avoids adding a second copy to the frame.
                Fragment restored = manager.findFragmentByTag("SortHotFragment");
                if (restored instanceof galsabex.showdo.group.SortMostHotFragment) {
                    mostHotFragment = (galsabex.showdo.group.SortMostHotFragment) restored;
                } else {
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
                    transaction.add(R.id.my_collection_frame, mostHotFragment, "SortHotFragment").commit();
                }
                fromFragment = mostHotFragment;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Created before the switch so the finally block can report the click whichever branch
            // runs.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            try {
                switch (v.getId()) {
                    case R.id.most_hot_layout:
                        most_hot_text.setTextColor(getResources().getColor(R.color.red_1_9));
                        most_new_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                        TextPaint tp_1 = most_hot_text.getPaint();
                        TextPaint tp_2 = most_new_text.getPaint();
                        tp_1.setFakeBoldText(true);
                        tp_2.setFakeBoldText(false);
                        // The cursor slides from its current x to the tapped tab's x.
                        actionSublineAnim(sort_cursor, ViewHelper.getX(sort_cursor), ViewHelper.getX(most_hot_layout));
                        FragmentTransaction transactionHot = manager.beginTransaction();
                        transactionHot.setCustomAnimations(R.anim.enter, R.anim.exit);
                        // The first visit adds the fragment with its tag; later visits only show
                        // it, because adding an already added fragment again throws.
                        if (!mostHotFragment.isAdded()) {
                            transactionHot.hide(fromFragment).add(R.id.my_collection_frame, mostHotFragment, "SortHotFragment").commit();
                        } else {
                            transactionHot.hide(fromFragment).show(mostHotFragment).commit();
                        }
                        fromFragment = mostHotFragment;
                        break;
                    case R.id.most_new_layout:
                        // Created on first use with the same arguments bundle that initViewPager
                        // gave the hot fragment.
                        if (mostNewFragment == null) {
                            mostNewFragment = new galsabex.showdo.group.SortMostNewFragment();
                            mostNewFragment.setArguments(bundle);
                        }
                        most_new_text.setTextColor(getResources().getColor(R.color.red_1_9));
                        most_hot_text.setTextColor(getResources().getColor(R.color.fangzhengltqianhei));
                        TextPaint tp_3 = most_hot_text.getPaint();
                        TextPaint tp_4 = most_new_text.getPaint();
                        tp_3.setFakeBoldText(false);
                        tp_4.setFakeBoldText(true);
                        actionSublineAnim(sort_cursor, ViewHelper.getX(sort_cursor), ViewHelper.getX(most_new_layout));
                        FragmentTransaction transactionNew = manager.beginTransaction();
                        transactionNew.setCustomAnimations(R.anim.enter, R.anim.exit);
                        if (!mostNewFragment.isAdded()) {
                            transactionNew.hide(fromFragment).add(R.id.my_collection_frame, mostNewFragment, "SortNewFragment").commit();
                        } else {
                            transactionNew.hide(fromFragment).show(mostNewFragment).commit();
                        }
                        fromFragment = mostNewFragment;
                        break;
                }
            } finally {
                // Runs even when the tab switch throws, so every click is reported.
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Animates the view's x property over 300 ms; fromX and toX are absolute positions taken from
     * ViewHelper.getX.
     */
    private void actionSublineAnim(View view, float fromX, float toX) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "x", fromX, toX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX);
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    public void destoryItem() {
        // Forwards only to the hot child.
        mostHotFragment.destoryItem();
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the erased cast throws the
        // original throwable without a throws clause. The RuntimeException return type lets
        // callers write throw rethrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
