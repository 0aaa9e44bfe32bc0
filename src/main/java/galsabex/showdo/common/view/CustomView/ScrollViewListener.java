/*
 * Callback that receives a MyScrollViewY's new and previous scroll offsets.
 */
package galsabex.showdo.common.view.CustomView;

public interface ScrollViewListener {

	void onScrollChanged(MyScrollViewY scrollViewBase, int x, int y, int oldx, int oldy);

}
