/*
 * Loading-view contract that adds one callback receiving a CommentMsg.
 */
package galsabex.showdo.view;

import galsabex.showdo.im.bean.CommentMsg;

public interface CommentMsgView extends LoadDataView {
    void updateView(CommentMsg commentMsg);
}
