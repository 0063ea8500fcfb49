/*
 * Dagger component for the alerts screens, tied to ActivityScope and built on
 * ApplicationComponent. Bindings not declared here come from ApplicationComponent or the listed ad
 * helper and base activity modules. AlertModule supplies the converter, the ad test data and the
 * AlertsModel, and each is kept once per component instance. The inject methods fill the
 * injectable members of the listed activities, controller, presenters, model and displayer.
 */
package com.tormero.android.dagger;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.alerts.AlertsActivity;
import com.tormero.android.alerts.AlertsDisplayer;
import com.tormero.android.alerts.AlertsModel;
import com.tormero.android.alerts.AlertsPresenter;
import com.tormero.android.alerts.AlertsTabPresenter;
import com.tormero.android.alerts.archivedAlerts.ArchivedAlertsActivity;
import com.tormero.android.alerts.archivedAlerts.ArchivedAlertsController;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.NotificationItemConverter;

import dagger.Component;
import dagger.Provides;

@ActivityScope
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {AlertComponent.AlertModule.class,
                   AdHelper.AdHelperModule.class,
                   BaseTormeRoActivityModule.class
        })
public interface AlertComponent {

    @dagger.Module
    class AlertModule {

        /**
         * Scoped so that every injection through one component shares the same converter.
         */
        @ActivityScope
        @Provides
        NotificationItemConverter provideNotificationItemConverter() {
            return new NotificationItemConverter();
        }

        @ActivityScope
        @Provides
        AlertsModel provideAlertsModel(NotificationsService notificationsService, DateUtils dateUtils,
                                       NotificationItemConverter notificationItemConverter, AdHelper adHelper,
                                       GateHelper gateHelper, AdTestData adTestData) {
            return new AlertsModel(notificationsService, dateUtils, notificationItemConverter, adHelper, gateHelper);
        }

        @ActivityScope
        @Provides
        AdTestData provideAdTestData(GateHelper gateHelper) {
            // The ad mediation experiment id is read once, when this object is first created, and
            // then reused within the component.
            return new AdTestData(gateHelper.getAdMediationExperimentId());
        }

    }

    //Activities
    void inject(AlertsActivity alertsActivity);

    void inject(ArchivedAlertsActivity archivedAlertsActivity);

    void inject(ArchivedAlertsController archivedAlertsController);

    //Presenters
    void inject(AlertsPresenter alertPresenter);
    void inject(AlertsTabPresenter alertsTabPresenter);

    //Models
    void inject(AlertsModel alertsModel);

    //Displayer
    void inject(AlertsDisplayer alertsDisplayer);
}
