/*
 * Shows a list of section images, one per model, loading each image URL through the shared image
 * loader. A tap does not navigate here; it posts a message whose code comes from the model's type
 * to the owner's Handler. The item at index 4 gets an extra right margin.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.common.Utils;
import galsabex.showdo.square.bean.RecommendSectionModel;

public class RecommendSectionAdapter extends RecyclerView.Adapter<RecommendSectionAdapter.RecommendSectionHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * The caller's list is kept by reference, and getItemCount reads its size directly, so the
     * list must not be null.
     */
    private List<RecommendSectionModel> models;
    private Context context;
    private Handler handler;

    public RecommendSectionAdapter(List<RecommendSectionModel> models, Context context, Handler handler) {
        this.models = models;
        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.handler = handler;
    }

    @Override
    public RecommendSectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mLayoutInflater.inflate(R.layout.item_sauare_section, parent, false);
        RecommendSectionHolder holder = new RecommendSectionHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecommendSectionHolder holder, int position) {
        RecommendSectionModel model = models.get(position);
        String img = model.getImgurl();
        ImageLoader.getInstance().displayImage(img, holder.selection_image);
        // A new MyClick is built on each bind with the model's type, so a recycled holder always
        // reports the type of the model it currently shows.
        holder.selection_image.setOnClickListener(new MyClick(model.getType()));
        // Only index 4, the fifth item, gets a 6 dp right margin, converted to pixels by
        // Utils.dip2px; the cast requires the image's parent to be a RelativeLayout.
        if (position == 4) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.selection_image.getLayoutParams();
            params.rightMargin = Utils.dip2px(context, 6);
            holder.selection_image.setLayoutParams(params);
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    class RecommendSectionHolder extends RecyclerView.ViewHolder {
        public ImageView selection_image;

        public RecommendSectionHolder(View itemView) {
            super(itemView);
            selection_image = (ImageView) itemView.findViewById(R.id.selection_image);
        }
    }

    private class MyClick implements View.OnClickListener {
        /**
         * The constructor always overwrites this default of 1.
         */
        private int type = 1;

        public MyClick(int type) {
            this.type = type;
        }

        // section types 1..5 map to message codes 101..105
        @Override
        public void onClick(View view) {
            // Each message carries only a what code and no obj; a type outside 1 to 5 sends
            // nothing.
            if (type == 1) {
                Message message = new Message();
                message.what = 101;
                handler.sendMessage(message);
            } else if (type == 2) {
                Message message = new Message();
                message.what = 102;
                handler.sendMessage(message);
            } else if (type == 3) {
                Message message = new Message();
                message.what = 103;
                handler.sendMessage(message);
            } else if (type == 4) {
                Message message = new Message();
                message.what = 104;
                handler.sendMessage(message);
            } else if (type == 5) {
                Message message = new Message();
                message.what = 105;
                handler.sendMessage(message);
            }
        }
    }
}
