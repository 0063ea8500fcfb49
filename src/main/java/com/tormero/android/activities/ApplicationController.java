/*
 * Starts screens and background services from the application Context instead of an Activity. For
 * that reason, every activity intent built here sets FLAG_ACTIVITY_NEW_TASK, which Android
 * requires for activity starts from a non-Activity context. Most screen launches go through
 * launchIntent, which asks IntentUtil whether the intent can be handled; if it can't, it logs the
 * intent and falls back to the splash screen. Most of these intents also carry an upUriPath extra
 * built from another screen's createUri().
 */
package com.tormero.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tormero.android.alerts.AlertsActivity;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.payments.service.PaidReceiptService;
import com.tormero.android.payments.service.PaymentLocationService;
import com.tormero.android.rating.RatingActivity;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.uri.UriUtil;
import com.tormero.android.user.detail.UserDetailActivity;
import com.tormero.android.utils.IntentUtil;
import com.dalrevo.android.utils.LogHelper;

@Deprecated
public class ApplicationController {

  public Context context;
  private IntentUtil intentUtil;
  private UriUtil uriUtil;

  /**
   * Keeps only the application context, so holding this object does not keep the caller's Activity
   * alive.
   */
  public ApplicationController(Context context) {
    this.context = context.getApplicationContext();
    intentUtil = new IntentUtil(context.getApplicationContext());
    uriUtil = new UriUtil();
  }

  /**
   * Calls startActivity directly instead of launchIntent, so the fallback in launchIntent cannot
   * loop back into itself.
   */
  public void gotoSplash() {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setClass(context, SplashActivity.class);
    context.startActivity(intent);
  }

  public void gotoPaymentReceiptViaChat(long discussionId) {
    Intent intent = getChatActivityIntent(discussionId);
    intent.putExtra("hasReceipt", true);
    launchIntent(intent);
  }

  public void gotoChat(long discussionId) {
    launchIntent(getChatActivityIntent(discussionId));
  }

  private Intent getChatActivityIntent(long discussionId) {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("discussionId", discussionId);
    intent.putExtra("upUriPath", AlertsActivity.createUri());
    intent.setClass(context, ChatActivity.class);

    return intent;
  }

  public void gotoUserDetail(long userId) {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setClass(context, UserDetailActivity.class);
    intent.putExtra("userId", userId);
    intent.putExtra("upUriPath", SearchActivity.createUri());
    launchIntent(intent);
  }

  public void gotoAlertFromPush(long discussionId) {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setClass(context, AlertsActivity.class);
    intent.putExtra("discussionId", discussionId);
    intent.putExtra("upUriPath", SearchActivity.createUri());
    launchIntent(intent);
  }

  public void gotoRating(long itemId, String screenSource) {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setClass(context, RatingActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("itemId", itemId);
    intent.putExtra("screenSource", screenSource);
    intent.putExtra("upUriPath", AlertsActivity.createUri());

    launchIntent(intent);
  }

  /**
   * No target class is set, so Android resolves this intent from the Uri data and the categories;
   * if nothing matches, launchIntent falls back to the splash screen.
   */
  public void handleDeeplinkPushNotification(Uri deeplink) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.addCategory(Intent.CATEGORY_BROWSABLE);
    intent.addCategory(Intent.CATEGORY_DEFAULT);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("upUriPath", SearchActivity.createUri());
    intent.setData(deeplink);

    launchIntent(intent);
  }

  /**
   * Service starts skip launchIntent. Any exception from startService is logged and swallowed, so
   * the caller gets no signal that the start failed.
   */
  public void startPaymentLocationService(long paymentId) {
    try {
      Intent intent = new Intent(context, PaymentLocationService.class);
      intent.putExtra("paymentId", paymentId);
      intent.putExtra("isSeller", true);
      context.startService(intent);
    } catch (Exception e) {
      LogHelper.e(getClass(), e);
    }
  }

  public void startPaidReceiptService(long discussionId, long paymentId, String title) {
    try {
      Intent intent = new Intent(context, PaidReceiptService.class);
      intent.putExtra("paymentId", paymentId);
      intent.putExtra("discussionId", discussionId);
      intent.putExtra("title", title);
      context.startService(intent);
    } catch (Exception e) {
      LogHelper.e(getClass(), e);
    }
  }

  /**
   * The only gate before a screen launch: an intent that can't be handled is never started, which
   * avoids the exception startActivity would otherwise throw.
   */
  private void launchIntent(Intent intent) {
    if (intentUtil.isImplicitIntentSupported(intent)) {
      context.startActivity(intent);
    } else {
      LogHelper.e(getClass(), new Exception(intent.toString()));
      gotoSplash();
    }
  }

  /**
   * Sends an explicit intent to DeeplinkRouterActivity, with the action path first turned into a
   * Uri by UriUtil.
   */
  public void launchActionPath(String actionPath) {
    Intent intent = new Intent(context, DeeplinkRouterActivity.class);
    intent.setAction(Intent.ACTION_VIEW);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setData(uriUtil.createActionPathUri(actionPath));
    launchIntent(intent);
  }
}
