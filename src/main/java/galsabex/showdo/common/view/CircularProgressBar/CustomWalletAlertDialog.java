/*
 * A centred dialog built in code around a plain Dialog, like the other alert builders. Unlike
 * them, each setter changes visibility at once instead of recording a flag for show(). builder()
 * must run before any setter, because they all use the views and the Dialog it creates. Which
 * optional rows appear depends only on which setters were called.
 */
package galsabex.showdo.common.view.CircularProgressBar;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 钱包和优惠券用的提示框: 标题, 可选的内容/优惠券说明/联系客服提示, 左右两个按钮.
 * 和 CustomAlertDialog 不同, 按钮只回调监听器, 由调用方自己 dismiss().
 * setRedType() 把确定按钮变成红底白字; setMiss(false) 让返回键和点击外部都关不掉它.
 */
public class CustomWalletAlertDialog {
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private TextView txt_voucher;
    private TextView txt_kefu;
    private TextView btn_neg;
    private TextView btn_pos;
    private View img_line;

    public CustomWalletAlertDialog(Context context) {
        this.context = context;
    }

    public CustomWalletAlertDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Padded at the top only. The button row brings its own padding at the bottom.
        root.setBackgroundDrawable(roundBg(Color.WHITE, 8));
        root.setPadding(0, dp(10), 0, 0);

        // The title is visible from the start, unlike the other text rows. If setTitle is never
        // called, an empty padded row remains.
        txt_title = text(17, "#333333");
        txt_title.getPaint().setFakeBoldText(true);
        txt_title.setPadding(dp(15), dp(10), dp(15), dp(5));
        root.addView(txt_title, matchWrap());

        txt_msg = text(14, "#666666");
        txt_msg.setPadding(dp(15), dp(5), dp(15), dp(5));
        txt_msg.setVisibility(View.GONE);
        root.addView(txt_msg, matchWrap());

        txt_voucher = text(15, "#FD4A2E");
        txt_voucher.setPadding(dp(10), dp(10), dp(10), dp(10));
        GradientDrawable voucherBg = roundBg(Color.parseColor("#FFF3F0"), 4);
        // setStroke takes pixels, not dp, so the outline stays one physical pixel wide on any
        // density.
        voucherBg.setStroke(1, Color.parseColor("#FD4A2E"));
        txt_voucher.setBackgroundDrawable(voucherBg);
        txt_voucher.setVisibility(View.GONE);
        LinearLayout.LayoutParams voucherParams = matchWrap();
        // The side margins inset the voucher box from the dialog edges, unlike the full-width text
        // rows.
        voucherParams.setMargins(dp(20), dp(5), dp(20), dp(5));
        root.addView(txt_voucher, voucherParams);

        txt_kefu = text(13, "#999999");
        // The text is fixed here. setKeFu only toggles visibility.
        txt_kefu.setText("如有疑问，请联系客服");
        txt_kefu.setPadding(dp(15), dp(5), dp(15), dp(5));
        txt_kefu.setVisibility(View.GONE);
        root.addView(txt_kefu, matchWrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(dp(15), dp(15), dp(15), dp(15));
        btn_neg = text(15, "#666666");
        btn_neg.setBackgroundDrawable(strokeBg(Color.parseColor("#CCCCCC")));
        btn_neg.setVisibility(View.GONE);
        btn_pos = text(15, "#333333");
        btn_pos.setBackgroundDrawable(strokeBg(Color.parseColor("#CCCCCC")));
        btn_pos.setVisibility(View.GONE);
        // img_line has no background color, so it works as a 15 dp gap rather than a drawn line.
        // It is shown only while both buttons are visible.
        img_line = new View(context);
        img_line.setVisibility(View.GONE);
        buttons.addView(btn_neg, new LinearLayout.LayoutParams(0, dp(38), 1));
        buttons.addView(img_line, new LinearLayout.LayoutParams(dp(15), 1));
        buttons.addView(btn_pos, new LinearLayout.LayoutParams(0, dp(38), 1));
        root.addView(buttons, matchWrap());

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is 80% of the screen width, for example 576 px on a 720 px screen.
        dialog.setContentView(root, new ViewGroup.LayoutParams(
                (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public CustomWalletAlertDialog setTitle(String title) {
        // Unlike CustomAlertDialog, there is no placeholder for an empty or null title.
        txt_title.setText(title);
        return this;
    }

    public CustomWalletAlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 领到或兑换到的优惠券说明, 显示在标题下的红框里.
     */
    public CustomWalletAlertDialog setVoucherMsg(String msg) {
        txt_voucher.setText(msg);
        txt_voucher.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 显示"联系客服"的提示.
     */
    public CustomWalletAlertDialog setKeFu() {
        txt_kefu.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * 确定按钮红底白字.
     */
    public CustomWalletAlertDialog setRedType() {
        // Replaces the outlined background with a filled rounded one. It gives the same result
        // before or after setPositiveButton, because neither touches what the other sets.
        btn_pos.setBackgroundDrawable(roundBg(Color.parseColor("#FD4A2E"), 4));
        btn_pos.setTextColor(Color.WHITE);
        return this;
    }

    /**
     * @param miss 是否能用返回键或点击外部关闭
     */
    public CustomWalletAlertDialog setMiss(boolean miss) {
        // Both switches move together. This class offers no way to allow one without the other.
        dialog.setCancelable(miss);
        dialog.setCanceledOnTouchOutside(miss);
        return this;
    }

    public CustomWalletAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        btn_pos.setText(text);
        // The caller's listener is set directly, with no wrapping around it.
        btn_pos.setOnClickListener(listener);
        btn_pos.setVisibility(View.VISIBLE);
        // Copies the other button's visibility onto the spacer, so the spacer appears once both
        // buttons are set, in either order. Example: setting the negative button first leaves the
        // spacer GONE, and setting the positive button second sees btn_neg VISIBLE and shows it.
        img_line.setVisibility(btn_neg.getVisibility());
        return this;
    }

    public CustomWalletAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        btn_neg.setText(text);
        btn_neg.setOnClickListener(listener);
        btn_neg.setVisibility(View.VISIBLE);
        // Mirror of the positive-button case, for when the negative button is set second.
        img_line.setVisibility(btn_pos.getVisibility());
        return this;
    }

    public void show() {
        // Shows whatever the setters have already made visible. Nothing is recomputed here.
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Helper for centred text views. The size is in sp, and the color string must parse with
     * Color.parseColor.
     */
    private TextView text(int sp, String color) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(Color.parseColor(color));
        return view;
    }

    private GradientDrawable roundBg(int color, int radiusDp) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(radiusDp));
        return bg;
    }

    private GradientDrawable strokeBg(int strokeColor) {
        // Outlined button background: a white rounded fill with a 1 px border.
        GradientDrawable bg = roundBg(Color.WHITE, 4);
        bg.setStroke(1, strokeColor);
        return bg;
    }

    private LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to nearest. Example: 38 dp at density 3 gives exactly
        // 114.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
