/*
 * Binds the buyer's return-reason screen to its presenter. initialize looks up views under the
 * given content view and forwards each edit of the reason text and each tap on the refund button
 * to the presenter. The presenter calls back the setters here to fill the messages, toggle the
 * button's progress and enabled state, show a missing-description error and show or hide the photo
 * views. Finishing and title changes go through the hosting activity.
 */
package com.tormero.android.shipping.displayers;

import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.presenters.BuyerDescribeReasonPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class BuyerDescribeReasonDisplayer implements SelfResolutionContract.Displayer<BuyerDescribeReasonPresenter> {

  private TextView shippingLabelMessage;
  private TextView refundMessage;
  private TormeRoEditText buyerReturnReasonText;
  private Group photoGroup;
  private View contentView;
  private TormeRoPrimaryButton requestRefundButton;
  private final BuyerReturnActivity activity;

  public BuyerDescribeReasonDisplayer(BuyerReturnActivity activity, View contentView) {
    this.activity = activity;
    this.contentView = contentView;
  }

  /**
   * Must run before the setters, which use the fields assigned here; the presenter is not stored,
   * only captured by the two listeners.
   */
  @Override
  public void initialize(BuyerDescribeReasonPresenter presenter) {
    shippingLabelMessage = contentView.findViewById(R.id.buyer_return_shipping_label_message);
    refundMessage = contentView.findViewById(R.id.buyer_return_refund_message);
    buyerReturnReasonText = contentView.findViewById(R.id.buyer_return_reason_text);
    // afterTextChanged runs after every edit, deletions included, so the presenter gets the latest
    // text each time.
    buyerReturnReasonText.addTextChangedListener(new TormeRoEditText.TormeRoTextWatcher(buyerReturnReasonText) {
      @Override
      public void afterTextChanged(Editable s) {
        presenter.updateReasonText(s);
      }
    });
    requestRefundButton = contentView.findViewById(R.id.buyer_request_refund_button);
    requestRefundButton.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View view) {
        presenter.requestRefundClicked();
      }
    });
    photoGroup = contentView.findViewById(R.id.photo_group);
  }

  @Override
  public void finishActivity() {
    activity.finish();
  }

  @Override
  public void setScreenNameAndTitle(String screenName, String title, boolean setActionDrawable) {
    activity.setScreenNameAndTitle(screenName, title, setActionDrawable);
  }

  public void setShippingLabelMessageText(CharSequence message) {
    shippingLabelMessage.setText(message);
  }

  public void setRefundMessageText(CharSequence message) {
    refundMessage.setText(message);
  }

  /**
   * Progress display and the enabled state are set by separate calls, so the presenter chooses how
   * to combine them.
   */
  public void showRequestRefundProgress() {
    requestRefundButton.showProgressBar();
  }

  public void hideRequestRefundProgress() {
    requestRefundButton.dismissProgressBar();
  }

  public void disableRequestRefundButton() {
    requestRefundButton.setEnabled(false);
  }

  public void enableRequestRefundButton() {
    requestRefundButton.setEnabled(true);
  }

  public void showNoDescriptionError(String message) {
    buyerReturnReasonText.setError(message);
  }

  /**
   * Toggling the ConstraintLayout Group changes the visibility of every view it references at
   * once.
   */
  public void showPhotoGroup() {
    photoGroup.setVisibility(View.VISIBLE);
  }

  public void hidePhotoGroup() {
    photoGroup.setVisibility(View.GONE);
  }
}
