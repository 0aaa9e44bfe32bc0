package galsabex.showdo.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlayViewWithControl extends FrameLayout {

    public PlayViewWithControl(Context context) {
        super(context);
    }

    public PlayViewWithControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
