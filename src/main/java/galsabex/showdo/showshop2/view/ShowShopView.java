/*
 * View contract for the shop screen: receive data, report failure, open activities.
 */
package galsabex.showdo.showshop2.view;

import galsabex.showdo.sharemanage.IView;

public interface ShowShopView<H> extends IView {
    void setData(H data);

    void failure();

    void startActivity(Class<?> c);
}
