/*
 * Adapts a list of BankListMsg entries for a list widget. Each row is inflated from item_bank_list
 * and shows one bank name.
 */
package galsabex.showdo.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.pay.bean.BankListMsg;

/**
 * 绑定银行卡时可选的银行列表：每行一个银行名称。
 */
public class BankListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list appear after
     * notifyDataSetChanged; it may also be null.
     */
    private List<BankListMsg> list;

    public BankListAdapter(Context context, List<BankListMsg> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given, and a new row is inflated only otherwise;
        // the name is set on every call, so a reused row never shows an earlier bank.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bank_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.bank_name)).setText(list.get(position).getBank_name());
        return convertView;
    }
}
