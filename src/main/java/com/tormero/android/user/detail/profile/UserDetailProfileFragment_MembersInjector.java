/*
 * Dagger MembersInjector that sets the three @Inject fields of UserDetailProfileFragment: Picasso,
 * EventRouter and GenericDialogDisplayer. injectMembers pulls one value from each Provider when
 * called and writes it through a static helper directly into the protected field. The field is
 * reachable because the fragment is in this package. The static helpers can also set a single
 * field on their own.
 */
package com.tormero.android.user.detail.profile;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserDetailProfileFragment_MembersInjector implements MembersInjector<UserDetailProfileFragment> {
  /**
   * The providers are kept rather than their values, so each injection gets whatever the component
   * supplies at that moment.
   */
  private final Provider<Picasso> picassoInstanceProvider;

  private final Provider<EventRouter> eventRouterProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  public UserDetailProfileFragment_MembersInjector(Provider<Picasso> picassoInstanceProvider,
      Provider<EventRouter> eventRouterProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    this.picassoInstanceProvider = picassoInstanceProvider;
    this.eventRouterProvider = eventRouterProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
  }

  public static MembersInjector<UserDetailProfileFragment> create(
      Provider<Picasso> picassoInstanceProvider, Provider<EventRouter> eventRouterProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    return new UserDetailProfileFragment_MembersInjector(picassoInstanceProvider, eventRouterProvider, genericDialogDisplayerProvider);
  }

  @Override
  public void injectMembers(UserDetailProfileFragment instance) {
    // Assigns in field declaration order; calling again overwrites all three fields.
    injectPicassoInstance(instance, picassoInstanceProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
  }

  public static void injectPicassoInstance(UserDetailProfileFragment instance,
      Picasso picassoInstance) {
    instance.picassoInstance = picassoInstance;
  }

  public static void injectEventRouter(UserDetailProfileFragment instance,
      EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }

  public static void injectGenericDialogDisplayer(UserDetailProfileFragment instance,
      GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }
}
