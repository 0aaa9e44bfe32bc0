/*
 * Declares a view contract that receives one payload of a caller-chosen type H.
 */
package galsabex.showdo.view.order;

import galsabex.showdo.view.LoadDataView;

public interface OrderProductCommentView<H> extends LoadDataView {

    /**
     * modify view
     * @param orderProductCommentPicMsg
     */
    void updateView(H orderProductCommentPicMsg);

}
