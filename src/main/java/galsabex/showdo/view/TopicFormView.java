/*
 * Loading-view contract that adds one callback receiving a TopicFormMsg.
 */
package galsabex.showdo.view;

import galsabex.showdo.square.bean.TopicFormMsg;

public interface TopicFormView extends LoadDataView {
    void updateView(TopicFormMsg topicFormMsg);
}
