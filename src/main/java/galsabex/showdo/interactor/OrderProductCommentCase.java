/*
 * Use case for fetching an order's products through the service with the injected parameter map.
 * The typed variant returns null.
 */
package galsabex.showdo.interactor;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import galsabex.showdo.data.service.ShowdoService;

/**
 * @description 订单商品的用例
 */
public class OrderProductCommentCase extends BaseCase{

  private final ShowdoService showdoService;

  @Inject
  public OrderProductCommentCase(Map<String, Object> map , ShowdoService showdoService) {
    // The order of these two assignments does not matter, because neither field is read until an
    // observable is built.
    this.showdoService = showdoService;
    this.map = map;
  }

  @Override protected Observable buildUseCaseObservable() {
    return showdoService.getOrderProducts(map);
  }

  @Override protected Observable buildUseCaseObservableByType(int mType) {
    return null;
  }
}
