/*
 * Keeps the unseen badges on the two inbox tabs in step with the selected page and with
 * UnseenNotificationCountManager. start() registers two observers, fills the two unseen flags from
 * the manager's current counts, and then applies the starting page. stop() removes both observers.
 * pos is -1 until the first onPageSelected, and each observer changes its badge only while pos has
 * one set value.
 */
package com.tormero.android.alerts;

import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.pushnotification.UnseenNotificationCountManager;

import javax.inject.Inject;

public class AlertsTabPresenter {
    public UnseenNotificationCountManager.UnseenNotificationCountObserver messagesObserver;
    public UnseenNotificationCountManager.UnseenNotificationCountObserver notificationsObserver;
    public AlertsTabDisplayer displayer;
    @Inject
    UnseenNotificationCountManager unseenManager;
    /**
     * Selected page, or -1 before the first selection. onPageSelected treats 0 as the messages
     * page and any other value as the notifications page.
     */
    private int pos;
    private boolean doesTabContainUnseenMessages;
    private boolean doesTabContainUnseenNotifications;

    public AlertsTabPresenter(AlertComponent alertComponent, AlertsTabDisplayer displayer) {
        this.pos = -1;
        this.doesTabContainUnseenMessages = false;
        this.doesTabContainUnseenNotifications = false;
        // The observers are created before injection but registered only in start(), when
        // unseenManager has been injected.
        this.messagesObserver = new UnseenNotificationCountManager.UnseenNotificationCountObserver() {
            @Override
            public void updateUnseenNotificationCount(int unseenCount, int unseenMessagesCount,
                                                      int unseenNotificationsCount) {
                // Runs only while pos is 1. For example, an unseenMessagesCount of 3 shows the
                // messages badge and 0 hides it.
                if (AlertsTabPresenter.this.pos == 1) {
                    AlertsTabPresenter.this.doesTabContainUnseenMessages = unseenMessagesCount > 0;
                    AlertsTabPresenter.this.displayer.setMessagesBadgeVisibility(
                            AlertsTabPresenter.this.doesTabContainUnseenMessages);
                }
            }
        };
        this.notificationsObserver = new UnseenNotificationCountManager.UnseenNotificationCountObserver() {
            @Override
            public void updateUnseenNotificationCount(int unseenCount, int unseenMessagesCount,
                                                      int unseenNotificationsCount) {
                // Runs only while pos is 0, and any unseenNotificationsCount above zero shows the
                // notifications badge.
                if (AlertsTabPresenter.this.pos == 0) {
                    AlertsTabPresenter.this.doesTabContainUnseenNotifications = unseenNotificationsCount > 0;
                    AlertsTabPresenter.this.displayer.setNotificationsBadgeVisibility(
                            AlertsTabPresenter.this.doesTabContainUnseenNotifications);
                }
            }
        };
        alertComponent.inject(this);
        this.displayer = displayer;
        // Registers with the displayer so that page changes on the tab strip reach onPageSelected.
        this.displayer.setPresenter(this);
    }

    public void start() {
        start(0);
    }

    public void start(int startingPosition) {
        unseenManager.addUnseenCountObserver(messagesObserver);
        unseenManager.addUnseenCountObserver(notificationsObserver);

        // The flags are filled after both observers are added, using the counts at that moment.
        this.doesTabContainUnseenMessages = unseenManager.getUnseenInboxMessagesCount() > 0;
        this.doesTabContainUnseenNotifications =
                unseenManager.getUnseenInboxOuNotificationCount() > 0;

        onPageSelected(startingPosition);
    }

    public void onPageSelected(int newPosition) {
        // Clear the unseen flag of the tab being left.
        if (pos != -1) {
            // Leaving page 0 clears the messages flag, and leaving any other page clears the
            // notifications flag. Nothing is cleared on the first call, while pos is -1.
            if (pos == 0) {
                this.doesTabContainUnseenMessages = false;
            } else {
                this.doesTabContainUnseenNotifications = false;
            }
        }

        pos = newPosition;
        // The selected page's own badge is hidden, and the other page's badge follows its flag.
        if (this.pos == 0) {
            displayer.setMessagesBadgeVisibility(false);
            displayer.setNotificationsBadgeVisibility(this.doesTabContainUnseenNotifications);
        } else {
            displayer.setMessagesBadgeVisibility(this.doesTabContainUnseenMessages);
            displayer.setNotificationsBadgeVisibility(false);
        }
    }

    /**
     * Needs a matching start(). Until stop() runs, the manager keeps both observers, and they
     * refer to this presenter and its displayer.
     */
    public void stop() {
        unseenManager.removeUnseenCountObserver(messagesObserver);
        unseenManager.removeUnseenCountObserver(notificationsObserver);
    }
}
