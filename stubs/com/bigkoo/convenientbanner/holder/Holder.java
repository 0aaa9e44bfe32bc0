// Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner, not served by any Maven
// registry): makes and fills the view of one banner page (implemented by the app's page holders).
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
