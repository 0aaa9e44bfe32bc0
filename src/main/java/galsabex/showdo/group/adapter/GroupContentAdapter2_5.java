/*
 * Binds a list of models into one of two row layouts, picked by a mode flag that is fixed when the
 * adapter is built. Flag 0 reads each item as a ProductListModel and fills the product views. Flag
 * 1 reads it as a SortNormalModel, and any other flag as a TopicPlateModel, and both fill the
 * normal-video views of the second layout. Each bind loads the head image and the avatar through
 * the shared ImageLoader instance, records those ImageViews in imgList, shows at most one
 * certification badge, and makes the head image open a detail screen. createImgDestroy later walks
 * imgList to strip images from every view recorded so far.
 */
package galsabex.showdo.group.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import galsabex.showdo.R;
import galsabex.showdo.common.base.BaseRecycleViewAdapter;
import galsabex.showdo.group.bean.ProductListModel;
import galsabex.showdo.group.bean.SortNormalModel;
import galsabex.showdo.group.holder.GroupContentHolder2_5;
import galsabex.showdo.normal.NormalDetailActivity_2_8_0;
import galsabex.showdo.normal.bean.TopicPlateModel;
import galsabex.showdo.product.ProductDetailNewActivity;

public class GroupContentAdapter2_5 extends BaseRecycleViewAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Chooses the layout in onCreateViewHolderA and the model type in onBindViewHolderA, so it
     * must match the class of every object in datas.
     */
    private int flag;
    /**
     * Grows on every bind that requests an image, and is never cleared, so a recycled ImageView
     * can appear several times; createImgDestroy is its only reader.
     */
    private List<ImageView> imgList;

    public GroupContentAdapter2_5(Context context,List models,int flag){
        // datas is inherited from the base adapter and is the list that onBindViewHolderA indexes
        // by position.
        this.datas = models;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.flag = flag;
        imgList = new ArrayList<>();
    }

    @Override
    public int getItemType(int position) {
        // A single view type for all positions, because the layout choice depends on the
        // adapter-wide flag rather than on the position.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderA(ViewGroup parent, int viewType) {
        GroupContentHolder2_5 contentHolder = null;
        View mView = null;
        // Only 0 selects the product layout; 1, 2 or any other value shares the second layout.
        if(flag == 0){
            mView = inflater.inflate(R.layout.item_square_list_content,parent,false);
            contentHolder = new GroupContentHolder2_5(mView);
        }else{
            mView = inflater.inflate(R.layout.item_recommend_around,parent,false);
            contentHolder = new GroupContentHolder2_5(mView);
        }
        return contentHolder;
    }

    @Override
    public void onBindViewHolderA(RecyclerView.ViewHolder viewholder, int position) {
        GroupContentHolder2_5 holder = (GroupContentHolder2_5) viewholder;
        if(flag == 0){
            // A ClassCastException is thrown here if datas holds anything other than
            // ProductListModel while flag is 0.
            ProductListModel item = (ProductListModel) datas.get(position);
            final String head_image_str = item.getProduct_head_image();
            // getUser() must return a user here, and getCertification() must do the same further
            // down; a null at either point throws before any view is filled.
            final String avatar = item.getUser().getAvatar();
            // The image is requested, and the view is recorded in imgList, only when the URL is
            // non-null and not "", so a missing URL adds nothing to the list.
            if(null != head_image_str && !"".equals(head_image_str)){
                try {
                    // displayImage loads the image into the view in the background; an exception
                    // thrown by the call is printed so the rest of the row still binds.
                    ImageLoader.getInstance().displayImage(head_image_str,holder.product_head_image);
                    imgList.add(holder.product_head_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(null != avatar && !"".equals(avatar)){
                ImageLoader.getInstance().displayImage(avatar,holder.product_avatar);
                imgList.add(holder.product_avatar);
            }
            //设置vip显示
            if("1".equals(item.getUser().getCertification().getIf_vip())){
                holder.product_if_vip.setVisibility(View.VISIBLE);
                holder.product_if_official_vip.setVisibility(View.GONE);
                holder.product_if_celebrity_vip.setVisibility(View.GONE);
            }else if("1".equals(item.getUser().getCertification().getIf_official_vip())){
                holder.product_if_vip.setVisibility(View.GONE);
                holder.product_if_official_vip.setVisibility(View.VISIBLE);
                holder.product_if_celebrity_vip.setVisibility(View.GONE);
            }else if("1".equals(item.getUser().getCertification().getIf_celebrity_vip())){
                holder.product_if_vip.setVisibility(View.GONE);
                holder.product_if_official_vip.setVisibility(View.GONE);
                holder.product_if_celebrity_vip.setVisibility(View.VISIBLE);
            }else{
                holder.product_if_vip.setVisibility(View.GONE);
                holder.product_if_official_vip.setVisibility(View.GONE);
                holder.product_if_celebrity_vip.setVisibility(View.GONE);
            }
            // The listener is replaced on each bind and captures this position's item, so a
            // recycled view opens the product it currently shows.
            holder.product_head_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,ProductDetailNewActivity.class);
                    // The product id is sent as a String, whatever numeric type the getter
                    // returns.
                    intent.putExtra("product_id",String.valueOf(item.getProduct_id()));
                    context.startActivity(intent);
                }
            });
            String product_name = item.getProduct_name();
            // Removes every newline so the title stays on one line, for example "Red\nShoes"
            // becomes "RedShoes"; a null name throws in matcher().
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(product_name);
            product_name = m.replaceAll("");
            holder.product_name.setText(product_name);
            // Shows the play-count label text followed by the count; the flag 1 and other branches
            // show the bare number instead.
            holder.product_video_play_count.setText("播放 " + item.getVideo_play_count());
            // The price is shown after a yuan sign and a space, exactly as the model returns it.
            holder.min_price.setText("¥ " + item.getMin_price());
        }else if(flag == 1){
            // Used only when flag is exactly 1; the cast fails for any other model class.
            SortNormalModel item = (SortNormalModel) datas.get(position);
            final String head_image_str = item.getNormal_video_head_image();
            if(null != head_image_str && !"".equals(head_image_str)){
                try {
                    ImageLoader.getInstance().displayImage(head_image_str,holder.normal_video_head_image);
                    imgList.add(holder.normal_video_head_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            final String avatar = item.getUser().getAvatar();
            if(null != avatar && !"".equals(avatar)){
                // Unlike the flag 0 branch, the avatar load here is also wrapped, so an exception
                // from it is printed and binding continues.
                try {
                    ImageLoader.getInstance().displayImage(avatar,holder.avatar);
                    imgList.add(holder.avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //设置vip显示
            if("1".equals(item.getUser().getCertification().getIf_vip())){
                holder.normal_if_vip.setVisibility(View.VISIBLE);
                holder.normal_if_official_vip.setVisibility(View.GONE);
                holder.normal_if_celebrity_vip.setVisibility(View.GONE);
            }else if("1".equals(item.getUser().getCertification().getIf_official_vip())){
                holder.normal_if_vip.setVisibility(View.GONE);
                holder.normal_if_official_vip.setVisibility(View.VISIBLE);
                holder.normal_if_celebrity_vip.setVisibility(View.GONE);
            }else if("1".equals(item.getUser().getCertification().getIf_celebrity_vip())){
                holder.normal_if_vip.setVisibility(View.GONE);
                holder.normal_if_official_vip.setVisibility(View.GONE);
                holder.normal_if_celebrity_vip.setVisibility(View.VISIBLE);
            }else{
                holder.normal_if_vip.setVisibility(View.GONE);
                holder.normal_if_official_vip.setVisibility(View.GONE);
                holder.normal_if_celebrity_vip.setVisibility(View.GONE);
            }
            holder.normal_video_head_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,NormalDetailActivity_2_8_0.class);
                    // Both video branches open the same detail screen, passing the video id as a
                    // String under "normal_video_id".
                    intent.putExtra("normal_video_id",String.valueOf(item.getNormal_video_id()));
                    context.startActivity(intent);
                }
            });
            String product_name = item.getNormal_video_title();
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(product_name);
            product_name = m.replaceAll("");
            holder.normal_video_title.setText(product_name);
            // The count is converted with String.valueOf, so a count of 0 shows "0" with no label.
            holder.video_play_count.setText(String.valueOf(item.getVideo_play_count()));
        }else {
            // Reached for every flag other than 0 and 1; its bind steps are the same as the flag 1
            // branch, but it reads TopicPlateModel items.
            TopicPlateModel item = (TopicPlateModel) datas.get(position);
            final String head_image_str = item.getNormal_video_head_image();
            if(null != head_image_str && !"".equals(head_image_str)){
                try {
                    ImageLoader.getInstance().displayImage(head_image_str,holder.normal_video_head_image);
                    imgList.add(holder.normal_video_head_image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
            final String avatar = item.getUser().getAvatar();
            if(null != avatar && !"".equals(avatar)){
                try {
                    ImageLoader.getInstance().displayImage(avatar,holder.avatar);
                    imgList.add(holder.avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //设置vip显示
            if("1".equals(item.getUser().getCertification().getIf_vip())){
                holder.normal_if_vip.setVisibility(View.VISIBLE);
                holder.normal_if_official_vip.setVisibility(View.GONE);
                holder.normal_if_celebrity_vip.setVisibility(View.GONE);
            }else if("1".equals(item.getUser().getCertification().getIf_official_vip())){
                holder.normal_if_vip.setVisibility(View.GONE);
                holder.normal_if_official_vip.setVisibility(View.VISIBLE);
                holder.normal_if_celebrity_vip.setVisibility(View.GONE);
            }else if("1".equals(item.getUser().getCertification().getIf_celebrity_vip())){
                holder.normal_if_vip.setVisibility(View.GONE);
                holder.normal_if_official_vip.setVisibility(View.GONE);
                holder.normal_if_celebrity_vip.setVisibility(View.VISIBLE);
            }else{
                holder.normal_if_vip.setVisibility(View.GONE);
                holder.normal_if_official_vip.setVisibility(View.GONE);
                holder.normal_if_celebrity_vip.setVisibility(View.GONE);
            }
            holder.normal_video_head_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,NormalDetailActivity_2_8_0.class);
                    intent.putExtra("normal_video_id",String.valueOf(item.getNormal_video_id()));
                    context.startActivity(intent);
                }
            });
            String product_name = item.getNormal_video_title();
            Pattern p = Pattern.compile("\n");
            Matcher m = p.matcher(product_name);
            product_name = m.replaceAll("");
            holder.normal_video_title.setText(product_name);
            holder.video_play_count.setText(String.valueOf(item.getVideo_play_count()));
        }
    }
    /**
     * 清除已显示的图片
     */
    public void createImgDestroy(){
        // Views are processed in the order they were recorded; for each one the bitmap, the
        // drawable and the background are all cleared.
        if(null != imgList){
            for (int i = 0; i < imgList.size(); i++) {
                try {
                  ImageView img = imgList.get(i);
                  // Views that are null or already have no drawable are skipped.
                  if(null != img && null != img.getDrawable()){
                      // The cast assumes the drawable is a BitmapDrawable; any other type throws,
                      // and the empty catch moves on to the next view.
                      BitmapDrawable bd = (BitmapDrawable) img.getDrawable();//从imgview中取出bitmapdrawable
                      Bitmap bm = bd.getBitmap();//从bitmapdrawable中取出bitmap
                      img.setImageBitmap(null);//将imageview中的图片清除
                      img.setImageDrawable(null);//将imageview中的图片清除
                      img.setBackground(null);//将imageview中的图片背景清除
                      if(null != bm){
                          bm.isRecycled();
                      }
                  }
                } catch (Exception e) {
                }
            }
        }
    }
}
