package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RefreshableView extends LinearLayout {

    public RefreshableView(Context context) {
        super(context);
    }

    public RefreshableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
