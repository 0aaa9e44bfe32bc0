/*
 * Keeps the one text button of a dialog list row, found by id once in the constructor and reused
 * each time the row is rebound.
 */
package galsabex.showdo.square.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import galsabex.showdo.R;

public class SquareDialogHolder extends RecyclerView.ViewHolder {
    public TextView buttonText;
    public SquareDialogHolder(View itemView){
        super(itemView);
        buttonText = (TextView) itemView.findViewById(R.id.pindao_button);
    }
}
