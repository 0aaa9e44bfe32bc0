package galsabex.showdo.common.view.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDel extends TextView {

    public TextViewDel(Context context) {
        super(context);
    }

    public TextViewDel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
