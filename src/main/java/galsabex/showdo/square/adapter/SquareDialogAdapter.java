/*
 * Shows each string as a button in a dialog list and, on tap, posts that string to the owner's
 * Handler with what 0. The caller supplies the inflater used for the rows.
 */
package galsabex.showdo.square.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import galsabex.showdo.R;
import galsabex.showdo.square.holder.SquareDialogHolder;

public class SquareDialogAdapter extends RecyclerView.Adapter<SquareDialogHolder> {
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * This field is public, so callers can read or swap the labels, and getItemCount follows the
     * current list's size.
     */
    public List<String> models;
    private Handler handler;

    public SquareDialogAdapter(Context context, LayoutInflater mLayoutInflater, List<String> models, Handler handler) {
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;
        this.models = models;
        this.handler = handler;
    }


    @Override
    public SquareDialogHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mView = mLayoutInflater.inflate(R.layout.fragment_square_dialog_item, parent, false);

        SquareDialogHolder mViewHolder = new SquareDialogHolder(mView);

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(SquareDialogHolder holder, final int position) {

        holder.buttonText.setText(models.get(position));
        holder.buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position is captured here, so the click reads whatever string sits at
                // that index at tap time.
                Message message = new Message();
                message.what = 0;
                message.obj = models.get(position);
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


}
