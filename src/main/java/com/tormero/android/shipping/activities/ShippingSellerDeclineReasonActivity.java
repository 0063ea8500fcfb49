/*
 * Lets the seller choose a reason for declining a shipping offer. onCreate restores a
 * ShippingSellerDeclineReasonState from the saved bundle, or builds one from the SellerAcceptState
 * in the launching intent. It wraps that state and the injected ShippingService in a model and
 * gives a presenter the model, a displayer and several base-class helpers. The state is saved
 * again when the activity is recreated, and the menu's skip item is routed to the presenter.
 */
package com.tormero.android.shipping.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.ShippingTransactionInfo;
import com.tormero.android.network.ShippingService;
import com.tormero.android.payments.dagger.DaggerPaymentComponent;
import com.tormero.android.payments.dagger.PaymentModule;
import com.tormero.android.shipping.displayers.ShippingSellerDeclineReasonDisplayer;
import com.tormero.android.shipping.models.ShippingSellerDeclineReasonModel;
import com.tormero.android.shipping.presenters.ShippingSellerDeclineReasonPresenter;
import com.tormero.android.shipping.statemanagers.SellerAcceptState;
import com.tormero.android.shipping.statemanagers.ShippingSellerDeclineReasonState;

import javax.inject.Inject;

public class ShippingSellerDeclineReasonActivity extends BaseTormeRoActivity {

	@Inject
	ShippingService shippingService;

	private ShippingSellerDeclineReasonState state;
	private ShippingSellerDeclineReasonPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		navigator.setTitle(R.string.shipping_decline_reason_title);
		navigator.setAnalyticsIdentifier("shipping_decline_reason");
		if (savedInstanceState != null) {
			// The key matches the one written in onSaveInstanceState, so both branches end with
			// the same state type.
			state = savedInstanceState.getParcelable("transactionInfo");
		} else {
			// A fresh launch must carry a SellerAcceptState under this key, because the next line
			// dereferences it directly.
			SellerAcceptState acceptState = getIntent().getParcelableExtra("sellerAcceptKey");
			ShippingTransactionInfo shippingTransactionInfo = acceptState.getShippingTransactionInfo();
			// Only the transaction id and the decline reasons come from the transaction info. The
			// item and the buyer details come from the accept state.
			state = new ShippingSellerDeclineReasonState(
				shippingTransactionInfo.getTransactionId(),
				shippingTransactionInfo.getDeclineOfferReasons(),
				acceptState.getItem(),
				acceptState.getBuyerNormalAvatar(),
				acceptState.getBuyerName(),
				acceptState.getBuyerLocationName(),
				acceptState.getBuyerRating(),
				acceptState.getBuyerId()
			);
		}

		ShippingSellerDeclineReasonDisplayer displayer = new ShippingSellerDeclineReasonDisplayer(
			this, picassoInstance);
		ShippingSellerDeclineReasonModel model = new ShippingSellerDeclineReasonModel(shippingService, state);
		// activityController, navigator and genericDialogDisplayer are base-class fields set by
		// injection, so inject must already have run.
		presenter = new ShippingSellerDeclineReasonPresenter(
			displayer, model, activityController, navigator, genericDialogDisplayer);
		presenter.initialize();
	}

	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_decline_shipping_offer;
	}

	@Override
	protected void inject(Bundle savedInstanceState) {
		DaggerPaymentComponent
			.builder()
			.applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
			.paymentModule(new PaymentModule(this))
			.baseTormeRoActivityModule(getBaseModule())
			.build()
			.inject(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("transactionInfo", state);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			// Returning true consumes the skip item so the base class does not also handle it.
			// Every other item falls through to super.
			case R.id.skip:
				presenter.skipPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		presenter.onStart();
	}

	@Override
	public void onStop() {
		presenter.onStop();
		super.onStop();
	}

	@Override
	public int getBaseActionMenuId() {
		return R.menu.shipping_decline_reason_menu;
	}
}
