package galsabex.showdo.showbuyer.main.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class SwipeCardsView extends ViewGroup {

    public SwipeCardsView(Context context) {
        super(context);
    }

    public SwipeCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
