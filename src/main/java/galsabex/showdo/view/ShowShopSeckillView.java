/*
 * Loading-view contract that adds one callback receiving a SeckillMsg.
 */
package galsabex.showdo.view;

import galsabex.showdo.showshop.bean.SeckillMsg;

public interface ShowShopSeckillView extends LoadDataView {
    void updateView(SeckillMsg seckillMsg);
}
