package galsabex.showdo.follow.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CheckedBox extends FrameLayout {

    public CheckedBox(Context context) {
        super(context);
    }

    public CheckedBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
