package galsabex.showdo.media.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MediaRecorderFullscreenView extends LinearLayout {

    public MediaRecorderFullscreenView(Context context) {
        super(context);
    }

    public MediaRecorderFullscreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
