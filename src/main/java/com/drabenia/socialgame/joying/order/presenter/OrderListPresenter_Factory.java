/*
 * Dagger factory that, on each get(), builds a new OrderListPresenter with the package-private
 * constructor and then fills its inherited fields through the given MembersInjector.
 */
package com.drabenia.socialgame.joying.order.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  private final MembersInjector<OrderListPresenter> membersInjector;

  public OrderListPresenter_Factory(MembersInjector<OrderListPresenter> membersInjector) {
    // assert runs only when assertions are enabled; otherwise a null injector passes here and
    // fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public OrderListPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new OrderListPresenter());
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> membersInjector) {
    return new OrderListPresenter_Factory(membersInjector);
  }
}
