/*
 * Binds video albums to the same row layout as the photo album list, but loads each thumbnail
 * through NativeImageLoader at 80 dp square from the album's absolute path. If the call returns a
 * bitmap, it is shown at once; otherwise the row shows the default drawable and the callback sets
 * the image later. The image view is tagged with the path, so the callback finds the row through
 * myListView.findViewWithTag and skips it when no row carries that tag any more. updateList moves
 * the selection marker and redraws the rows.
 */
package galsabex.showdo.media.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.media.bean.MediaPhotoAlbum;
import galsabex.showdo.media.utils.NativeImageLoader;

public class MediaVideoAlbumListAdapter extends BaseAdapter {


    private Context context;
    private List<MediaPhotoAlbum> list;
    private int current;
    /**
     * Used only by the load callback, which searches this list for the view tagged with the loaded
     * path.
     */
    private ListView myListView;


    public MediaVideoAlbumListAdapter(Context context,List<MediaPhotoAlbum> list,int current,ListView myListView){
        this.context = context;
        this.list = list;
        this.current = current;
        this.myListView = myListView;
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
        final ViewHolder viewHolder;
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
        final String path = item.getPath_absolute();

        // Retagging on every bind matters for recycled rows: once a row shows a different album, a
        // late callback for the old path no longer finds that row and cannot overwrite its
        // thumbnail.
        viewHolder.titleImg.setTag(path);

        Bitmap bitmap = NativeImageLoader.getInstance().loadNativeImage("video",path, new Point(Utils.dip2px(context,80),Utils.dip2px(context,80)), new NativeImageLoader.NativeImageCallBack() {
            @Override
            public void onImageLoader(Bitmap bitmap, String path) {
                ImageView mImageView = (ImageView) myListView.findViewWithTag(path);
                if (bitmap != null && mImageView != null) {
                    mImageView.setImageBitmap(bitmap);
                }
            }
        });

        if(bitmap != null){
            viewHolder.titleImg.setImageBitmap(bitmap);
        }else{
            // Resets a recycled row's image so it does not keep the previous album's thumbnail
            // while the new one loads.
            viewHolder.titleImg.setImageResource(R.drawable.defalt);
        }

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
