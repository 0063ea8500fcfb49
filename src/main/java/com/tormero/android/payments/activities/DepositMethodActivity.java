/*
 * Screen where the user picks a deposit method, either a debit card or a bank account (ACH), and
 * is sent to the matching add screen. Before that screen opens, the activity walks a list of
 * pending identity items, fetched through PaymentService or passed in. While an item remains, it
 * launches the KYC flow for it and resumes when that flow returns an updated list. A button press
 * records the chosen method, and later callbacks (the identity response or a KYC result) repeat
 * the same step through nextStep. The list, the fetch flag, the chosen method and the P2P flag are
 * restored from saved state or intent extras and written back in onSaveInstanceState.
 */
package com.tormero.android.payments.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.InformationNeeded;
import com.tormero.android.dto.payments.PaymentIdentityResponse;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.payments.network.PaymentService;
import com.tormero.android.uri.ActionPathMatcher;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.RxUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.dalrevo.android.utils.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DepositMethodActivity extends BaseTormeRoActivity {

  /**
   * Source-retention marker for int values that should be one of the DEPOSIT_METHOD constants; it
   * carries no members and is gone after compilation.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface DepositMethod {
  }

  /**
   * UNKNOWN means no button has been pressed yet; nextStep does nothing for it.
   */
  public static final int DEPOSIT_METHOD_UNKNOWN = 1;
  public static final int DEPOSIT_METHOD_ACH = 2;
  public static final int DEPOSIT_METHOD_DEBIT = 3;

  /**
   * Intent extra and saved-state key; when true, the ACH button and the or label are hidden,
   * leaving only the debit card option.
   */
  public static final String SOURCE_P2P_ACKNOWLEDGEMENT = "sourceP2PAcknowledgement";

  /**
   * The same key is used for intent extras, the KYC result intent and saved state, always carrying
   * an ArrayList of InformationNeeded.
   */
  public static final String KEY_KYC = "kyc";
  public static final String KEY_QUERY_FOR_KYC = "queryForKyc";

  private static final String KEY_SELECTED_DEPOSIT_METHOD = "selectedDepositMethod";

  /**
   * Replaced on each refreshKycs call, after the previous one is unsubscribed, so at most one
   * identity request reports back at a time.
   */
  private GetPaymentIdentitySubscriber getPaymentIdentitySubscriber;
  @Inject PaymentService paymentService;
  private PaymentComponent paymentComponent;

  private View addDebitCardButton;
  private View addAchButton;
  private View orLabel;

  /**
   * Null and empty both make getNextInformationNeeded return null, which sends the user straight
   * to the add screen.
   */
  private ArrayList<InformationNeeded> informationNeeded;
  /**
   * Stays true after a failed fetch, so each later onResume retries until a response arrives.
   */
  private boolean queryForKyc;
  /**
   * Non-null only while a progress dialog is shown; hideProgressDialog resets it to null.
   */
  private Dialog dialog;
  private @DepositMethod int selectedDepositMethod = DEPOSIT_METHOD_UNKNOWN;
  private boolean isSourceP2PAcknowledgement;

  @Override public int getContentViewLayoutId() {
    return R.layout.activity_deposit_method;
  }

  @Override public int getBaseActionMenuId() {
    return R.menu.empty_menu;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    // Saved state wins over intent extras; with neither, loadBundle(null) applies defaults that
    // include fetching identity data.
    if (savedInstanceState != null) {
      loadBundle(savedInstanceState);
    } else {
      loadBundle(getIntent().getExtras());
    }

    navigator.setTitle(R.string.activity_deposit_method);
    navigator.setAnalyticsIdentifier("SetupDepositAccount");
    addDebitCardButton = findViewById(R.id.debit_card_btn);
    addDebitCardButton.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View v) {
        setupDebitCardPressed();
      }
    });
    addAchButton = findViewById(R.id.ach_btn);
    addAchButton.setOnClickListener(new ThrottleClickListener() {
      @Override public void onClicked(View v) {
        setupAchPressed();
      }
    });

    orLabel = findViewById(R.id.or_label);
  }

  /**
   * Builds or reuses the payment component and lets it fill paymentService before the service is
   * used in refreshKycs.
   */
  @Override protected void inject(Bundle savedInstanceState) {
    getPaymentComponent().inject(this);
  }

  @Override protected void onResume() {
    super.onResume();

    // The fetch happens here rather than in onCreate, so a fetch that failed earlier is retried
    // when the screen returns to the foreground.
    if (queryForKyc) {
      refreshKycs();
    }

    setupAddDepositMethodButtonVisibility();
  }

  @Override protected void onDestroy() {
    // Cancels a pending identity request before teardown, so onNext cannot show KYC or add screens
    // from a destroyed activity.
    RxUtil.unsubscribeSubscription(getPaymentIdentitySubscriber);
    if (dialog != null) {
      hideProgressDialog();
    }
    super.onDestroy();
  }

  protected PaymentComponent getPaymentComponent() {
    // Built lazily and cached, so one component serves the activity for its whole life.
    if (paymentComponent == null) {
      paymentComponent = DaggerPaymentComponent.builder()
          .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
          .paymentModule(new PaymentModule(DepositMethodActivity.this))
          .baseTormeRoActivityModule(getBaseModule()).build();
    }
    return paymentComponent;
  }

  private void refreshKycs() {
    showProgressDialog();
    // Unsubscribes any earlier request first, so an older response cannot run nextStep after the
    // newer request has started.
    RxUtil.unsubscribeSubscription(getPaymentIdentitySubscriber);
    getPaymentIdentitySubscriber = new GetPaymentIdentitySubscriber();
    // The request runs on the io scheduler, and the results are delivered on the main thread
    // because the subscriber dismisses a dialog and starts activities.
    paymentService.getPaymentIdentity()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(getPaymentIdentitySubscriber);
  }

  private void hideProgressDialog() {
    DialogHelper.dismissProgressDialog(dialog);
    dialog = null;
  }

  private void showProgressDialog() {
    dialog = DialogHelper.showProgressDialog(DepositMethodActivity.this, "",
        getString(R.string.please_wait));
  }

  /**
   * Reapplied on every resume from the flag loaded in loadBundle; only the ACH button and the
   * label change, and the debit button is left as it is.
   */
  private void setupAddDepositMethodButtonVisibility() {
    if (isSourceP2PAcknowledgement) {
      addAchButton.setVisibility(View.GONE);
      orLabel.setVisibility(View.GONE);
    } else {
      addAchButton.setVisibility(View.VISIBLE);
      orLabel.setVisibility(View.VISIBLE);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 14 carries a KYC result and 113 a debit card result; 545 finishes this screen
    // whatever the result code.
    if (requestCode == 14) {
      onKycResult(resultCode, data);
    } else if (requestCode == 113) {
      onAddDebitCardResult(resultCode, data);
    } else if (requestCode == 113) {
      onAddBankAccountResult(resultCode, data);
    } else if (requestCode == 545) {
      finish();
    }
  }

  private void onAddBankAccountResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      finish();
    }
  }

  /**
   * Only a successful result closes this screen, passing result code 518 back to the caller; a
   * cancel leaves the user here to choose again.
   */
  private void onAddDebitCardResult(int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) {
      setResult(518);
      finish();
    }
  }

  private void onKycResult(int resultCode, Intent data) {
    // The returned list replaces the old one; a result without the KYC extra leaves it null, so
    // nextStep goes directly to the add screen for the chosen method.
    if (resultCode == Activity.RESULT_OK) {
      informationNeeded = null;
      if (data != null && data.hasExtra(KEY_KYC)) {
        informationNeeded = data.getParcelableArrayListExtra(KEY_KYC);
      }
      nextStep();
    }
  }

  /**
   * Continues whichever method was pressed; for UNKNOWN, for example when the identity response
   * arrives before any press, it only leaves the updated list in place.
   */
  private void nextStep() {
    switch (selectedDepositMethod) {
    case DEPOSIT_METHOD_ACH:
      setupAch();
      break;
    case DEPOSIT_METHOD_DEBIT:
      setupDebitCard();
      break;
    }
  }

  /**
   * The analytics event is sent before the method is recorded and the flow starts.
   */
  private void setupDebitCardPressed() {
    eventFactory.onUIEvent("Payments_UI_Event", navigator.getAnalyticsIdentifier(),
        "DebitCardDepositWizard", ElementType.Button, ActionType.Click);
    selectedDepositMethod = DEPOSIT_METHOD_DEBIT;
    setupDebitCard();
  }

  /**
   * Each KYC round trip comes back through onKycResult and nextStep to here, until no item is left
   * and the card screen opens with the argument false.
   */
  private void setupDebitCard() {
    InformationNeeded infoNeeded = getNextInformationNeeded();
    if (infoNeeded != null) {
      activityController.kyc(infoNeeded);
    } else {
      activityController.addDepositMethodDebitCard(false);
    }
  }

  private void setupAchPressed() {
    eventFactory.onUIEvent("Payments_UI_Event", navigator.getAnalyticsIdentifier(),
        "AchDepositWizard", ElementType.Button, ActionType.Click);
    selectedDepositMethod = DEPOSIT_METHOD_ACH;
    setupAch();
  }

  private void setupAch() {
    InformationNeeded infoNeeded = getNextInformationNeeded();
    if (infoNeeded != null) {
      activityController.kyc(infoNeeded);
    } else {
      activityController.addDepositMethodBankAccount();
    }
  }

  private InformationNeeded getNextInformationNeeded() {
    // Trace: for items [a, b] where a's action path matches 7 and b's does not, i=0 is skipped,
    // i=1 sets next to b and the loop stops; if the list is empty or every item matches 7, the
    // result is null.
    InformationNeeded next = null;
    if (informationNeeded != null) {

      boolean handled;
      ActionPathMatcher matcher = new ActionPathMatcher();
      for (int i = 0; i < informationNeeded.size(); i++) {
        InformationNeeded candidate = informationNeeded.get(i);
        // Entries whose action path matches code 7 are skipped; the first other one is next.
        handled = matcher.match(candidate.getActionPath()) == 7;

        if (!handled) {
          next = candidate;
          break;
        }
      }
    }

    return next;
  }

  private void loadBundle(Bundle bundle) {

    // With no bundle, queryForKyc defaults to true, so the first onResume fetches identity data.
    if (bundle == null) {
      isSourceP2PAcknowledgement = false;
      informationNeeded = null;
      queryForKyc = true;
      selectedDepositMethod = DEPOSIT_METHOD_UNKNOWN;
    } else {
      // Only the list needs containsKey, because onSaveInstanceState omits it when null, and
      // absent means null.
      if (bundle.containsKey(KEY_KYC)) {
        informationNeeded = bundle.getParcelableArrayList(KEY_KYC);
      } else {
        informationNeeded = null;
      }

      // Defaults to true when missing, matching the no-bundle case above.
      queryForKyc = bundle.getBoolean(KEY_QUERY_FOR_KYC, true);
      selectedDepositMethod =
          bundle.getInt(KEY_SELECTED_DEPOSIT_METHOD, DEPOSIT_METHOD_UNKNOWN);
      isSourceP2PAcknowledgement = bundle.getBoolean(SOURCE_P2P_ACKNOWLEDGEMENT, false);
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    // Skipping a null list keeps null distinct from empty after restore, which matches the
    // containsKey check in loadBundle.
    if (informationNeeded != null) {
      outState.putParcelableArrayList(KEY_KYC, informationNeeded);
    }
    outState.putBoolean(KEY_QUERY_FOR_KYC, queryForKyc);
    outState.putInt(KEY_SELECTED_DEPOSIT_METHOD, selectedDepositMethod);
    outState.putBoolean(SOURCE_P2P_ACKNOWLEDGEMENT, isSourceP2PAcknowledgement);
    super.onSaveInstanceState(outState);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    // Reapplies values that onCreate already read from this same bundle.
    loadBundle(savedInstanceState);
  }

  /**
   * Inner class so its callbacks can update the dialog, the list and the flags of the enclosing
   * activity.
   */
  private class GetPaymentIdentitySubscriber extends Subscriber<PaymentIdentityResponse> {
    @Override public void onCompleted() {
    }

    @Override public void onError(Throwable e) {
      // queryForKyc is left true here, so the next onResume fetches again; the chosen method is
      // not continued.
      hideProgressDialog();
      LogHelper.e(getClass(), e);
    }

    @Override public void onNext(PaymentIdentityResponse gotPaymentIdentityResponse) {
      hideProgressDialog();
      // Once a response arrives, later resumes do not fetch again; the saved flag keeps this
      // across recreation.
      queryForKyc = false;
      if (gotPaymentIdentityResponse.getInformationNeeded() != null) {
        // Copies the response's items into a new ArrayList, and a missing list becomes empty
        // rather than null, so either way nextStep finds no item to skip and moves on to the add
        // screen.
        informationNeeded =
            new ArrayList<InformationNeeded>(gotPaymentIdentityResponse.getInformationNeeded());
      } else {
        informationNeeded = new ArrayList<InformationNeeded>();
      }
      nextStep();
    }
  }
}
