/*
 * Dagger factory that builds a new MainPresenter on every get() with the no-argument constructor
 * and then lets the members injector fill its injected members.
 */
package galsabex.showdo.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MainPresenter get() {  
    MainPresenter instance = new MainPresenter();
    // Injection runs after construction, so the constructor can't see injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector) {  
    return new MainPresenter_Factory(membersInjector);
  }
}
