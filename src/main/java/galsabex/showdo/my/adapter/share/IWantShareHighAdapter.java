/*
 * A ListView adapter that shows products available for sharing: the current price, the commission,
 * a name cut to 10 characters and a head image, each row half the screen width tall. The adapter
 * is the single click listener for every row's head image and share button. getView stores the row
 * position in each view's tag, and onClick reads it back to find the model. A head-image tap opens
 * product details. A share tap, throttled by Constants.button_jiange milliseconds, fills two
 * static message objects in Constants and starts ShareActivity with a ShareMsg parcel. updateData
 * swaps the whole list.
 */
package galsabex.showdo.my.adapter.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.IWantShareModel;
import galsabex.showdo.product.ProductDetailNewActivity;
import galsabex.showdo.share.ForwardCallbackRequestMsg;
import galsabex.showdo.share.ForwardOtherMsg;
import galsabex.showdo.share.ShareActivity;
import galsabex.showdo.share.ShareMsg;

public class IWantShareHighAdapter extends BaseAdapter implements View.OnClickListener{
    private LayoutInflater inflater;
    private Context context;
    private Handler handler ;
    private List<IWantShareModel> shareModelList ;
    public IWantShareHighAdapter(List<IWantShareModel> shareModelList,Context context, Handler handler){
        this.shareModelList = shareModelList ;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.handler = handler;
    }
    @Override
    public int getCount() {
        return shareModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return shareModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Time in milliseconds of the last accepted share tap. It is shared by all rows, so one tap
     * anywhere blocks every share button for the interval. It starts at 0.
     */
    long lastClick ;
    @Override
    public void onClick(View v) {
        // The tag holds the position boxed as an Integer by getView, and the cast unboxes it. A
        // view whose tag was never set would fail here.
        int position = (int) v.getTag() ;
        IWantShareModel content = shareModelList.get(position) ;
        switch (v.getId()){
            case R.id.share_product_head_img :
                Intent intent = new Intent(context, ProductDetailNewActivity.class);
                intent.putExtra("product_id", content.getProduct_id());
                Utils.startMyIntent(context, intent);
                break;
            case R.id.share_button :
                // If button_jiange were 1000, a second tap 400 ms after the first is ignored.
                // lastClick is updated only after the activity has been started.
                if(System.currentTimeMillis() - lastClick > Constants.button_jiange){
                    // These are static fields, overwritten on every accepted share, so only the
                    // most recent share's data is kept there.
                    Constants.forwardOtherMsg = new ForwardOtherMsg();
                    Constants.forwardOtherMsg.setType(ForwardOtherMsg.FORWARD_PRODUCT);
                    Constants.forwardOtherMsg.setId(content.getProduct_id());
                    Constants.forwardOtherMsg.setSpike("0");
                    Constants.forwardCallbackRequestMsg = new ForwardCallbackRequestMsg();
                    Constants.forwardCallbackRequestMsg.setItem_id(content.getProduct_id());
                    // The item type "1" and spike "0" are the fixed values this adapter always
                    // sends for a product.
                    Constants.forwardCallbackRequestMsg.setItem_type("1");
                    ShareMsg shareMsg = new ShareMsg();
                    shareMsg.setShare_detail(content.getProduct_name());
                    // The share image comes from getHeader_image_32, while the list row shows
                    // getProduct_head_image.
                    shareMsg.setShare_img(content.getHeader_image_32());
                    shareMsg.setShare_title(content.getProduct_name());
                    shareMsg.setForward_price(content.getForward_charge());
                    shareMsg.setMax_forward_price(null);
                    Intent intent1 = new Intent(context, ShareActivity.class);
                    Bundle bundle = new Bundle();
                    // The ShareMsg travels as a Parcelable under the key "shareMsg". The
                    // head-image branch goes through Utils.startMyIntent, but this branch calls
                    // context.startActivity directly.
                    bundle.putParcelable("shareMsg", shareMsg);
                    intent1.putExtras(bundle);
                    context.startActivity(intent1);
                    lastClick = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built and stored in the view's tag only when a new view is inflated. A
        // recycled view reuses its cached children, so findViewById runs once per view, not once
        // per bind.
        Temp temp = null ;
        if(convertView==null){
            temp = new Temp();
            convertView = inflater.inflate(R.layout.item_i_want_share_hot,null);
            temp.share_button = (TextView) convertView.findViewById(R.id.share_button);
            // The listeners are attached only once because the adapter itself serves every row.
            // The row's identity comes from the tags reset below.
            temp.share_button.setOnClickListener(this);
            temp.share_forward_price = (TextView) convertView.findViewById(R.id.share_forward_price);
            temp.share_product_price = (TextView) convertView.findViewById(R.id.share_product_price);
            temp.share_product_name = (TextView) convertView.findViewById(R.id.share_product_name);
            temp.share_product_head_img = (ImageView) convertView.findViewById(R.id.share_product_head_img);
            temp.share_product_count = (TextView) convertView.findViewById(R.id.share_count);
            temp.share_product_head_img.setOnClickListener(this);
            temp.i_want_share_ll = (LinearLayout) convertView.findViewById(R.id.i_want_share_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) temp.i_want_share_ll.getLayoutParams();
            // The row height is half of Constants.WIDTH. For example, 1080 gives 540.
            layoutParams.height = Constants.WIDTH/2;
            temp.i_want_share_ll.setLayoutParams(layoutParams);
            convertView.setTag(temp) ;
        }else{
            temp = (Temp) convertView.getTag() ;
        }
        // The tags must be reset on every bind, because a recycled view still carries the position
        // of the row it showed before.
        temp.share_button.setTag(position);
        temp.share_product_head_img.setTag(position);
        IWantShareModel content = shareModelList.get(position) ;
        // A null model leaves the recycled view's old text and image in place.
        if(content != null){
            temp.share_product_price.setText(Utils.jiequ_new(context.getString(R.string.now_price)+content.getMin_price()));
            temp.share_forward_price.setText(Utils.jiequ_new(context.getString(R.string.yongjin)+content.getForward_charge()));
            String product_name = content.getProduct_name() ;
            if(product_name!=null){
                // A 12-character name such as "ABCDEFGHIJKL" becomes "ABCDEFGHIJ...". A name of 10
                // characters or fewer is shown unchanged. A null name leaves the previous text.
                if(product_name.length()>10){
                    product_name = product_name.substring(0,10)+"...";
                }
                temp.share_product_name.setText(product_name);
            }
            String head_img = content.getProduct_head_image();
            // With a null or empty URL, nothing is loaded, and a recycled ImageView keeps its
            // previous picture.
            if(head_img!=null&&!"".equals(head_img)){
                ImageLoader.getInstance().displayImage(head_img,temp.share_product_head_img);
            }
            temp.share_product_count.setVisibility(View.INVISIBLE); //设置share_count 不显示
            // The text is still filled in, so making the view visible again shows already_share
            // followed by the count.
            temp.share_product_count.setText(context.getString(R.string.already_share) + content.getForward_count());
        }
        return convertView;
    }
    private class Temp{
        TextView share_forward_price ;
        TextView share_product_count ;
        TextView share_button ;
        ImageView share_product_head_img ;
        TextView share_product_price ;
        TextView share_product_name ;
        LinearLayout i_want_share_ll ;
    }
    /**
     * Replaces the list reference rather than copying it. notifyDataSetChanged makes getCount and
     * getView read the new list.
     */
    public void updateData(List<IWantShareModel> list){
        this.shareModelList = list ;
        notifyDataSetChanged();
    }
}
