/*
 * Loading-view contract that adds one callback receiving an EredarFormMsg.
 */
package galsabex.showdo.view;

import galsabex.showdo.square.bean.EredarFormMsg;

public interface EredarFormView extends LoadDataView {
    void updateView(EredarFormMsg eredarFormMsg);
}
