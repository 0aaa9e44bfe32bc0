/*
 * Hosts the two-step phone registration flow as child fragments and records a page view when it is
 * created. onCreate reads the bind_type extra and tracks the screen. onCreateView hands inflation
 * to FragmentAspectj through a closure, which calls back into onCreateView_aroundBody0 to inflate
 * the layout, bind views and set up the steps. toStep1 and toStep2 swap the visible step inside
 * one container, with fromFragment tracking the current one. The phone number and area code are
 * plain fields with getters and setters.
 */
package galsabex.showdo.my.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONObject;

import galsabex.showdo.R;
import galsabex.showdo.common.sensorsData.SensorsDataUtils;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.my.fragments.register.MyRegisterStep1;
import galsabex.showdo.my.fragments.register.MyRegisterStep2;

@SensorsDataIgnoreTrackAppViewScreen
public class MyRegisterFragment extends Fragment {

    /**
     * Describes onCreateView; built once when the class loads and reused to make a JoinPoint on
     * every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    //源Fragment
    private Fragment fromFragment;

    private MyRegisterStep1 step1;
    private MyRegisterStep2 step2;
    private String phonenum;
    private String area;
    private FragmentManager manager;
    private int bind_type;
    private MyLoginRegActivity parent;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyRegisterFragment.java", MyRegisterFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCreateView", "galsabex.showdo.my.fragments.MyRegisterFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle",
                "inflater:container:savedInstanceState", "", "android.view.View"), 54);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be a MyLoginRegActivity; getParent returns this
        // reference.
        parent = (MyLoginRegActivity) getActivity();
        // A missing extra yields 0, the same value as BindConstants.BIND_IN.
        bind_type = getActivity().getIntent().getIntExtra("bind_type",0);
        // Sends a ViewLoginPage event whose screen name and title are both "注册页", once per
        // fragment creation.
        JSONObject property = new SensorsDataUtils.ViewBuilder().screen_name("注册页").title("注册页").json();
        SensorsDataUtils.track(parent,property,"ViewLoginPage");
    }

    // 实际的onCreateView逻辑，由切面包裹执行
    static final View onCreateView_aroundBody0(MyRegisterFragment ajc$this, LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState, JoinPoint point) {
        View    convertView = inflater.inflate(R.layout.fragment_my_register, container, false);
        ButterKnife.inject(ajc$this, convertView);
        // Must follow inflation, because the steps are added into my_register_content from this
        // layout.
        ajc$this.initFragment();
        return convertView;
    }

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{inflater, container, savedInstanceState});
            FragmentAspectj aspectj = FragmentAspectj.aspectOf();
            // Slot order must match the casts in MyRegisterFragment$AjcClosure1.run: fragment,
            // inflater, container, saved state, join point.
            Object[] os = {this, inflater, container, savedInstanceState, point};
            return (View) aspectj.fragmentOnCreateViewMethod(new MyRegisterFragment$AjcClosure1(os)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

	/**
	 * 初始化Fragment
	 */
	private void initFragment(){
		// Looks up steps by tag first, so after a configuration change the restored steps are
		// reused rather than added twice.
		manager = getChildFragmentManager();
		Fragment restored1 = manager.findFragmentByTag("RegisterStep1");
		Fragment restored2 = manager.findFragmentByTag("RegisterStep2");
		step1   = restored1 != null ? (MyRegisterStep1) restored1 : new MyRegisterStep1();
		step2   = restored2 != null ? (MyRegisterStep2) restored2 : new MyRegisterStep2();
		// A placeholder that equals neither step, so the identity check in toStep1 passes on the
		// first call.
		fromFragment = new Fragment();//顺着步骤记录一下源Fragment 第一个Fragment没有源
		// The visible restored step becomes current, with step2 checked first; step1 is shown
		// fresh only when neither is visible.
		if (restored2 != null && !restored2.isHidden()) {
			fromFragment = step2;
		} else if (restored1 != null && !restored1.isHidden()) {
			fromFragment = step1;
		} else {
			toStep1();
		}
	}

    /**
     * 到第一步填写手机号
     */
    public void toStep1() {
        if (fromFragment != step1) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
            // A step is added with its tag on the first call and only shown afterwards; the tag
            // lets initFragment find it again.
            if (!step1.isAdded()) { // 先判断是否被add过
                transaction.hide(fromFragment).add(R.id.my_register_content, step1,"RegisterStep1").commit();
            } else {
                transaction.hide(fromFragment).show(step1).commit();
            }
            // Updated right after commit, so the next switch hides this step.
            fromFragment = step1;
        }
    }

    /**
     * 到第二步填写短信验证码
     */
    public void toStep2() {
        if (fromFragment != step2) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit);
            if (!step2.isAdded()) { // 先判断是否被add过
                transaction.hide(fromFragment).add(R.id.my_register_content, step2,"RegisterStep2").commit();
            } else {
                transaction.hide(fromFragment).show(step2).commit();
            }
            fromFragment = step2;
        }
    }

    public void callValue(String phonenum, String area) {
        // Forwards the number and area to step1 only; the phonenum and area fields here stay
        // unchanged.
        step1.callValue(phonenum,area);
    }

    public MyLoginRegActivity getParent() {
        return parent;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getAredCode(){
        return  area;
    }

    public void setPhonenum(String phonenum) {
        this.phonenum = phonenum;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getBind_type() {
        return bind_type;
    }

    public void setBind_type(int bind_type) {
        this.bind_type = bind_type;
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown unchanged without declaring
     * it. The method never returns normally, and its return type lets onCreateView write "throw
     * rethrow$(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
