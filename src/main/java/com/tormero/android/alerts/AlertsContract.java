/*
 * Declares the interfaces that split the alerts screen into four roles. A Displayer shows the
 * view, a Model fetches and changes alerts, an AlertsObserver receives the model's results, and a
 * Presenter connects them. The outer class has no members of its own and only groups these types.
 */
package com.tormero.android.alerts;

import android.view.View;

import com.tormero.android.bus.ChatEvent;
import com.tormero.android.network.exceptions.RetrofitException;

import java.util.List;

public class AlertsContract {

  /**
   * The interface members are implicitly public, but each interface is package-private, so only
   * code in this package can implement or refer to them.
   */
  interface Displayer {
    View getView();
    void showError(String error);
    void showProgressView();
    void hideProgressView();
    void showArchivedAlertsButton();
    boolean hasNotifications();
    void clearNotifications();
    void insertNotification(Alert alert, int position);
    void removeNotification(int position);
    void markUnread(Alert alert);
    void updateBulkEditListeners();
    void setBulkEditMode(boolean isBulkEditMode);
    String getTitle();

    int getAlertScreenType();

    void showArchiveSuccessToast(int size);

    void setNotificationList(List<BaseAlert> alerts);
  }

  /**
   * The model reports results through observers registered with addObserver. Its state getters
   * return int codes, and archive(Alert, int, int) takes an int archive state of the same kind.
   */
  interface Model {
    void fetchNotificationsInbox();
    void fetchMessagesInbox();
    void fetchInbox();
    void addObserver(AlertsContract.AlertsObserver observer);
    void removeObserver(AlertsContract.AlertsObserver observer);
    void markAsRead(Alert notification);

    int getNotificationState();

    int getMessageState();

    int getInboxState();

    int getArchiveState();

    int getReadState();

    void markAsUnread(List<Alert> alerts);
    void markAsRead(List<Alert> notifications);
    void archive(List<Alert> alerts);
    void archive(Alert alert, int position, int archiveState);
    void setEditMode(AlertsModel.CurrentBulkAction editMode);
    AlertsModel.CurrentBulkAction getEditMode();
  }

  /**
   * notifyArchiveStateChanged carries a RetrofitException together with the alert, its archive
   * state and its list position, and notifyReadStateChanged has overloads for one alert or a list.
   */
  interface AlertsObserver {
    void notifyOuNotificationsStateChanged(List<BaseAlert> alerts);
    void notifyMessagesNotificationStateChanged(List<BaseAlert> alerts);
    void notifyNotificationStateChanged(List<BaseAlert> alerts);
    void notifyArchiveStateChanged(Alert alert, int archiveState, RetrofitException exception, int position);
    void notifyReadStateChanged(Alert alert);
    void notifyReadStateChanged(List<Alert> alerts);
  }

  /**
   * setDisplayer supplies the view that the presenter drives, and loadData has an overload with a
   * flag controlling whether progress is shown.
   */
  interface Presenter {
    void start();
    void stop();
    void setDisplayer(AlertsContract.Displayer displayer);

    void loadData();

    void loadData(boolean showProgress);

    void chatEventAvailable(ChatEvent chatEvent);

    void markAsRead(Alert notification);

    void removeAllPushNotifications();

    void clearUnseen();

    void onRefreshRequested();

    void archive(Alert alert, int position);

    void onArchiveSuccess(int count);

    void setCurrentBulkAction(AlertsModel.CurrentBulkAction action);

    void bulkArchiveAlerts(List<Alert> alerts);
    void handleBulkMarkPressed(List<Alert> alerts);
    AlertsModel.CurrentBulkAction getCurrentBulkAction();

    void refreshBulkEditState();
  }
}
