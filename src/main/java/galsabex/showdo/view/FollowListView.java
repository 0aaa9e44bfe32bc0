/*
 * Loading-view contract that adds one callback receiving a FansMsg.
 */
package galsabex.showdo.view;

import galsabex.showdo.my.bean.FansMsg;

public interface FollowListView extends LoadDataView {
    void updateView(FansMsg fansMsg);
}
