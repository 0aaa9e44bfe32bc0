/*
 * Loads one return request for the order_id passed in, fills the header views and a progress list,
 * and offers contact and cancel actions. onCreate binds the views, installs an empty adapter and
 * sends the detail request. request builds the shared parameter map and attaches a tag, and
 * successData switches on that tag to parse and show the reply. The same order_id field feeds both
 * the detail and the cancel requests. Every network failure ends in errorData with one generic
 * toast.
 */
package galsabex.showdo.my.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import galsabex.showdo.R;
import galsabex.showdo.cache.entity.EBean;
import galsabex.showdo.cache.entity.ERetrofitType;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.ShowBaseActivity;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.bean.ReturnMsgModel;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.common.tool.ShowParser;
import galsabex.showdo.common.tool.ShowParser2_0;
import galsabex.showdo.im.fragment.MyRongFragmentActivity;
import galsabex.showdo.my.bean.order.BackDetailMsg;
import galsabex.showdo.my.bean.order.BackProgressModel;
import galsabex.showdo.my.order.adapter.BackDetailInfoAdapter;

/**
 * 售后进度：order/back_detail 的退货单（状态、原因、金额、退货物流）和其 list 中的进度。
 * 买家在"买家申请退货"状态下可取消退货（order/cancle_back），成功后以结果码 1 返回（订单详情请求 60）。
 */
public class BackDetailActivity extends ShowBaseActivity implements View.OnClickListener {

    /**
     * Read from the "order_id" extra in onCreate before the first request; both endpoints send it
     * unchanged, so a missing extra sends null to both.
     */
    private String order_id;
    private BackDetailInfoAdapter adapter;
    private TextView back_detail_status;
    private TextView back_detail_reason;
    private TextView back_detail_price;
    private TextView back_detail_express;
    private TextView back_detail_cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_detail);
        ((TextView) findViewById(R.id.head_name)).setText("售后详情");
        back_detail_status = (TextView) findViewById(R.id.back_detail_status);
        back_detail_reason = (TextView) findViewById(R.id.back_detail_reason);
        back_detail_price = (TextView) findViewById(R.id.back_detail_price);
        back_detail_express = (TextView) findViewById(R.id.back_detail_express);
        back_detail_cancel = (TextView) findViewById(R.id.back_detail_cancel);
        findViewById(R.id.head_common_back).setOnClickListener(this);
        findViewById(R.id.back_detail_contact).setOnClickListener(this);
        back_detail_cancel.setOnClickListener(this);
        RecyclerView progress = (RecyclerView) findViewById(R.id.back_detail_progress);
        progress.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty so the RecyclerView has an adapter at once; the BACK_DETAIL reply
        // later replaces its data through setDatas.
        adapter = new BackDetailInfoAdapter(this, new ArrayList<BackProgressModel>());
        progress.setAdapter(adapter);

        order_id = getIntent().getStringExtra("order_id");
        request("order/back_detail", "BACK_DETAIL");
    }

    /**
     * Both endpoints take the same auth_token and order_id under API version "2.0.0"; the tag
     * string is the only thing that tells successData which reply arrived.
     */
    private void request(String url, String tag) {
        Map<String, Object> params = new HashMap<>();
        params.put("auth_token", Constants.loginMsg.getAuth_token());
        params.put("order_id", order_id);
        mPresenter.startRequest(getParamMap("2.0.0", url, params), ERetrofitType.POST, tag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.head_common_back:
                finish();
                break;
            case R.id.back_detail_contact:
                // Chat target, nickname and avatar come from this activity's own intent extras,
                // not from the detail reply, so the caller must supply user_id, nick_name and
                // avatar.
                Intent intent = new Intent(this, MyRongFragmentActivity.class);
                intent.putExtra("target_id", getIntent().getStringExtra("user_id"));
                intent.putExtra("nickname", getIntent().getStringExtra("nick_name"));
                intent.putExtra("avatar", getIntent().getStringExtra("avatar"));
                intent.putExtra("flag", 1);
                Utils.startMyIntent(this, intent);
                break;
            case R.id.back_detail_cancel:
                request("order/cancle_back", "CANCLE_BACK");
                break;
        }
    }

    @Override
    public void successData(String data, Object tag) {
        super.successData(data, tag);
        switch ((String) tag) {
            case "BACK_DETAIL":
                BackDetailMsg detail = ShowParser2_0.getInstance().parseBackDetailMsg(data);
                // A non-zero code shows the server message and leaves every view as laid out.
                if (detail.getCode() != 0) {
                    ShowDoTools.showTextToast(this, detail.getMessage());
                    break;
                }
                // Status text is found by resource name: status 3 looks up the string
                // back_status_3, and a status with no such string gives id 0, which shows an empty
                // text.
                int id = getResources().getIdentifier("back_status_" + detail.getBack_status(), "string", getPackageName());
                back_detail_status.setText(id == 0 ? "" : getString(id));
                back_detail_reason.setText("原因:" + detail.getBack_reason());
                back_detail_price.setText("退款金额:" + getString(R.string.renminbi) + Utils.jiequ(detail.getBack_price()));
                // The express line is set only when a tracking number is present; otherwise the
                // view keeps its layout text.
                if (detail.getBack_express_number() != null && !"".equals(detail.getBack_express_number())) {
                    back_detail_express.setText(detail.getBack_express_company() + " " + detail.getBack_express_number());
                }
                // The buyer may only withdraw a request the seller has not answered yet.
                back_detail_cancel.setVisibility(detail.getBack_status() == 1
                        && getIntent().getIntExtra("myflag", 0) == 0 ? View.VISIBLE : View.GONE);
                // Progress entries come from a second parse of the same response body.
                adapter.setDatas(ShowParser2_0.getInstance().parseBackProgressMsg(data).getModels());
                break;
            case "CANCLE_BACK":
                ReturnMsgModel result = ShowParser.getInstance().getReturnMsg(data);
                ShowDoTools.showTextToast(this, result.getMessage());
                // Only success closes the screen and returns result 1; on failure the toast shows
                // the server message and the user stays here.
                if (result.getCode() == 0) {
                    setResult(1);
                    finish();
                }
                break;
        }
    }

    @Override
    public void errorData(EBean bean) {
        super.errorData(bean);
        // Shared by both requests; the views keep whatever they showed before.
        ShowDoTools.showTextToast(this, "网络异常");
    }
}
