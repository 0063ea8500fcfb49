/*
 * Shows a frameless payment notice built from a PaidEvent passed as a parcelable argument: a buyer
 * image, an item image and a message. onCreateView trims the event's message title with
 * getDisplayMessage. It wires an OK button that only closes the dialog and a receipt button that
 * opens the receipt screen for the event's item. It then waits for the first layout pass before
 * loading both images. Deferring the loads gives the item image view a measured width and height
 * for Picasso's resize. The screen-view event is sent from onCreate, and the dialog dismisses
 * itself on pause.
 */
package com.tormero.android.fragments.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.ActivityController;
import com.tormero.android.events.PaidEvent;
import com.tormero.android.tracker.EventTracker;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.RoundedCornersTransform;
import com.tormero.android.views.CircularAvatarTarget;
import com.squareup.picasso.Picasso;

public class PaidDialogFragment extends DialogFragment {

	/**
	 * The event is stored whole as a parcelable and read back under the same key in onCreateView.
	 */
	public static PaidDialogFragment newInstance(PaidEvent event) {

		PaidDialogFragment frag = new PaidDialogFragment();
		Bundle args = new Bundle();
		args.putParcelable("paidEvent",event);
		frag.setArguments(args);

		return frag;
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCanceledOnTouchOutside(false);
		setStyle(STYLE_NO_FRAME, R.style.TormeRoDialogTheme);
		return dialog;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sent once per fragment creation rather than on each resume.
		EventTracker.screenView("SellerPaymentPopup");

	}

	@Override
	public void onPause() {
		dismiss();
		super.onPause();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		final View view = inflater.inflate(R.layout.dialog_paid,
				container, false);

		// The message and both image loads all read from this one PaidEvent.
		final PaidEvent paidEvent = (PaidEvent)getArguments().getParcelable("paidEvent");

		final ImageView buyerImageView = (ImageView) view.findViewById(R.id.user_image);
		final ImageView itemImageView = (ImageView) view.findViewById(R.id.item_image);
		final TextView messageTextView = (TextView) view.findViewById(R.id.message);
		final View okButton = view.findViewById(R.id.btn_ok);
		final View viewReceiptButton = view.findViewById(R.id.btn_view_receipt);

		// The application context is passed to the avatar transform and target instead of the
		// activity.
		final Context applicationContext = getActivity().getApplicationContext();

		// Update text
		messageTextView.setText(getDisplayMessage(paidEvent.getMessageTitle()));

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTracker.trackEvent("SellerPaymentPopup_Ok-Button_Click");
				dismiss();
			}
		});

		viewReceiptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EventTracker.trackEvent("SellerPaymentPopup_ViewReceipt-Button_Click");

				// The receipt screen is opened for the event's item id before the dialog is
				// dismissed.
				new ActivityController(getActivity()).goToPaymentReceipt(paidEvent.getItemId());

				dismiss();
			}
		});

		// Handle picture load dimensions
		final View rootView = view;
		// The first global layout callback comes after the views are measured, which is when the
		// image sizes are known.
		view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Removing the listener first means later layout passes do not start the image
				// loads again.
				rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

				//  Update images
				Picasso.get()
						.load(paidEvent.getBuyerImage())
						.error(R.drawable.image_user_no_pic)
						.transform(new CircleBorderTransform(applicationContext, false))
						.into(new CircularAvatarTarget(applicationContext, buyerImageView));

				// resize uses the measured view size; before layout both values would be 0.
				Picasso.get()
						.load(paidEvent.getItemImage())
						.resize(itemImageView.getWidth(), itemImageView.getHeight())
						.centerCrop()
						.transform(new RoundedCornersTransform())
						.into(itemImageView);
			}
		});

		return view;
	}

	/**
	 * Cuts the message title off after the word that follows the paid message key.
	 */
	private String getDisplayMessage(String title) {
		String key = getString(R.string.paid_message_key);
		// Only the first occurrence of the key is used.
		int index = title.indexOf(key);
		if (index >= 0) {
			// End at the first space after the word that follows the key
			int endIndex = title.indexOf(" ", index + key.length() + 1);

			// The search starts past the space that follows the key, so the cut falls after the
			// next word. With key "paid", "Buyer paid $20 now" becomes "Buyer paid $20". The title
			// is returned unchanged if the key or a space after that word is missing.
			if (endIndex >= 0) {
				title = title.substring(0, endIndex);
			}
		}

		return title;
	}
}
