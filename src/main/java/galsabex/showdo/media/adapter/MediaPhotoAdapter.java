/*
 * Fills a photo grid where each cell is a square image, a quarter of Constants.WIDTH on a side,
 * loaded from the item's absolute path. A check mark is shown when the item's path_file is in
 * selectList, which the caller shares with this adapter and edits. After toggling one photo, the
 * caller calls updateContent with its position so that only that cell's mark is redrawn instead of
 * the whole grid. Passing flag "head" turns the marks off; any other value, including the default
 * "detail", shows them.
 */
package galsabex.showdo.media.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.media.bean.MediaPhotoItem;

public class MediaPhotoAdapter extends BaseAdapter {
    private Context context;
    /**
     * Cell side in pixels; for example, a WIDTH of 1080 gives 270, so four cells fit across the
     * screen width.
     */
    private int width = Constants.WIDTH / 4;
    private List<MediaPhotoItem> list;
    private List<String> selectList;
    private GridView gridView;
    /**
     * Only the value "head" changes behaviour: getView then hides the selection mark, and
     * updateContent leaves the cell untouched.
     */
    private String flag = "detail";

    public MediaPhotoAdapter(Context context, List<MediaPhotoItem> list, List<String> selectList, GridView gridView){
        this.context = context;
        this.list = list;
        this.selectList = selectList;
        this.gridView = gridView;
    }


    public MediaPhotoAdapter(Context context, List<MediaPhotoItem> list, List<String> selectList, GridView gridView, String flag){
        this.context = context;
        this.list = list;
        this.selectList = selectList;
        this.gridView = gridView;
        this.flag = flag;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder viewHolder;
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_media_photo_grid, null);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.item_media_photo_img);
            viewHolder.select = (ImageView) convertView.findViewById(R.id.item_media_photo_selected);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }


        // The size is reapplied on every bind, for new and recycled cells alike, so each cell
        // stays square at the computed width.
        ViewGroup.LayoutParams layoutParams = viewHolder.img.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        viewHolder.img.setLayoutParams(layoutParams);


        MediaPhotoItem item = list.get(position);

        final String path = "file://"+item.getPath_absolute();
        ImageLoader.getInstance().displayImage(path, viewHolder.img);
        if(!flag.equals("head")){
            if(selectList.contains(item.getPath_file())){
                viewHolder.select.setVisibility(View.VISIBLE);
            }else{
                viewHolder.select.setVisibility(View.GONE);
            }
        }else{
            viewHolder.select.setVisibility(View.GONE);
        }


        return convertView;
    }

    public void updateContent(int position){
        int visiblePos = gridView.getFirstVisiblePosition();
        //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        View view = gridView.getChildAt(position - visiblePos);
        if (view == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        if(!flag.equals("head")) {
            if(selectList.contains(list.get(position).getPath_file())){
                holder.select.setVisibility(View.VISIBLE);
            }else{
                holder.select.setVisibility(View.GONE);
            }
        }
    }


    private class ViewHolder{
        ImageView img;
        ImageView select;
    }
}
