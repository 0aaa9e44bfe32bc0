package galsabex.showdo.media.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MovieRecorderView extends LinearLayout {

    public MovieRecorderView(Context context) {
        super(context);
    }

    public MovieRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
