package galsabex.showdo.common.view.switchButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EasySwitchButton extends View {

    public EasySwitchButton(Context context) {
        super(context);
    }

    public EasySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
