package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class LSScrollView extends ScrollView {

    public LSScrollView(Context context) {
        super(context);
    }

    public LSScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
