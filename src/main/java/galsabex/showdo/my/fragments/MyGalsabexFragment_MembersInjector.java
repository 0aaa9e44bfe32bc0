/*
 * Dagger members injector for MyGalsabexFragment. It first lets the BaseUmengFragment injector
 * fill the inherited fields, then sets showdoService from its provider. The provider's get runs
 * once on each injectMembers call, so each injection receives whatever that provider returns at
 * that moment.
 */
package galsabex.showdo.my.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import galsabex.showdo.common.base.BaseUmengFragment;
import galsabex.showdo.data.service.ShowdoService;

public final class MyGalsabexFragment_MembersInjector implements MembersInjector<MyGalsabexFragment> {
  private final MembersInjector<BaseUmengFragment> supertypeInjector;
  private final Provider<ShowdoService> showdoServiceProvider;

  public MyGalsabexFragment_MembersInjector(
      MembersInjector<BaseUmengFragment> supertypeInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert showdoServiceProvider != null;
    this.showdoServiceProvider = showdoServiceProvider;
  }

  @Override
  public void injectMembers(MyGalsabexFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are filled first, so the fragment's own field is set last.
    supertypeInjector.injectMembers(instance);
    instance.showdoService = showdoServiceProvider.get();
  }

  /**
   * Static factory taking the same two arguments as the constructor.
   */
  public static MembersInjector<MyGalsabexFragment> create(
      MembersInjector<BaseUmengFragment> supertypeInjector,
      Provider<ShowdoService> showdoServiceProvider) {
    return new MyGalsabexFragment_MembersInjector(supertypeInjector, showdoServiceProvider);
  }
}
