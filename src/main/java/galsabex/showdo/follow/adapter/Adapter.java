/*
 * Keeps the entries as a raw List and builds one view per entry through the abstract getView; an
 * array is wrapped with Arrays.asList, a fixed-size list backed by that array.
 */
package galsabex.showdo.follow.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.List;

/**
 * Data source of follow.weight.FlowLayout: one child view per entry of the list.
 */
public abstract class Adapter {

    private List mDatas;

    public Adapter(List datas) {
        mDatas = datas;
    }

    public Adapter(Object[] datas) {
        mDatas = datas == null ? null : Arrays.asList(datas);
    }

    public int getCount() {
        // A null list counts as empty, so loops bounded by getCount never reach getItem, which
        // does not check for null.
        return mDatas == null ? 0 : mDatas.size();
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(ViewGroup parent, int position, Object o);
}
