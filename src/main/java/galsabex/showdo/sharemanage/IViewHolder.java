/*
 * Declares how a row holder binds one data item, given a Context and the holder itself.
 */
package galsabex.showdo.sharemanage;

import android.content.Context;

public interface IViewHolder<T> {
    void setData(Context context, T msg, IViewHolder holder);
}
