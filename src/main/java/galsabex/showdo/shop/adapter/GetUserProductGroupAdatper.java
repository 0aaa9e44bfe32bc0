/*
 * Feeds a swipeable list of the user's product groups, each row showing a group name and its
 * content count. The swipe base adapter calls generateView to inflate item_product_manage_group
 * and fillValues to bind it, using getSwipeLayoutResourceId to find the ZSwipeItem inside the row.
 * Rows are dragged from the right edge to reveal a delete control, and a tap on it is reported to
 * the owning screen through the Handler given to the constructor. updateList swaps the backing
 * list and redraws.
 */
package galsabex.showdo.shop.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.zlistview.adapter.BaseSwipeAdapter;
import galsabex.showdo.common.zlistview.enums.DragEdge;
import galsabex.showdo.common.zlistview.enums.ShowMode;
import galsabex.showdo.common.zlistview.listener.SimpleSwipeListener;
import galsabex.showdo.common.zlistview.widget.ZSwipeItem;
import galsabex.showdo.shop.bean.GetUserProductGroupModel;

public class GetUserProductGroupAdatper extends BaseSwipeAdapter {

    private List<GetUserProductGroupModel> list;
    private Context context;
    /**
     * Owner's handler; a delete tap sends it a message with what 13 and the row position in arg1.
     */
    private Handler mHandle;

    public GetUserProductGroupAdatper(Context context, List<GetUserProductGroupModel> list, Handler mHandle) {
        this.list = list;
        this.context = context;
        this.mHandle = mHandle;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        // Returns the position itself rather than a model, so callers wanting the group must index
        // their own list.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe_item id, so the base adapter finds the swipe container the
        // same way at any position.
        return R.id.swipe_item;
    }

    public View generateView(int position, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_product_manage_group, parent, false);
    }

    public void fillValues(final int position, View convertView) {

        // A new holder is built on every bind and never stored as a tag, so all the lookups below
        // run each time fillValues is called.
        final ViewHolder holder = new ViewHolder();
        holder.swipeItem = (ZSwipeItem) convertView.findViewById(R.id.swipe_item);
        holder.group_name = (TextView) convertView.findViewById(R.id.group_name);
        holder.group_count = (TextView) convertView.findViewById(R.id.group_count);
        holder.delete = (LinearLayout) convertView.findViewById(R.id.delete);
        holder.item_group = (LinearLayout) convertView.findViewById(R.id.item_group);
        holder.layout_detail  = (LinearLayout) convertView.findViewById(R.id.layout_detail);


        holder.group_name.setText(list.get(position).getGroup_name());
        // Integer.toString is needed because setText with a raw int would be treated as a string
        // resource id.
        holder.group_count.setText(Integer.toString(list.get(position).getGroup_content_count()));
        holder.swipeItem.setShowMode(ShowMode.PullOut);
        // Swipe behaviour is set on each bind: the hidden layer is pulled out by dragging from the
        // right edge.
        holder.swipeItem.setDragEdge(DragEdge.Right);

        // A listener is added on every bind; while the row starts opening and once it is open,
        // layout_detail is made non-clickable so the swipe is not also taken as a tap on the row
        // body.
        holder.swipeItem.addSwipeListener(new SimpleSwipeListener() {

            @Override
            public void onOpen(ZSwipeItem layout) {
                holder.layout_detail.setClickable(false);
            }

            @Override
            public void onClose(ZSwipeItem layout) {
            }

            @Override
            public void onStartOpen(ZSwipeItem layout) {
                holder.layout_detail.setClickable(false);
            }

            @Override
            public void onStartClose(ZSwipeItem layout) {
            }

            @Override
            public void onHandRelease(ZSwipeItem layout, float xvel, float yvel) {
                Log.d("BaseSwipeAdapter","手势释放");
            }

            @Override
            public void onUpdate(ZSwipeItem layout, int leftOffset, int topOffset) {

            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Message msg = new Message();
                msg.what = 13;
                // Only the position is sent, so the receiver must look the group up in a list that
                // matches this adapter's current one.
                msg.arg1 = position;
                mHandle.sendMessage(msg);
            }
        });
    }

    public void updateList(List<GetUserProductGroupModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        private TextView group_name;
        private TextView group_count;
        private LinearLayout delete;
        private LinearLayout item_group;
        private LinearLayout layout_detail;
        private ZSwipeItem swipeItem;
    }
}
