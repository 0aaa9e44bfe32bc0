/*
 * Feeds a RecyclerView that uses a StaggeredGridLayoutManager with product cards built from a list
 * of MyPageVideoModel items: each card gets its head image, shortened name and price. A tap on the
 * image has two outcomes. When Constants.father_tag is "myFavorite", the product is sent as a
 * message to the supplied Handler. Otherwise the product detail screen opens. setDatas and
 * addDatas swap or extend the backing list and redraw every item.
 */
package galsabex.showdo.my.adapter.mainpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Constants;
import galsabex.showdo.common.Utils;
import galsabex.showdo.my.bean.MyPageVideoModel;
import galsabex.showdo.my.bean.MyPageVideoModelSerializable;
import galsabex.showdo.my.holder.mainpage.ProductHolder;
import galsabex.showdo.product.ProductDetailNewActivity;

public class MainPageProductAdapter extends RecyclerView.Adapter<ProductHolder> {

	/**
	 * Backing list that getItemCount and onBindViewHolder read. It is public, and setDatas can
	 * replace it with the caller's own list, so later outside changes to that list show up here.
	 */
	public List<MyPageVideoModel>models;
	private Context context;
	/**
	 * Only the three-argument constructor sets this, and only the "myFavorite" click path uses it.
	 */
	private Handler handler;
	private LayoutInflater inflater;
	public MainPageProductAdapter(List<MyPageVideoModel> models,Context context){
		this.models=models;
		this.context=context;
		inflater= LayoutInflater.from(context);
	}
	public MainPageProductAdapter(List<MyPageVideoModel> models,Context context,Handler handler){
		this.models=models;
		this.context=context;
		this.handler=handler;
		inflater= LayoutInflater.from(context);
	}
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	/**
	 * Every position inflates the same card layout, because getItemViewType returns the default
	 * type.
	 */
	public ProductHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

		View view = inflater.inflate(R.layout.item_square_list_content_main_pager, viewGroup, false);
		ProductHolder vh = new ProductHolder(view) ;
		return vh ;
	}

	public void onBindViewHolder(ProductHolder viewholder, int position) {
		// The position must be a valid index into models; a shorter list than getItemCount
		// reported throws here.
		final MyPageVideoModel item=models.get(position);
		// even positions get a right-hand gap to separate the two columns
		if(position%2==0){
			StaggeredGridLayoutManager.LayoutParams params=(StaggeredGridLayoutManager.LayoutParams)viewholder.itemView.getLayoutParams();
			// The cast assumes the RecyclerView uses a StaggeredGridLayoutManager; other layout
			// managers supply different LayoutParams.
			params.setMargins(0, 0, Utils.dip2px(context, 1), Utils.dip2px(context, 1));
		}else{
			StaggeredGridLayoutManager.LayoutParams params=(StaggeredGridLayoutManager.LayoutParams)viewholder.itemView.getLayoutParams();
			params.setMargins(0, 0, 0, Utils.dip2px(context, 1));
		}
		String image = item.getProduct_head_image();
		// A null or empty URL skips loading, so the ImageView keeps whatever it showed before.
		if(image!=null && !"".equals(image)){
			try {
				ImageLoader.getInstance().displayImage(image,
						viewholder.header_img, new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {

							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
														FailReason failReason) {
								// Load failures are only logged; the card still shows its name and
								// price.
								Log.i("MainPageAdapter","onLoadingFailed"+failReason.getCause()+":"+failReason.getType());
							}

							@Override
							public void onLoadingComplete(String imageUri, View view,
														  Bitmap loadedImage) {

							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {

							}
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		String name=item.getProduct_name();
		// A 12-character name becomes its first 9 characters plus "...", also 12 characters; names
		// of 10 or fewer stay whole.
		if(name.length()>10){
			name= name.substring(0,9)+"...";
		}
		viewholder.product_name.setText(name);
		viewholder.price.setText(context.getString(R.string.renminbi)+" "+item.getProduct_price());
		viewholder.header_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds a serializable copy of the product with an empty fifth argument and posts
				// it to the handler as message what=3.
				if("myFavorite".equals(Constants.father_tag)){
					MyPageVideoModelSerializable serializable=new MyPageVideoModelSerializable(item.getProduct_head_image(),item.getProduct_id(),
							item.getProduct_name(),item.getProduct_price(),"");
					Message msg=new Message();
					msg.what=3;
					msg.obj=serializable;
					handler.sendMessage(msg);
				}else{
					Intent intent=new Intent(context, ProductDetailNewActivity.class);
					intent.putExtra("product_id",item.getProduct_id());
					// Starts the detail screen with request code 10, carrying only the product id.
					Utils.startMyIntentForResult(context,intent,10);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return models.size();
	}
	/**
	 * A non-null list replaces the reference rather than copying it. Null empties the current list
	 * in place.
	 */
	public void setDatas(List<MyPageVideoModel> datas){
			if(datas!=null){
				models=datas;
			}else{
				models.clear();
			}
		notifyDataSetChanged();
	}
	/**
	 * Null adds nothing but still triggers a full redraw.
	 */
	public void addDatas(List<MyPageVideoModel>datas){
		if(datas!=null){
			models.addAll(datas);
		}
		notifyDataSetChanged();
	}
}
