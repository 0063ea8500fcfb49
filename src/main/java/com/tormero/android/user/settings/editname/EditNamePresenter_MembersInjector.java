/*
 * Dagger members injector for EditNamePresenter. It keeps a provider for each of the presenter's
 * four injected fields. injectMembers draws a value from each provider and writes it into the
 * presenter's package-private fields through the static setters below.
 */
package com.tormero.android.user.settings.editname;

import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditNamePresenter_MembersInjector
    implements MembersInjector<EditNamePresenter> {
  private final Provider<UserSettingsModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EventRouter> eventRouterProvider;

  /**
   * Providers are only stored here; none is called until injectMembers runs.
   */
  public EditNamePresenter_MembersInjector(
      Provider<UserSettingsModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider) {
    this.modelProvider = modelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventRouterProvider = eventRouterProvider;
  }

  public static MembersInjector<EditNamePresenter> create(
      Provider<UserSettingsModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EventRouter> eventRouterProvider) {
    return new EditNamePresenter_MembersInjector(modelProvider, genericDialogDisplayerProvider, navigatorProvider, eventRouterProvider);
  }

  /**
   * Fields are set in the order model, dialog helper, navigator, event router. The setters are
   * independent of each other, but a provider that throws leaves the earlier fields already set.
   */
  @Override
  public void injectMembers(EditNamePresenter instance) {
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectEventRouter(instance, eventRouterProvider.get());
  }

  /**
   * Static setters let code in this package fill one field without a full injector. They compile
   * only because the presenter's fields are not private.
   */
  public static void injectModel(EditNamePresenter instance, UserSettingsModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(EditNamePresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }

  public static void injectNavigator(EditNamePresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventRouter(EditNamePresenter instance, EventRouter eventRouter) {
    instance.eventRouter = eventRouter;
  }
}
