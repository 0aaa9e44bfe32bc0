/*
 * After sign-up, shows suggested users in a three-column grid; they are all already followed, and
 * the user can untick any of them. Pressing done collects the unticked ids from the adapter. With
 * none unticked the screen closes at once; otherwise one cancel-follow request is sent, and the
 * screen closes only when the reply code is 0. Both paths give the caller result code 1.
 */
package galsabex.showdo.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.InterfaceConstants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.my.adapter.MyFollowInterestAdapter;
import galsabex.showdo.my.bean.MyNewSignUpInfo;

/**
 * 新注册用户选择感兴趣的人：推荐的用户默认已关注，取消勾选的在“完成”时取消关注。完成后 setResult(1)。
 */
public class MyFollowInterestActivity extends ShowBaseActivity {

    private MyFollowInterestAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_interest);
        // A missing extra gives an empty grid rather than a null list.
        List<MyNewSignUpInfo.UserArrayBean> users = (List<MyNewSignUpInfo.UserArrayBean>) getIntent().getSerializableExtra("mySignUpUsers");
        if (users == null) {
            users = new ArrayList<>();
        }
        RecyclerView follow_interest_list = (RecyclerView) findViewById(R.id.follow_interest_list);
        follow_interest_list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new MyFollowInterestAdapter(users, this);
        follow_interest_list.setAdapter(adapter);
        findViewById(R.id.follow_interest_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    private void done() {
        List<String> unchecked = adapter.getStringList();
        if (unchecked.isEmpty()) {
            finishChosen();
            return;
        }
        Map<String, Object> map = getParamMap();
        map.put("version", "1.9.0");
        map.put("request_url", InterfaceConstants.CANCEL_FOLLOW_USERS);
        map.put("auth_token", Constants.loginMsg.getAuth_token());
        // The ids are joined with commas into one parameter, so "12" and "34" become "12,34" and a
        // single request unfollows them all.
        map.put("user_ids", TextUtils.join(",", unchecked));
        // The tag is passed back to successData. This screen sends only this one request, so
        // successData does not check the tag.
        mPresenter.startRequest(map, ERetrofitType.POST, "CANCEL_FOLLOW_USERS");
    }

    @Override
    public void successData(String s, Object tag) {
        super.successData(s, tag);
        ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(s);
        // On a non-zero code the screen stays open and shows the message, so done can be pressed
        // again.
        if (result.getCode() == 0) {
            finishChosen();
        } else {
            ShowDoTools.showTextToast(this, result.getMessage());
        }
    }

    private void finishChosen() {
        setResult(1);
        finish();
    }
}
