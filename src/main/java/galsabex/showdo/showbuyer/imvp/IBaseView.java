/*
 * Callbacks a view implements for loading state and failed-request reporting.
 */
package galsabex.showdo.showbuyer.imvp;

import galsabex.showdo.showbuyer.main.entity.EBean;

public interface IBaseView {
    void showLoading(String msg);
    void hideLoading();
    void errorData(EBean eBean);
}
