/*
 * Opens MyMainPageActivity when a stretch of text is tapped. It decides between the own-page flag
 * and the other-user flag by comparing the stored user_id with the logged-in user's id.
 */
package galsabex.showdo.normal.listener;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import galsabex.showdo.common.Constants;
import galsabex.showdo.mymainpage.main.MyMainPageActivity;

/**
 * 评论里的昵称: 点击打开该用户的主页 (自己的主页 flag 0, 他人的 flag 1 并带 user_id)
 */
public class SpanClickListener extends ClickableSpan {

    private Context context;
    private String user_id;

    public SpanClickListener(Context context, String user_id) {
        this.context = context;
        this.user_id = user_id;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, MyMainPageActivity.class);
        // The comparison runs only when someone is logged in; with no login every tap takes the
        // flag 1 path and passes user_id along.
        if (Constants.loginMsg != null && Constants.loginMsg.getUser_id().equals(user_id)) {
            intent.putExtra("flag", 0);
        } else {
            intent.putExtra("flag", 1);
            intent.putExtra("user_id", user_id);
        }
        // The activity is started from the context held since construction, not from the tapped
        // view's context.
        context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // 颜色由调用方另加的 ForegroundColorSpan 决定, 这里只去掉下划线
        ds.setUnderlineText(false);
    }
}
