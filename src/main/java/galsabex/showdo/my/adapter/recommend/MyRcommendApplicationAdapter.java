/*
 * Lists recommended applications, with each row showing the icon loaded by URL, the name and the
 * short description of one RecommendApplicationModel. No ViewHolder is used, so each bind looks up
 * the three child views again on the possibly recycled row. The list is fixed at construction and
 * there is no method to replace it.
 */
package galsabex.showdo.my.adapter.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.my.bean.RecommendApplicationModel;

/**
 * 推荐应用列表：图标、名称、简介
 */
public class MyRcommendApplicationAdapter extends BaseAdapter {

    private Context context;
    private List<RecommendApplicationModel> list;

    public MyRcommendApplicationAdapter(Context context, List<RecommendApplicationModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView asks for no rows and getItem and
        // getView are never reached with it.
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
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the layout parameters of
            // the row root while letting the ListView attach the view itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend_application, parent, false);
        }
        RecommendApplicationModel model = list.get(position);
        // Every bind sets all three views, which overwrites whatever a recycled row showed before.
        ImageLoader.getInstance().displayImage(model.getApplication_icon(),
                (ImageView) convertView.findViewById(R.id.recommend_application_icon));
        ((TextView) convertView.findViewById(R.id.recommend_application_name)).setText(model.getApplication_name());
        ((TextView) convertView.findViewById(R.id.recommend_application_content)).setText(model.getApplication_content());
        return convertView;
    }
}
