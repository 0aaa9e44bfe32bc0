/*
 * Use case whose observable is the service's form-data request, built from the injected map held
 * on the base class. The typed variant returns null.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

public class EredarFormCase extends BaseCase{

  private final ShowdoService showdoService;

  @Inject
  public EredarFormCase(Map<String , Object> map , ShowdoService showdoService) {
    this.map = map;
    this.showdoService = showdoService;
  }

  @Override protected Observable buildUseCaseObservable() {
    return showdoService.getEredarFormData(map);
  }

  @Override protected Observable buildUseCaseObservableByType(int mType) {
    return null;
  }
}
