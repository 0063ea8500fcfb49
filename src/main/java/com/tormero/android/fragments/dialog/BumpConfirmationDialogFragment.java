/*
 * Shows a frameless confirmation popup with an item image and an optional price, and reports a
 * confirmation to the hosting activity. newInstance packs the image Uri and price string into
 * arguments. onCreateView reads them back, hides the price views when the price is "-1", loads the
 * image and wires the two buttons. onAttach takes the listener from the host context, so the bump
 * button reaches the activity through onBumpButtonPressed with the same price string. The dialog
 * dismisses itself on pause, so it is not restored when the host comes back.
 */
package com.tormero.android.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.RoundedCornersTransform;
import com.dalrevo.android.utils.LogHelper;
import com.squareup.picasso.Picasso;

public class BumpConfirmationDialogFragment extends DialogFragment {

	/**
	 * Implemented by the hosting activity; it receives the price string as read from the
	 * arguments, which is "-1" when no price was given.
	 */
	public interface BumpConfirmationButtonListener {
		void onBumpButtonPressed(String bumpPrice);
	}

	/**
	 * Assigned in onAttach by casting the host context; stays unset when the host does not
	 * implement the interface.
	 */
	BumpConfirmationButtonListener bumpConfirmationButtonListener;
	/**
	 * Held as a field because setPriceContainerVisibility toggles it along with the other price
	 * views, so it must be assigned before that call.
	 */
	private TextView bumpPriceTextView;

	/**
	 * The keys used here must match the ones onCreateView reads; a null price string makes that
	 * lookup fall back to "-1".
	 */
	public static BumpConfirmationDialogFragment newInstance(
			Uri itemImageUri, String bumpPrice) {

		BumpConfirmationDialogFragment frag = new BumpConfirmationDialogFragment();
		Bundle args = new Bundle();
		args.putParcelable("itemImageUri", itemImageUri);
		args.putString("bumpPrice", bumpPrice);
		frag.setArguments(args);

		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A transparent window background leaves only the inflated layout visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		setStyle(STYLE_NO_FRAME, R.style.TormeRoDialogTheme);
		return dialog;
	}

	@Override
	public void onPause() {
		// Dismissing before super.onPause closes the popup whenever the host is paused.
		dismiss();
		super.onPause();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			bumpConfirmationButtonListener = (BumpConfirmationButtonListener) context;
		} catch (ClassCastException e) {
			// A host that does not implement the listener only produces a log entry here;
			// attaching still completes.
			LogHelper.e(getClass(), e);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.dialog_bump_confirmation,
                container, false);
		final Uri itemImageUri = getArguments().getParcelable("itemImageUri");
		// Bundle.getString with a default returns "-1" both when the key is absent and when it
		// maps to null, which the check below treats as "no price".
		final String bumpPrice = getArguments().getString("bumpPrice", "-1");
		final ImageView itemImageView = (ImageView) view
				.findViewById(R.id.item_image);
		this.bumpPriceTextView = (TextView) view
				.findViewById(R.id.bump_price);
		final View confirmBumpButton = view
				.findViewById(R.id.btn_bump);
		final View cancelBumpButton = view
				.findViewById(R.id.btn_cancel);

		// With "-1" the title, dollar icon, per-day label and price text are all hidden; any other
		// string shows all four.
		if ("-1".equals(bumpPrice)) {
			this.setPriceContainerVisibility(view, View.GONE);
		} else {
			this.setPriceContainerVisibility(view, View.VISIBLE);
		}

		Picasso.get()
				.load(itemImageUri).fit().centerCrop().placeholder(R.drawable.drawable_image_placeholder)
				.transform(new RoundedCornersTransform()).into(itemImageView);
		// The "%1$s" pattern formats the single string argument unchanged.
		this.bumpPriceTextView.setText(String.format("%1$s", bumpPrice));

		confirmBumpButton
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						EventTracker.trackEvent("BumpPurchaseConfirmation_Bump-Button_click");
						// The listener is notified before dismiss and gets the same price string
						// that was displayed.
						bumpConfirmationButtonListener.onBumpButtonPressed(bumpPrice);
						dismiss();
					}
				});
		cancelBumpButton
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
                        EventTracker.trackEvent("BumpPurchaseConfirmation_Cancel-Button_click");
						dismiss();
					}
				});

		return view;
	}

	/**
	 * Applies one visibility to the four price-related views; the first three are looked up in the
	 * given root view each time.
	 */
	private void setPriceContainerVisibility(View view, int visibility) {
		final View priceTitle = view.findViewById(R.id.title_price);
		final View priceDollarIcon = view.findViewById(R.id.dollar_icon);
		final View perDayTitle = view.findViewById(R.id.title_per_day);
		priceTitle.setVisibility(visibility);
		priceDollarIcon.setVisibility(visibility);
		perDayTitle.setVisibility(visibility);
		this.bumpPriceTextView.setVisibility(visibility);
	}
}
