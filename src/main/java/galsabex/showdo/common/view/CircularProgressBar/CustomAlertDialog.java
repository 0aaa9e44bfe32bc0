/*
 * Builds a centred alert from a view tree made in code inside a plain Dialog. builder() creates
 * every view hidden and must be called before any setter. The setters store text and wrapped
 * listeners and raise show flags. show() turns those flags into visibility just before it displays
 * the dialog, so the layout always matches the setters called so far.
 */
package galsabex.showdo.common.view.CircularProgressBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 居中的提示框: 标题, 内容, 取消/确定两个按钮.
 * 用法: new CustomAlertDialog(ctx).builder().setTitle(..).setMsg(..).setPositiveButton(..).show().
 * 按钮先回调监听器, 再关闭对话框. 两个按钮都没设置时显示一个只关闭对话框的"确定".
 */
public class CustomAlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;
    /**
     * The setters raise these flags and only show() reads them. A setter called after show()
     * changes text at once but changes visibility only on the next show().
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * All views start GONE. The content is 80% of the screen width, for example 864 px on a 1080
     * px screen.
     */
    public CustomAlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackgroundDrawable(bg);

        txt_title = new TextView(context);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setTextColor(Color.BLACK);
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txt_title.getPaint().setFakeBoldText(true);
        // The title has no bottom padding, so the message's top padding provides the gap between
        // them.
        txt_title.setPadding(dp(15), dp(15), dp(15), 0);
        txt_title.setVisibility(View.GONE);
        root.addView(txt_title, matchWrap());

        txt_msg = new TextView(context);
        txt_msg.setGravity(Gravity.CENTER);
        txt_msg.setTextColor(Color.parseColor("#333333"));
        txt_msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        txt_msg.setPadding(dp(15), dp(10), dp(15), dp(15));
        txt_msg.setVisibility(View.GONE);
        root.addView(txt_msg, matchWrap());

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // A 1 px divider above the button row. It stays visible even when the title and message
        // are hidden.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        btn_neg = button();
        btn_pos = button();
        btn_pos.getPaint().setFakeBoldText(true);
        img_line = new View(context);
        img_line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        // Both buttons have zero width and weight 1, so one visible button fills the row and two
        // split it evenly around the 1 px line.
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, dp(43), 1));
        buttons.addView(img_line, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, dp(43), 1));
        root.addView(buttons, matchWrap());

        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            // A transparent window background lets the rounded corners of the root show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public CustomAlertDialog setTitle(String title) {
        showTitle = true;
        // Calling setTitle alone turns the title on, so an empty or null title still shows, with
        // placeholder text.
        txt_title.setText(TextUtils.isEmpty(title) ? "标题" : title);
        return this;
    }

    public CustomAlertDialog setMsg(String msg) {
        showMsg = true;
        // Same rule as the title: the message becomes visible even when msg is empty, and shows
        // placeholder text.
        txt_msg.setText(TextUtils.isEmpty(msg) ? "内容" : msg);
        return this;
    }

    public CustomAlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btn_pos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        // Wraps the caller's listener so that the dialog closes after it runs, and also closes
        // when the listener is null.
        btn_pos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public CustomAlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        // Same wrapping as the positive button. Empty text falls back to the default cancel label.
        btn_neg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btn_neg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        txt_title.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txt_msg.setVisibility(showMsg ? View.VISIBLE : View.GONE);
        // Fallback when neither button was set. It overwrites the text and listener of btn_pos and
        // sets showPosBtn, so a later show() keeps this single button.
        if (!showPosBtn && !showNegBtn) {
            btn_pos.setText("确定");
            btn_pos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            showPosBtn = true;
        }
        btn_pos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btn_neg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The vertical line only separates two buttons. With one visible button it would sit at
        // the row's edge.
        img_line.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
        dialog.show();
    }

    /**
     * Shared button style. Buttons start GONE, so only the ones that show() enables appear.
     */
    private TextView button() {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#037BFF"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setVisibility(View.GONE);
        return button;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to nearest. Example: 43 dp at density 1.5 is 64.5, plus
        // 0.5 is 65.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
