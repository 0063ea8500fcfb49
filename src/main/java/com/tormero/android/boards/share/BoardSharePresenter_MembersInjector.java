/*
 * Fills the presenter's eventRouter from a provider. injectMembers calls get on each use and hands
 * the result to the static helper, which writes the field directly.
 */
package com.tormero.android.boards.share;

import com.tormero.android.eventsV2.EventRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoardSharePresenter_MembersInjector implements MembersInjector<BoardSharePresenter> {
  private final Provider<EventRouter> eventRouterProvider;

  public BoardSharePresenter_MembersInjector(Provider<EventRouter> eventRouterProvider) {
    this.eventRouterProvider = eventRouterProvider;
  }

  public static MembersInjector<BoardSharePresenter> create(Provider<EventRouter> eventRouterProvider) {
    return new BoardSharePresenter_MembersInjector(eventRouterProvider);
  }

  @Override
  public void injectMembers(BoardSharePresenter instance) {
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Writes the package-visible field, which is why the presenter does not declare it private.
   */
  public static void injectEventRouter(BoardSharePresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
