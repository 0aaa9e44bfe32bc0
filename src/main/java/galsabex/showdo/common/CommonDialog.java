/*
 * Builds title-less dialogs from a layout resource, through a lazily created shared instance that
 * keeps no state of its own.
 */
package galsabex.showdo.common;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * 显示一个只有说明内容的对话框: resId(ctx, R.layout.xxx) 把布局放进对话框并返回它, 调用方 show().
 * 点击内容或外部都会关闭.
 */
public class CommonDialog {
    private static CommonDialog instance;

    private CommonDialog() {
    }

    /**
     * Synchronized so two threads calling at once cannot each create an instance; the instance
     * holds no fields, so one object serves every caller.
     */
    public static synchronized CommonDialog getInstance() {
        if (instance == null) {
            instance = new CommonDialog();
        }
        return instance;
    }

    public Dialog resId(Context context, int layoutId) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the layout parameters on the layout's root are not applied
        // when it becomes the dialog content.
        View content = LayoutInflater.from(context).inflate(layoutId, null);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own shape and corners show instead
            // of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }
}
