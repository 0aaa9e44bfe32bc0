/*
 * RecyclerView holder base: subclasses bind one data item through setViewData and look up child
 * views through findView.
 */
package galsabex.showdo.showbuyer.mvpimp;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder{

    protected BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected abstract void setViewData(D data);

    /**
     * The generic cast is unchecked, so a mismatched type fails only where the result is used.
     */
    protected <K extends View> K findView(int id){
        return (K) itemView.findViewById(id);
    }

}
