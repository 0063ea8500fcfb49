/*
 * Runs a payment-details screen. While registered with a WimmModel between onStart and onStop, it
 * shows a spinner during a fetch. On success it pushes the model's payment, view and item info
 * into a WimmDisplayer and then reveals the content. On failure it hides the spinner and opens an
 * error dialog with a finish button, using server text when an ErrorResponse carries it. Click
 * handlers read the same cached model info to open deeplinks or the receipt, and setDisplayer must
 * be called before onStop or any model callback, since each of them uses the displayer directly.
 */
package com.tormero.android.wimm.presenters;

import android.net.Uri;
import android.text.TextUtils;

import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.DepositMethod;
import com.tormero.android.dto.ErrorResponse;
import com.tormero.android.dto.ItemInfo;
import com.tormero.android.dto.PaymentInfo;
import com.tormero.android.dto.WimmViewInfo;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.uri.ActionPathMatcher;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.wimm.dagger.WimmComponent;
import com.tormero.android.wimm.displayers.WimmDisplayer;
import com.tormero.android.wimm.models.WimmModel;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class WimmPresenter implements WimmModel.WimmModelObserver {

    /**
     * These fields are filled by WimmPresenter_MembersInjector when the constructor calls
     * component.inject. They are package-private so that injector, in the same package, can assign
     * them directly.
     */
    @Inject
    ActivityController activityController;

    @Inject
    WimmModel model;

    @Inject
    GenericDialogDisplayer genericDialogDisplayer;

    @Inject
    Navigator navigator;

    @Inject
    EventFactory eventFactory;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    DateUtils dateUtils;

    @Inject
    GateHelper gateHelper;

    /**
     * Not injected; it stays null until setDisplayer is called.
     */
    private WimmDisplayer displayer;

    public WimmPresenter(WimmComponent component) {
        component.inject(this);
    }

    public void setDisplayer(WimmDisplayer displayer) {
        this.displayer = displayer;
    }

    public void onStart() {
        model.addObserver(this);
    }

    /**
     * The spinner is hidden before unregistering because the success and error callbacks that
     * normally hide it may not reach this presenter once it is removed.
     */
    public void onStop() {
        displayer.hideRefreshProgressSpinner();
        model.removeObserver(this);
    }

    @Override
    public void onFetchWimmInProgress() {
        displayer.showRefreshProgressSpinner();
    }

    @Override
    public void onError() {
        displayer.hideRefreshProgressSpinner();
        genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(R.string.generic_error_title,
                R.string.generic_error_message);
    }

    /**
     * A null response falls back to the generic dialog. Otherwise the localized network strings
     * are passed into getErrorTitle and getErrorDescription as their fallback values.
     */
    @Override
    public void onError(ErrorResponse errorResponse) {
        displayer.hideRefreshProgressSpinner();
        if (errorResponse != null) {
            genericDialogDisplayer.showAppStyleErrorDialogWithFinishButton(
                errorResponse.getErrorTitle(resourceProvider.getString(R.string.network_generic_error_title)),
                errorResponse.getErrorDescription(
                    resourceProvider.getString(R.string.network_generic_error_message)
                )
            );
        } else {
            onError();
        }
    }

    /**
     * The throwable is reported as non-fatal and the user then sees the same generic dialog as
     * onError().
     */
    @Override
    public void onError(Throwable error) {
        LogHelper.eReportNonFatal(WimmPresenter.class, error);
        onError();
    }

    /**
     * The spinner is hidden first, and showContent runs only after all three sections are filled,
     * so the screen is never revealed half-populated.
     */
    @Override
    public void onFetchWimmSuccess() {
        displayer.hideRefreshProgressSpinner();

        updatePaymentInfo(model.getWimmInfo().getPaymentInfo());
        updateViewInfo(model.getWimmInfo().getWimmViewInfo());
        updateItemInfo(model.getWimmInfo().getItemInfo());

        displayer.showContent();
    }

    public void refreshWimmInfo() {
        model.fetchWimmInfo();
    }

    public void viewReceiptClicked() {
        activityController.goToPaymentReceiptNew(model.getPaymentId());
    }

    /**
     * This opens the link only when it is non-empty; updateViewInfo hides the learn-more row under
     * the same condition.
     */
    public void learnMorePaymentClicked() {
        WimmViewInfo viewInfo = model.getWimmInfo().getWimmViewInfo();
        if (StringUtils.isNotEmpty(viewInfo.getLearnMoreLink())) {
            activityController.openDeeplinkRouter(Uri.parse(viewInfo.getLearnMoreLink()));
        }
    }

    /**
     * The analytics event is sent before navigating. sendUIEventForActionButton catches its own
     * exceptions, so a failed match cannot block the deeplink.
     */
    public void actionButtonClicked() {
        WimmViewInfo viewInfo = model.getWimmInfo().getWimmViewInfo();
        if (StringUtils.isNotEmpty(viewInfo.getActionButtonLink())) {
            sendUIEventForActionButton(viewInfo.getActionButtonLink());
            activityController.openDeeplinkRouter(Uri.parse(viewInfo.getActionButtonLink()));
        }
    }

    public void instantPayoutLearnMoreClicked() {
        activityController.launchInstantPayoutsPromoTakeover(null);
    }

    void updatePaymentInfo(PaymentInfo paymentInfo) {
        // The payment id is stringified before formatting, for example 12345 becomes "12345"
        // inside wimm_transaction_id.
        displayer.updateTransactionId(resourceProvider.getString(R.string.wimm_transaction_id, String.valueOf(paymentInfo.getPaymentId())));

        // There are three cases: the gate is on and a fee is present, giving has-instant-payout;
        // the gate is on with no fee, giving enabled; the gate is off, giving no instant payouts
        // whatever the fee.
        if (gateHelper.isInstantPayoutsEnabled() && StringUtils.isNotEmpty(paymentInfo.getInstantPayoutsFee())) {
            displayer.updateForHasInstantPayout();
        } else if (gateHelper.isInstantPayoutsEnabled()) {
            displayer.updateForInstantPayoutEnabled();
        } else {
            displayer.updateForNoInstantPayouts();
        }

        DepositMethod depositMethod = paymentInfo.getDepositMethod();
        // The deposit row is only ever shown here, never hidden, when the payment has no deposit
        // method.
        if (depositMethod != null) {
            displayer.showDepositAccountRow();
            displayer.updateDepositAccount(resourceProvider.getString(R.string.wimm_deposit_account,
                    depositMethod.getDisplayName(),
                    depositMethod.getLastFour()));
        }

        // The payment date string is parsed and then reformatted, and the result fills the
        // buyer-paid line next to the formatted seller payout.
        String formattedDate = dateUtils.getFormattedTime(dateUtils.parseDateTime(paymentInfo.getPaymentDate()),
                "MMM D YYYY");
        displayer.updatePaymentInfo(PriceFormatterUtil.priceForDisplay(paymentInfo.getSellerPayoutAmount()),
                resourceProvider.getString(R.string.wimm_buyer_paid_date, formattedDate));
    }

    void updateViewInfo(WimmViewInfo viewInfo) {
        displayer.updateViewInfo(viewInfo.getBannerText(), viewInfo.getStatusTitle(),
                viewInfo.getStatusBody(), viewInfo.getActionButtonText(),
                getColorForWarningLevel(viewInfo.getStatusWarningLevel()));

        // The action button is visible exactly when its text is non-empty, matching the link check
        // in actionButtonClicked.
        if (StringUtils.isNotEmpty(viewInfo.getActionButtonText())) {
            displayer.showActionButton();
        } else {
            displayer.hideActionButton();
        }

        if (viewInfo.isHideReceipt()) {
            displayer.hideViewReceiptButton();
        } else {
            displayer.showViewReceiptButton();
        }

        // An empty or null image string becomes a null Uri instead of parsing an empty string.
        Uri photoUri = TextUtils.isEmpty(viewInfo.getBuyerImage()) ? null : Uri.parse(viewInfo.getBuyerImage());
        displayer.updateBuyerProfileImage(photoUri);

        if (StringUtils.isNotEmpty(viewInfo.getLearnMoreLink())) {
            displayer.showLearnMorePayments();
        } else {
            displayer.hideLearnMorePayments();
        }
    }

    void updateItemInfo(ItemInfo itemInfo) {
        displayer.updateItemInfo(itemInfo.getItemTitle(), Uri.parse(itemInfo.getItemImage()),
                PriceFormatterUtil.priceForDisplay(itemInfo.getItemPrice()));
    }

    /**
     * The match is exact and case-sensitive: "ERROR" gives medium red and "WARNING" gives
     * red-orange. Anything else, including null or "error", gives black; equals on the literal
     * cannot throw on null.
     */
    int getColorForWarningLevel(String warningLevel) {
        if ("ERROR".equals(warningLevel)) {
            return resourceProvider.getColor(R.color.medium_red_text_color);
        } else if ("WARNING".equals(warningLevel)) {
            return resourceProvider.getColor(R.color.red_orange_text_color);
        } else {
            return resourceProvider.getColor(R.color.black);
        }
    }

    /**
     * Only the two deposit-method action paths produce the AddDepositAccount click event; every
     * other URL sends nothing.
     */
    void sendUIEventForActionButton(String actionUrl) {
        try {
            ActionPathMatcher actionPathMatcher = new ActionPathMatcher();
            Uri uri = Uri.parse(actionUrl);
            int match = actionPathMatcher.match(uri);

            // action paths that lead to adding a deposit account
            if (match == ActionPathMatcher.URI_PAYMENT_DEPOSIT_METHOD || match == ActionPathMatcher.URI_PAYMENT_DEPOSIT_METHOD_ACH) {
                // send event for add_deposit_account
                eventFactory.onUIEvent(navigator.getAnalyticsIdentifier(), "AddDepositAccount",
                        ElementType.Button, ActionType.Click);
            }
        } catch (Exception e) {
            // Any failure in parsing, matching or sending the event is reported and swallowed, so
            // the caller always continues.
            LogHelper.eReportNonFatal(WimmPresenter.class, e);
        }
    }
}
