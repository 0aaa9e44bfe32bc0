/*
 * A plain vertical ScrollView subclass that only passes both standard constructors through to
 * ScrollView and adds no behaviour of its own.
 */
package galsabex.showdo.common.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 纵向 ScrollView; ScrollViewListener 以它为滚动来源.
 */
public class MyScrollViewY extends ScrollView {

    public MyScrollViewY(Context context) {
        super(context);
    }

    public MyScrollViewY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
