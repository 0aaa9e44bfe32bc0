/*
 * Binds a list of strings into a RecyclerView, with one inflated dialog item per string whose text
 * view shows that string. Every position reports view type 0, and initialAdapter does no extra
 * setup.
 */
package galsabex.showdo.showshop2.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import galsabex.showdo.R;

public class ShowShopDialogAdapter extends BaseRecyclerAdapter<String, ShowShopDialogAdapter.MyHolder> {

    @Override
    protected void initialAdapter() {

    }

    @Override
    protected int getItemType(int position) {
        return 0;
    }

    @Override
    public ShowShopDialogAdapter.MyHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_square_dialog_item, parent, false);
        return new MyHolder(layout);
    }

    @Override
    public void onBind(MyHolder viewHolder, int realPosition, String data) {
        viewHolder.buttonText.setText(data);
    }

    protected static class MyHolder extends Holder {
        protected MyHolder(View itemView) {
            super(itemView);
        }

        /**
         * Field initializers run after super(itemView) returns, so this lookup happens once the
         * base Holder constructor has finished.
         */
        public TextView buttonText = findView(R.id.pindao_button);
    }

}
