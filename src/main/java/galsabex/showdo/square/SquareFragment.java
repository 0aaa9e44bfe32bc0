/*
 * Hosts the square screen: a ViewPager of category pages under a scrolling strip of radio-button
 * tabs with a sliding underline, plus a channel button that opens a picker over a blurred screen
 * snapshot. onCreateView goes through the fragment aspect, which runs onCreateViewAround to
 * inflate once, inject views and call initTabLayout. initTabLayout shows a lone recommend tab and
 * requests the label list. successData caches the reply and errorData falls back to that cache,
 * and both feed get_all_labels_result, which rebuilds the tabs and has the handler append one page
 * per label.
 */
package galsabex.showdo.square;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.RadioGroupOnCheckedChangeAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.base.BaseUmengFragment;
import galsabex.showdo.common.tool.FastBlur;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser2_1;
import galsabex.showdo.group.bean.SortModel;
import galsabex.showdo.group.bean.SortMsg;
import galsabex.showdo.square.adapter.SquareTitleAdapter;
import galsabex.showdo.square.fragment.SquareContextFragment;
import galsabex.showdo.square.fragment.SquareRecommentFragment;
import galsabex.showdo.view.main.MainActivityNew;

/**
 * 广场
 */
public class SquareFragment extends BaseUmengFragment {
    /**
     * Inflated root kept across onCreateView calls, so later calls reuse it instead of inflating
     * again.
     */
    private View squareView;
    /**
     * These six fields are filled by SquareFragment$$ViewInjector through ButterKnife.inject in
     * onCreateViewAround and are null before that.
     */
    @InjectView(R.id.viewpager)
    ViewPager viewPager;
    @InjectView(R.id.square_pindao)
    ImageView square_pindao;
    @InjectView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @InjectView(R.id.title_lay)
    LinearLayout titleLayout;
    @InjectView(R.id.lay)
    LinearLayout layout;
    @InjectView(R.id.img_line)
    ImageView mImageView;
    /**
     * Static description of the onCreateView execution, built once in the static block and
     * combined with each call's arguments in onCreateView.
     */
    private static JoinPoint.StaticPart joinPoint=null;

    static{
        initJoinPoint();
    }

    private static void initJoinPoint(){
        Factory factory=new Factory("SquareFragment.java",SquareFragment.class);
        // The signature strings give the declaring class, parameter types and names, and return
        // type the analytics aspect reports for onCreateView.
        joinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onCreateView","galsabex.showdo.square.SquareFragment","android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle","inflater:container:savedInstanceState","","android.view.View"),108);

    }

    /**
     * Inflates only when squareView is still null, but re-injects views and rebuilds the tabs on
     * every call. As a result, a reused root still gets fresh listeners and tab state.
     */
    static final View onCreateViewAround(SquareFragment fragment,LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState,JoinPoint joinPoint){
        if (fragment.squareView == null) {
            fragment.squareView = inflater.inflate(R.layout.fragment_square_demo, container, false);
        }
        ButterKnife.inject(fragment, fragment.squareView);
        fragment.initTabLayout();
        return fragment.squareView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // The join point records this call's arguments. The closure carries the same values so
            // the aspect can proceed into onCreateViewAround and return its View.
            JoinPoint point = Factory.makeJP(joinPoint,this,this,new Object[]{inflater,container,savedInstanceState});
            FragmentAspectj aspectj=FragmentAspectj.aspectOf();

            return (View) aspectj.fragmentOnCreateViewMethod(new SquareFragment$AjcClosure1(new Object[]{
                    this,inflater,container,savedInstanceState,point
            }).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // onCreateView declares no checked exceptions, so anything the aspect throws is passed
            // on unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any host activity will do (the old home main.MainActivity hosts this tab); parent is later
        // used for the label cache preferences.
        parent = getActivity();
    }

    /**
     * Uses the bound views, so it must run after injection. It resets the pager to a single
     * recommend page and tab. It then asks the server for all labels; the reply arrives in
     * successData or errorData under the flag LABEL_LSIT.
     */
    public void initTabLayout() {
        viewPager.addOnPageChangeListener(new MyPagerOnPageChangeListener());
        viewPager.setOffscreenPageLimit(1);

        manager = getFragmentManager();
        square_pindao.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickJoinPoint = makeJoinPoint();

            private JoinPoint.StaticPart makeJoinPoint() {
                Factory factory = new Factory("SquareFragment.java", getClass());
                return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "galsabex.showdo.square.SquareFragment$1", "android.view.View", "v", "", "void"), 123);
            }

            @Override
            public void onClick(View v) {
                try {
                    JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, v);
                    try {
                        // The button stays disabled until onActivityResult with request code 30
                        // enables it again, so repeated taps cannot open a second picker.
                        square_pindao.setEnabled(false);
                        // fugai is an overlay in the host activity: it is shown and cleared now,
                        // and receives the blurred snapshot when message 13 arrives.
                        squareImage = (ImageView) getActivity().findViewById(R.id.fugai);
                        squareImage.setVisibility(View.VISIBLE);
                        squareImage.setImageBitmap(null);

                        Activity activity = getActivity();
                        // The decor view's drawing cache gives the whole window, bars included, as
                        // one bitmap.
                        View view = activity.getWindow().getDecorView();
                        view.setDrawingCacheEnabled(true);
                        view.buildDrawingCache();
                        bitmap = view.getDrawingCache();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int options = 1;
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
                        int height = getOtherHeight();
                        // Crops off the status and title bar rows. For example, with a 1920-row
                        // capture and getOtherHeight of 175, the copy starts at row 175 and is
                        // 1745 rows high.
                        bitmap = Bitmap.createBitmap(bitmap, 0, height, bitmap.getWidth(), bitmap.getHeight() - height);
                        view.destroyDrawingCache();
                        // The blur runs off the main thread and writes into the shared bitmap
                        // field. Message 13 then has the handler set the image on the handler's
                        // thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    bitmap = blur(bitmap, squareImage);
                                    handler.sendEmptyMessage(13);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        // Opens the channel picker with the tab captions under modelList; its
                        // answer comes back under request code 30.
                        Intent intent = new Intent(getActivity(), SquareDialogActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("modelList", getModelStrList());
                        intent.putExtras(bundle);
                        getActivity().startActivityForResult(intent, 30);
                    } finally {
                        // Notifies the click aspect in finally, so the click is recorded even when
                        // the body throws.
                        ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(point);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

        });

        // Page 0 is the recommend page. Label pages are appended after it by the handler, so page
        // i+1 shows models.get(i).
        list = new ArrayList<Fragment>();
        list.add(new SquareRecommentFragment());

        adapter = new SquareTitleAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // Clearing tfFirst lets the next successful label reply rebuild the tabs.
        tfFirst = false;
        myTitleLine.clear();
        myTitleLine.add(getResources().getString(R.string.recommend));

        // Builds the one-tab strip now, so it is not empty while the label request runs.
        initGroup();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> map = getParamMap("2.1.0", "product/get_all_labels", params);
        mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_LSIT");

    }

    @Override
    public void successData(String msg, Object flag) {
        // Only the LABEL_LSIT flag is handled. The raw reply is stored before parsing, so
        // errorData can replay the latest reply when a later request fails.
        super.successData(msg, flag);
        switch ((String) flag) {
            case "LABEL_LSIT":
                SharedPreferences get_all_labels_sp = parent.getSharedPreferences(GET_ALL_LABELS_SP, 0);
                SharedPreferences.Editor editor = get_all_labels_sp.edit();
                editor.putString(GET_ALL_LABELS_KEY, msg);
                editor.commit();
                // Parsed into the shared result field that get_all_labels_result reads next.
                result = ShowParser2_1.getInstance().parseSortMsg(msg, 0);
                get_all_labels_result();
                break;
        }
    }

    @Override
    public void errorData(EBean eBean) {
        // On failure, reuses the cached reply if one is stored. With no cache, it rebinds the
        // pager to the pages already in list.
        super.errorData(eBean);
        SharedPreferences get_all_labels_sp = parent.getSharedPreferences(GET_ALL_LABELS_SP, 0);
        String get_all_labels_result = get_all_labels_sp.getString(GET_ALL_LABELS_KEY, "");
        if (get_all_labels_result != null && !"".equals(get_all_labels_result)) {
            result = ShowParser2_1.getInstance().parseSortMsg(get_all_labels_result, 0);
            get_all_labels_result();
        } else {
            adapter = new SquareTitleAdapter(getChildFragmentManager(), list);
            viewPager.setAdapter(adapter);
            disPro();
        }

    }

    /**
     * Repeats the label request only while no successful reply has been applied. Once tfFirst is
     * true, calls do nothing.
     */
    public void getSecondUpdate() {
        //tfFirst用以判断有无第一次获取列表
        if (!tfFirst) {
            Map<String, Object> params = new HashMap<>();
            Map<String, Object> map = getParamMap("2.1.0", "product/get_all_labels", params);
            mPresenter.startRequest(map, ERetrofitType.POST, "LABEL_LSIT");
        }
    }

    /**
     * Latest parsed label reply, set by successData or errorData just before get_all_labels_result
     * reads it.
     */
    private SortMsg result;
    private static final String GET_ALL_LABELS_SP = "get_all_labels_sp";
    private static final String GET_ALL_LABELS_KEY = "get_all_labels_key";

    private android.support.v4.app.FragmentActivity parent;
    /**
     * Tab captions in page order: the recommend string first, then each label name.
     */
    private List<String> myTitleLine = new ArrayList<String>();
    private RadioGroup myRadioGroup;
    private FragmentManager manager;
    private ArrayList<Fragment> list = new ArrayList<Fragment>();
    private SquareTitleAdapter adapter;
    /**
     * Base view id for the tab buttons. Tab i gets id _id + i, so the page index is the checked id
     * minus _id; for example, id 1003 is page 3.
     */
    private int _id = 1000;
    /**
     * Start offset of the underline's slide animation, set to the selected button's left plus 33
     * after each move.
     */
    private float mCurrentCheckedRadioLeft = 15;
    private List<SquareContextFragment> fragmentList = new ArrayList<SquareContextFragment>();
    /**
     * True once a successful label reply has rebuilt the tabs; it blocks further rebuilds and
     * further getSecondUpdate requests.
     */
    private boolean tfFirst = false;

    ImageView squareImage;

    /**
     * Shared by the click handler, the blur thread and the handler: it first holds the cropped
     * snapshot, then the blurred result shown on message 13.
     */
    private Bitmap bitmap;

    /**
     * Bound to the looper of the thread that builds the fragment. Message 1 appends label pages,
     * 13 shows the blurred snapshot, 2 only calls disPro, and 100 shows a no-network toast.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Builds one SquareContextFragment per label, with its id, its name and flag 1
                    // as arguments. Each goes into both lists, and notifyDataSetChanged lets the
                    // pager show the new pages.
                    for (int i = 0; i < models.size(); i++) {
                        SquareContextFragment fragment = new SquareContextFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("type_id", models.get(i).getId());
                        bundle.putString("type_name", models.get(i).getName());
                        bundle.putInt("flag", 1);
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                        list.add(fragment);

                    }
                    adapter.notifyDataSetChanged();
                    disPro();
                    break;
                case 13:
                    squareImage.setImageBitmap(bitmap);
                    disPro();
                    break;
                case 2:

                    disPro();
                    break;
                case 100:
                    // Skips the toast once the fragment has no activity to show it in.
                    if (getActivity() != null) {
                        ShowDoTools.showTextToast(getActivity(), getString(R.string.hint_net_dont_work));
                    }
                    break;
            }
        }
    };

    @TargetApi(17)
    private Bitmap blur(Bitmap bkg, ImageView view) {

        long startMs = System.currentTimeMillis();

        float scaleFactor = 8f;
        float radius = 20;

        Bitmap overlay = Bitmap.createBitmap(
                (int) (Constants.WIDTH / scaleFactor), (int) (Constants.HEIGHT / scaleFactor),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(overlay);
        // Offsets are divided by 8 because they are given in the downscaled canvas's units, and
        // the scale below applies to the drawing that follows.
        canvas.translate(-view.getLeft() / scaleFactor, -view.getTop() / scaleFactor);
        canvas.scale(1 / scaleFactor, 1 / scaleFactor);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bkg, 0, 0, paint);
        overlay = FastBlur.doBlur(overlay, (int) radius, true);
        return overlay;
    }


    /**
     * Keeps the tab strip in step with swipes; only page selection is acted on.
     */
    private class MyPagerOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.i("afdfadfaf", "onPageSelected");
            if (oldRadioButton != null)
                oldRadioButton.setTextColor(getResources().getColor(R.color.qianhei));
            // Looked up through the host activity, so the tab ids must not collide with other
            // views there.
            RadioButton button = ((RadioButton) getActivity().findViewById(_id + position));
            button.performClick();
            button.setTextColor(getResources().getColor(R.color.red_1_9));
            oldRadioButton = button;
        }
    }

    /**
     * Rebuilds the tab strip from myTitleLine. A new horizontal RadioGroup replaces whatever the
     * layout held, with one button per caption and ids counting up from _id. The first button is
     * checked and the underline is placed under it.
     */
    private void initGroup() {

        myRadioGroup = new RadioGroup(getActivity());
        myRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        myRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
        if (myRadioGroup.getChildCount() != 0)
            myRadioGroup.removeAllViews();
        // Clearing the layout first keeps repeated calls from stacking strips.
        if (layout.getChildCount() != 0)
            layout.removeAllViews();

        for (int i = 0; i < myTitleLine.size(); i++) {
            String str = myTitleLine.get(i);

            RadioButton radio = new RadioButton(getActivity());
            radio.setBackgroundResource(R.drawable.radiobtn_selector);
            radio.setButtonDrawable(android.R.color.transparent);
            LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 17);
            l.setMargins(32, 0, 30, 0);
            radio.setLayoutParams(l);
            radio.setGravity(Gravity.CENTER);
            radio.setPadding(32, 0, 30, 0);
            radio.setTextSize(15);
            radio.setText(str);
            radio.setId(_id + i);
            radio.setTextColor(getResources().getColor(R.color.qianhei));
            // The tag carries the caption text.
            radio.setTag(str);

            if (i == 0) {
                // The first button is checked before the change listener is attached below, so
                // this check fires no change event.
                radio.setChecked(true);

                RadioButton rb = new RadioButton(getActivity());

                AnimationSet animationSet = new AnimationSet(true);
                TranslateAnimation translateAnimation;
                translateAnimation = new TranslateAnimation(mCurrentCheckedRadioLeft + 33, rb.getLeft() + 31, 0, 0);
                animationSet.addAnimation(translateAnimation);
                animationSet.setFillBefore(true);
                animationSet.setBackgroundColor(getResources().getColor(R.color.red_1_9));
                animationSet.setFillAfter(true);
                animationSet.setDuration(300);
                mImageView.startAnimation(animationSet);
                viewPager.setCurrentItem(_id + 0);

                mCurrentCheckedRadioLeft = rb.getLeft() + 33;
                mHorizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft - (int) getResources().getDimension(R.dimen.rdo2) + 50, 0);
                mImageView.setLayoutParams(new LinearLayout.LayoutParams(
                        rb.getRight() - rb.getLeft() - 10 + 80, 4));
            }

            myRadioGroup.addView(radio);
        }
        // The listener is attached only after every button has been added.
        layout.addView(myRadioGroup);

        RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            private final JoinPoint.StaticPart joinPoint = makeJoinPoint();

            private JoinPoint.StaticPart makeJoinPoint() {
                Factory factory = new Factory("SquareFragment.java", getClass());
                return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "galsabex.showdo.square.SquareFragment$2", "android.widget.RadioGroup:int", "group:checkedId", "", "void"), 300);
            }

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                try {
                    JoinPoint point = Factory.makeJP(joinPoint, this, this, group, Conversions.intObject(checkedId));
                    try {
                        Log.i("afdfadfaf", "onCheckedChanged");
                        // Reads the checked id from the group rather than from checkedId.
                        int radioButtonId = group.getCheckedRadioButtonId();
                        RadioButton b = (RadioButton) getActivity().findViewById(
                                radioButtonId);
                        AnimationSet animationSet = new AnimationSet(true);
                        TranslateAnimation translateAnimation;
                        translateAnimation = new TranslateAnimation(
                                mCurrentCheckedRadioLeft + 33, b.getLeft() + 31, 0, 0);
                        animationSet.addAnimation(translateAnimation);
                        animationSet.setFillBefore(true);
                        animationSet.setFillAfter(true);
                        animationSet.setDuration(300);
                        mImageView.startAnimation(animationSet);
                        // For example, button id 1002 shows page 2.
                        viewPager.setCurrentItem(radioButtonId - _id);
                        // 记录当前按钮文字中心到屏幕左边的距离
                        mCurrentCheckedRadioLeft = b.getLeft() + 33;
                        mHorizontalScrollView.smoothScrollTo((int) mCurrentCheckedRadioLeft - (int) getResources().getDimension(R.dimen.rdo2), 0);
                        mImageView.setLayoutParams(new LinearLayout.LayoutParams(
                                b.getRight() - b.getLeft() - 60, 4));
                    } finally {
                        // Notifies the check aspect in finally, so the change is recorded even
                        // when the body throws.
                        RadioGroupOnCheckedChangeAspectj.aspectOf().onCheckedChangedAOP(point);
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }
        };
        myRadioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * Code 0 is success. Only the first success rebuilds captions and tabs and selects tab 0.
     * Every success then posts message 1, which appends one page per label. Any other code rebinds
     * the pager to the pages already in list.
     */
    private void get_all_labels_result() {

        switch (result.getCode()) {
            case 0:
                if (!tfFirst) {
                    tfFirst = true;
                    // Shared with the handler, getModelStrList and clickPinDao, which all rely on
                    // page i+1 showing models.get(i).
                    models = result.getModels();
                    myTitleLine.clear();
                    myTitleLine.add(parent.getResources().getString(R.string.recommend));
                    for (int i = 0; i < models.size(); i++) {
                        myTitleLine.add(models.get(i).getName());
                    }

                    if (models.size() >= 2) {
                        int a = models.get(models.size() - 1).getName().length() - 2;
                        int b = models.get(models.size() - 2).getName().length() - 2;
                        if (a + b >= 2) {
                        }
                    }

                    initGroup();
                    // The tab is found through the activity, so the strip must already be
                    // attached. performClick checks tab 0 and fires the listener set in initGroup.
                    RadioButton button = (RadioButton) getActivity().findViewById(_id + 0);
                    button.performClick();
                    button.setTextColor(getResources().getColor(R.color.red_1_9));
                    oldRadioButton = button;
                }
                Message msg1 = new Message();
                msg1.what = 1;
                msg1.obj = null;
                handler.sendMessage(msg1);
                break;

            default:
                adapter = new SquareTitleAdapter(getChildFragmentManager(), list);
                viewPager.setAdapter(adapter);
                disPro();
                break;
        }
    }

    private void disPro() {
    }


    /**
     * The status bar height is the top of the visible display frame, and the title bar height is
     * the gap from there to the content view's top. Their sum equals the content top; for example,
     * 63 + 112 = 175.
     */
    private int getOtherHeight() {

        Rect frame = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusHeight = frame.top;

        int contentViewTop = getActivity().getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        int titleBarHeight = contentViewTop - statusHeight;
        return statusHeight + titleBarHeight;
    }

    private List<SortModel> models;
    private RadioButton oldRadioButton;

    /**
     * Lists captions in the same order as the tabs: recommend first, then label names. Before
     * labels load, the list holds recommend alone.
     */
    private ArrayList<String> getModelStrList() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(getResources().getString(R.string.recommend));
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                list.add(models.get(i).getName());
            }
        }
        return list;
    }

    /**
     * Maps a caption back to its page. Recommend is page 0 and label i is page i+1. The first name
     * match wins, and an unknown name leaves the page unchanged.
     */
    public void clickPinDao(String keyString) {
        if (!getResources().getString(R.string.recommend).equals(keyString)) {
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).getName().equals(keyString)) {
                    viewPager.setCurrentItem(i + 1);
                    return;
                }
            }
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 30 is the picker opened from the channel button. It re-enables that button.
        // Results 30 and 31 only hide the overlay, while 32 also reads the chosen caption from the
        // data extra and jumps to its page. Any other result code leaves the overlay shown.
        switch (requestCode) {
            case 30:
                square_pindao.setEnabled(true);
                switch (resultCode) {
                    case 30:
                    case 31:
                        if (squareImage != null) {
                            squareImage.setImageBitmap(null);
                            squareImage.setVisibility(View.GONE);
                        }
                        break;
                    case 32:
                        String keyString = data.getStringExtra("data");
                        clickPinDao(keyString);
                        if (squareImage != null) {
                            squareImage.setImageBitmap(null);
                            squareImage.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers infer T as RuntimeException, so the unchecked cast lets checked throwables pass
        // undeclared. The return type only exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
