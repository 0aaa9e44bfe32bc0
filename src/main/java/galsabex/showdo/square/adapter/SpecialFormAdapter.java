/*
 * Lists special topics as header images and turns a tap into one packed string message for the
 * owner's Handler. The data list can be replaced or extended after creation, and each change is
 * followed by a full refresh.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.square.bean.SpecialFormModel;
import galsabex.showdo.square.holder.SpecialFormHolder;

public class SpecialFormAdapter extends RecyclerView.Adapter<SpecialFormHolder> {
    private Context context;
    private List<SpecialFormModel> models;
    private LayoutInflater inflater;
    private boolean flag;
    private Handler handler;

    public SpecialFormAdapter(Context context, List<SpecialFormModel> models, Handler handler, boolean flag) {
        this.context = context;
        this.models = models;
        this.handler = handler;
        this.flag = flag;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SpecialFormHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SpecialFormHolder holder = new SpecialFormHolder(inflater.inflate(R.layout.item_speclal_form, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SpecialFormHolder holder, int position) {
        final SpecialFormModel item = models.get(position);
        // A null or empty header URL skips the image load, so the view keeps whatever it already
        // shows.
        if (item.getSpecialTopic_header_image() != null && !"".equals(item.getSpecialTopic_header_image())) {
            ImageLoader.getInstance().displayImage(item.getSpecialTopic_header_image(), holder.specialTopic_header_image);
        }
        holder.specialTopic_header_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msg = new Message();
                msg.what = 101;
                // The body is the topic url, then "?id=" and the id, then the name, header image,
                // content and header image 32, each preceded by "-_". For example, url u, id 7,
                // name n, image a, content c and small image b give u?id=7-_n-_a-_c-_b. String
                // concatenation writes a null field as "null".
                msg.obj = item.getSpecialTopic_url() + "?id=" + item.getSpecial_id() + "-_" +
                        item.getSpecial_name() + "-_" +
                        item.getSpecialTopic_header_image() + "-_" +
                        item.getSpecialTopic_content() + "-_" +
                        item.getSpecialTopic_header_image_32();
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * A non-null list replaces the held reference; null instead empties the current list in place,
     * which also empties the list object the caller passed in earlier.
     */
    public void setDatas(List<SpecialFormModel> datas) {
        if (datas != null) {
            this.models = datas;
        } else {
            this.models.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list itself, so that list must be modifiable; a null argument still
     * triggers a refresh.
     */
    public void addDatas(List<SpecialFormModel> datas) {
        if (datas != null) {
            this.models.addAll(datas);
        }
        notifyDataSetChanged();
    }

}
