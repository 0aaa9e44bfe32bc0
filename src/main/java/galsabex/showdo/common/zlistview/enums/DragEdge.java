/*
 * With Right, the default in ZSwipeItem, the surface moves left to open; with Left it moves right.
 */
package galsabex.showdo.common.zlistview.enums;

/**
 * The side of a ZSwipeItem that its hidden view is revealed from.
 */
public enum DragEdge {
    Left, Right
}
