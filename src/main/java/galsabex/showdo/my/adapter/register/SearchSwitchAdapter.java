/*
 * Shows each string of an array as one tappable letter row. A tap sends the Handler a Message with
 * what 1 and arg1 set to the row's position. Because getItemCount is the array length, that
 * position is also the index into the same array, so the receiver can look the string up.
 */
package galsabex.showdo.my.adapter.register;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import galsabex.showdo.R;
import galsabex.showdo.my.holder.register.SearchSwitchHolder;

public class SearchSwitchAdapter extends RecyclerView.Adapter<SearchSwitchHolder> {

    public String[] mStrings;
    public Context mContext;
    public LayoutInflater mInflater;
    public Handler mHandler;

    public SearchSwitchAdapter(String[] mStrings,Context mContext,Handler mHandler) {
        this.mStrings = mStrings;
        this.mContext = mContext;
        this.mHandler = mHandler;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public SearchSwitchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_search_switch,parent,false);
        SearchSwitchHolder holder = new SearchSwitchHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SearchSwitchHolder holder, final int position) {
        // Throws if position is outside the array. This holds while the array is not swapped
        // without a notify.
        holder.letter.setText(mStrings[position]);
        holder.letter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 1;
                // The position is captured when the row is bound. The listener is replaced on
                // every rebind, so a recycled row always reports its current position.
                msg.arg1 = position;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mStrings.length;
    }
}
