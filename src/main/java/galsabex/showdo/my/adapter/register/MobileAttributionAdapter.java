/*
 * Binds a list of titled groups into a RecyclerView. Each row shows the group's title and a
 * container holding one inflated child view per model, each with a name and a code. Tapping a
 * child sends the shared Handler a Message with what 0 and obj set to "name:code". The container
 * is rebuilt on every bind, so the children always match the group at that position.
 */
package galsabex.showdo.my.adapter.register;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.my.bean.MobileAttributionModel;
import galsabex.showdo.my.bean.MobileAttributionMsg;
import galsabex.showdo.my.holder.register.MobileAttributionHolder;

public class MobileAttributionAdapter extends RecyclerView.Adapter<MobileAttributionHolder> {

    public List<MobileAttributionMsg> mMsgList;
    public Context mContext;
    public LayoutInflater mInflater;
    public Handler mHandler;

    /**
     * The adapter reads the given list and Handler directly. Changes to the list appear only after
     * a notify call.
     */
    public MobileAttributionAdapter(List<MobileAttributionMsg> mMsgList, Context mContext,Handler mHandler) {
        this.mMsgList = mMsgList;
        this.mContext = mContext;
        this.mHandler = mHandler;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MobileAttributionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.item_mobile_attribution,parent,false);
        MobileAttributionHolder mHolder = new MobileAttributionHolder(mView);
        return mHolder;
    }

    @Override
    public void onBindViewHolder(MobileAttributionHolder holder, int position) {
        // Each position is one group, not one model. A group with three models gives one row with
        // three children.
        MobileAttributionMsg mMsg = mMsgList.get(position);
        List<MobileAttributionModel> mModels = mMsg.getModels();
        holder.title.setText(mMsg.getTitle());
        // Recycled holders still hold the children of the group they showed before. Without
        // clearing, the children of each new bind would pile up under the old ones.
        holder.mobile_attribution_fatter_layout.removeAllViews();
        for(int i=0;i<mModels.size();i++){
            // The child is inflated with a null root, so it gets no layout params from the
            // container until addView gives it default ones.
            View mineView = mInflater.inflate(R.layout.item_mobile_attribution_child,null);
            RelativeLayout layout = (RelativeLayout)mineView.findViewById(R.id.mobile_attribution_child_layout);
            TextView name = (TextView)mineView.findViewById(R.id.name);
            TextView code = (TextView)mineView.findViewById(R.id.code);
            final String name_str = mModels.get(i).getName();
            final String code_str = mModels.get(i).getCode();
            name.setText(name_str);
            code.setText(code_str);
            // Only the last child hides its split line. With 3 models, i = 2 hides it, so no
            // divider is drawn under the final entry. With 0 models the loop adds nothing and only
            // the title shows.
            if((i==mModels.size()-1)){
                mineView.findViewById(R.id.split_line).setVisibility(mineView.GONE);
            }
            // The listener captures the final name and code copies of this child. A child with
            // name "A" and code "86" sends obj "A:86".
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Message msg = new Message();
                    msg.obj = name_str+":"+code_str;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                }
            });
            holder.mobile_attribution_fatter_layout.addView(mineView);
        }
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }
}
