/*
 * Extends the common flow layout so that its children come from an Adapter. setMyAdapter throws
 * away every current child and adds one view per item, in adapter order, each built by getView
 * with this layout as parent.
 */
package galsabex.showdo.follow.weight;

import android.content.Context;
import android.util.AttributeSet;

import galsabex.showdo.follow.adapter.Adapter;

/**
 * 由 Adapter 填充的流式布局 (话题, 标签): setMyAdapter 时按 adapter 的数据重新生成全部子 view.
 */
public class FlowLayout extends galsabex.showdo.common.view.FlowLayout {
    private Adapter mAdapter;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyAdapter(Adapter adapter) {
        mAdapter = adapter;
        // Children are removed before the null check, so passing null leaves the layout empty.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            addView(mAdapter.getView(this, i, mAdapter.getItem(i)));
        }
    }
}
