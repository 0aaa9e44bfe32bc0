package galsabex.showdo.common.listener;

import android.text.TextPaint;

/**
 * TextView上部分文字的点击与样式回调。
 */
public interface OnTextViewClickListener {

    void clickTextView();

    void setStyle(TextPaint ds);
}
