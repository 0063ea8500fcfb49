/*
 * Dagger members injector for ArchivedAlertsController. It keeps five providers, and in
 * injectMembers it resolves each one and writes the result into the matching package-visible field
 * of the controller. Because it only touches fields declared on the abstract class, it accepts an
 * instance of any subclass, such as the message or notification controllers.
 */
package com.tormero.android.alerts.archivedAlerts;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.NotificationItemConverter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivedAlertsController_MembersInjector implements MembersInjector<ArchivedAlertsController> {
  private final Provider<CurrentUserRepository> currentUserRepositoryProvider;

  private final Provider<NotificationsService> notificationsServiceProvider;

  private final Provider<NotificationItemConverter> converterProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<AdHelper> adHelperProvider;

  /**
   * Only stores the providers; nothing is created until injectMembers runs, so building the
   * injector does not depend on the service or repository being available.
   */
  public ArchivedAlertsController_MembersInjector(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<NotificationItemConverter> converterProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<AdHelper> adHelperProvider) {
    this.currentUserRepositoryProvider = currentUserRepositoryProvider;
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.converterProvider = converterProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.adHelperProvider = adHelperProvider;
  }

  /**
   * Static factory that returns a new injector over the given providers, with parameters in the
   * same order as the constructor.
   */
  public static MembersInjector<ArchivedAlertsController> create(
      Provider<CurrentUserRepository> currentUserRepositoryProvider,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<NotificationItemConverter> converterProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<AdHelper> adHelperProvider) {
    return new ArchivedAlertsController_MembersInjector(
        currentUserRepositoryProvider,
        notificationsServiceProvider,
        converterProvider,
        dateUtilsProvider,
        adHelperProvider);
  }

  /**
   * Order has no effect on the result, since each setter writes a different field and none of them
   * reads another.
   */
  @Override
  public void injectMembers(ArchivedAlertsController instance) {
    ArchivedAlertsController_MembersInjector.injectCurrentUserRepository(instance, currentUserRepositoryProvider.get());
    ArchivedAlertsController_MembersInjector.injectNotificationsService(instance, notificationsServiceProvider.get());
    ArchivedAlertsController_MembersInjector.injectConverter(instance, converterProvider.get());
    ArchivedAlertsController_MembersInjector.injectDateUtils(instance, dateUtilsProvider.get());
    ArchivedAlertsController_MembersInjector.injectAdHelper(instance, adHelperProvider.get());
  }

  /**
   * The setters are public and static so that another injector, for example one for a subclass,
   * can reuse these assignments without repeating them.
   */
  public static void injectCurrentUserRepository(ArchivedAlertsController instance,
      CurrentUserRepository currentUserRepository) {
    instance.currentUserRepository = currentUserRepository;
  }

  public static void injectNotificationsService(ArchivedAlertsController instance,
      NotificationsService notificationsService) {
    instance.notificationsService = notificationsService;
  }

  public static void injectConverter(ArchivedAlertsController instance, NotificationItemConverter converter) {
    instance.converter = converter;
  }

  public static void injectDateUtils(ArchivedAlertsController instance, DateUtils dateUtils) {
    instance.dateUtils = dateUtils;
  }

  public static void injectAdHelper(ArchivedAlertsController instance, AdHelper adHelper) {
    instance.adHelper = adHelper;
  }
}
