/*
 * View contract for the sub-tab screen: deliver typed data per operation, show messages, report
 * failure.
 */
package galsabex.showdo.showshop2.view;

import galsabex.showdo.sharemanage.IView;

public interface ShowShopSubView<H> extends IView {
    void setData(String currentOpt, H data);

    void showToast(String msg);

    void failure();
}
