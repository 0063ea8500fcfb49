/*
 * Shows one offer or reservation from a message thread and lets the user act on it with an accept
 * button and a reject button. onCreate reads the message, an optional request and an optional
 * buyer or seller status from the launching intent. It loads the item picture and the other
 * party's picture, then updateUI picks the header, amount, text, stamp and button labels for
 * whichever side isBuyer selects. Both buttons call handleNext, which finishes, opens another
 * screen, or shows a confirmation dialog whose OK starts DoUpdateOffer with a status code.
 * DoUpdateOffer reads item, request and the status fields back from this activity and, on success,
 * calls nextStep or showPostFeebackDialogAlert.
 */
package com.tormero.android.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.dto.BuyRequest;
import com.tormero.android.dto.Item;
import com.tormero.android.dto.Message;
import com.tormero.android.dto.TormeRoResponse;
import com.tormero.android.dto.OfferUpdateRequest;
import com.tormero.android.utils.ac;
import com.tormero.android.utils.ah;
import com.tormero.android.utils.ai;
import com.squareup.picasso.Picasso;

public class BidReviewActivity extends BaseTormeRoActivity {
	/**
	 * updateUI sets the labels and visibility of these two buttons per state and then wires them
	 * to handleNext(true) and handleNext(false); the seller path with no request or status returns
	 * before that wiring.
	 */
	Button acceptButton;
	Button rejectButton;
	
	TextView titleLabel;
	TextView headerLabel;
	TextView bidAmountLabel;
	TextView helpLabel;
	TextView supportLabel;
	ImageView supportLabelImage;
	ImageView itemImage;
	ImageView reservedImage;
	ImageView profileImage;
	
	/**
	 * Taken from the message's thread, so it is always the thread's item; DoUpdateOffer reads this
	 * field, request and both status fields directly.
	 */
	Item item;
	boolean isBuyer;
	/**
	 * Stays null when the intent has no "request" extra, and updateUI then shows its no-request
	 * branch.
	 */
	BuyRequest request;
	/**
	 * Only the status for the user's own side is consulted by updateUI and handleNext; either may
	 * be null when its extra is absent.
	 */
	ah buyerStatus;
	ai sellerStatus;
	/**
	 * Set only in the two states where a reservation is already in place and can be canceled.
	 */
	String supportReason;

	/**
	 * Required: onCreate reads its thread immediately with no null check, so the intent must carry
	 * a "message" extra.
	 */
	Message message;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_bid_review);
		itemImage = (ImageView) findViewById(R.id.bidReviewItemImage);
		reservedImage = (ImageView) findViewById(R.id.bidReviewItemReservedIcon);
		profileImage = (ImageView) findViewById(R.id.bidReviewItemProfileImage);
		headerLabel = (TextView) findViewById(R.id.bidReviewHeaderLabel);
		bidAmountLabel = (TextView) findViewById(R.id.bidReviewBidAmountLabel);
		titleLabel = (TextView) findViewById(R.id.bidReviewTitleLabel);
		acceptButton = (Button) findViewById(R.id.bidReviewAcceptButton);
		rejectButton = (Button) findViewById(R.id.bidReviewRejectButton);
		
		supportLabelImage = (ImageView)findViewById(R.id.bidReviewSupportImage);
		helpLabel = ((TextView) findViewById(R.id.bidReviewAboutEscrow));
		supportLabel = ((TextView) findViewById(R.id.bidReviewSupport));
		
		// Only the header label gets this font.
		Typeface typefaceSegoe = Typeface.createFromAsset(getAssets(),
				"segoesc.ttf");
		headerLabel.setTypeface(typefaceSegoe);
		
		
		Intent intent = getIntent();
		message = (Message) intent.getSerializableExtra("message");
		item = message.getThread().getItem();
		// request and the two statuses are optional extras, so their fields keep their null
		// default when an extra is missing.
		if(intent.hasExtra("request")){
			request = (BuyRequest) intent.getSerializableExtra("request");	
		}		
		
		if(intent.hasExtra("sellerStatus")){
			sellerStatus = (ai) intent.getSerializableExtra("sellerStatus");
		}
		
		if(intent.hasExtra("buyerStatus")){
			buyerStatus = (ah) intent.getSerializableExtra("buyerStatus");
		}
		
		// get item info
		Picasso.get().load(item.getLargestImageAvailable()).placeholder(R.drawable.tormero_placeholder).into(itemImage);

		// The result of ac.a decides which side this user is on, and the profile picture loaded
		// below is always the other party's avatar.
		isBuyer = ac.a(message);
		if(isBuyer){
			// get profile image
			Picasso.get().load(message.getThread().getSeller().getGetProfile().getAvatarSquare()).placeholder(R.drawable.tormero_placeholder).into(profileImage);
		}else{
			// get profile image
			Picasso.get().load(message.getThread().getBuyer().getGetProfile().getAvatarSquare()).placeholder(R.drawable.tormero_placeholder).into(profileImage);
		}
		
		// These ZenDesk listeners are attached before updateUI runs, so setSupportLink can replace
		// them for states that have a help page; every other state keeps ZenDesk.
		supportLabel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				activityController.goToZenDesk();
			}
		});
		
		supportLabelImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				activityController.goToZenDesk();
			}
		});

		
		// update UI
		updateUI();
	}
	
	/**
	 * Makes the overlay visible first so each listed stamp shows its drawable; the default branch
	 * hides it again for any value without one.
	 */
	private void setStamp(Stamp stamp) {
		reservedImage.setVisibility(View.VISIBLE);
		
		switch (stamp) {
		case RESERVED:
			reservedImage.setImageResource(R.drawable.ic_core_stamp_reserved);
			break;

		case RESERVATION_PENDING:
			reservedImage.setImageResource(R.drawable.ic_core_stamp_reserved_pending);
			break;

		case PAID:
			reservedImage.setImageResource(R.drawable.ic_core_stamp_paid);
			break;

		case SENT:
			reservedImage.setImageResource(R.drawable.ic_core_stamp_sent);
			break;

		default:
			reservedImage.setVisibility(View.GONE);
			break;
		}
	}
	
	/**
	 * Each setter pairs the text with VISIBLE, so a view shows only in states that call its
	 * setter; views a state never touches keep the visibility the layout gave them.
	 */
	private void setAcceptButtonText(String text) {
		acceptButton.setText(text);
		acceptButton.setVisibility(View.VISIBLE);
	}
	
	private void setRejectButtonText(String text) {
		rejectButton.setText(text);
		rejectButton.setVisibility(View.VISIBLE);
	}
	
	private void setHeaderLabel(String text) {
		headerLabel.setText(text);
		headerLabel.setVisibility(View.VISIBLE);
	}
	
	private void setBidAmountLabel(String text) {
		bidAmountLabel.setText(text);
		bidAmountLabel.setVisibility(View.VISIBLE);
	}
	
	private void setHelpLabel(String text) {
		helpLabel.setText(text);
		helpLabel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Overload for styled text, so the underline built with Html.fromHtml survives.
	 */
	private void setHelpLabel(Spanned text) {
		helpLabel.setText(text);
		helpLabel.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Replaces the ZenDesk listeners from onCreate with ones that open the given relative path
	 * through goToUrl; title and url are final so the listeners can capture them.
	 */
	private void setSupportLink(TextView supportLabel, ImageView supportLabelImage, final String title, final String url) {
		supportLabel.setVisibility(View.VISIBLE);
		supportLabelImage.setVisibility(View.VISIBLE);
		supportLabel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				activityController.goToUrl(title, url);
			}
		});
		supportLabelImage.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				activityController.goToUrl(title, url);
			}
		});
	}
	
	/**
	 * Renders one state: the buyer side switches on buyerStatus and the seller side on
	 * sellerStatus, each only when request is also present. Each case sets only what it needs. For
	 * example, a buyer in BUYER_MADE_BID sees the amount, header "Offer Sent!", and the buttons OK
	 * and Cancel Offer.
	 */
	private void updateUI() {
		if(isBuyer) {

			if(request != null && buyerStatus != null) {
				// The offer is appended after a dollar sign as-is, with no number formatting.
				String bidAmount = "$" + request.getOffer();
				// The name comes from the request's seller, not from the thread's seller used for
				// the avatar.
				String sellerName = request.getSeller().getFirstName();
				String itemTitle = item.getTitle();
				setBidAmountLabel(bidAmount);
				switch (buyerStatus) {
				case BUYER_MADE_BID:
					setHeaderLabel("Offer Sent!");
					titleLabel.setText(String.format("%1$s needs to review you offer and respond.", sellerName));
					setAcceptButtonText("OK");
					setRejectButtonText("Cancel Offer");
					break;

				case BUYER_CANCELLED_BID:
					setHeaderLabel("Offer canceled");
					titleLabel.setText("Tap Buy to make a new offer");
					setAcceptButtonText("Buy");
					break;

				case BUYER_BID_BUT_NOT_ACCEPTED:
					setHeaderLabel("Not Accepted");
					titleLabel.setText("Tap Buy to make a new offer.");
					setAcceptButtonText("Buy");
					break;

				case BUYER_BOUGHT_BUT_NOT_PREPAID:
					setHeaderLabel("Accepted!");
					titleLabel.setText("Try Reserve, a cashless, free way to buy on TormeRo.");
					setAcceptButtonText("Reserve");
					break;

				case BUYER_ADDED_RESERVATION:
					setStamp(Stamp.SENT);
					// INVISIBLE rather than GONE keeps the amount's space in the layout while the
					// stamp is shown.
					bidAmountLabel.setVisibility(View.INVISIBLE);
					titleLabel.setText(String.format("Please wait for %1$s to respond.", sellerName));
					setAcceptButtonText("OK");
					setRejectButtonText("Cancel Reservation");
					break;

				case BUYER_RESERVED:
					setStamp(Stamp.RESERVED);
					bidAmountLabel.setVisibility(View.INVISIBLE);
					titleLabel.setText(String.format("Schedule a meetup to pay %1$s.", sellerName));
					supportReason = "Buyer, cancel reservation";
					setAcceptButtonText("Pay");
					supportLabelImage.setVisibility(View.VISIBLE);
					setRejectButtonText("Cancel Reservation");
					break;

				case BUYER_CANCELLED_RESERVATION_REFUND_ISSUED:
					setHeaderLabel("Reservation Canceled");
					titleLabel.setText("You canceled this reservation. A refund has been issued to you.");
					setAcceptButtonText("OK");
					setSupportLink(supportLabel, supportLabelImage, "Help", "reserve/help/buyer/cancel/");
					break;

				case BUYER_CANCELLED_RESERVATION_REFUND_PENDING:
					setHeaderLabel("Reservation Canceled");
					titleLabel.setText("You canceled this reservation. A refund is being processed.");
					setAcceptButtonText("OK");
					setSupportLink(supportLabel, supportLabelImage, "Help", "reserve/help/buyer/cancel/");
					break;

				// This case has no break, so after adding its help link it continues into
				// SOLD_WITHOUT_PAYMENTS and shares the "Purchased" display.
				case SOLD_WITH_PAYMENTS:
					setSupportLink(supportLabel, supportLabelImage, "Help", "reserve/help/buyer/paid/");
				case SOLD_WITHOUT_PAYMENTS:
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setHeaderLabel("Purchased");
					setAcceptButtonText("OK");
					titleLabel.setText("You have bought this item.");
					break;

				case SELLER_CANCELLED_RESERVATION_REFUND_ISSUED:
					setHeaderLabel("Reservation declined");
					titleLabel.setText(String.format("Sorry, %1$s declined your reservation. A refund has been issued to you.", sellerName));
					setAcceptButtonText("OK");
					setSupportLink(supportLabel, supportLabelImage, "Help", "reserve/help/buyer/declined/");
					break;

				case SELLER_CANCELLED_RESERVATION_REFUND_PENDING:
					setHeaderLabel("Reservation declined");
					titleLabel.setText(String.format("Sorry, %1$s declined your reservation. A refund is being processed.", sellerName));
					setAcceptButtonText("OK");
					setSupportLink(supportLabel, supportLabelImage, "Help", "reserve/help/buyer/declined/");
					break;

				case ITEM_SOLD_TO_SOMEONE_ELSE:
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setHeaderLabel("Sold");
					setAcceptButtonText("OK");
					titleLabel.setText(String.format("%1$s has been sold.", itemTitle));
					break;

				// Unlisted statuses get no title and a single OK; handleNext then finishes the
				// screen for them.
				default:
					titleLabel.setVisibility(View.INVISIBLE);
					setAcceptButtonText("OK");
					break;
				}
			}
			else{
				// Reached when either the request or buyerStatus is missing; tapping Buy then
				// reaches handleNext with buyerStatus null only if the status is the missing part,
				// and that case finishes the screen.
				titleLabel.setText("Like it? Get it now!");
				acceptButton.setVisibility(View.VISIBLE);
				acceptButton.setText("Buy");
			}
		}
		else {
			if(request != null && sellerStatus != null) {
				String bidAmount = "$" + request.getOffer();
				String buyerName = request.getBuyer().getFirstName();

				setBidAmountLabel(bidAmount);
				switch (sellerStatus) {
				case BUYER_MADE_BID:
					setHeaderLabel("New offer!");
					titleLabel.setText("Please respond within 48 hours");
					setAcceptButtonText("Accept");
					setRejectButtonText("Decline");
					break;

				// Both statuses share one display that reports a canceled offer.
				case BUYER_CANCELLED_THEIR_RESERVATION:
				case BUYER_CANCELLED_THEIR_OFFER:
					setHeaderLabel("Offer Canceled");
					setAcceptButtonText("OK");
					titleLabel.setText(String.format("%1$s canceled their offer.", buyerName));
					break;

				case SELLER_ACCEPTED:
					setHeaderLabel("Accepted!");
					// The same buyer name fills both placeholders.
					titleLabel.setText(String.format("Schedule a meetup with %1$s to complete the sale. Remind %2$s to use TormeRo Reserve.", buyerName, buyerName));
					setAcceptButtonText("OK");
					setRejectButtonText("Decline Offer");
					break;

				case SELLER_DECLINED_OFFER:
					setHeaderLabel("Declined");
					titleLabel.setText("You have declined this offer.");
					setAcceptButtonText("OK");
					break;

				case BUYER_RESERVED_ITEM:
					setStamp(Stamp.RESERVATION_PENDING);
					bidAmountLabel.setVisibility(View.INVISIBLE);
					// The amount goes into the sentence after a literal dollar sign, so the
					// separate amount label is hidden here.
					titleLabel.setText(String.format("%1$s has sent a reservation of $%2$s for %3$s. Please respond within 48 hours.", buyerName, request.getOffer(), item.getTitle()));
					String terms = "By accepting, you agree to our ";
					String termsUnderline = "<u>Terms & Conditions.</u>";
					setHelpLabel(Html.fromHtml(terms + termsUnderline));		

					setAcceptButtonText("Accept");
					setRejectButtonText("Decline");

					// Only this state turns the help label into a link to the terms page.
					helpLabel.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activityController.goToUrl("Help", "terms/?flavour=app");
						}
					});
					// The support link here points at the seller review help page rather than
					// ZenDesk.
					setSupportLink(supportLabel, supportLabelImage, "Help", "reserve/help/seller/review/");
					break;

				case SELLER_ACCEPTED_RESERVATION_PREPAID:
					setStamp(Stamp.RESERVED);
					bidAmountLabel.setVisibility(View.INVISIBLE);
					titleLabel.setText(String.format("Schedule a meetup with %1$s to complete the sale and receive payment.", buyerName));
					setRejectButtonText("Cancel Reservation");
					supportReason = "Seller, cancel reservation";
					setAcceptButtonText("OK");
					setSupportLink(supportLabel, supportLabelImage, "Help", "reserve/help/seller/decline/");
					break;

				case SELLER_DECLINED_RESERVATION:
					setHeaderLabel("Declined");
					titleLabel.setText("You have declined this reservation.");
					setAcceptButtonText("OK");
					setSupportLink(supportLabel, supportLabelImage, "Help", "reserve/help/seller/decline/");
					break;

				// The payout states all show the PAID stamp with the amount hidden and a single OK
				// button, and they differ only in their text.
				case ITEM_SOLD_DEPOSIT_PENDING:
					titleLabel.setText("TormeRo is ready to deposit money into your bank account. It may take up to 2 business days.");
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setStamp(Stamp.PAID);
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setAcceptButtonText("OK");
					break;

				case ITEM_SOLD_DEPOSIT_PENDING_FIRST_PAYOUT:
					titleLabel.setText("TormeRo is ready to deposit money into your bank account. Please check your email for instructions.");
					setStamp(Stamp.PAID);
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setAcceptButtonText("OK");
					break;

				case ITEM_SOLD_PAYOUT_COMPLETE:
					titleLabel.setText("TormeRo has deposited the money into your bank account.");
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setStamp(Stamp.PAID);
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setAcceptButtonText("OK");
					break;

				case ITEM_SOLD_PAYOUT_SCHEDULED:
					titleLabel.setText("TormeRo has scheduled to deposit money into your bank account. It may take up to 2 business days.");
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setStamp(Stamp.PAID);
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setAcceptButtonText("OK");
					break;

				case ITEM_SOLD_PAYOUT_UNPAID:
					titleLabel.setText("You are all done. Thank you for using TormeRo");
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setStamp(Stamp.PAID);
					bidAmountLabel.setVisibility(View.INVISIBLE);
					setAcceptButtonText("OK");
					break;

				// Unlisted seller statuses get no title and a single OK, which handleNext's
				// default case turns into finish().
				default:
					titleLabel.setVisibility(View.INVISIBLE);
					setAcceptButtonText("OK");
					break;
				}
			}
			else{
				// Returning here skips the listener wiring below, so in this case neither button
				// gets a click handler from this method.
				return;
			}
		}

		// Attached only after a state has been rendered, so a click always finds the fields
		// updateUI relied on.
		acceptButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				handleNext(true);
			}
		});

		rejectButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				handleNext(false);
			}
		});
	}
	
	/**
	 * Closes the screen whatever the response holds; it is called by DoUpdateOffer after a
	 * successful update and by the No button of the feedback dialog.
	 */
	final void nextStep(TormeRoResponse response) {
		finish();
	}
	
	/**
	 * OK builds an OfferUpdateRequest from the item id, the request id, the given code and the
	 * current offer, then runs DoUpdateOffer; Cancel only dismisses. The builder goes to d.a only
	 * after both buttons are attached. request is dereferenced when OK is tapped.
	 */
	private void setupAlertDialogButtons(AlertDialog.Builder alertDialog, final int updateStatusCode){
		alertDialog.setPositiveButton(R.string.ok_string, new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// make server call
				OfferUpdateRequest req = new OfferUpdateRequest(item.getId(), request.getId(), updateStatusCode, request.getOffer(), null, null);

				// This activity is passed twice, once as the owner whose fields the task reads and
				// once as the Context for its progress dialog.
				executeAsyncTask(new DoUpdateOffer(BidReviewActivity.this, BidReviewActivity.this), req);
			}
		});

		alertDialog.setNeutralButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		com.tormero.android.utils.d.a(alertDialog);
	}
	
	/**
	 * Calling finish after startActivity takes this screen off the back stack, so Back from the
	 * next screen does not return here; the next two helpers do the same.
	 */
	private void reserveItem(){
		Intent intent = new Intent(this, ReserveActivity.class);
		intent.putExtra("item", item);
		startActivity(intent);
		finish();
	}
	
	private void reserveConfirmItem(){
		Intent intent = new Intent(this, ReserveConfirmActivity.class);
		intent.putExtra("item", item);
		startActivity(intent);
		finish();
	}
	
	/**
	 * The payment screen gets the buy request as well as the item.
	 */
	private void buyerPaySellerForItem(){
		Intent intent = new Intent(this, ReleasePaymentBuyerActivity.class);
		intent.putExtra("item", item);
		intent.putExtra("buyRequest", request);
		startActivity(intent);
		finish();
	}
	
	/**
	 * Acts only for code 7 and returns quietly for any other code, without finishing. Yes opens
	 * ZenDesk and leaves this screen open; No finishes through nextStep.
	 */
	final void showPostFeebackDialogAlert(final TormeRoResponse response, int statusCode) {

		if(statusCode != 7)
			return;

		android.app.AlertDialog.Builder alertDialogCancel = com.tormero.android.utils.d.c(this);
		alertDialogCancel.setTitle("Provide Feedback?");
		alertDialogCancel.setMessage("Would you like to tell us why you canceled your reservation?");
		alertDialogCancel.setPositiveButton("Yes", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				activityController.goToZenDesk();
			}
		});

		alertDialogCancel.setNeutralButton("No", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				nextStep(response);
			}
		});

		com.tormero.android.utils.d.a(alertDialogCancel);
	}

	
	/**
	 * Maps a button press to an action for the current status. Cases either return after their own
	 * action or break to the finish() at the end, and a buyer status with no case also reaches
	 * that finish. For example, a buyer in BUYER_MADE_BID who presses reject gets a confirmation
	 * whose OK sends code 7, while pressing accept breaks and finishes.
	 */
	final void handleNext(final boolean isAccept) {
		final android.app.AlertDialog.Builder alertDialog = com.tormero.android.utils.d.c(this); //used for all the alertDialogs

		if(isBuyer){ // YOU ARE A BUYER
			
			if(buyerStatus == null) { // no request status
				// rejecting without a status keeps the screen open
				if(isAccept) {
					finish();
				}
				return;
			} else { // means you have a request
				
				switch (buyerStatus) {
				case BUYER_MADE_BID:
					if(!isAccept) {
						alertDialog.setTitle("Cancel Offer?");
						alertDialog.setMessage("Are you sure you want to cancel this offer?");

						// Code 7 is the one the buyer's cancel confirmations pass on, and it makes
						// DoUpdateOffer show the feedback dialog after success.
						setupAlertDialogButtons(alertDialog, 7);
						return;
					}
					break;

				// Accept opens ReserveActivity to make a new offer, and reject simply closes the
				// screen; BUYER_CANCELLED_BID below behaves the same way.
				case BUYER_BID_BUT_NOT_ACCEPTED:
					if(isAccept) {
						reserveItem();
						return;
					}

					finish();
					return;

				case BUYER_ADDED_RESERVATION:
					if(!isAccept) {
						// This dialog sets a title only, with no message, before the shared
						// buttons.
						alertDialog.setTitle("Cancel Reservation?");	
						setupAlertDialogButtons(alertDialog, 7);

						return;
					}
					break;

				// Accept goes on to ReserveConfirmActivity; reject asks for confirmation and sends
				// code 7.
				case BUYER_BOUGHT_BUT_NOT_PREPAID:
					if(isAccept) {
						reserveConfirmItem();
						return;
					}

					alertDialog.setTitle("Cancel your offer?");
					alertDialog.setMessage("Please make sure to communicate with seller to avoid bad reviews.");
					setupAlertDialogButtons(alertDialog, 7);

					return;

				case BUYER_CANCELLED_BID:
					if(isAccept) {
						reserveItem();
						return;
					}

					finish();
					return;

				// Accept opens the payment screen with the buy request attached.
				case BUYER_RESERVED:
					if(isAccept){
						buyerPaySellerForItem();
						return;
					}

					alertDialog.setTitle("Cancel Reservation");
					alertDialog.setMessage("Contact TormeRo Support to cancel your reservation.");

					// Uses its own buttons instead of setupAlertDialogButtons, so this cancel path
					// sends no update request and only offers support.
					alertDialog.setPositiveButton("Contact", new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							activityController.goToZenDesk();
						}
					});

					alertDialog.setNeutralButton("Close", new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
					com.tormero.android.utils.d.a(alertDialog);
					return;

				// Finished states close the screen for either button.
				case SOLD_WITH_PAYMENTS:
					finish();
					return;

				case SELLER_CANCELLED_RESERVATION_REFUND_ISSUED:
					finish();
					return;

				case SELLER_CANCELLED_RESERVATION_REFUND_PENDING:
					finish();
					return;

				case BUYER_CANCELLED_RESERVATION_REFUND_ISSUED:
					finish();
					return;

				case BUYER_CANCELLED_RESERVATION_REFUND_PENDING:
					finish();
					return;

				case ITEM_SOLD_TO_SOMEONE_ELSE:
					finish();
					return;
				}		
			}
		}else{ // YOU ARE THE SELLER
			if(sellerStatus == null) { // no request status
				// rejecting without a status keeps the screen open
				if(isAccept)
					finish();
				return;
			}else { // means you have a request
				switch (sellerStatus) {
				// Both buttons need confirmation: decline sends code 3 and accept sends code 2.
				case BUYER_MADE_BID:
					if(!isAccept) {								
						alertDialog.setTitle("Decline Offer?");

						setupAlertDialogButtons(alertDialog, 3);							
						return;
					}else{
						alertDialog.setTitle("Accept Offer?");
						alertDialog.setMessage("Once accepted you won't be able to accept other offers.");

						setupAlertDialogButtons(alertDialog, 2);

						return;
					}
				// Accepting again breaks to the final finish(); only declining sends code 3.
				case SELLER_ACCEPTED:
					if(!isAccept){
						alertDialog.setTitle("Decline Offer?");
						alertDialog.setMessage("You already accepted this offer, please make sure to communicate with buyer to avoid bad reviews.");

						setupAlertDialogButtons(alertDialog, 3);
						return;
					}
					break;

				// Same codes as a new offer, but after success DoUpdateOffer also calls a_2 for
				// this status.
				case BUYER_RESERVED_ITEM:
					if(isAccept){
						alertDialog.setTitle("Accept Reservation?");
						setupAlertDialogButtons(alertDialog, 2);
						return;
					}else{
						alertDialog.setTitle("Decline Reservation?");
						setupAlertDialogButtons(alertDialog, 3);								
						return;
					}
				// Reject offers only a support contact and sends no update request; here Close is
				// a negative button, while the buyer-side version uses a neutral one.
				case SELLER_ACCEPTED_RESERVATION_PREPAID:
					if(!isAccept){
						alertDialog.setTitle("Cancel Reservation");
						alertDialog.setMessage("Please contact TormeRo Support to cancel this reservation.");
						alertDialog.setPositiveButton("Contact", new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								activityController.goToZenDesk();
							}
						});

						alertDialog.setNegativeButton("Close", new android.content.DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});

						com.tormero.android.utils.d.a(alertDialog);

						return;
					}
					break;

				case SELLER_DECLINED_OFFER:
					finish();
					return;

				case SELLER_DECLINED_RESERVATION:
					finish();
					return;

				case ITEM_SOLD_DEPOSIT_PENDING:
					finish();
					return;

				case ITEM_SOLD_DEPOSIT_PENDING_FIRST_PAYOUT:
					finish();
					return;

				// Every other seller status closes the screen for either button.
				default:
					finish();
					return;
				}
			}
		}

		// Reached only by buyer or seller cases that break out of their switch.
		finish();
	}

}
