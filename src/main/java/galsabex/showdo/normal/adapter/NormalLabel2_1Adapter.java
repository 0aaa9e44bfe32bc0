/*
 * Shows each label from the list as a toggleable tag and keeps the chosen label ids in the shared
 * Constants.labels list, which is allowed to hold at most one entry. getView resets every row to
 * the unchecked look, then marks it checked if its id is already in Constants.labels, storing that
 * state as a Boolean tag on the TextView. The click listener reads this tag to decide whether to
 * add the id, refuse with a dialog, or remove the id, so the tag and the shared list must stay in
 * step.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.view.CircularProgressBar.CustomAlertDialog;
import galsabex.showdo.normal.bean.NormalLabelMsg2_1;

public class NormalLabel2_1Adapter extends BaseAdapter{
    private Context context;
    private List<NormalLabelMsg2_1.ListBean> labelModel2_1s;
    private List<Integer> labels = new ArrayList<Integer>();
    public NormalLabel2_1Adapter(Context context, List<NormalLabelMsg2_1.ListBean> labelModel2_1s) {
        this.context = context;
        this.labelModel2_1s = labelModel2_1s;
    }

    @Override
    public int getCount() {
        return labelModel2_1s.size();
    }

    @Override
    public Object getItem(int position) {
        return labelModel2_1s.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_normal_classify, null);
            holder.name = (TextView) convertView.findViewById(R.id.item_normal_label);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NormalLabelMsg2_1.ListBean item = labelModel2_1s.get(position);
        holder.name.setText(item.getName());
        // Reset to unchecked first, because a recycled convertView may still carry the checked
        // style and true tag of the item it showed before.
        holder.name.setTag(false);
        holder.name.setBackgroundResource(R.drawable.bg_label_unchecked_fabu);
        holder.name.setTextColor(Color.parseColor("#ff000000"));
        if (Constants.labels != null && Constants.labels.size() > 0) {
            for (int i = 0; i < Constants.labels.size(); i++) {
                Integer data = Constants.labels.get(i);
                // Ids arrive as strings and are parsed on every comparison, so a non-numeric id
                // throws NumberFormatException here; comparing the int with the Integer unboxes
                // it, so values are compared, not references.
                if (Integer.parseInt(item.getId()) == data) {
                    holder.name.setBackgroundResource(R.drawable.bg_label_checked_fabu);
                    holder.name.setTextColor(Color.WHITE);
                    holder.name.setTag(true);
                    break;
                }
            }
        }
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(boolean)holder.name.getTag()) {
                    // The limit is one: an id is added only while the shared list is empty, so
                    // tapping a second label while one is held shows the dialog and changes
                    // neither the tag nor the list.
                    if (Constants.labels.size() < 1) {
                        holder.name.setTag(true);
                        holder.name.setBackgroundResource(R.drawable.bg_label_checked_fabu);
                        holder.name.setTextColor(Color.WHITE);
                        int data = Integer.parseInt(item.getId());
                        Constants.labels.add(data);
                    } else {
                        final CustomAlertDialog dialog = new CustomAlertDialog(context);
                        dialog.builder().setTitle("提示").setMsg("最多只能选择1个标签").setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    }
                }else {
                    if ((boolean)holder.name.getTag()) {
                        holder.name.setTag(false);
                        holder.name.setBackgroundResource(R.drawable.bg_label_unchecked_fabu);
                        holder.name.setTextColor(Color.parseColor("#ff000000"));
                        // The iterator removes every copy of this id, and removing through it
                        // avoids the ConcurrentModificationException that removing inside a
                        // for-each loop would raise.
                        for (Iterator<Integer> it = Constants.labels.iterator(); it.hasNext();) {
                            Integer data = it.next();
                            if (data == Integer.parseInt(item.getId())) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Counts the shared selection in Constants.labels, not the rows of this adapter.
     */
    public int getLabelSize() {
        return Constants.labels.size();
    }

    /**
     * Null or empty input is ignored and the old rows stay on screen; otherwise the list reference
     * is swapped in and the rows are redrawn.
     */
    public void setData(List<NormalLabelMsg2_1.ListBean> data) {
        if (data != null && data.size() > 0) {
            labelModel2_1s = data;
            notifyDataSetChanged();
        }
    }
    private class ViewHolder {
        TextView name;
    }

}
