/*
 * Loads archived alerts from NotificationsService and passes them to a Callback for display, and
 * lets the user unarchive one of them. onStart registers on the event bus and calls refresh. Each
 * refresh or ChatEvent fetches the list on an io thread, drops entries whose archived flag is 0,
 * converts the rest to BaseAlert objects and delivers them on the main thread. unarchive removes
 * the row at once, calls the backend, and on failure puts the row back at its old index.
 * Subclasses supply the backend filter and the success feedback, and onStop has to be paired with
 * onStart.
 */
package com.tormero.android.alerts.archivedAlerts;

import com.tormero.R;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.alerts.Alert;
import com.tormero.android.alerts.BaseAlert;
import com.tormero.android.alerts.util.NotificationsServiceUtil;
import com.tormero.android.bus.BusProvider;
import com.tormero.android.bus.ChatEvent;
import com.tormero.android.dagger.AlertComponent;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.EmptyResponse;
import com.tormero.android.dto.Notification;
import com.tormero.android.dto.response.NotificationResponse;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.user.settings.NotificationsService;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.NotificationItemConverter;
import com.squareup.otto.Subscribe;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Abstract so that each subclass can supply its own filter map and unarchive feedback; the fields
 * are package-visible so that the injector in this package can set them and subclasses can read
 * them.
 */
public abstract class ArchivedAlertsController {
  final Callback callback;

  @Inject
  NotificationItemConverter converter;
  @Inject
  DateUtils dateUtils;
  @Inject
  CurrentUserRepository currentUserRepository;
  @Inject
  NotificationsService notificationsService;
  @Inject
  AdHelper adHelper;

  /**
   * Passed to NotificationsServiceUtil to build the experiment header that is sent with every
   * archived-list request.
   */
  private boolean lastMessageSentEnabled;

  public ArchivedAlertsController(
      AlertComponent alertComponent, Callback callback, boolean lastMessageSentEnabled) {
    this.callback = callback;
    this.lastMessageSentEnabled = lastMessageSentEnabled;
    // Injection happens inside the constructor, so the @Inject fields are ready as soon as the
    // constructor returns.
    alertComponent.inject(this);
  }

  public void onStart() {
    // Registration comes before refresh, so a ChatEvent posted while the first request is still in
    // flight triggers one more reload.
    BusProvider.getInstance().register(this);

    refresh();
  }

  public void onStop() {
    BusProvider.getInstance().unregister(this);
  }

  protected abstract Map<String, String> getBackendAlertsFilter();

  protected abstract void onUnarchiveSucceeded();

  /**
   * Each call starts an independent request with a new subscriber; overlapping calls can finish in
   * any order, and the last onNext to arrive decides the list shown.
   */
  public void refresh() {
    String notificationsExperimentHeader = NotificationsServiceUtil.getNotificationsExperimentHeaderData(lastMessageSentEnabled);

    notificationsService.getArchivedNotifications(getBackendAlertsFilter(), notificationsExperimentHeader)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new GetArchivedSubscriber());
  }

  @Subscribe
  public void chatEventAvailable(ChatEvent event) {
    refresh();
  }

  private class GetArchivedSubscriber extends Subscriber<NotificationResponse> {

    @Override
    public void onCompleted() {
      // do nothing
    }

    @Override
    public void onError(Throwable t) {
      callback.setRefreshing(false);
      // A RetrofitException is handed over so the callback can show a dialog for that specific
      // failure; anything else falls back to the generic error string.
      if (t instanceof RetrofitException) {
        callback.errorDialog((RetrofitException) t);
      } else {
        callback.errorDialog(R.string.generic_error_message);
      }
    }

    @Override
    public void onNext(NotificationResponse response) {
      List<Notification> archivedNotifications = response.getData().getNotifications();
      // The list is filtered in place before conversion, so the converter never receives entries
      // the server marks as no longer archived.
      removeUnarchivedNotifications(archivedNotifications);
      List<BaseAlert> baseAlerts = converter.convertNotificationList(archivedNotifications, dateUtils,adHelper);
      callback.setNotifications(baseAlerts);
      // The refresh indicator is cleared only after the new list has been handed over.
      callback.setRefreshing(false);
    }
  }

  /**
   * Optimistic update: the row disappears before the request is sent, and positionInList is kept
   * so that a failure can restore it at the same index.
   */
  public void unarchive(Alert item, int positionInList) {
    callback.dismissProgressBar();

    callback.removeNotification(item);

    // The progress dialog appears only while the user's messageUnarchived flag is still false; the
    // subclasses set that flag on the first successful unarchive.
    if (!currentUserRepository.getCurrentUserData().getMessageUnarchived()) {
      callback.showProgressDialog();
    }

    notificationsService.unarchive(item.getNotificationId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UnarchiveSubscriber(item, positionInList));
  }

  /**
   * Captures the removed alert and its index so that either failure path can put the row back.
   */
  private class UnarchiveSubscriber extends Subscriber<EmptyResponse> {
    private Alert alert;
    private int position;

    public UnarchiveSubscriber(Alert item, int positionInList) {
      alert = item;
      position = positionInList;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
      if (throwable instanceof RetrofitException) {
        unarchiveFailed((RetrofitException) throwable, alert, position);
      } else {
        // A failure that is not a RetrofitException restores the row and shows no toast.
        callback.dismissProgressBar();
        callback.insertNotification(alert, position);
      }
    }

    /**
     * The body of the EmptyResponse is ignored, and any onNext counts as success.
     */
    @Override
    public void onNext(EmptyResponse errorable) {
      unarchiveSucceeded();
    }
  }

  /**
   * Example: with archived flags [1, 0, 0, 1], at i=1 the first 0 is removed and i drops to 0 and
   * returns to 1, where the second 0 now sits, so it is removed too, leaving [1, 1]; entries with
   * null data are kept.
   */
  private void removeUnarchivedNotifications(List<Notification> notifications) {
    if (notifications != null && notifications.size() > 0) {
      for (int i = 0; i < notifications.size(); i++) {
        if (notifications.get(i).getData() != null && notifications.get(i).getData().getArchived() == 0) {
          notifications.remove(i);
          // stay on this index, the next element has shifted into it
          i--;
        }
      }
    }
  }

  /**
   * Progress is dismissed before the subclass shows its toast or dialog.
   */
  private void unarchiveSucceeded() {
    callback.dismissProgressBar();
    onUnarchiveSucceeded();
  }

  /**
   * Restores the row at the cached index after the toast; unlike the other failure path in
   * UnarchiveSubscriber, the user also sees the error here.
   */
  private void unarchiveFailed(RetrofitException error, Alert mCachedAlertModel, int mCachedPositionInList) {
    callback.dismissProgressBar();
    callback.errorToast(error);
    callback.insertNotification(mCachedAlertModel, mCachedPositionInList);
  }

  /**
   * Implemented by the screen that hosts the list; results of both requests arrive on the main
   * thread, while the calls made directly in unarchive run on the caller's thread.
   */
  public interface Callback {
    void setRefreshing(boolean isRefreshing);

    void setNotifications(List<BaseAlert> notifications);

    void removeNotification(Alert alert);

    void insertNotification(Alert alert, int pos);

    void errorToast(RetrofitException ex);

    void errorDialog(int messageResId);

    void errorDialog(RetrofitException ex);

    void dismissProgressBar();

    void showToast(int stringId);

    void showDialog(int titleId, int messageId, int buttonTextId);

    void showProgressDialog();
  }

}
