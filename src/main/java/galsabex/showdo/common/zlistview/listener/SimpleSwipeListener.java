/*
 * Every method is empty, so a subclass overrides only the events it needs; ZSwipeItem calls each
 * registered listener in the order they were added.
 */
package galsabex.showdo.common.zlistview.listener;

import galsabex.showdo.common.zlistview.widget.ZSwipeItem;

/**
 * Callbacks of a ZSwipeItem's swipe; override the ones needed.
 */
public class SimpleSwipeListener {

    public void onStartOpen(ZSwipeItem layout) {
    }

    public void onOpen(ZSwipeItem layout) {
    }

    public void onStartClose(ZSwipeItem layout) {
    }

    public void onClose(ZSwipeItem layout) {
    }

    /**
     * leftOffset is the surface's distance from its closed position; topOffset stays 0 because
     * vertical movement is pinned.
     */
    public void onUpdate(ZSwipeItem layout, int leftOffset, int topOffset) {
    }

    public void onHandRelease(ZSwipeItem layout, float xvel, float yvel) {
    }
}
