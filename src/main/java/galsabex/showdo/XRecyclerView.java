/*
 * A RecyclerView that appends footer views after the caller's items by wrapping any adapter given
 * to setAdapter in WrapAdapter. The wrapper reports the inner count plus the footer count and
 * gives each footer its own view type near Integer.MIN_VALUE. It forwards inner change events with
 * their positions unchanged, which is correct because footers always come after every inner
 * position. addFooterView works before or after setAdapter, since both read the shared
 * mFooterViews list.
 */
package galsabex.showdo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以在列表末尾加 footer view 的 RecyclerView (如 "没有更多了"). setAdapter 时把 adapter 包一层,
 * footer 排在原数据之后, 所以原数据的位置不变; 原 adapter 的数据变化照样转发.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * List order is display order, and each footer's index here determines its view type.
     */
    private final List<View> mFooterViews = new ArrayList<View>();
    private WrapAdapter mWrapAdapter;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFooterView(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterViews.add(view);
        if (mWrapAdapter != null) {
            // The footer was added to the list first, so the count already includes it. For
            // example, 5 items plus the new footer gives a count of 6, and position 5 is reported.
            mWrapAdapter.notifyItemInserted(mWrapAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Null clears the adapter. Each non-null adapter gets a fresh wrapper that observes it.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        /** footer 的 viewType: FOOTER_TYPE_BASE - 第几个 footer */
        private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE + 1000;

        private final Adapter mAdapter;

        WrapAdapter(Adapter adapter) {
            mAdapter = adapter;
            // Stable ids follow the inner adapter; footers report NO_ID.
            setHasStableIds(adapter.hasStableIds());
            mAdapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A moved range is reported one item at a time, each shifted by the same
                    // offset.
                    for (int i = 0; i < itemCount; i++) {
                        notifyItemMoved(fromPosition + i, toPosition + i);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + mFooterViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int count = mAdapter.getItemCount();
            if (position >= count) {
                // For example, with 3 inner items, position 4 is footer index 1, so the type is
                // FOOTER_TYPE_BASE - 1.
                return FOOTER_TYPE_BASE - (position - count);
            }
            return mAdapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            int count = mAdapter.getItemCount();
            return position >= count ? NO_ID : mAdapter.getItemId(position);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Reverses getItemViewType. Inner types above FOOTER_TYPE_BASE give a negative index
            // and fall through to the inner adapter.
            int footerIndex = FOOTER_TYPE_BASE - viewType;
            if (footerIndex >= 0 && footerIndex < mFooterViews.size()) {
                View footer = mFooterViews.get(footerIndex);
                // A view can have only one parent. Detaching the footer from any earlier parent
                // lets the same view become the item view of a new holder.
                if (footer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) footer.getParent()).removeView(footer);
                }
                // ViewHolder is abstract, so an empty anonymous subclass wraps the footer.
                return new ViewHolder(footer) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Footers have nothing to bind.
            if (position < mAdapter.getItemCount()) {
                mAdapter.onBindViewHolder(holder, position);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            // Only holders whose type lies outside the span from FOOTER_TYPE_BASE minus the footer
            // count up to FOOTER_TYPE_BASE go to the inner adapter, so footer holders are never
            // recycled there.
            if (holder.getItemViewType() > FOOTER_TYPE_BASE || holder.getItemViewType() < FOOTER_TYPE_BASE - mFooterViews.size()) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }
}
