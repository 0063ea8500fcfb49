/*
 * Builds the pages of the alerts screen as matched presenter and displayer pairs, kept at the same
 * index in two parallel lists that the pager adapter reads by position. A messages page is created
 * only for a logged-in user and comes first, followed by the notifications page, so a logged-out
 * user gets a single page at index 0.
 */
package com.tormero.android.alerts;

import android.view.ViewGroup;

import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.providers.UserUtilProvider;

import java.util.ArrayList;
import java.util.List;

public class AlertsPageHelper {

    /**
     * These positions hold only when the messages page exists; when logged out the notifications
     * page sits at 0 and POS_NOTIF_TAB is past the end.
     */
    public static final int POS_MESSAGES_TAB = 0;
    public static final int POS_NOTIF_TAB = 1;
    private List<AlertsContract.Displayer> displayers;
    private List<AlertsContract.Presenter> presenters;

    AlertsPageHelper(AlertComponent component, AlertsActivity alertsActivity,
                     ViewGroup viewContainer, UserUtilProvider userUtilProvider) {
        displayers = new ArrayList<>();
        presenters = new ArrayList<>();
        resetViews(component, alertsActivity, viewContainer, userUtilProvider);
    }

    public void resetViews(AlertComponent component, AlertsActivity alertsActivity,
                           ViewGroup viewContainer, UserUtilProvider userUtilProvider) {
        // Clearing first lets this run again and rebuild both pages from scratch without leaving
        // stale pairs.
        displayers.clear();
        presenters.clear();
        if (userUtilProvider.isLoggedIn()) {
            // Each displayer is built with its presenter and then handed back through
            // setDisplayer, so the pair references each other before being stored.
            MessagesAlertsPresenter messagesPresenter = new MessagesAlertsPresenter(component);
            MessagesAlertsDisplayer messagesDisplayer = new MessagesAlertsDisplayer(
                    alertsActivity, component, messagesPresenter, viewContainer);
            messagesPresenter.setDisplayer(messagesDisplayer);
            presenters.add(messagesPresenter);
            displayers.add(messagesDisplayer);
        }

        NotificationsAlertsPresenter notificationsPresenter =
                new NotificationsAlertsPresenter(component);
        NotificationsAlertsDisplayer notificationsDisplayer =
                new NotificationsAlertsDisplayer(alertsActivity, component, notificationsPresenter,
                        viewContainer);

        notificationsPresenter.setDisplayer(notificationsDisplayer);
        presenters.add(notificationsPresenter);
        displayers.add(notificationsDisplayer);
    }

    public AlertsContract.Displayer getDisplayerAt(int index) {
        // Indexes at or past the end yield null instead of throwing; a negative index still
        // reaches ArrayList.get and throws.
        return index < displayers.size() ? displayers.get(index) : null;
    }

    public AlertsContract.Presenter getPresenterAt(int index) {
        return index < presenters.size() ? presenters.get(index) : null;
    }

    public int getCount() {
        return displayers.size();
    }
}
