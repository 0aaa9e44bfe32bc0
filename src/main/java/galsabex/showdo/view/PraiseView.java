/*
 * Loading-view contract that adds one callback receiving a PraiseMsg.
 */
package galsabex.showdo.view;

import galsabex.showdo.im.bean.PraiseMsg;

public interface PraiseView extends LoadDataView {
    void updateView(PraiseMsg praiseMsg);
}
