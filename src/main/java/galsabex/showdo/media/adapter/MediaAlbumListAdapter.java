/*
 * Binds a list of MediaPhotoAlbum entries to rows that each show the album's first image as a
 * thumbnail, the album name, and a marker that is visible only on the row whose position equals
 * the stored current index. The caller gives the first current index to the constructor and later
 * moves the marker with updateList, which redraws the visible rows through notifyDataSetChanged.
 * Rows are recycled through a ViewHolder stored in the row's tag, so getView inflates a layout
 * only when the list has no view to reuse.
 */
package galsabex.showdo.media.adapter;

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
import galsabex.showdo.media.bean.MediaPhotoAlbum;

public class MediaAlbumListAdapter extends BaseAdapter {

    private Context context;
    private List<MediaPhotoAlbum> list;
    /**
     * Position of the marked album; a value outside 0..getCount()-1, such as -1, leaves every
     * marker hidden.
     */
    private int current;


    public MediaAlbumListAdapter(Context context, List<MediaPhotoAlbum> list,int current){
        this.context =context;
        this.list = list;
        this.current = current;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_media_album_select,null);

            viewHolder.titleImg = (ImageView) convertView.findViewById(R.id.item_media_album_select_img);
            viewHolder.textView = (TextView)convertView.findViewById(R.id.item_media_album_list_text);
            viewHolder.img = (ImageView) convertView.findViewById(R.id.item_media_album_list_select);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MediaPhotoAlbum item = list.get(position);
        // Reads entry 0 of the album's own list, so each album handed to this adapter must contain
        // at least one item or this call throws.
        ImageLoader.getInstance().displayImage(list.get(position).getList().get(0).getPath_file(), viewHolder.titleImg);

        viewHolder.textView.setText(item.getName_album());
        if(current == position){
            viewHolder.img.setVisibility(View.VISIBLE);
        }else{
            viewHolder.img.setVisibility(View.GONE);
        }


        return convertView;
    }



    public void updateList(int current){
        this.current = current;
        this.notifyDataSetChanged();
    }






    private class ViewHolder{
        ImageView titleImg;
        TextView textView;
        ImageView img;
    }
}
