/*
 * Supplies AlertsModel for AlertComponent. It holds the module and one provider per parameter of
 * AlertModule.provideAlertsModel, and resolves them only when get is called. The static helper
 * passes the resolved values straight to the module method and turns a null result into a
 * NullPointerException with the given message.
 */
package com.tormero.android.dagger;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.alerts.AlertsModel;
import com.tormero.android.dagger.AlertComponent.AlertModule;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.NotificationItemConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlertComponent_AlertModule_ProvideAlertsModelFactory implements Factory<AlertsModel> {
  private final AlertModule module;

  private final Provider<NotificationsService> notificationsServiceProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  private final Provider<NotificationItemConverter> notificationItemConverterProvider;

  private final Provider<AdHelper> adHelperProvider;

  private final Provider<GateHelper> gateHelperProvider;

  private final Provider<AdTestData> adTestDataProvider;

  /**
   * Providers are stored unresolved, and nothing is built until get runs.
   */
  public AlertComponent_AlertModule_ProvideAlertsModelFactory(
      AlertModule module,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<NotificationItemConverter> notificationItemConverterProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<AdTestData> adTestDataProvider) {
    this.module = module;
    this.notificationsServiceProvider = notificationsServiceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
    this.notificationItemConverterProvider = notificationItemConverterProvider;
    this.adHelperProvider = adHelperProvider;
    this.gateHelperProvider = gateHelperProvider;
    this.adTestDataProvider = adTestDataProvider;
  }

  @Override
  public AlertsModel get() {
    // All six providers are asked on each call, in parameter order, before the module method runs.
    // An unscoped dependency is therefore created afresh every time.
    return provideAlertsModel(
        module,
        notificationsServiceProvider.get(),
        dateUtilsProvider.get(),
        notificationItemConverterProvider.get(),
        adHelperProvider.get(),
        gateHelperProvider.get(),
        adTestDataProvider.get());
  }

  /**
   * Static entry point that takes the same arguments as the constructor, in the same order.
   */
  public static AlertComponent_AlertModule_ProvideAlertsModelFactory create(
      AlertModule module,
      Provider<NotificationsService> notificationsServiceProvider,
      Provider<DateUtils> dateUtilsProvider,
      Provider<NotificationItemConverter> notificationItemConverterProvider,
      Provider<AdHelper> adHelperProvider,
      Provider<GateHelper> gateHelperProvider,
      Provider<AdTestData> adTestDataProvider) {
    return new AlertComponent_AlertModule_ProvideAlertsModelFactory(
        module,
        notificationsServiceProvider,
        dateUtilsProvider,
        notificationItemConverterProvider,
        adHelperProvider,
        gateHelperProvider,
        adTestDataProvider);
  }

  public static AlertsModel provideAlertsModel(AlertModule instance,
      NotificationsService notificationsService, DateUtils dateUtils,
      NotificationItemConverter notificationItemConverter, AdHelper adHelper,
      GateHelper gateHelper, AdTestData adTestData) {
    // A null from the module never reaches the caller; it becomes a NullPointerException with the
    // message shown.
    return Preconditions.checkNotNull(instance.provideAlertsModel(notificationsService, dateUtils, notificationItemConverter, adHelper, gateHelper, adTestData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
