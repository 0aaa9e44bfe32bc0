/*
 * Wraps an action-sheet item listener and forwards a click only when more than
 * Constants.button_jiange milliseconds have passed since the last forwarded one, so taps that come
 * sooner are dropped.
 */
package galsabex.showdo.common;

import galsabex.showdo.common.view.CircularProgressBar.ActionSheetDialog;

public class IntervalASDialogClick implements ActionSheetDialog.OnSheetItemClickListener {
    private ActionSheetDialog.OnSheetItemClickListener listener;
    long lastClick;

    public IntervalASDialogClick(ActionSheetDialog.OnSheetItemClickListener l) {
        listener = l;
    }


    @Override
    public void onClick(int which) {
        // 防止连续点击
        if (System.currentTimeMillis() - lastClick > Constants.button_jiange) {
            listener.onClick(which);
            lastClick = System.currentTimeMillis();
        }
    }
}
