/*
 * Contract for the main screen: one callback takes new recommendation data, the other refreshes
 * discovery.
 */
package galsabex.showdo.view.main;

import galsabex.showdo.view.BaseView;
import galsabex.showdo.view.main.discovery.bean.HomeRecommendNewMsg;

public interface MainView extends BaseView {
    void updateRecommend(HomeRecommendNewMsg newMsg);
    void updateDiscoveryView();
}
