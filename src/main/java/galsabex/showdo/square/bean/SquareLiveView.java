/*
 * Extends LoadDataView with one callback, updateView, which is handed a LiveListMsg.
 */
package galsabex.showdo.square.bean;

import galsabex.showdo.view.LoadDataView;

public interface SquareLiveView extends LoadDataView {
    void updateView(LiveListMsg liveListMsg);
}
