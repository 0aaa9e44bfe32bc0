/*
 * Generic RecyclerView adapter that orders adapter positions as header views, then data items,
 * then footer views, and hands data-row holder creation, binding and view types to subclasses
 * through onCreate, onBind and getItemType. getItemCount, getItemViewType and getRealPosition
 * share the same offsets: with h headers, adapter position p maps to data index p - h. Headers and
 * footers take full width in grid and staggered layouts through span lookups and full-span layout
 * params. initDatas sets mContext and runs initialAdapter, and removeItem, addDatas and initDatas
 * report empty or non-empty data to the no-data listener.
 */
package galsabex.showdo.showshop2.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter基类
 */

public abstract class BaseRecyclerAdapter<T, H extends BaseRecyclerAdapter.Holder> extends RecyclerView.Adapter<H> {
    /**
     * Header and footer codes are negative, so subclass getItemType values must avoid -1 and -2 or
     * their rows are treated as headers or footers.
     */
    public static final int TYPE_HEADER = -1;
    public static final int TYPE_FOOTER = -2;
    //数据集合
    private List<T> mDatas = new ArrayList<>();

    private List<View> mHeaderViews = new ArrayList<>();

    private List<View> mFooterViews = new ArrayList<>();

    private OnItemClickListener mListener;
    private OnItemLongClickListener mLongClickListener;
    private OnNoDataListener mNoDataListener;
    public Context mContext;

    private RecyclerView mRecyclerView;

    /**
     * itemPosition is an index into the data list, not an adapter position, and the whole list is
     * redrawn rather than one removal being animated.
     */
    public void removeItem(int itemPosition) {
        if (itemPosition <= mDatas.size()) {
            mDatas.remove(itemPosition);
            notifyDataSetChanged();
            int bottomSize = getItemCount() - (getHeaderViews().size() + itemPosition);
        }
        notifyDateSizeChanged();
    }

    /**
     * Calls noData when the data list is empty and hasData otherwise, and does nothing while no
     * listener is set.
     */
    private void notifyDateSizeChanged() {
        if (mNoDataListener != null) {
            if (mDatas.size() == 0) {
                mNoDataListener.noData();
            } else {
                mNoDataListener.hasData();
            }
        }
    }

    /**
     * position indexes the footer list, not the adapter. With no footers nothing changes; a
     * position outside the footer list throws from remove.
     */
    public void removeFooterView(int position) {
        if (mFooterViews.size() > 0) {
            mFooterViews.remove(position);
            int removeSize = mFooterViews.size() - position;
            notifyItemRemoved(getItemCount() - removeSize);
        }
    }

    /**
     * Unlike removeItem and addDatas, this does not notify the no-data listener.
     */
    public void clearDatas() {
        int size = mDatas.size();
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 添加数据集合
     *
     * @param datas
     */
    public void addDatas(List<T> datas) {
        int size = mDatas.size();
        mDatas.addAll(datas);
        // The inserted range starts after the headers and the old items: with 2 headers, 5 items
        // and 3 new ones, positions 7 to 9 are announced.
        notifyItemRangeInserted(getHeaderViews().size() + size, datas.size());
        notifyDateSizeChanged();
    }

    /**
     * The caller's list is stored as is, not copied, so later addDatas and removeItem calls change
     * that same list. initialAdapter runs before mContext is assigned.
     */
    public void initDatas(Context context, List<T> datas) {
        //初始化Adapter
        initialAdapter();
        mContext = context;
        this.mDatas = datas;
        notifyDataSetChanged();
        notifyDateSizeChanged();
    }

    /**
     * 添加header
     *
     * @param headerView
     */
    public void addHeaderView(View headerView) {
        // Announces all current headers as removed and then all headers as inserted, with range
        // changes for the rows after them, so every header position is rebound once the new view
        // is appended last.
        notifyItemRangeRemoved(0, mHeaderViews.size());
        notifyItemRangeChanged(mHeaderViews.size(), getItemCount());
        mHeaderViews.add(headerView);
        notifyItemRangeInserted(0, mHeaderViews.size());
        notifyItemRangeChanged(mHeaderViews.size(), getItemCount());
    }

    /**
     * 添加底部view
     *
     * @param footerView
     */
    public void addFooterView(View footerView) {
        // Footers are appended after the data and after any earlier footers.
        this.mFooterViews.add(footerView);
        notifyItemInserted(getItemCount());
    }

    /**
     * 获取头部view
     *
     * @return
     */
    public List<View> getHeaderViews() {
        return mHeaderViews;
    }

    public List<View> getFooterViews() {
        return mFooterViews;
    }

    /**
     * header和footer要单独处理
     * "TYPE_HEADER 为-1"
     * "TYPE_FOOTER 为-2"
     *
     * @param position 列表位置
     * @return
     */

    @Override
    public int getItemViewType(int position) {
        // The footer test runs before the header test. With 2 headers, 3 items and 1 footer (count
        // 6), position 5 is a footer, 0 and 1 are headers, and 2 to 4 go to getItemType with the
        // raw adapter position, not the data index.
        return mFooterViews.size() != 0 && position >= getItemCount() - mFooterViews.size() ? TYPE_FOOTER : mHeaderViews.size() != 0 && position < mHeaderViews.size() ?
                TYPE_HEADER : getItemType(position);
    }

    /**
     * 初始化Adapter
     */
    protected abstract void initialAdapter();

    /**
     * Counters that cycle through the header and footer views as header or footer holders are
     * created; resetNum sets both back to 0.
     */
    private int headNum = 0;

    private int footNum = 0;


    private boolean isLayoutManagerChanged = false;

    public void resetNum() {
        headNum = 0;
        footNum = 0;
    }

    /**
     * Header and footer holders wrap their views in creation order, and all other types go to
     * onCreate.
     */
    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        // After a reset the cycle restarts from the first view. Header holders take views
        // round-robin by modulo: with 2 header views, the first holder wraps header 0, the second
        // header 1 and the third header 0 again. Footers work the same way.
        if (isLayoutManagerChanged) {
            isLayoutManagerChanged = false;
            resetNum();
        }
        //header和footer处理相同，但是考虑到onCreate要单独处理一下，否则都是更绑定当前的view;
        return mHeaderViews.size() != 0 && viewType == TYPE_HEADER ? (H) new Holder(mHeaderViews.get(headNum++ % mHeaderViews.size())) : mFooterViews.size() != 0 && viewType == TYPE_FOOTER ? (H)
                new Holder(mFooterViews.get(footNum++ % mFooterViews.size())) : onCreate(parent, viewType);
    }

    protected abstract int getItemType(int position);


    @Override
    public void onBindViewHolder(H viewHolder, int position) {
        // Only data rows are bound and get click handlers. pos is the layout position minus the
        // header count, which is both the mDatas index and the position the listeners receive.
        if (getItemViewType(position) != TYPE_FOOTER && getItemViewType(position) != TYPE_HEADER) {
            int pos = getRealPosition(viewHolder);
            final T data = mDatas.get(pos);
            //把数据绑定交给子类--
            onBind(viewHolder, pos, data);
            //把item点击事件交给adapter
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, pos, data);
                    }
                }
            });
            //把item长按事件也交给adapter
            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongClickListener != null) {
                        mLongClickListener.onItemLongClick(v, pos, data);
                        return true;
                    }
                    return false;
                }
            });
        } else {
            // mRecyclerView must already be set by onAttachedToRecyclerView. For a header or
            // footer row in a grid, this lookup gives every position the full span count, while
            // the lookup installed in onViewAttachedToWindow gives full span only to headers and
            // footers.
            RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager gridManager = ((GridLayoutManager) manager);
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return gridManager.getSpanCount();
                    }
                });
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stores the RecyclerView that the bind and attach code read the layout manager from.
        // Fixed size tells RecyclerView that adapter changes do not resize the view itself.
        mRecyclerView = recyclerView;
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onViewAttachedToWindow(H holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // In staggered grids, any holder in the header range or in the last footer-count positions
        // spans all columns.
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams
                && (holder.getLayoutPosition() < mHeaderViews.size() || holder.getLayoutPosition() >= getItemCount() - mFooterViews.size())) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) lp;
            p.setFullSpan(true);
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // In a grid, headers and footers take getSpanCount cells and data rows take one. With
            // 3 spans, a header fills a whole row and items sit three to a row.
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (getItemViewType(position) == TYPE_HEADER || getItemViewType(position) == TYPE_FOOTER)
                            ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * With 2 headers, layout position 4 becomes data index 2; with no headers the layout position
     * is returned unchanged.
     */
    public int getRealPosition(H holder) {
        int position = holder.getLayoutPosition();
        return mHeaderViews.size() == 0 ? position : position - mHeaderViews.size();
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    public abstract H onCreate(ViewGroup parent, int viewType);

    /**
     * 绑定ViewHolder
     *
     * @param viewHolder
     * @param realPosition
     */
    public abstract void onBind(H viewHolder, int realPosition, T data);

    @Override
    public int getItemCount() {
        // A null data list, which initDatas can store, counts as zero items.
        int count = (mDatas == null) ? 0 : mDatas.size();
        if (mHeaderViews.size() != 0) {
            count += mHeaderViews.size();
        }
        if (mFooterViews.size() != 0) {
            count += mFooterViews.size();
        }
        return count;
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    public static class Holder extends RecyclerView.ViewHolder {
        protected Holder(View itemView) {
            super(itemView);
        }

        /**
         * The cast is unchecked, so the result takes whatever view type the caller assigns it to.
         * A wrong type fails with ClassCastException at that assignment, and an id not found gives
         * null.
         */
        protected <K extends View> K findView(int id) {
            return (K) itemView.findViewById(id);
        }
    }

    /**
     * 设置Item点击监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置Item长按点击监听
     *
     * @param listener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.mLongClickListener = listener;
    }

    /**
     * 设置没有数据的监听
     *
     * @param listener
     */
    public void setOnNoDataListener(OnNoDataListener listener) {
        this.mNoDataListener = listener;
    }

    /**
     * 暴露接口给外部，设置Item点击监听
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T data);
    }

    /**
     * 暴露接口给外部，设置Item长按点击监听，如右滑删除等交互
     *
     * @param <T>
     */
    public interface OnItemLongClickListener<T> {
        void onItemLongClick(View view, int position, T data);
    }

    /**
     * 暴露接口给外部，设置是否有数据的监听
     *
     * @param <T>
     */
    public interface OnNoDataListener<T> {
        void noData();

        void hasData();
    }
}
