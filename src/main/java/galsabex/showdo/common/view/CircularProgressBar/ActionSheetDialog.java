/*
 * Builds a bottom sheet entirely in code. builder() creates the title, an empty scrollable item
 * list, the cancel row and the Dialog. It must be called first, because every other method
 * dereferences the views it creates. addSheetItem only records items in sheetItemList. show()
 * turns the recorded items into rows, with dividers and click handlers, and then displays the
 * dialog. Each row and the cancel row close the sheet after they are tapped.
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * iOS 风格的底部菜单: 可选的标题, 一列菜单项, 最下面一个"取消"按钮.
 * 用法: new ActionSheetDialog(ctx).builder().setTitle(..).addSheetItem(..).show().
 * 菜单项按加入的顺序从 1 开始编号, 点击时把编号交给它的监听器, 然后关闭菜单.
 */
public class ActionSheetDialog {

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    /**
     * Item text colors. setSheetItems passes getName to Color.parseColor, so every value must hold
     * a color string that Color.parseColor accepts.
     */
    public enum SheetItemColor {
        Blue("#037BFF"), Red("#FD4A2E");

        private final String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One recorded menu row, kept until show() turns it into views.
     */
    private static class SheetItem {
        String name;
        SheetItemColor color;
        OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }

    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private LinearLayout lLayout_content;
    /**
     * Wraps lLayout_content. Its height is capped only when there are seven or more items.
     */
    private ScrollView sLayout_content;
    private List<SheetItem> sheetItemList;
    /**
     * Screen height in pixels, read once at construction and used for that cap.
     */
    private int screenHeight;

    public ActionSheetDialog(Context context) {
        this.context = context;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Items are not rendered here but in show(), so addSheetItem may be called before or after
     * setTitle.
     */
    public ActionSheetDialog builder() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        root.setPadding(pad, pad, pad, pad);

        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.VERTICAL);
        // The title and the scrolled items share one rounded white card. The cancel row gets its
        // own card, 8 dp below it.
        top.setBackgroundDrawable(roundBg(Color.WHITE));
        txt_title = new TextView(context);
        txt_title.setGravity(Gravity.CENTER);
        txt_title.setTextColor(Color.parseColor("#8F8F8F"));
        txt_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txt_title.setPadding(dp(15), dp(12), dp(15), dp(12));
        // Stays hidden until setTitle is called. setSheetItems also reads this visibility to
        // decide whether the first item needs a divider.
        txt_title.setVisibility(View.GONE);
        top.addView(txt_title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        sLayout_content = new ScrollView(context);
        lLayout_content = new LinearLayout(context);
        lLayout_content.setOrientation(LinearLayout.VERTICAL);
        sLayout_content.addView(lLayout_content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        top.addView(sLayout_content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView txt_cancel = new TextView(context);
        txt_cancel.setText("取消");
        txt_cancel.setGravity(Gravity.CENTER);
        txt_cancel.setTextColor(Color.parseColor("#037BFF"));
        txt_cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txt_cancel.getPaint().setFakeBoldText(true);
        txt_cancel.setBackgroundDrawable(roundBg(Color.WHITE));
        // Cancel only dismisses the dialog. No item listener is called.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(45));
        cancelParams.topMargin = dp(8);
        root.addView(txt_cancel, cancelParams);

        // The root minimum width and the window width both use the full screen width, so the sheet
        // spans edge to edge.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        root.setMinimumWidth(width);

        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets the rounded cards and the root padding show
            // instead of a default frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Anchored bottom-left with zero offsets. At full width, this places the sheet along
            // the bottom edge.
            dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = width;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param strItem  菜单项文字
     * @param color    文字颜色, null 时为蓝色
     * @param listener 点击回调, 收到该项的编号(从 1 开始)
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color,
                                          OnSheetItemClickListener listener) {
        // The list is created lazily, so a sheet with no items keeps it null. setSheetItems treats
        // null and empty the same way.
        if (sheetItemList == null) {
            sheetItemList = new ArrayList<SheetItem>();
        }
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /**
     * Rebuilds the rows from sheetItemList on every show(). It clears the old rows first, so
     * showing again does not duplicate them.
     */
    private void setSheetItems() {
        lLayout_content.removeAllViews();
        if (sheetItemList == null || sheetItemList.size() <= 0) {
            return;
        }
        int size = sheetItemList.size();
        // 菜单项太多时限制高度, 内容可滚动
        if (size >= 7) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayout_content.getLayoutParams();
            params.height = screenHeight / 2;
            sLayout_content.setLayoutParams(params);
        }
        // Counts from 1 so that i is the number handed to the listener, while the list is read at
        // i - 1.
        for (int i = 1; i <= size; i++) {
            // i changes on each pass and cannot be captured by the anonymous listener, so index
            // holds this pass's value.
            final int index = i;
            final SheetItem sheetItem = sheetItemList.get(i - 1);
            // A 1 px divider goes above every row except the first, and above the first as well
            // when a visible title sits over it. Example: a title plus three items gives three
            // dividers, and no title gives two.
            if (i > 1 || txt_title.getVisibility() == View.VISIBLE) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#E5E5E5"));
                lLayout_content.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setGravity(Gravity.CENTER);
            // The color is resolved here at show time, so the enum decides the final text color.
            SheetItemColor color = sheetItem.color == null ? SheetItemColor.Blue : sheetItem.color;
            textView.setTextColor(Color.parseColor(color.getName()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss. A null listener still closes the sheet.
                    if (sheetItem.listener != null) {
                        sheetItem.listener.onClick(index);
                    }
                    dialog.dismiss();
                }
            });
            lLayout_content.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        }
    }

    /**
     * Items added after this call appear only if show() is called again.
     */
    public void show() {
        setSheetItems();
        dialog.show();
    }

    private GradientDrawable roundBg(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(8));
        return bg;
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to nearest. Example: 45 dp at density 2.75 is 123.75,
        // plus 0.5 is 124.25, which truncates to 124.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
