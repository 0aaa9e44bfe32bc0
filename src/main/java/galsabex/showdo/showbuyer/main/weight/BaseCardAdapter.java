/*
 * Contract a card adapter fills in: the item count, the card layout resource, and binding one
 * position's data into a card view. By default three cards are visible at once.
 */
package galsabex.showdo.showbuyer.main.weight;

import android.view.View;

public abstract class BaseCardAdapter<T> {

    public abstract int getCount();
    public abstract int getCardLayoutId();
    public abstract void onBindData(int pos, View cardview);

    public int getVisibleCardCount(){
        return 3;
    }

}
