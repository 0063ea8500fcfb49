/*
 * Drives the seller's payment-received screen by turning a YouGotPaidModel's state into calls on a
 * YouGotPaidDisplayer and on shared progress and error dialogs. The presenter observes the model
 * only between onStart and onStop. On start it checks the model's error code first and otherwise
 * renders from its load-state code. Code 1 shows a progress dialog, code 3 asks the model to load
 * from chat, and code 2 draws either PaidEvent data or item and buyer data. Button handlers log a
 * UI event and pass the model's payment id to ActivityController.
 */
package com.tormero.android.payments.presenters;

import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Person;
import com.tormero.android.dto.PostingShippingInfo;
import com.tormero.android.events.PaidEvent;
import com.tormero.android.eventsV2.EventFactory;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.item.service.ItemService;
import com.tormero.android.navigation.Navigator;
import com.tormero.android.network.ChatService;
import com.tormero.android.network.exceptions.RetrofitException;
import com.tormero.android.payments.dagger.YouGotPaidComponent;
import com.tormero.android.payments.displayers.YouGotPaidDisplayer;
import com.tormero.android.payments.models.YouGotPaidModel;
import com.tormero.android.tracker.EngineeringEventTracker;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.ErrorHelper;
import com.tormero.android.utils.GenericDialogDisplayer;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.ItemPostPropertiesPrefs;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class YouGotPaidPresenter implements YouGotPaidModel.YouGotPaidModelObserver {

	/**
	 * One key is used for both showing and dismissing the progress dialog, so a dismiss closes
	 * only the dialog this presenter opened.
	 */
	private static final String progressDialogKey = "YouGotPaidPresenter";

	@Inject
	ItemService itemService;
	@Inject
	ResourceProvider resourceProvider;
	@Inject
	GateHelper gateHelper;
	@Inject
	EventFactory eventFactory;
	@Inject
	Gson gson;
	@Inject
	ChatService chatService;
	@Inject
	YouGotPaidModel model;
	@Inject
	ActivityController activityController;
	@Inject
	Navigator navigator;
	@Inject
	GenericDialogDisplayer genericDialogDisplayer;
	@Inject
	EngineeringEventTracker engineeringEventTracker;

	private YouGotPaidDisplayer displayer;
	/**
	 * Read once in the constructor, so a gate change after construction is not seen by
	 * setupDepositMoneyInfo.
	 */
	private boolean isInstantPayoutsEnabled;
	/**
	 * Gson returns null for a null or empty stored string, so this may be null;
	 * onGetMoneyFasterClicked guards against that.
	 */
	private PostingShippingInfo postingShippingInfo;

	public YouGotPaidPresenter(YouGotPaidDisplayer displayer, YouGotPaidComponent component, ItemPostPropertiesPrefs itemPostPropertiesPrefs) {
		// Injection must run first because the next lines read gateHelper and gson, which are null
		// until it does.
		component.inject(this);
		this.displayer = displayer;
		isInstantPayoutsEnabled = gateHelper.isInstantPayoutsEnabled();
		postingShippingInfo = gson.fromJson(itemPostPropertiesPrefs.getShippingInfo(), PostingShippingInfo.class);
	}

	public void onStart()
	{
		engineeringEventTracker.logP2PPaymentsCheckPoint("sellerViewedYouGotPaid");
		// Registering here means onError and onLoadInfoStateChanged reach this presenter only
		// until onStop removes it.
		model.addObserver(this);

		// Update UI from the model
		updateUIWithModelState();
	}

	public void onStop() {
		model.removeObserver(this);
	}

	public void save(BundleWrapper outState)
	{
		// The model is stored under its simple class name, so a restore must read it back with the
		// same key.
		outState.put(YouGotPaidModel.class.getSimpleName(), model);
	}


	@Override
	public void onError(Throwable throwable)
	{
		// Dismissing first keeps a progress dialog from load code 1 from staying open behind the
		// error dialog.
		genericDialogDisplayer.dismissProgressDialog(progressDialogKey);

		if(throwable instanceof RetrofitException)
		{
			RetrofitException error = (RetrofitException)throwable;
			// Network failures get a fixed message and no non-fatal report; every other failure is
			// reported before it is shown.
			if(error.getKind() == RetrofitException.Kind.NETWORK)
			{
				genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
			}
			else
			{
				LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
				// Uses the server's error text when ErrorHelper finds a non-empty one, otherwise
				// the generic apology string.
				genericDialogDisplayer.showAppStyleError(R.string.generic_error_title, StringUtils.isEmpty(ErrorHelper.getErrorMessage(error))
						? resourceProvider.getString(R.string.generic_error_sorry_something_went_wrong)
						: ErrorHelper.getErrorMessage(error));
			}
		}
		else
		{
			LogHelper.eReportNonFatal(getClass(), new Exception(throwable));
			genericDialogDisplayer.showGenericErrorMessage();
		}
	}

	@Override
	public void onLoadInfoStateChanged()
	{
		// The dialog is dismissed before redrawing; if the new load code is 1 again, the redraw
		// shows it again.
		genericDialogDisplayer.dismissProgressDialog(progressDialogKey);
		// Update UI
		updateUIWithItemAndBuyerInfo();
	}

	public void onCancelPaymentClicked() {
		eventFactory.onUIEvent("Payments_UI_Event", navigator.getAnalyticsIdentifier(),
				"CancelPayment",
				ElementType.Button, ActionType.Click);
		activityController.goToCancelPayment(model.getPaymentId());
	}

	public void onReceiptButtonClicked() {
		eventFactory.onUIEvent("Payments_UI_Event", navigator.getAnalyticsIdentifier(),
		                       "ViewReceipt",
		                       ElementType.Button, ActionType.Click);
		activityController.goToPaymentReceiptNew(model.getPaymentId());
	}

	public void onGetMoneyFasterClicked() {
		// Passes the free-trial end time when shipping info was parsed, and null when it was not.
		activityController.launchInstantPayoutsPromoTakeover(postingShippingInfo != null ? postingShippingInfo.getInstantPayoutsFreeTrialEndTime() : null);
	}

	/**
	 * Chooses link visibility and deposit text together from the cached gate value, so the two
	 * never disagree.
	 */
	public void setupDepositMoneyInfo() {
		if(isInstantPayoutsEnabled) {
			displayer.showGetMoneyFasterLink();
			displayer.setDepositInfoText(R.string.payment_deposited_with_instant_pay_info_text);
		} else {
			displayer.hideGetMoneyFasterLink();
			displayer.setDepositInfoText(R.string.payment_deposited_info_text);
		}
	}

	private void updateUIWithModelState()
	{
		// Only codes 5 and 6 are handled as errors; any other value, including when loading, falls
		// through to the load-state rendering.
		if(model.getErrorState() == 5 || model.getErrorState() == 6)
		{
			handleModelErrorState();
		}
		else
		{
			updateUIWithItemAndBuyerInfo();
		}
	}

	private void handleModelErrorState()
	{
		switch(model.getErrorState())
		{
			// Not reached from updateUIWithModelState, which calls this only for codes 5 and 6.
			default:
				break;

			case 5:
				genericDialogDisplayer.showAppStyleError(R.string.network_error_title, R.string.network_error_message);
				break;

			case 6:
				// Show the retrofit error when there is one, otherwise a generic error
				if(model.getThrowable() != null)
				{
					if(model.getThrowable() instanceof RetrofitException)
					{
						// The analytics identifier lets the dialog displayer tag the error with
						// the current screen.
						genericDialogDisplayer.showRetrofitError((RetrofitException)model.getThrowable(), navigator.getAnalyticsIdentifier());
					}
					else
					{
						genericDialogDisplayer.showGenericErrorMessage();
					}
				}
				else
					genericDialogDisplayer.showGenericErrorMessage();
				break;
		}
	}

	private void updateUIWithItemAndBuyerInfo()
	{
		// Codes other than 1, 2 and 3 leave the UI unchanged.
		switch(model.getLoadInfotState())
		{
			default:
				break;

			case 1:
				genericDialogDisplayer.showProgressDialog(progressDialogKey, R.string.please_wait);
				break;

			case 3:
				// Loading is handed to the model; this presenter redraws when
				// onLoadInfoStateChanged is called.
				model.loadDataFromChat();
				break;

			case 2:
				if (model.isShouldUsePaidEvent()) {
					updateUIWithPaidEventData();
				} else {
					updateUIWithItemAndBuyerData();
				}
				break;
		}
	}

	private void updateUIWithItemAndBuyerData() {

		if(model.getItem() != null)
		{
			// Set item image
			Item item = model.getItem();
			// Only the first photo's list URL is used, and the cover is left unset when there are
			// no photos.
			if(item.getPhotos() != null && item.getPhotos().length > 0)
				displayer.setItemCoverPhoto(item.getPhotos()[0].getListUrl());

			displayer.setItemTitle(item.getTitle());
		}

		if(model.getBuyer() != null)
		{
			Person buyer = model.getBuyer();

			// A buyer with no profile gets neither photo nor name, even though the name comes from
			// the Person itself.
			if (buyer.getGetProfile() != null) {
				displayer.setBuyerPhoto(buyer.getGetProfile().getAvatarNormal());
				displayer.setBuyerName(buyer.getFirstName());
			}
		}

		// The amount is set even when both the item and the buyer are missing.
		displayer.setPaymentAmount(model.getPaymentAmount());
	}

	private void updateUIWithPaidEventData() {
		if (model.getPaidEvent() != null) {
			PaidEvent paidEvent = model.getPaidEvent();
			displayer.setItemCoverPhoto(paidEvent.getItemImage());
			displayer.setItemTitle(paidEvent.getItemTitle());
			displayer.setBuyerPhoto(paidEvent.getBuyerImage().toString());
			displayer.setBuyerName(paidEvent.getBuyerName());
			// The amount is parsed out of the message title text and then formatted without a
			// currency symbol.
			String paymentAmount = getPaidAmount(paidEvent.getMessageTitle());
			displayer.setPaymentAmount(PriceFormatterUtil.priceForDisplayWithoutCurrencySymbol(paymentAmount));
		}
	}

	/**
	 * Returns the text between the first "$" and the next space: for "Paid $12.50 for lamp",
	 * startIndex is 6 and endIndex is 11, giving "12.50". With no space after that point it
	 * returns null; with no "$", startIndex becomes 0 and the text up to the first space is
	 * returned.
	 */
	private String getPaidAmount(String messageTitle) {
		int startIndex = messageTitle.indexOf("$") + 1;
		int endIndex = messageTitle.indexOf(" ", startIndex);
		return endIndex >= 0 ? messageTitle.substring(startIndex, endIndex) : null;
	}
}
