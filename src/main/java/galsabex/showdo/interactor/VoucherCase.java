/*
 * Voucher use case that passes the injected parameter map to the service's getData request
 * whenever buildUseCaseObservable runs. There is no typed variant, so it returns null.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

/**
 * 红包用例
 */
public class VoucherCase extends BaseCase {

  private final ShowdoService showdoService;
  @Inject public VoucherCase(Map<String, Object> map , ShowdoService showdoService) {
    this.map = map;
    this.showdoService = showdoService;
  }

  @Override protected Observable buildUseCaseObservable() {
    return showdoService.getData(map);
  }

  @Override protected Observable buildUseCaseObservableByType(int mType) {
    return null;
  }
}
