/*
 * Handles a payment-receipt intent by fetching the discussion's messages and publishing a
 * PaidEvent that describes the paid item and its buyer on the shared TakeoverRxBus. onCreate gets
 * the bus and injects messagingService, and onHandleIntent then reads the extras and subscribes a
 * MessageSubscriber. That subscriber's onNext runs on the main thread, copies the payment id into
 * the service and calls onGetMessageSuccess to build and send the event. Nothing is fetched when
 * the network is unavailable or the bus has no observers.
 */
package com.tormero.android.payments.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bus.TakeoverRxBus;
import com.tormero.android.dto.MessageThread;
import com.tormero.android.dto.response.MessagesResponse;
import com.tormero.android.events.PaidEvent;
import com.tormero.android.network.MessagingService;
import com.tormero.android.payments.dagger.DaggerPaymentServiceComponent;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaidReceiptService extends IntentService {

  /**
   * Set by the Dagger injection in onCreate; onHandleIntent relies on that having happened first.
   */
  @Inject
  MessagingService messagingService;

  TakeoverRxBus takeoverRxBus;

  /**
   * Written by MessageSubscriber.onNext immediately before onGetMessageSuccess reads it into the
   * event.
   */
  long paymentId;

  public PaidReceiptService() {
    super("PaymentLocationService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    takeoverRxBus = TakeoverRxBus.getInstance();
    // Must come after super.onCreate(), since the cast needs getApplication() to return the app's
    // TormeRoApplication.
    DaggerPaymentServiceComponent.builder()
        .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent()).build()
        .inject(this);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // With no network the intent is dropped with no retry and no event.
    if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
      return;
    }

    long discussionId = intent.getLongExtra("discussionId", 0);
    // Missing extras fall back to 0. The id travels with the subscriber of this intent and is
    // copied into the field on the main thread just before onGetMessageSuccess reads it.
    final long intentPaymentId = intent.getLongExtra("paymentId", 0);
    String chatTitle = intent.getStringExtra("title");

    // The request is made only when something listens on the bus, because the result is used for
    // nothing but the event sent there.
    if (takeoverRxBus.hasObservers()) {
      MessageSubscriber subscriber = new MessageSubscriber(chatTitle);
      subscriber.paymentId = intentPaymentId;
      // The request runs on the io scheduler and the result is handled on the main thread, so
      // onGetMessageSuccess and the bus send happen there.
      messagingService.getMessages(discussionId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(subscriber);
    }
  }

  /**
   * Returns silently unless the response succeeded and its first message has both a thread and an
   * item; only that first message is used.
   */
  private void onGetMessageSuccess(MessagesResponse response, String chatTitle) {
    if (response == null || !response.isSuccess() || response.getMessages() == null
        || response.getMessages().isEmpty()
        || response.getMessages().get(0).getThread() == null
        || response.getMessages().get(0).getThread().getItem() == null) {
      return;
    }

    MessageThread messageThread = response.getMessages().get(0).getThread();

    // Missing buyer data falls back to empty strings, so the buyer image becomes Uri.parse("")
    // rather than null.
    String buyerImageUrl = "";
    String buyerFirstName = "";
    if (messageThread.getBuyer() != null) {
      buyerImageUrl =
          messageThread.getBuyer().getGetProfile() != null && messageThread.getBuyer()
              .getGetProfile().getAvatarNormal() != null ?
              messageThread.getBuyer().getGetProfile().getAvatarNormal() : "";
      buyerFirstName = messageThread.getBuyer().getFirstName() != null ?
          messageThread.getBuyer().getFirstName() : "";
    }

    // Uses the list URL of the first photo, or null when there are no photos.
    Uri itemImage = messageThread.getItem().getPhotos() != null && messageThread.getItem()
        .getPhotos()
        .length > 0 ? messageThread.getItem().getPhotos()[0].getListUrl() : null;
    String offer = messageThread.getCurrentBuyRequest() != null ? messageThread
        .getCurrentBuyRequest().getOffer() : null;
    String title =
        messageThread.getItem() != null && messageThread.getItem().getTitle() != null
            ? messageThread.getItem().getTitle() : null;

    PaidEvent paidEvent = new PaidEvent();
    paidEvent
        .setItemId(messageThread.getItem().getId())
        .setPrice(offer)
        .setItemImage(itemImage)
        .setBuyerImage(Uri.parse(buyerImageUrl))
        .setMessageTitle(chatTitle)
        .setItemTitle(title)
        .setBuyerName(buyerFirstName)
        .setPaymentId(paymentId);

    // Consumers receive the event through TakeoverRxBus; nothing is sent on any early return
    // above.
    takeoverRxBus.send(paidEvent);
  }

  /**
   * Carries the chat title and payment id of one intent so they reach the main-thread handler with
   * its response.
   */
  class MessageSubscriber extends Subscriber<MessagesResponse> {

    String messageTitle;

    long paymentId;

    public MessageSubscriber(String messageTitle) {
      this.messageTitle = messageTitle;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
      // Errors are only logged; no event is sent.
      LogHelper.e(PaidReceiptService.this.getClass(), new Exception(e.toString()));
    }

    @Override
    public void onNext(MessagesResponse response) {
      PaidReceiptService.this.paymentId = paymentId;
      onGetMessageSuccess(response, messageTitle);
    }
  }
}
