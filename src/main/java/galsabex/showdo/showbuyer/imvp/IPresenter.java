/*
 * Presenter contract: attach a view, detach it, start a request from a map.
 */
package galsabex.showdo.showbuyer.imvp;

import java.util.Map;

public interface IPresenter<V> {
    void attchView(V view);
    void detchView();
    void startRequest(Map  map);
}
