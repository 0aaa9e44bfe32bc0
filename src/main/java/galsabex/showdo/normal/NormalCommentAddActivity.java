/*
 * Lets a logged-in user write a comment or a reply on a video, then returns the posted comment to
 * the screen that opened it. onCreate reads the mode flag and target ids from the intent, prepares
 * the text box, and starts an AMap network location request whose province and city are sent along
 * with the comment. Typing, emoji picks from the grid and topic names from the topic picker all
 * edit one EditText. After each change, afterTextChanged recounts its length and sets
 * send_comment_type, which addComment checks before posting through ShowHttpHelper1_9. The
 * response arrives in handler, which parses it, re-enables the send button, and on success sets
 * the result and finishes.
 */
package galsabex.showdo.normal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper1_9;
import galsabex.showdo.common.tool.ShowParser1_9;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.normal.adapter.EmojiAdapter;
import galsabex.showdo.normal.bean.AddNormalMsg;
import galsabex.showdo.normal.bean.NormalCommentMsg2_5_9;
import galsabex.showdo.normal.listener.MyTopicAcitvity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

/**
 * startLoc registers this object as its own location listener, so the AMap callbacks at the bottom
 * update mProvince and mCity on the same instance.
 */
public class NormalCommentAddActivity extends ShowBaseActivity implements AMapLocationListener {

    /**
     * Holds the last picked topic name plus a trailing "#". addComment declares a local of the
     * same name, so this field is used only inside onActivityResult.
     */
    private String topic_name = "";
    @InjectView(R.id.normal_detail_comment_content)
    EditText normal_detail_comment_content;
    @InjectView(R.id.fason)
    TextView fason;
    @InjectView(R.id.head_name)
    TextView head_name;
    private Context context;
    @InjectView(R.id.add_topic_button)
    Button mAddTopic;
    /**
     * Starts empty, and mCity starts null. Both keep those values until onLocationChanged gets a
     * fix with error code 0, and addComment sends whatever they hold at that moment.
     */
    private String mProvince = "";
    private String mCity;
    private LocationManagerProxy mLocationManagerProxy;
    /**
     * Comment mode from the intent, default 0. With 0 it is a top-level comment, 1 adds root_id, 2
     * also sends target_cid and target_uid, and any other value adds zan_id too. Any non-zero
     * value also switches the header to the reply title and the success result code to 1.
     */
    private int flag = 0;
    /**
     * Read from the intent and passed unchanged as the last request argument.
     */
    private int type=0;
    /**
     * 1 when the counted length is between 1 and 100, otherwise 0. addComment refuses to post
     * while it is 0.
     */
    private int send_comment_type = 0;
    /**
     * Set to 1 after the limit toast, so an over-limit text does not toast again on every
     * keystroke. It is reset to 0 once the length drops back into 1..99.
     */
    private int is_comment_toast = 0; //表示未toast
    private String normal_video_id = "";
    private String root_id = "";
    private String user_head_img = "";
    private String user_id = "";
    private String user_name = "";
    private String target_head_img = "";
    private String target_user_name = "";
    /****
     * 后台二级评论需要的参数
     */
    private String target_cid;
    /**
     * Sent together with target_cid only when flag is neither 0 nor 1.
     */
    private String target_uid;
    /**
     * Sent only in the last branch of addComment, for flag values other than 0, 1 and 2.
     */
    private String zan_id;
    /*****
     * 传递过来的评论数据
     */
    private NormalCommentMsg2_5_9.ListBean item;
    private NormalCommentMsg2_5_9.HotListBean hot_item;

    /**
     * Last parsed server response, overwritten by each handler message.
     */
    private AddNormalMsg addNormalMsg;
    @InjectView(R.id.emoji_data)
    RecyclerView emoji_data;
    private EmojiAdapter mEmojiAdapter;

    /**
     * Handles the topic picker that addTopic opens with request code 102. Only result code 0 with
     * a data intent is used: the returned topic_name gets a "#" appended and is inserted at the
     * cursor. A returned "travel" puts "travel#" into the text, which afterTextChanged then counts
     * like any typed text.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 102:
                switch (resultCode) {
                    case 0:
                        if (data == null) {
                            break;
                        }
                        Bundle bundle = data.getExtras();
                        topic_name = bundle.getString("topic_name") + "#";
                        int index = normal_detail_comment_content.getSelectionStart();
                        Editable editable = normal_detail_comment_content.getText();
                        editable.insert(index, topic_name);
                        break;
                }
                break;
        }
    }

    /**
     * Requests location updates from the "lbs" network provider with GPS turned off and delivers
     * them to onLocationChanged(AMapLocation). The proxy instance is kept in
     * mLocationManagerProxy.
     */
    public void startLoc() {
        mLocationManagerProxy = LocationManagerProxy.getInstance(this);
        mLocationManagerProxy.requestLocationData("lbs", -1, 15, this);
        mLocationManagerProxy.setGpsEnable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.inject, because the injector looks the views
        // up in this layout. startLoc touches no views, so it can run first.
        setContentView(R.layout.activity_normal_comment_add);
        startLoc();
        ButterKnife.inject(this);
        // Assigned before initEdit and initEmoji, because the GridLayoutManager, the toasts and
        // the emoji click handler all use context.
        context = this;
        Intent intent = getIntent();
        flag = intent.getIntExtra("flag",0);
        if(flag==0){
            head_name.setText("评论");
        }else{
            head_name.setText("回复评论");
        }
        type=intent.getIntExtra("type",0);
        normal_video_id = intent.getStringExtra("normal_video_id");
        target_cid = intent.getStringExtra("target_cid");
        target_uid = intent.getStringExtra("target_uid");
        root_id = intent.getStringExtra("root_id");
        user_id = intent.getStringExtra("user_id");
        zan_id = intent.getStringExtra("zan_id");
        user_head_img = intent.getStringExtra("user_head_img");
        user_name = intent.getStringExtra("user_name");
        // Normally only one of the two comment parcelables is present and either may be null. They
        // are read only when a reply succeeds in handler.
        Bundle bundle = getIntent().getExtras();
        hot_item= (NormalCommentMsg2_5_9.HotListBean) bundle.getParcelable("NormalCommentModel2_5_9_hot");
        item = (NormalCommentMsg2_5_9.ListBean) bundle.getParcelable("NormalCommentModel2_5_9");
        initEdit();
        initEmoji();
        // Runs after initEdit and sets the EditText's filter array to just the emoji filter.
        setEmojiFilter(normal_detail_comment_content);
    }

    @OnClick(R.id.head_common_back)
    void back() {
        finish();
    }
    /**
     * Counts non-overlapping occurrences of key by cutting the string just past each match. For
     * example, "[se]a[se]" with key "[se]" yields 2, and a string without key yields 0.
     */
    public int getSubCount(String string,String key){
        int count = 0;
        int index = 0;
        while((index=string.indexOf(key))!=-1){
            string = string.substring(index+key.length());
            count++;
        }
        return count;
    }
    public static void setEmojiFilter(EditText et) {
        InputFilter emojiFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = pattern.matcher(source);
                if (emojiMatcher.find()) {
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces the whole filter array, so no earlier filter on the EditText stays
        // in place alongside this one.
        et.setFilters(new InputFilter[]{emojiFilter});
    }

    private void initEdit() {
        normal_detail_comment_content.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        normal_detail_comment_content.setGravity(Gravity.TOP);
        normal_detail_comment_content.setSingleLine(false);
        normal_detail_comment_content.setHorizontallyScrolling(false);
        normal_detail_comment_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int current_length = s.toString().length();
                int cool_count = getSubCount(s.toString(),"[cool]");
                int guzhang_count = getSubCount(s.toString(),"[guzhang]");
                int huaixiao_count = getSubCount(s.toString(),"[huaixiao]");
                int kuxiaobude_count = getSubCount(s.toString(),"[kuxiaobude]");
                int se_count = getSubCount(s.toString(),"[se]");
                int shuaidao_count = getSubCount(s.toString(),"[shuaidao]");
                int yun_count = getSubCount(s.toString(),"[yun]");
                int total_count=cool_count+guzhang_count+huaixiao_count+kuxiaobude_count+se_count+shuaidao_count+yun_count;
                // The multipliers are the lengths of the seven tokens ([cool] is 6, [kuxiaobude]
                // 12, [se] 4), so total_length is the number of characters the tokens occupy.
                // Adding a token means updating this sum, the counts above and the switch in
                // initEmoji.
                int total_length=cool_count*6+guzhang_count*9+huaixiao_count*10+kuxiaobude_count*12+se_count*4+shuaidao_count*10+yun_count*5;
               // Each token then counts as one character. For "hi[cool]": length 8, minus 6, plus
               // 1, gives 3. Tokens typed by hand count the same as picked ones.
               int add_length= current_length - total_length+total_count;
                // A length of 1 to 99 enables sending in red and clears the toast flag. Exactly
                // 100 still enables sending but repeats the limit toast on every change at that
                // length.
                if (add_length > 0 && add_length < 100) {
                    send_comment_type = 1;
                    fason.setTextColor(getResources().getColor(R.color.red_1_9));
                    is_comment_toast = 0;
                } else if (add_length == 100) {
                    send_comment_type = 1;
                    fason.setTextColor(getResources().getColor(R.color.red_1_9));
                    ShowDoTools.showTextToast(context, "评论最多为100字");
                    is_comment_toast = 1;
                } else {
                    // A length of 0 or more than 100 disables sending and greys the button. An
                    // emptied box also lands here, so clearing the text can show the limit toast
                    // once.
                    send_comment_type = 0;
                    fason.setTextColor(getResources().getColor(R.color.qianhei));
                    if (is_comment_toast == 0) {
                        ShowDoTools.showTextToast(context, "评论最多为100字");
                        is_comment_toast = 1;
                    }
                }
            }
        });
        // Returning false leaves the key to the EditText's normal handling.
        normal_detail_comment_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    // 50 * 8 * 3 is 1200 characters. Because setFilters replaces the array, the
                    // first delete key press removes the emoji filter set in onCreate and leaves
                    // only this cap.
                    InputFilter[] filters = {new InputFilter.LengthFilter(50 * 8 * 3)};
                    normal_detail_comment_content.setFilters(filters);
                }
                return false;
            }
        });
        // The IME send action calls addComment directly, without the Utils.isOnNoDoubleClick check
        // that the send button goes through. Returning false keeps the default action handling.
        normal_detail_comment_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    addComment();
                }
                return false;
            }
        });
    }

    /**
     * Shows the seven 2x emoji drawables in one row of a 7-column grid. On a pick, it inserts the
     * matching text token at the cursor with an ImageSpan that draws the 1x drawable over it. The
     * stored text stays the token, so getText().toString(), the length counter and the posted
     * comment all see "[cool]" rather than an image.
     */
    public void initEmoji(){
        final int[] data ={R.drawable.biaoqing_cool2x,R.drawable.biaoqing_guzhang2x,R.drawable.biaoqing_huaixiao2x,
        R.drawable.biaoqing_kuxiaobude2x,R.drawable.biaoqing_se2x,R.drawable.biaoqing_shuaidao2x,R.drawable.biaoqing_yun2x};
        GridLayoutManager layoutManager=new GridLayoutManager(context,7);
        emoji_data.setLayoutManager(layoutManager);
        // handler already exists here, because field initializers run when the activity is
        // constructed, before onCreate.
        mEmojiAdapter=new EmojiAdapter(handler);
        List<Integer> img_data = new ArrayList<>();
        for(int i : data){
            img_data.add(i);
        }
        mEmojiAdapter.initDatas(this,img_data);
        emoji_data.setAdapter(mEmojiAdapter);
        //设置点击事件
        mEmojiAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object data) {
                int index = normal_detail_comment_content.getSelectionStart();
                Editable editable = normal_detail_comment_content.getText();
                Drawable drawable;
                // data is the resource id stored in img_data, so each case maps a grid image back
                // to its token. An id without a case inserts nothing.
                switch ((Integer)data){
                    case  R.drawable.biaoqing_cool2x:
                        drawable = context.getResources().getDrawable(R.drawable.biaoqing_cool1x);
                        // The bounds are set to the intrinsic size because a drawable's bounds are
                        // empty until set, and the ImageSpan draws within those bounds.
                        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        ImageSpan imageSpan=new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
                        SpannableString spannableString = new SpannableString("[cool]");
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the
                        // token out of the image span.
                        spannableString.setSpan(imageSpan, 0, spannableString.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editable.insert(index, spannableString);
                        break;
                    case R.drawable.biaoqing_guzhang2x:
                        drawable = context.getResources().getDrawable(R.drawable.biaoqing_guzhang1x);
                        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        ImageSpan imageSpan1=new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
                        SpannableString spannableString1 = new SpannableString("[guzhang]");
                        spannableString1.setSpan(imageSpan1, 0, spannableString1.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editable.insert(index, spannableString1);
                        break;
                    case R.drawable.biaoqing_huaixiao2x:
                        drawable = context.getResources().getDrawable(R.drawable.biaoqing_huaixiao1x);
                        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        ImageSpan imageSpan2=new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
                        SpannableString spannableString2 = new SpannableString("[huaixiao]");
                        spannableString2.setSpan(imageSpan2, 0, spannableString2.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editable.insert(index, spannableString2);
                        break;
                    case R.drawable.biaoqing_kuxiaobude2x:
                        drawable = context.getResources().getDrawable(R.drawable.biaoqing_kuxiaobude1x);
                        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        ImageSpan imageSpan3=new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
                        SpannableString spannableString3= new SpannableString("[kuxiaobude]");
                        spannableString3.setSpan(imageSpan3, 0, spannableString3.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editable.insert(index, spannableString3);
                        break;
                    case R.drawable.biaoqing_se2x:
                        drawable = context.getResources().getDrawable(R.drawable.biaoqing_se1x);
                        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        ImageSpan imageSpan4=new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
                        SpannableString spannableString4 = new SpannableString("[se]");
                        spannableString4.setSpan(imageSpan4, 0, spannableString4.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editable.insert(index, spannableString4);
                        break;
                    case R.drawable.biaoqing_shuaidao2x:
                        drawable = context.getResources().getDrawable(R.drawable.biaoqing_shuaidao1x);
                        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        ImageSpan imageSpan5=new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
                        SpannableString spannableString5 = new SpannableString("[shuaidao]");
                        spannableString5.setSpan(imageSpan5, 0, spannableString5.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editable.insert(index, spannableString5);
                        break;
                    case R.drawable.biaoqing_yun2x:
                        drawable = context.getResources().getDrawable(R.drawable.biaoqing_yun1x);
                        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                        ImageSpan imageSpan6=new ImageSpan(drawable,ImageSpan.ALIGN_BOTTOM);
                        SpannableString spannableString6 = new SpannableString("[yun]");
                        spannableString6.setSpan(imageSpan6, 0, spannableString6.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editable.insert(index, spannableString6);
                        break;
                }
            }
        });
    }

    /**
     * Opens the topic picker with request code 102, the code that onActivityResult handles.
     */
    @OnClick(R.id.add_topic_button)
    void addTopic() {
        Intent intent = new Intent(context, MyTopicAcitvity.class);
        startActivityForResult(intent, 102);
    }

    /**
     * Posts only when Utils.isOnNoDoubleClick() returns true, in addition to the debouncing
     * listener that calls this method.
     */
    @OnClick(R.id.fason)
    void fason() {
        if (Utils.isOnNoDoubleClick()) {
            addComment();
        }
    }


    /**
     * Checks in this order: a login in Constants.loginMsg (otherwise the login screen opens),
     * non-empty trimmed text, and send_comment_type of 1. Only then does it disable the send
     * button, which handler re-enables when a response arrives, and post with the argument set
     * chosen by flag.
     */
    private void addComment() {
        String comment_content = normal_detail_comment_content.getText().toString().trim();
        // This topic argument comes from Utils.countMatches over the untrimmed text and shadows
        // the topic_name field.
        String topic_name = Utils.countMatches(normal_detail_comment_content.getText().toString());
        if (Constants.loginMsg != null) {
            if(comment_content.isEmpty()){
                ShowDoTools.showTextToast(context, "评论不能为空!");
            } else {
                if (send_comment_type == 0) {
                    ShowDoTools.showTextToast(context, "评论最多为100字");
                } else {
                    fason.setEnabled(false);
                    // Flags 0 and 1 pass user_id as the target user together with 11. Other flags
                    // pass target_cid, target_uid and 12. These are the same two numbers that
                    // handler switches on.
                    if (flag == 0) {
                        ShowHttpHelper1_9.getInstance().add_normal_video_comment(handler, Constants.loginMsg.getAuth_token(), normal_video_id,
                                comment_content, "", "", user_id, "", 0, 11,mProvince,mCity,topic_name,type);
                    } else if (flag == 1) {
                        ShowHttpHelper1_9.getInstance().add_normal_video_comment(handler, Constants.loginMsg.getAuth_token(), normal_video_id,
                                comment_content, "", root_id, user_id, "", 0, 11,mProvince,mCity,topic_name,type);
                    } else if(flag == 2){
                        ShowHttpHelper1_9.getInstance().add_normal_video_comment(handler, Constants.loginMsg.getAuth_token(), normal_video_id,
                                comment_content, target_cid, root_id, target_uid, "", 0, 12,mProvince,mCity,topic_name,type);
                    }else{
                        ShowHttpHelper1_9.getInstance().add_normal_video_comment(handler, Constants.loginMsg.getAuth_token(), normal_video_id,
                                comment_content, target_cid, root_id, target_uid, zan_id, 0, 12,mProvince,mCity,topic_name,type);
                    }
                }
            }
        } else {
            Intent intent1 = new Intent(context, MyLoginRegActivity.class);
            startActivity(intent1);
        }

    }


    /**
     * Each case re-enables the send button that addComment disabled, then parses msg.obj as text
     * into addNormalMsg. A code of 0 means success.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Intent intent;
            Bundle bundle;
            switch (msg.what) {
                case 11:
                    fason.setEnabled(true);
                    addNormalMsg =  ShowParser1_9.getInstance().parseAddNormalMsg(msg.obj.toString());
                    switch (addNormalMsg.getCode()){
                        case 0:
                            ShowDoTools.showTextToast(context,addNormalMsg.getMessage());
                            // The text is read again here, so pinglun_content is the box's trimmed
                            // text at the time the response arrives.
                            String content = normal_detail_comment_content.getText().toString().trim();
                            intent = new Intent();
                            bundle = new Bundle();
                            bundle.putString("pinglun_content",content);
                            // Result code 0 carries the new cid, the author fields from the intent
                            // and the location. 0 is also the value of Activity.RESULT_CANCELED,
                            // which back() produces, so a caller cannot tell success from backing
                            // out by the code alone.
                            if (flag == 0) {
                                bundle.putString("cid", addNormalMsg.getCid());
                                bundle.putString("user_head_img", user_head_img);
                                bundle.putString("user_id", user_id);
                                bundle.putString("user_name", user_name);
                                bundle.putString("province", mProvince);
                                bundle.putString("city", mCity);
                                intent.putExtras(bundle);
                                NormalCommentAddActivity.this.setResult(0, intent);
                            } else {
                                // Replies return code 1 with the target's avatar and name taken
                                // from item, or from hot_item when item is null. The author fields
                                // are replaced by the logged-in user from Constants.loginMsg.
                                if(item != null) {
                                    target_head_img = item.getUser_info().getAvatar();
                                    target_user_name = item.getUser_info().getNick_name();
                                }else{
                                    target_head_img=hot_item.getUser_info().getAvatar();
                                    target_user_name=hot_item.getUser_info().getNick_name();
                                }
                                user_head_img = Constants.loginMsg.getAvatar();
                                user_id = Constants.loginMsg.getUser_id() ;
                                user_name = Constants.loginMsg.getNick_name();
                                bundle.putString("cid", addNormalMsg.getCid());
                                bundle.putString("user_head_img", user_head_img);
                                bundle.putString("user_id", user_id);
                                bundle.putString("user_name", user_name);
                                bundle.putString("target_head_img", target_head_img);
                                bundle.putString("target_user_name", target_user_name);
                                intent.putExtras(bundle);
                                NormalCommentAddActivity.this.setResult(1, intent);
                            }
                            finish();
                            break;
                        // On a non-zero code, the server message is shown and the screen stays
                        // open with the send button enabled again, so the user can retry.
                        default:
                            ShowDoTools.showTextToast(context, addNormalMsg.getMessage());
                            break;
                    }
                    break;
                // Same parsing as case 11, but success only toasts and finishes without setting a
                // result, and a non-zero code shows nothing.
                case 12:
                    fason.setEnabled(true);
                    addNormalMsg =  ShowParser1_9.getInstance().parseAddNormalMsg(msg.obj.toString());
                    switch (addNormalMsg.getCode()){
                        case 0:
                            ShowDoTools.showTextToast(context,addNormalMsg.getMessage());
                            finish();
                            break;
                    }
                    break;
            }
        }
    };
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is accepted only when its AMap error code is 0. Its province and city then feed
        // the next addComment request.
        if (amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getAMapException().getErrorCode() == 0) {
                LatLng mCurrentLat = new LatLng(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                //AMapLocation接口参照高德2D地图sdk说明
                mProvince = amapLocation.getProvince();
                mCity = amapLocation.getCity();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    @Override
    public void onProviderEnabled(String s) {

    }

    @Override
    public void onProviderDisabled(String s) {

    }
}
