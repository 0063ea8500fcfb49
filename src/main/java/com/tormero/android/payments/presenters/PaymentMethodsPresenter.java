/*
 * Backs the payment method picker: it waits until the saved methods have loaded and both e-wallet
 * helpers have finished checking, then filters the list and hands it to PaymentMethodsDisplayer.
 * It listens to three sources, the model through the inner PaymentMethodsObserver and the two
 * wallet helpers through its own callbacks, registering in onStart and unregistering in onStop,
 * and each notification re-renders from the current state. Choosing a method either finishes the
 * screen at once or, when the model carries shipping transaction info, asks the model to set the
 * shipping payment method and finishes when that state reaches 2.
 */
package com.tormero.android.payments.presenters;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.payments.PaymentMethod;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.eventsV2.EventRouter;
import com.tormero.android.eventsV2.data.EventData;
import com.tormero.android.eventsV2.data.event.business.ShippingBuyerEventData;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.payments.dagger.PaymentComponent;
import com.tormero.android.payments.data.PaymentMethodsModel;
import com.tormero.android.payments.displayers.PaymentMethodsDisplayer;
import com.tormero.android.payments.ewallets.GooglePayHelper;
import com.tormero.android.payments.ewallets.GooglePayStateObserver;
import com.tormero.android.payments.samsungPay.SamsungPayHelper;
import com.tormero.android.payments.utils.P2pPaymentsUtil;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.GenericDialogDisplayer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentMethodsPresenter implements SamsungPayHelper.SamsungPayHelperObserver, GooglePayStateObserver {

  /**
   * One key for every show and dismiss, so loading the methods and setting the shipping method
   * share a single progress dialog.
   */
  private static final String progressDialogKey = "PaymentMethods";

  @Inject
  EventFactory eventFactory;
  @Inject
  EventRouter eventRouter;
  @Inject
  ActivityController activityController;

  @Inject
  GenericDialogDisplayer genericDialogDisplayer;
  @Inject
  Navigator navigator;

  private PaymentMethodsModel model;

  private PaymentMethodsDisplayer displayer;
  private SamsungPayHelper samsungPayHelper;
  private GooglePayHelper googlePayHelper;

  /**
   * Created once with the presenter, so onStop removes the same listener instance that onStart
   * added.
   */
  private PaymentMethodsModel.PaymentMethodsModelObserver paymentMethodsModelObserver = new PaymentMethodsObserver();
  private P2pPaymentsUtil p2pPaymentsUtil;

  public PaymentMethodsPresenter(PaymentMethodsDisplayer displayer, PaymentComponent component, PaymentMethodsModel model, SamsungPayHelper samsungPayHelper, GooglePayHelper googlePayHelper, P2pPaymentsUtil p2pPaymentsUtil) {
    component.inject(this);
    this.displayer = displayer;
    this.model = model;
    this.samsungPayHelper = samsungPayHelper;
    this.googlePayHelper = googlePayHelper;
    this.p2pPaymentsUtil = p2pPaymentsUtil;
  }

  /**
   * Puts the whole model into the wrapper under the key "PaymentMethodsModel".
   */
  public void save(BundleWrapper wrapper) {
    wrapper.put("PaymentMethodsModel", model);
  }

  /**
   * determineStateOfSamsungPay is started before the observers are attached, and
   * updateUIWithModelState then renders whatever state the model and helpers already hold.
   */
  public void onStart() {
    model.addObserver(paymentMethodsModelObserver);
    samsungPayHelper.determineStateOfSamsungPay();
    samsungPayHelper.addObserver(this);
    googlePayHelper.addObserver(this);
    updateUIWithModelState();
  }

  public void onStop() {
    model.removeObserver(paymentMethodsModelObserver);
    samsungPayHelper.removeObserver(this);
    googlePayHelper.removeObserver(this);
  }

  public void onAddCardSectionClicked() {
    eventFactory.onUIEvent("Payments_UI_Event",
        navigator.getAnalyticsIdentifier(),
        "AddCard",
        ElementType.Button,
        ActionType.Click);
    activityController.goToAddPaymentMethod();
  }

  /**
   * A null click is ignored. When shipping info is present, the result arrives later through
   * onSetShippingPaymentMethodStateChanged; otherwise the screen finishes at once with the method
   * just stored.
   */
  public void onCardsListItemClicked(PaymentMethod paymentMethod) {
    if (paymentMethod != null) {
      model.setSelectedPaymentMethod(paymentMethod);
      if (model.getShippingTransactionInfo() != null) {
        model.setShippingPaymentMethod();
      } else {
        displayer.finishSuccessfullyWithSelectedPaymentMethod(model.getSelectedPaymentMethod());
      }
    }
  }

  public void refreshPaymentMethods() {
    model.getAllPaymentMethods();
  }

  // Error states: 5 = network error, 6 = generic error
  private void updateUIWithModelState() {
    // Errors take priority: while the model is in state 5 or 6, neither the list nor the shipping
    // state is rendered.
    if (model.getModelErrorState() == 5
        || model.getModelErrorState() == 6) {
      handleModelErrorState(model.getModelErrorState());
    } else {
      updateUIWithPaymentMethods();
      updateUIWithSetShippingPaymentMethodState();
    }
  }

  /**
   * The progress dialog is dismissed for any state; a state other than 5 or 6 then shows nothing
   * further.
   */
  private void handleModelErrorState(final int state) {
    genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
    switch (state) {
    case 5:
      genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message, dialog -> {
        dialog.dismiss();
        displayer.finishSuccessfullyAfterError();
      });
      break;
    case 6:
      genericDialogDisplayer.showGenericErrorMessage();
      break;
    }
  }

  // Load states: 1 = still loading / checking, 2 = loaded
  private void updateUIWithPaymentMethods() {
    final int samsungPayState = samsungPayHelper.getSamsungPayState();
    final int googlePayState = googlePayHelper.getCurrentGooglePayState();
    final int loadPaymentMethodsState = model.getLoadPaymentMethodsState();

    // Any source still at 1 keeps the dialog up. The list is drawn only when both wallet states
    // exceed 1 and the load state is exactly 2; for example, samsung 2, google 3 and load 2 render
    // the list, while any other mix, such as a wallet state of 0, leaves the UI unchanged.
    if (samsungPayState == 1
        || loadPaymentMethodsState == 1
        || googlePayState == 1
    ) {
      genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
    } else if (samsungPayState > 1
        && googlePayState > 1
        && loadPaymentMethodsState == 2) {
      genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
      List<PaymentMethod> paymentMethods = model.getPaymentMethodsList();
      // Wallet card types are dropped when the matching helper reports them unsupported, and the
      // same list object is reused by the steps below.
      p2pPaymentsUtil.filterUnsupportedPaymentMethods(paymentMethods, samsungPayHelper.isSupported(), "samsungpaycard");
      p2pPaymentsUtil.filterUnsupportedPaymentMethods(paymentMethods, googlePayHelper.isSupported(), "googlepaycard");

      // With cards disabled, credit cards are removed and each supported wallet is added if
      // absent, so the list can still be non-empty; the unavailable view appears only when nothing
      // remains. The footer is hidden in this mode and shown otherwise.
      if (model.isCreditAndDebitCardsDisabled()) {
        p2pPaymentsUtil.filterCreditCardsFromList(paymentMethods);
        if (googlePayHelper.isSupported()) {
          p2pPaymentsUtil.addEWalletPaymentMethodToListIfItDoesNotExist(paymentMethods, new PaymentMethod("googlepaycard"));
        }
        if (samsungPayHelper.isSupported()) {
          p2pPaymentsUtil.addEWalletPaymentMethodToListIfItDoesNotExist(paymentMethods, new PaymentMethod("samsungpaycard"));
        }
        if (paymentMethods.size() == 0) {
          displayer.showPaymentsServicesUnavailableView();
        } else {
          displayer.hideFooterView();
          displayer.hidePaymentsServicesUnavailableView();
          // A new ArrayList is handed over, so the displayer does not hold the list object the
          // filters above worked on.
          displayer.updateCardListWithPaymentMethods(new ArrayList<>(paymentMethods));
        }
      } else {
        displayer.showFooterView();
        displayer.hidePaymentsServicesUnavailableView();
        displayer.updateCardListWithPaymentMethods(new ArrayList<>(paymentMethods));
      }
    }
  }

  private void updateUIWithSetShippingPaymentMethodState() {
    // Only states 1 and 2 act; state 2 records the changed_payment_method event and finishes with
    // the shipping transaction info.
    int setShippingPaymentMethodState = model.getLoadSetShippingPaymentMethodState();

    if (setShippingPaymentMethodState == 1) {
      genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
    } else if (setShippingPaymentMethodState == 2) {
      genericDialogDisplayer.dismissProgressDialog(progressDialogKey);

      EventData event = ShippingBuyerEventData.builder()
          .setHasPreloadedAddress(model.isAddressPreloaded())
          .setPriceEditable(model.isPriceEditable())
          .setFromItemDetail(model.isFromItemDetail())
          .setItemId(model.getShippingTransactionInfo() != null ? Long.valueOf(model.getShippingTransactionInfo().getItemId()) : null)
          .setIsShippable(true)
          .setEventName("changed_payment_method")
          .build();
      eventRouter.onEvent(event);

      displayer.finishSuccessfullyWithShippingTransactionInfo(model.getShippingTransactionInfo());
    }
  }

  /**
   * Routes model notifications to the matching render step; onError ignores the Throwable and
   * reads the error state from the model instead.
   */
  private class PaymentMethodsObserver implements PaymentMethodsModel.PaymentMethodsModelObserver {
    @Override
    public void onPaymentMethodsStateChanged() {
      updateUIWithPaymentMethods();
    }

    @Override
    public void onError(Throwable error) {
      handleModelErrorState(model.getModelErrorState());
    }

    @Override
    public void onSetShippingPaymentMethodStateChanged() {
      updateUIWithSetShippingPaymentMethodState();
    }
  }

  @Override
  public void onSamsungPayStateChange() {
    updateUIWithPaymentMethods();
  }

  /**
   * The token, cancel and error callbacks from samsungPayHelper have empty bodies; only state
   * changes trigger a re-render.
   */
  @Override
  public void onSamsungPayTokenGenerated(String samsungPayToken) {

  }

  @Override
  public void onSamsungPayCancelled() {

  }

  @Override
  public void onSamsungPayError() {

  }

  @Override
  public void onGooglePayStateChanged() {
    updateUIWithPaymentMethods();
  }
}
