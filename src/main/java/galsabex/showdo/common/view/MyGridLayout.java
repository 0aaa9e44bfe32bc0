/*
 * Builds one child per adapter item and lays them out in four equal-width columns, each child
 * centred in its cell and each row as tall as its tallest child. setGridAdapter must run before
 * layout, since measuring and placing only read the existing children. The click handler added to
 * each child forwards that child's index to whichever listener is set at click time.
 */
package galsabex.showdo.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定列数 (4 列) 的网格: 每格宽度为可用宽度的 1/4, 子 view 在格子里水平居中, 一行的高度取这一行最高的子 view.
 * 子 view 由 GridAdapter 生成, 点击某格回调 OnItemClickListener.
 */
public class MyGridLayout extends ViewGroup {
    /**
     * Both onMeasure and onLayout divide the width by this value and use it for the column index.
     */
    private static final int COLUMNS = 4;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public abstract static class GridAdapter<T> {
        /**
         * A null list given to setData becomes an empty list, so getCount returns 0 instead of
         * failing; a non-null list is kept by reference.
         */
        private List<T> data = new ArrayList<T>();

        public abstract View getView(ViewGroup parent, int position, T data);

        public void setData(List<T> data) {
            this.data = data == null ? new ArrayList<T>() : data;
        }

        public T getItem(int position) {
            return data.get(position);
        }

        public int getCount() {
            return data.size();
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public MyGridLayout(Context context) {
        super(context);
    }

    public MyGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGridAdapter(GridAdapter adapter) {
        // Children from any earlier adapter are removed first, so calling this again replaces the
        // grid rather than adding to it.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each child keeps its own index for the click callback; the listener is looked up at
            // click time, so setting it after the adapter still works.
            final int position = i;
            @SuppressWarnings("unchecked")
            View child = adapter.getView(this, i, adapter.getItem(i));
            // This replaces any click listener the adapter put on the returned view.
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
            addView(child);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops spare pixels: 402px wide with no padding gives 100px cells and
        // leaves 2px unused on the right.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A fixed width is capped at the cell width; MATCH_PARENT, WRAP_CONTENT or zero all
            // get exactly the cell width.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(Math.min(lp.width, cellWidth), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
            // Without a fixed height the child is measured UNSPECIFIED and picks its own height.
            int childHeightSpec = lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row closes at the fourth column or at the last child, so a partly filled last row
            // still adds its height; seven children give two rows.
            if (i % COLUMNS == COLUMNS - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // The width is taken from the spec size whatever its mode; only the height goes through
        // resolveSize.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int top = getPaddingTop();
        int rowHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            int column = i % COLUMNS;
            // The measured width never exceeds the cell width, so the centring offset is never
            // negative.
            int left = getPaddingLeft() + column * cellWidth + (cellWidth - child.getMeasuredWidth()) / 2;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Unlike onMeasure, the last child needs no check here because no row follows it.
            if (column == COLUMNS - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }
}
