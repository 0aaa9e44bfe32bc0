package com.shuyu.gsyvideoplayer;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
public class GSYVideoPlayer extends FrameLayout {
    protected Context mContext;
    public GSYVideoPlayer(Context context) { super(context); mContext = context; }
    public GSYVideoPlayer(Context context, Boolean fullFlag) { super(context); mContext = context; }
    public GSYVideoPlayer(Context context, AttributeSet attrs) { super(context, attrs); mContext = context; }
}
