package galsabex.showdo.common.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollViewY extends ScrollView {

    public MyScrollViewY(Context context) {
        super(context);
    }

    public MyScrollViewY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
