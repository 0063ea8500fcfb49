/*
 * Keeps system messages and campaigns in SystemMessagePrefs, keyed by a screen context, and tells
 * the server when the user acts on one. Messages are stored only for the home and MyAccount
 * contexts, and campaigns only for home. Any other context is ignored on read, save and clear. The
 * acknowledge calls send a background request, report failures as non-fatal, and change no stored
 * state, so clearing a stored message is a separate call.
 */
package com.tormero.android.utils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.tormero.abi.ui.ActionType;
import com.tormero.android.dto.AcknowledgeSystemMessagePayload;
import com.tormero.android.dto.Campaign;
import com.tormero.android.dto.SystemMessage;
import com.tormero.android.dto.response.BaseResponse;
import com.tormero.android.network.UserService;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SystemMessagePrefs;

import java.util.List;
import java.util.Locale;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SystemMessageHelper {
  /**
   * Contexts are compared with equals, so matching is case-sensitive: "myaccount" does not match
   * MyAccount.
   */
  public static final String SYSTEM_MESSAGE_CONTEXT_HOME = "home";
  public static final String SYSTEM_MESSAGE_CONTEXT_MYACCOUNT = "MyAccount";
  /**
   * Payload type sent when acknowledging a campaign; system messages use the value on the next
   * line.
   */
  @VisibleForTesting protected static final String ACKNOWLEDGE_CAMPAIGN_PAYLOAD_TYPE = "campaign";
  @VisibleForTesting protected static final String ACKNOWLEDGE_SYSTEM_MESSAGE_PAYLOAD_TYPE = "system_message";
  private UserService userService;
  private SystemMessagePrefs systemMessagePrefs;

  public SystemMessageHelper(UserService userService, SystemMessagePrefs systemMessagePrefs) {
    this.userService = userService;
    this.systemMessagePrefs = systemMessagePrefs;
  }

  @Nullable
  public SystemMessage getSystemMessage(@Nullable String context) {
    if (SYSTEM_MESSAGE_CONTEXT_HOME.equals(context)) {
      return systemMessagePrefs.getHomeSystemMessage();
    } else if (SYSTEM_MESSAGE_CONTEXT_MYACCOUNT.equals(context)) {
      return systemMessagePrefs.getMyAccountSystemMessage();
    }
    return null;
  }

  public void setTakeoverNeeded(boolean needsTakeover) {
    systemMessagePrefs.setTakeoverNeeded(needsTakeover);
  }

  /**
   * The message's own context chooses the slot, so a message whose context is neither home nor
   * MyAccount is dropped without notice.
   */
  public void saveSystemMessage(@Nullable SystemMessage systemMessage) {
    if (systemMessage == null) {
      return;
    }
    String context = systemMessage.getContext();
    if (SYSTEM_MESSAGE_CONTEXT_HOME.equals(context)) {
      systemMessagePrefs.saveHomeSystemMessage(systemMessage);
    } else if (SYSTEM_MESSAGE_CONTEXT_MYACCOUNT.equals(context)) {
      systemMessagePrefs.saveMyAccountSystemMessage(systemMessage);
    }
  }

  public Campaign getCampaign(String context) {
    if (SYSTEM_MESSAGE_CONTEXT_HOME.equals(context)) {
      return systemMessagePrefs.getHomeCampaign();
    }
    return null;
  }

  /**
   * Only the first campaign whose context is home is saved, and then the method returns. Later
   * home campaigns and all other campaigns are skipped, and an empty list changes nothing.
   */
  public void saveCampaigns(List<Campaign> campaigns) {
    for (Campaign campaign : campaigns) {
      if (SYSTEM_MESSAGE_CONTEXT_HOME.equals(campaign.getContext())) {
        systemMessagePrefs.saveHomeCampaign(campaign);
        return;
      }
    }
  }

  public void clearHomeCampaigns() {
    systemMessagePrefs.clearHomeSystemMessageCampaign();
  }

  public void clearSystemMessage(@Nullable SystemMessage systemMessage) {
    if (systemMessage == null) {
      return;
    }
    String context = systemMessage.getContext();
    if (SYSTEM_MESSAGE_CONTEXT_HOME.equals(context)) {
      systemMessagePrefs.clearHomeSystemMessage();
    } else if (SYSTEM_MESSAGE_CONTEXT_MYACCOUNT.equals(context)) {
      systemMessagePrefs.clearMyAccountSystemMessage();
    }
  }

  /**
   * Skips the request when the message or its uuid is null. The action type is lowercased with
   * Locale.ROOT so the text does not vary with the device locale; for example, a toString of
   * "DISMISS" is sent as "dismiss".
   */
  public void ackowledgeSystemMessage(@Nullable SystemMessage systemMessage, ActionType actionType) {
    if (systemMessage == null || systemMessage.getUuid() == null) {
      return;
    }
    // The returned subscription is not kept, so the request cannot be cancelled from here. Its
    // response body is ignored.
    userService.acknowledgeSystemMessageDismissed(
        new AcknowledgeSystemMessagePayload(
            systemMessage.getUuid(),
            ACKNOWLEDGE_SYSTEM_MESSAGE_PAYLOAD_TYPE,
            actionType.toString().toLowerCase(Locale.ROOT)))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber<BaseResponse>() {
                 @Override
                 public void onCompleted() {
                 }

                 @Override
                 public void onError(Throwable error) {
                   // getClass here returns the anonymous subscriber's class, so the report is
                   // attributed to that class rather than to SystemMessageHelper.
                   LogHelper.eReportNonFatal(getClass(), new Exception(error));
                 }

                 @Override
                 public void onNext(BaseResponse response) {
                 }
               });
  }

  /**
   * Sends the same kind of request as ackowledgeSystemMessage but with the campaign payload type.
   * Only a null campaign is skipped.
   */
  public void acknowledgeSystemMessageCampaign(@Nullable Campaign campaign, ActionType action) {
    if (campaign == null) {
      return;
    }
    userService.acknowledgeSystemMessageDismissed(
        new AcknowledgeSystemMessagePayload(
            campaign.getUuid(),
            ACKNOWLEDGE_CAMPAIGN_PAYLOAD_TYPE,
            action.toString().toLowerCase(Locale.ROOT)))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseResponse>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable error) {
            LogHelper.eReportNonFatal(getClass(), new Exception(error));
          }

          @Override
          public void onNext(BaseResponse response) {
          }
        });
  }

  public void reset() {
    systemMessagePrefs.reset();
  }
}
