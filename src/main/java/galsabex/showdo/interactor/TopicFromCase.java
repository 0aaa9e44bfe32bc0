/*
 * Use case whose observable is the service's topic form-data request, built from the map stored on
 * the base class. There is no typed variant, so it returns null.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

public class TopicFromCase extends BaseCase{

  private final ShowdoService showdoService;

  @Inject
  public TopicFromCase(Map<String , Object> map , ShowdoService showdoService) {
    this.map = map;
    this.showdoService = showdoService;
  }

  @Override protected Observable buildUseCaseObservable() {
    return showdoService.getTopicFormData(map);
  }

  @Override protected Observable buildUseCaseObservableByType(int mType) {
    return null;
  }
}
