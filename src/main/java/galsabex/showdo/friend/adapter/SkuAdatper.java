/*
 * Backs a list of SKU option labels built from ModelListMsg items and handles single selection.
 * clickItem marks exactly one item as selected in the shared list, redraws, and posts the position
 * to the supplied Handler. getView colours each label by selection first, then by stock.
 */
package galsabex.showdo.friend.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.friend.bean.ModelListMsg;

/**
 * 商品规格（SKU）选择：每个规格一个标签，选中的标红。clickItem 选中一项并把位置以 what 1、arg1 发给 handler。
 */
public class SkuAdatper extends BaseAdapter {

    private Context context;
    /**
     * This is the caller's own list; clickItem changes the selection flags of its items in place.
     */
    private List<ModelListMsg> list;
    private Handler handler;

    public SkuAdatper(Context context, List<ModelListMsg> list, Handler handler) {
        this.context = context;
        this.list = list;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView sku_name;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sku, parent, false);
        }
        // The label view is looked up on every call, whether the row was just inflated or reused.
        sku_name = (TextView) convertView.findViewById(R.id.sku_name);
        ModelListMsg model = list.get(position);
        sku_name.setText(model.getType_content());
        // Selection wins over stock: a selected item with stock 0 still gets the highlight
        // colours, while an unselected item with stock 0 or less is greyed out.
        if (model.isNameIsSelect()) {
            sku_name.setTextColor(Color.WHITE);
            sku_name.setBackgroundColor(Color.parseColor("#F84272"));
        } else if (model.getProduct_stock() <= 0) {
            sku_name.setTextColor(Color.parseColor("#B2B2B2"));
            sku_name.setBackgroundColor(Color.parseColor("#F2F2F2"));
        } else {
            sku_name.setTextColor(Color.parseColor("#333333"));
            sku_name.setBackgroundColor(Color.parseColor("#F2F2F2"));
        }
        return convertView;
    }

    /** 选中第 position 个规格（单选），并通知 handler。 */
    public void clickItem(int position) {
        // For example, with three items and position 1 the flags become false, true, false; a
        // position outside the range clears every flag.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setNameIsSelect(i == position);
        }
        notifyDataSetChanged();
        // A new Message carries what 1 and the chosen position in arg1 to whoever handles this
        // handler.
        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = position;
        handler.sendMessage(msg);
    }
}
