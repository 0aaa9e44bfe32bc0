/*
 * Use case wrapping the service's spike_list request with a caller-supplied map. Its constructor
 * has no @Inject annotation, so Dagger will not build it on its own; callers pass the map and
 * service directly.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

public class ShowShopSeckillCase extends  BaseCase{

  private final ShowdoService showdoService;

  public ShowShopSeckillCase(Map<String, Object> map ,ShowdoService showdoService) {
    this.map = map;
    this.showdoService = showdoService;
  }

  @Override protected Observable buildUseCaseObservable() {
    return showdoService.spike_list(map);
  }

  /**
   * There is no typed request for this case, so this path returns null.
   */
  @Override protected Observable buildUseCaseObservableByType(int mType) {
    return null;
  }
}
