/*
 * Makes a stretch of text clickable by forwarding its click to the View.OnClickListener given at
 * construction. It also draws that text without the underline a ClickableSpan normally gets.
 */
package galsabex.showdo.normal.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 评论内容: 点击交给调用方的 OnClickListener (回复这条评论)
 */
public class NormalContentClickListenter extends ClickableSpan {

    private View.OnClickListener listener;

    public NormalContentClickListenter(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener the span still reacts to taps but does nothing.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
