/*
 * Shows collected daily videos as cards of a single type in a grid. A cover tap goes to a Handler,
 * or shows a toast instead when the status is 0, 2 or 3. Each bind sets the card's margins from
 * its position, loads the cover, attaches the click listeners and picks a status badge from the
 * status field. Unlike the mixed adapter, a heart tap updates both the icon and the bean's flag
 * here, right after posting the message.
 */
package galsabex.showdo.my.adapter.collection;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.common.tool.ShowDoTools;
import galsabex.showdo.my.bean.MyCollectionModel;
import galsabex.showdo.my.holder.collection.MyCollectionNormalHolder;

/**
 * 我的收藏日常
 */

public class MyCollectionNormalAdapter extends BaseRecycleViewAdapter<MyCollectionModel> {

    private Context context;
    private LayoutInflater inflater;
    private Handler handler;
    public MyCollectionNormalAdapter(Context context,Handler handler, ArrayList<MyCollectionModel> mainModels){
        this.context = context;
        this.handler = handler;
        this.datas = mainModels;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder viewholder,
                                     final int position) {
        MyCollectionNormalHolder holder = (MyCollectionNormalHolder) viewholder;
        // Even positions get 5dp on both left and right, odd positions only on the right. All get
        // 5dp at the bottom and none on top; for example, position 0 gets left 5dp and position 1
        // gets left 0. The cast requires a GridLayoutManager.
        if (position % 2 == 0) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
            params.setMargins(Utils.dip2px(context, 5),0,Utils.dip2px(context, 5),Utils.dip2px(context, 5));

        } else {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
            params.setMargins(0,0,Utils.dip2px(context, 5),Utils.dip2px(context, 5));
        }
        final MyCollectionModel item = datas.get(position);
        String head_image_str = item.getProduct_head_image();
        // The cover is loaded only for a non-null, non-empty URL. Any exception from the loader is
        // printed rather than thrown, so the rest of the bind still runs.
        if (head_image_str != null && !"".equals(head_image_str)) {
            try {
                ImageLoader.getInstance().displayImage(head_image_str, holder.header_img);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.header_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 opens the video, posting what 10 with product_id as a string.
                // Status 2 shows a disabled toast, 3 an under-review toast and 0 a taken-down
                // toast; any other status does nothing.
                if (item.getStatus()==1){
                    Message message = new Message();
                    message.what = 10;
                    //套系视频ID
                    message.obj = String.valueOf(item.getProduct_id());
                    handler.sendMessage(message);
                }else if (item.getStatus()==2){
                    ShowDoTools.showTextToast(context,"日常已经被禁用");
                }else if (item.getStatus() == 3){
                    ShowDoTools.showTextToast(context,"日常正在审核中");
                }else if (item.getStatus()==0){
                    ShowDoTools.showTextToast(context,"日常已经下架");
                }
            }
        });
        //收藏
        if (item.getIs_collect()==1){//收藏
            holder.cancelFavorite.setBackgroundResource(R.drawable.like3x);
        }else {
            holder.cancelFavorite.setBackgroundResource(R.drawable.unlike3x);
        }
        holder.cancelFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon flips first, then what 90 (uncollect) or 91 (collect) is posted with
                // the bean, then the bean's flag is flipped so the next tap sends the opposite
                // code. There is no double-tap guard and no arg1.
                if (item.getIs_collect()==1){ //收藏商品，取消收藏商品
                    holder.cancelFavorite.setBackgroundResource(R.drawable.unlike3x);
                    Message msg = new Message();
                    msg.what = 90;
                    msg.obj=item;
                    handler.sendMessage(msg);
                    item.setIs_collect(0);
                }else{ //未收藏商品，收藏商品
                    holder.cancelFavorite.setBackgroundResource(R.drawable.like3x);
                    Message msg = new Message();
                    msg.what = 91;
                    msg.obj=item;
                    handler.sendMessage(msg);
                    item.setIs_collect(1);
                }
            }
        });
        // The later status chain has the final say. For status 3 this block sets the disabled
        // image and the later chain replaces it with the under-review image. For statuses outside
        // 0 to 3 the later chain hides the badge again.
        if (item.getStatus()!=1){
            holder.status.setVisibility(View.VISIBLE);
            if (item.getStatus()==0){
                holder.status.setImageResource(R.drawable.yixiajia2x);
            }else{
                holder.status.setImageResource(R.drawable.yijinyong2x);
            }
        }
        // The name goes through Utils.jiequStr with 9, then every newline is removed before
        // display.
        String product_name = Utils.jiequStr(item.getProduct_name(),9);
        Pattern p = Pattern.compile("\n");
        Matcher m = p.matcher(product_name);
        product_name= m.replaceAll("");
        holder.name.setText(product_name);
        holder.play_count.setText(String.valueOf((item.getVideo_play_count())));
        holder.price.setVisibility(View.GONE);
        // Final badge: 2 gives disabled, 3 under review and 0 taken down; any other value,
        // including active status 1, hides it.
        if (item.getStatus() == 2){
            holder.status.setImageResource(R.drawable.yijinyong2x);
        }else if (item.getStatus() == 3){
            holder.status.setImageResource(R.drawable.shenhezhong2x);
        }else if (item.getStatus() == 0){
            holder.status.setImageResource(R.drawable.yixiajia2x);
        }else{
            holder.status.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup viewGroup,
                                                     int viewType) {
        View mView ;
        MyCollectionNormalHolder holder ;
        mView = inflater.inflate(R.layout.item_my_enshrine, viewGroup, false);
        holder = new MyCollectionNormalHolder(mView);
        return holder;
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }
}
