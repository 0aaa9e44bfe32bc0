/*
 * Adds to LoadDataView one callback that delivers a loaded result of type H.
 */
package galsabex.showdo.view.square;

import galsabex.showdo.view.LoadDataView;

public interface EredarListView<H> extends LoadDataView {
    void updateView(H h);
}
