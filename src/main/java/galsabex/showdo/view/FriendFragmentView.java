/*
 * Loading-view contract that adds one callback receiving a FollowListMsg.
 */
package galsabex.showdo.view;

import galsabex.showdo.friend.bean.FollowListMsg;

public interface FriendFragmentView extends LoadDataView {
    void updateView(FollowListMsg followListMsg);
}
