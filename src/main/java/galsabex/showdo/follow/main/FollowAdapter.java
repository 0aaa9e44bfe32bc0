/*
 * Binds the rows of a RecyclerView list of users. Each row shows an avatar with a certification
 * badge, the nickname, a gender icon, fan and following counts, a follow toggle, and a horizontal
 * nested list of the user's published items. onCreate inflates item_follow, and MyHolder looks up
 * the row's views once. onBind fills those views from a FollowBean.ListBean. The follow toggle
 * sends its request through ShowHttpHelper with a Handler made in the same bind. That Handler
 * writes the outcome into the bean's UserBean (is_faved, fans_count) and into the row's views, so
 * later binds show the changed state.
 */
package galsabex.showdo.follow.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.sensorsData.value.ViewSourceEnum;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowHttpHelper;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.view.RoundImageViewByXfermode;
import galsabex.showdo.follow.entity.FollowBean;
import galsabex.showdo.my.MyLoginRegActivity;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;
import galsabex.showdo.showshop2.ui.BaseRecyclerAdapter;

public class FollowAdapter extends BaseRecyclerAdapter<FollowBean.ListBean, FollowAdapter.MyHolder>{


    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        // Every position reports view type 0, so all rows share one layout and one holder type.
        return 0;
    }

    @Override
    public MyHolder onCreate(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the root layout params of item_follow
        // resolve against the RecyclerView, which then attaches the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow, parent,false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(final MyHolder viewHolder, int realPosition, final FollowBean.ListBean bean) {

        // A new Handler is made on each bind, capturing this call's viewHolder and bean. msg.obj
        // is turned into text and parsed by ShowParser into a ReturnMsgModel.
        final Handler attentionHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    // follow result
                    case 10: {
                        ReturnMsgModel fellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        // The server message is toasted whatever the code, but only code 0 changes
                        // the bean and the views.
                        ShowDoTools.showTextToast(mContext, fellowReturn.getMessage());
                        switch (fellowReturn.getCode()) {
                            case 0:
                                bean.getUser().setIs_faved(true);
                                // The count is changed locally, not fetched again; for example, 42
                                // fans becomes 43, and the label is rewritten through the
                                // fans_count format string.
                                bean.getUser().setFans_count(bean.getUser().getFans_count() + 1);
                                viewHolder.mFansTv.setText(String.format(mContext.getResources().getString(R.string.fans_count), bean.getUser().getFans_count()));
                                viewHolder.mFollowClickIv.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
                                break;
                        }
                        break;
                    }
                    // unfollow result
                    case 11: {
                        ReturnMsgModel delFellowReturn = ShowParser.getInstance().getReturnMsg(msg.obj.toString());
                        ShowDoTools.showTextToast(mContext, delFellowReturn.getMessage());
                        switch (delFellowReturn.getCode()) {
                            case 0:
                                bean.getUser().setIs_faved(false);
                                // Mirror of the follow case: 43 fans becomes 42, and the icon goes
                                // back to the follow drawable.
                                bean.getUser().setFans_count(bean.getUser().getFans_count() - 1);
                                viewHolder.mFansTv.setText(String.format(mContext.getResources().getString(R.string.fans_count), bean.getUser().getFans_count()));
                                viewHolder.mFollowClickIv.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
                                break;
                        }
                        break;
                    }
                }
            }
        };

        final FollowBean.ListBean.UserBean userBean = bean.getUser();
        FollowBean.ListBean.UserBean.CertificationBean certificationBean = userBean.getCertification();
        ImageLoader.getInstance().displayImage(userBean.getAvatar(), viewHolder.mRoundIv);
        // Both badge views are made visible first because holders are reused. A row whose previous
        // bind hid them would otherwise stay without a badge.
        viewHolder.mBorderIv.setVisibility(View.VISIBLE);
        viewHolder.mAuthenticationIv.setVisibility(View.VISIBLE);
        // The flags are checked in order: if_vip, then if_official_vip, then if_celebrity_vip. The
        // first one equal to "1" wins, so a user with both if_vip and if_official_vip set to "1"
        // gets the if_vip drawables. Null flags fall through to the next check.
        if (certificationBean.getIf_vip() != null && certificationBean.getIf_vip().equals("1")) {
            viewHolder.mBorderIv.setImageResource(R.drawable.xiangqingyegenren2x);
            viewHolder.mAuthenticationIv.setImageResource(R.drawable.geren3x);
        } else if (certificationBean.getIf_official_vip() != null && certificationBean.getIf_official_vip().equals("1")) {
            viewHolder.mBorderIv.setImageResource(R.drawable.xiangqingyeguanfang2x);
            viewHolder.mAuthenticationIv.setImageResource(R.drawable.guanfang3x);
        } else if (certificationBean.getIf_celebrity_vip() != null && certificationBean.getIf_celebrity_vip().equals("1")) {
            viewHolder.mBorderIv.setImageResource(R.drawable.xiangqingyedaren2x);
            viewHolder.mAuthenticationIv.setImageResource(R.drawable.daren3x);
        } else {
            viewHolder.mBorderIv.setVisibility(View.GONE);
            viewHolder.mAuthenticationIv.setVisibility(View.GONE);
        }

        // The nickname is set only when it is non-empty. Names longer than 15 characters go
        // through Utils.jiequStr with 15 before display.
        if (!"".equals(userBean.getNick_name()) && userBean.getNick_name() != null) {
            String nick_name = userBean.getNick_name();
            if (nick_name.length() > 15) {
                nick_name = Utils.jiequStr(nick_name, 15);
            }
            viewHolder.mNikeNameTv.setText(nick_name);
        }

        // Only the string "1" picks the first gender drawable; any other value, null included,
        // picks the other one.
        if ("1".equals(userBean.getGender())) {
            viewHolder.mGenderIv.setImageResource(R.drawable.xiangqingye_nan2x);
        } else {
            viewHolder.mGenderIv.setImageResource(R.drawable.xiangqingye_nv2x);
        }
        viewHolder.mRoundIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyMainPageActivity.class);
                intent.putExtra("PageSource", ViewSourceEnum.GUANZHU.getStr());

                // The user id is read from the bean when the click happens. flag 0 is sent,
                // without a user_id extra, when the row is the logged-in user. flag 1 with user_id
                // is sent for any other user, and also when no one is logged in.
                String user_id = bean.getUser().getUser_id();
                if (Constants.loginMsg != null) {
                    if (Constants.loginMsg.getUser_id().equals(user_id)) {
                        intent.putExtra("flag", 0);
                        mContext.startActivity(intent);
                    } else {
                        intent.putExtra("flag", 1);
                        intent.putExtra("user_id", user_id);
                        mContext.startActivity(intent);
                    }
                } else {
                    intent.putExtra("flag", 1);
                    intent.putExtra("user_id", user_id);
                    mContext.startActivity(intent);
                }
            }
        });

        viewHolder.mFansTv.setText(String.format(mContext.getString(R.string.fans_count), bean.getUser().getFans_count()));
        viewHolder.mFollowTv.setText(String.format(mContext.getString(R.string.attention_count), bean.getUser().getAttention_count()));

        viewHolder.mFollowClickIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user_id = bean.getUser().getUser_id();
                if (Constants.loginMsg != null) {
                    // A request goes out only if more than Constants.button_jiange milliseconds
                    // have passed since the last click stored on the UserBean. For example, with
                    // the last click at 1000 and now equal to exactly 1000 plus that interval, the
                    // difference is not greater, so the click is ignored.
                    if (System.currentTimeMillis() - bean.getUser().getLastClickTime() > Constants.button_jiange) {
                        // The current is_faved value chooses between unfollow and follow. is_faved
                        // changes only when the Handler receives code 0.
                        if (bean.getUser().is_faved()) {
                            ShowHttpHelper.getInstance().delFellowSeller(mContext, attentionHandler, Constants.loginMsg.getAuth_token(), user_id);
                        } else {
                            ShowHttpHelper.getInstance().fellowSeller(mContext, attentionHandler, Constants.loginMsg.getAuth_token(), user_id);
                        }
                        // The timestamp is stored on the bean rather than in the holder, so the
                        // throttle keeps working when the row is bound again.
                        bean.getUser().setLastClickTime(System.currentTimeMillis());
                    }

                } else {
                    // With no login, the click opens MyLoginRegActivity and sends no request.
                    mContext.startActivity(new Intent(mContext, MyLoginRegActivity.class));
                }
            }
        });

        // The toggle icon is set from is_faved on each bind; the Handler later swaps between the
        // same two drawables.
        if (bean.getUser().is_faved()) {
            viewHolder.mFollowClickIv.setImageResource(R.drawable.tuijian_quxiaoguanzhu2x);
        } else {
            viewHolder.mFollowClickIv.setImageResource(R.drawable.tuijian_jiaguanzhu2x);
        }

        // The nested list is shown only for a non-null, non-empty publish_list. Each bind creates
        // a new InnerContentAdapter and a horizontal LinearLayoutManager for it.
        if (bean.getPublish_list() != null && bean.getPublish_list().size() > 0) {
            viewHolder.mContentRv.setVisibility(View.VISIBLE);
            InnerContentAdapter adapter = new InnerContentAdapter();
            adapter.initDatas(mContext, bean.getPublish_list());
            viewHolder.mContentRv.setAdapter(adapter);
            viewHolder.mContentRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        } else {
            viewHolder.mContentRv.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's views, each looked up once by id through findView when the row is inflated,
     * so onBind can reuse them without searching again.
     */
    protected static class MyHolder extends BaseRecyclerAdapter.Holder {
        RoundImageViewByXfermode mRoundIv;
        ImageView mBorderIv;
        ImageView mAuthenticationIv;
        TextView mNikeNameTv;
        ImageView mGenderIv;
        TextView mFansTv;
        TextView mFollowTv;
        ImageView mFollowClickIv;
        RecyclerView mContentRv;
        View mDividerLine;

        protected MyHolder(View itemView) {
            super(itemView);
            mRoundIv = (RoundImageViewByXfermode) findView(R.id.avatar_iv);
            mBorderIv = (ImageView) findView(R.id.my_avatar_border_iv);
            mAuthenticationIv = (ImageView) findView(R.id.authentication_iv);
            mNikeNameTv = (TextView) findView(R.id.nickname_tv);
            mGenderIv = (ImageView) findView(R.id.gender_iv);
            mFansTv = (TextView) findView(R.id.fans_count_tv);
            mFollowTv = (TextView) findView(R.id.attention_count_tv);
            mFollowClickIv = (ImageView) findView(R.id.follow_iv);
            mContentRv = (RecyclerView) findView(R.id.content_rv);
            mDividerLine = findView(R.id.divider_line);
        }
    }
}
