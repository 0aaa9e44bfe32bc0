/*
 * Supplies RecyclerView rows built from item_official_recommend, with the image, title and price
 * views looked up once in the holder so that binding does not search the view tree again. The
 * inflater is created from the parent's context on the first onCreateViewHolder call and reused
 * for every later row.
 */
package galsabex.showdo.normal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import galsabex.showdo.R;

public class OfficialRecommendAdapter extends RecyclerView.Adapter<OfficialRecommendAdapter.OfficialRecommendHolder>{
    public Context context;
    public LayoutInflater mInflater;
    @Override
    public OfficialRecommendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(parent.getContext());
        }
        // Passing parent with attachToRoot false applies the layout params from the row XML while
        // leaving the attaching to RecyclerView.
        View view = mInflater.inflate(R.layout.item_official_recommend, parent, false);
        OfficialRecommendHolder holder = new OfficialRecommendHolder(view);
        return holder;
    }
    @Override
    public void onBindViewHolder(OfficialRecommendHolder holder, int position) {

    }
    @Override
    public int getItemCount() {
        return 0;
    }
    class OfficialRecommendHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView product_title;
        public TextView product_price;
        public OfficialRecommendHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            product_title = (TextView) itemView.findViewById(R.id.product_title);
            product_price = (TextView) itemView.findViewById(R.id.product_price);
        }
    }
}
