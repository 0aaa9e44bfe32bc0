/*
 * Positions run through the data rows first and then the footers. A footer's view type carries its
 * index, counting down from -1000, and onCreateViewHolder decodes it back to the view. Footers are
 * never bound. In a GridLayoutManager they are stretched to the full row by wrapping the existing
 * span lookup. Every change to the data or footers refreshes the whole list.
 */
package galsabex.showdo.common.base;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over the list datas, followed by footer views (e.g. the "no more" row).
 * Subclasses build and bind the data rows through onCreateViewHolderA/onBindViewHolderA and give
 * each row's type through getItemType; footers get types of their own and span the whole row.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Types -1000, -1001 and so on are taken by footers, so getItemType must return values above
     * -1000, or a row could be built as a footer.
     */
    private static final int TYPE_FOOTER = -1000;

    /**
     * setDatas keeps the given list, not a copy, and addDatas then appends into that same list, so
     * it must be modifiable.
     */
    public List<T> datas = new ArrayList<>();
    private List<View> mFooterViews = new ArrayList<>();

    public abstract RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType);

    public abstract void onBindViewHolderA(RecyclerView.ViewHolder holder, int position);

    public abstract int getItemType(int position);

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public int getDataSize() {
        // A null list counts as zero rows, so only footers are shown.
        return datas == null ? 0 : datas.size();
    }

    public void addFooterView(View footerView) {
        mFooterViews.add(footerView);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when there is no footer at that index.
     */
    public void removeFooterView(int position) {
        if (position >= 0 && position < mFooterViews.size()) {
            mFooterViews.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<View> getmFooterViews() {
        return mFooterViews;
    }

    private boolean isFooter(int position) {
        // Any position past the last data row is a footer.
        return position >= getDataSize();
    }

    @Override
    public int getItemCount() {
        return getDataSize() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            // With 5 data rows and 2 footers, position 5 gets -1000 and position 6 gets -1001.
            return TYPE_FOOTER - (position - getDataSize());
        }
        return getItemType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1001 decodes to footer index 1. A type at or below -1000 with no footer at that index
        // goes to the subclass.
        int footerIndex = TYPE_FOOTER - viewType;
        if (viewType <= TYPE_FOOTER && footerIndex < mFooterViews.size()) {
            View footer = mFooterViews.get(footerIndex);
            // A view can have only one parent, and RecyclerView throws when attaching a view that
            // still has one, which happens when a footer holder is created again.
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            return new FooterHolder(footer);
        }
        return onCreateViewHolderA(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer content is whatever the footer view already shows.
        if (holder instanceof FooterHolder) {
            return;
        }
        onBindViewHolderA(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The previous lookup is kept so data rows keep their own span sizes. This takes
            // effect only when the layout manager is set before the adapter is attached.
            final GridLayoutManager.SpanSizeLookup lookup = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ? gridManager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    private static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }
}
