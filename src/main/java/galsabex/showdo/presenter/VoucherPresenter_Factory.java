/*
 * Dagger factory that builds a new VoucherPresenter on every get(), passing it a BaseCase from the
 * provider.
 */
package galsabex.showdo.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import galsabex.showdo.interactor.BaseCase;

public final class VoucherPresenter_Factory implements Factory<VoucherPresenter> {
  private final Provider<BaseCase> voucherCaseProvider;

  public VoucherPresenter_Factory(Provider<BaseCase> voucherCaseProvider) {
    assert voucherCaseProvider != null;
    this.voucherCaseProvider = voucherCaseProvider;
  }

  @Override
  public VoucherPresenter get() {
    // Calls the provider each time, so sharing of the case depends on the provider.
    return new VoucherPresenter(voucherCaseProvider.get());
  }

  public static Factory<VoucherPresenter> create(Provider<BaseCase> voucherCaseProvider) {
    return new VoucherPresenter_Factory(voucherCaseProvider);
  }
}
