/*
 * A ClickableSpan that hands both the click and the text styling to its listener, which must be
 * non-null. updateDrawState skips the superclass, so the default link colour and underline apply
 * only if setStyle sets them.
 */
package galsabex.showdo.common.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import galsabex.showdo.common.listener.OnTextViewClickListener;

/**
 * TextView上字体的部分自定义监听事件。
 */

public class TextViewClickSpan extends ClickableSpan {

    private OnTextViewClickListener mListener;

    public TextViewClickSpan(OnTextViewClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        mListener.clickTextView();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        mListener.setStyle(ds);
    }
}
