/*
 * ZSwipeItem defaults to PullOut and calls requestLayout when the mode changes.
 */
package galsabex.showdo.common.zlistview.enums;

/**
 * How a ZSwipeItem shows its hidden view: LayDown keeps it still under the sliding surface,
 * PullOut moves it in beside the surface.
 */
public enum ShowMode {
    LayDown, PullOut
}
