/*
 * Binds the select-shipping-method screen to its presenter. The constructor finds the views,
 * labels the who-pays question from GateHelper and fills a horizontal list of weight ranges.
 * initUIStates then restores the saved choices and attaches the listeners. Radio changes, done
 * clicks and weight choices all flow to the presenter. The presenter calls back into the show,
 * hide and check methods to display errors or change the who-pays selection.
 */
package com.tormero.android.postflow.displayer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dto.ItemWeightRange;
import com.tormero.android.fragments.dialog.TormeRoDualNeutralButtonsFragment;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.postflow.contract.SelectShippingMethodContract;
import com.tormero.android.shipping.adapter.ShippingSizeAdapter;
import com.tormero.android.utils.DialogHelper;
import com.tormero.android.utils.PriceFormatterUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;

public class SelectShippingMethodDisplayer implements SelectShippingMethodContract.Displayer {

	private BaseTormeRoActivity activity;
	private RadioGroup whoPaysGroup;
	private View itemWeightError;
	private TextView itemWeightErrorText;
	private ShippingSizeAdapter itemWeightAdapter;
	private TormeRoButton doneButton;
	private SelectShippingMethodContract.Presenter presenter;

	/**
	 * Views are looked up by id in the activity, so its content view must already contain these
	 * ids. The adapter receives this displayer, and the onItemSelected and onItemDeselected
	 * overrides below forward weight choices to the presenter.
	 */
	public SelectShippingMethodDisplayer(
			BaseTormeRoActivity activity,
			GateHelper gateHelper,
			ItemWeightRange[] itemWeightRanges,
			Picasso picasso) {
		this.activity = activity;
		TextView whoPaysLabel = activity.findViewById(R.id.who_pays_label);
		whoPaysLabel.setText(gateHelper.shippingPostflowWhoPaysForShippingText());
		whoPaysGroup = activity.findViewById(R.id.shipping_select_radio_group);
		RecyclerView weightRv = activity.findViewById(R.id.item_shipping_weight_recycler_view);
		itemWeightError = activity.findViewById(R.id.error_popup);
		itemWeightErrorText = activity.findViewById(R.id.error_popup_text);
		doneButton = activity.findViewById(R.id.doneButton);

		itemWeightAdapter = new ShippingSizeAdapter(
				itemWeightRanges, this, true, picasso);
		weightRv.setAdapter(itemWeightAdapter);
		// Lays the weight options out in a single horizontal, non-reversed row.
		LinearLayoutManager layoutManager = new LinearLayoutManager(
				activity.getApplicationContext(),
				LinearLayoutManager.HORIZONTAL,
				false);
		weightRv.setLayoutManager(layoutManager);
	}

	/**
	 * Must run before any forwarding method or listener fires, because presenter stays null until
	 * this assignment.
	 */
	@Override
	public void initUIStates(
			SelectShippingMethodContract.Presenter presenter,
			boolean isSellerPaysForShipping,
			@Nullable String selectedItemWeightRange) {
		this.presenter = presenter;
		// On the first call the who-pays listener is not yet attached, so restoring the radio
		// state does not report onWhoPaysShippingChanged back to the presenter.
		checkSellerPaysForShipping(isSellerPaysForShipping);
		if (selectedItemWeightRange != null) {
			itemWeightAdapter.setSelectedWeightRange(selectedItemWeightRange);
		}
		whoPaysGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				presenter.onWhoPaysShippingChanged(isSellerPaysForShippingSelected());
			}
		});
		doneButton.setOnClickListener(new ThrottleClickListener() {
			@Override
			public void onClicked(View v) {
				presenter.onDoneButtonClicked();
			}
		});
	}

	@Override
	public void showSellerLossError(double costPrice, double sellPrice) {
		// When the activity reports that fragment transactions are unsafe, the error is dropped
		// rather than shown or queued.
		if (!activity.isSafeForFragmentTransaction()) {
			return;
		}
		String cost = activity.getString(
				R.string.shipping_price_lower_than_cost_error,
				PriceFormatterUtil.priceForDisplay(costPrice));
		String sell = activity.getString(
				R.string.shipping_price_error_update_price,
				PriceFormatterUtil.priceForDisplay(sellPrice));
		// The presenter is the dialog's click listener and receives both button presses.
		DialogHelper.show(
				TormeRoDualNeutralButtonsFragment.newInstance()
						.setTitleText(R.string.shipping_price_error_title)
						.setBodyText(cost)
						.setTopButtonText(sell)
						.setBottomButtonText(R.string.shipping_price_error_buyer_pays)
						.setFragmentClickListener(presenter),
				activity.getSupportFragmentManager());
	}

	@Override
	public void showItemWeightError() {
		// The animation is set before the view is made visible, so it plays as the error appears.
		Animation fadeIn = AnimationUtils.loadAnimation(
				itemWeightError.getContext(), R.anim.edit_text_error_dialog);
		itemWeightError.setAnimation(fadeIn);
		itemWeightErrorText.setText(R.string.shipping_weight_range_error);
		itemWeightError.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideItemWeightError() {
		itemWeightError.setVisibility(View.GONE);
	}

	@Override
	public boolean isSellerPaysForShippingSelected() {
		// Returns true only when the seller option is checked. A buyer selection, or no selection
		// at all (which Android reports as -1), yields false.
		return R.id.shipping_select_radio_group_me == whoPaysGroup.getCheckedRadioButtonId();
	}

	@Override
	public void checkSellerPaysForShipping(boolean isSellerPays) {
		// Either boolean maps to one of the two buttons, so the group always has a selection after
		// this call.
		whoPaysGroup.check(isSellerPays ?
				R.id.shipping_select_radio_group_me :
				R.id.shipping_select_radio_group_buyer);
	}

	@Override
	public void onItemSelected(ItemWeightRange weight) {
		presenter.onItemSelected(weight);
	}

	@Override
	public void onItemDeselected(String weightRange) {
		presenter.onItemDeselected(weightRange);
	}
}
