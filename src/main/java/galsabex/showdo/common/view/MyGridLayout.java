package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MyGridLayout extends ViewGroup {

    public MyGridLayout(Context context) {
        super(context);
    }

    public MyGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
