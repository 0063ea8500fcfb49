/*
 * Binds the payment-details screen's views to a presenter: it looks up every view from the
 * activity once, sends clicks and swipe-to-refresh gestures to the presenter, and exposes setters
 * the presenter calls to fill in item, buyer, payment, deposit and instant-payout details.
 * Visibility changes mostly go through two fade helpers that skip views already in the target
 * state, so repeated show or hide calls are harmless. The activity's layout must already be
 * inflated when the constructor runs, because the constructor calls initialize straight away.
 */
package com.tormero.android.wimm.displayers;

import android.net.Uri;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tormero.R;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.RoundedCornerSquareImageWithText;
import com.tormero.android.views.buttons.TormeRoFlatButton;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.wimm.activities.WimmActivity;
import com.tormero.android.wimm.presenters.WimmPresenter;
import com.squareup.picasso.Picasso;

public class WimmDisplayer implements SwipeRefreshLayout.OnRefreshListener
{
  private final WimmActivity activity;
  private final WimmPresenter presenter;

  private static final int ANIM_FADE_DURATION = 300;

  /**
   * Shared image loader used for both the listing image and the buyer avatar.
   */
  private Picasso picasso;

  private SwipeRefreshLayout swipeRefreshLayout;
  private View contentView;

  private RoundedCornerSquareImageWithText itemImageWithPriceView;
  private TextView itemNameView;
  private TextView paidOnDateView;
  private AppCompatImageView buyerImageView;
  private AppCompatImageView instantPayoutsView;
  private TextView shippingStatusView;
  private TormeRoFlatButton viewReceiptButton;

  private TextView paymentAmountView;
  private TextView paymentStatusView;
  private TextView paymentStatusMessageView;
  private TormeRoPrimaryButton paymentActionButton;
  private TextView transactionIdView;

  private View depositContainer;
  private TextView depositAccountView;
  private TextView fastDepositEnabledView;

  private TextView getPaidFasterView;
  private TormeRoFlatButton paidFasterLearnMoreButton;
  private TormeRoFlatButton learnMorePaymentButton;

  /**
   * One listener handles every clickable view and dispatches on the view id; a click from any
   * other id does nothing. It reads the presenter only when a click arrives, so it works even
   * though this field initializer runs before the constructor assigns the presenter.
   */
  private ThrottleClickListener throttleClickListener = new ThrottleClickListener()
  {
    @Override
    public void onClicked(View v)
    {
      switch (v.getId())
      {
        case R.id.view_receipt_button:
          presenter.viewReceiptClicked();
          break;
        case R.id.payment_action_button:
          presenter.actionButtonClicked();
          break;
        case R.id.get_paid_faster_button:
          presenter.instantPayoutLearnMoreClicked();
          break;
        case R.id.learn_more_payment_button:
          presenter.learnMorePaymentClicked();
          break;
      }
    }
  };

  public WimmDisplayer(WimmActivity activity, WimmPresenter presenter, Picasso picasso)
  {
    this.activity = activity;
    this.presenter = presenter;
    this.picasso = picasso;
    initialize();
  }

  /**
   * Looks up each view by id and attaches listeners; all later setters assume these fields are
   * set. If called again, the lookups and listener attachments are simply repeated.
   */
  public void initialize()
  {
    swipeRefreshLayout = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_container);
    swipeRefreshLayout.setOnRefreshListener(this);
    // The colour is a resource id here, so it goes through setColorSchemeResources rather than a
    // method taking raw colour values.
    swipeRefreshLayout.setColorSchemeResources(R.color.green);

    contentView = activity.findViewById(R.id.content_view);

    itemImageWithPriceView = activity.findViewById(R.id.item_image);
    itemNameView = activity.findViewById(R.id.item_name);
    buyerImageView = activity.findViewById(R.id.buyer_image);
    instantPayoutsView = activity.findViewById(R.id.instant_payouts_icon);
    paidOnDateView = activity.findViewById(R.id.paid_on_date);
    shippingStatusView = activity.findViewById(R.id.shipping_status);
    viewReceiptButton = activity.findViewById(R.id.view_receipt_button);
    viewReceiptButton.setOnClickListener(throttleClickListener);

    paymentAmountView = activity.findViewById(R.id.payment_amount);
    paymentStatusView = activity.findViewById(R.id.payment_status);
    paymentStatusMessageView = activity.findViewById(R.id.payment_status_message);
    learnMorePaymentButton = activity.findViewById(R.id.learn_more_payment_button);
    learnMorePaymentButton.setOnClickListener(throttleClickListener);
    paymentActionButton = activity.findViewById(R.id.payment_action_button);
    paymentActionButton.setOnClickListener(throttleClickListener);
    transactionIdView = activity.findViewById(R.id.transaction_id);

    depositContainer = activity.findViewById(R.id.deposit_container);
    depositAccountView = activity.findViewById(R.id.deposit_account);
    fastDepositEnabledView = activity.findViewById(R.id.fast_deposit_enabled_label);

    getPaidFasterView = activity.findViewById(R.id.get_paid_faster_text);
    paidFasterLearnMoreButton = activity.findViewById(R.id.get_paid_faster_button);
    paidFasterLearnMoreButton.setOnClickListener(throttleClickListener);
  }

  /**
   * A swipe gesture starts SwipeRefreshLayout's own spinner, and only the presenter asks for fresh
   * data; hideRefreshProgressSpinner must be called when the reload finishes, or the spinner keeps
   * running.
   */
  @Override
  public void onRefresh()
  {
    presenter.refreshWimmInfo();
  }

  public void showRefreshProgressSpinner()
  {
    swipeRefreshLayout.setRefreshing(true);
  }

  public void hideRefreshProgressSpinner()
  {
    swipeRefreshLayout.setRefreshing(false);
  }

  /**
   * The price is drawn as text on top of the listing image rather than in a separate TextView.
   */
  public void updateItemInfo(String listingTitle, Uri listingImageUrl, String price)
  {
    itemNameView.setText(listingTitle);
    itemImageWithPriceView.setText(price);
    // The placeholder shows while loading and the same fallback drawable replaces it on failure;
    // fit defers the load until the image view has been measured.
    picasso.load(listingImageUrl)
        .error(R.drawable.no_item_image)
        .placeholder(R.drawable.no_item_image)
        .fit()
        .centerCrop()
        .into(itemImageWithPriceView.getImageView());
  }

  public void updateBuyerProfileImage(Uri buyerImageUrl)
  {
    // The callback is given the same URL, fallback drawable, target view and Picasso instance as
    // the request below, so it can act on the load result with the same inputs.
    RetryUnformattedImageCallback callback = new RetryUnformattedImageCallback(
      getClass(),
      activity,
      buyerImageUrl,
      R.drawable.no_profile_circle,
      buyerImageView,
      picasso);
    // CircleBorderTransform crops the avatar to a circle; the callback is invoked once Picasso
    // finishes, whether the load succeeds or fails.
    picasso.load(buyerImageUrl)
        .error(R.drawable.no_profile_circle)
        .placeholder(R.drawable.no_profile_circle)
        .transform(new CircleBorderTransform(buyerImageView.getContext(), false))
        .into(buyerImageView, callback);
  }

  public void updatePaymentInfo(String paymentAmount, String paidOnAt)
  {
    paymentAmountView.setText(paymentAmount);
    paidOnDateView.setText(paidOnAt);
  }

  public void updateDepositAccount(String bankAccountName)
  {
    depositAccountView.setText(bankAccountName);
  }

  /**
   * The presenter supplies the status text colour as a resolved colour value, not a resource id,
   * because setTextColor(int) applies it directly.
   */
  public void updateViewInfo(String shippingStatusText, String paymentStatusText, String paymentStatusDescription,
      String paymentActionButtonText, int paymentStatusTextColor)
  {
    shippingStatusView.setText(shippingStatusText);
    paymentStatusView.setText(paymentStatusText);
    paymentStatusView.setTextColor(paymentStatusTextColor);
    paymentStatusMessageView.setText(paymentStatusDescription);
    paymentActionButton.setText(paymentActionButtonText);
  }

  public void updateTransactionId(String transactionId)
  {
    transactionIdView.setText(transactionId);
  }

  public void showContent()
  {
    fadeInView(contentView);
  }

  public void showActionButton()
  {
    fadeInView(paymentActionButton);
  }

  public void hideActionButton()
  {
    fadeOutView(paymentActionButton);
  }

  /**
   * Instant payout is already set up: the promo row is hidden and the icon and label are shown.
   * Together with the next two methods this gives three mutually exclusive states, and each one
   * sets all four related views so that switching between states leaves nothing stale.
   */
  public void updateForHasInstantPayout()
  {
    // hide the "Get paid faster" row and learn more button
    fadeOutView(getPaidFasterView);
    fadeOutView(paidFasterLearnMoreButton);
    // show the instant payouts icon
    fadeInView(instantPayoutsView);
    // show the "fast deposit enabled" label
    fastDepositEnabledView.setVisibility(View.VISIBLE);
  }

  /**
   * Instant payout is available but not set up yet, so the promo row and its learn-more button are
   * shown instead of the icon and label.
   */
  public void updateForInstantPayoutEnabled()
  {
    // show the "Get paid faster" row and learn more button
    fadeInView(getPaidFasterView);
    fadeInView(paidFasterLearnMoreButton);
    // hide the instant payouts icon
    fadeOutView(instantPayoutsView);
    // hide the "fast deposit enabled" label
    fastDepositEnabledView.setVisibility(View.GONE);
  }

  public void updateForNoInstantPayouts()
  {
    // hide instant payout related views
    fadeOutView(getPaidFasterView);
    fadeOutView(paidFasterLearnMoreButton);
    fadeOutView(instantPayoutsView);
    fastDepositEnabledView.setVisibility(View.GONE);
  }

  public void showLearnMorePayments()
  {
    fadeInView(learnMorePaymentButton);
  }

  public void hideLearnMorePayments()
  {
    fadeOutView(learnMorePaymentButton);
  }

  /**
   * There is no matching hide method, so once shown the deposit row stays visible for the life of
   * the screen.
   */
  public void showDepositAccountRow()
  {
    depositContainer.setVisibility(View.VISIBLE);
  }

  /**
   * Fades alpha from 0 to 1 over 300 ms with a decelerating curve. The view is only marked VISIBLE
   * when the animation ends, and a view that is already VISIBLE is left as it is, so the animation
   * never restarts.
   */
  private void fadeInView(final View view)
  {
    // if view is already visible, do nothing
    if (view.getVisibility() == View.VISIBLE)
    {
      return;
    }
    Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    fadeInAnimation.setInterpolator(new DecelerateInterpolator());
    fadeInAnimation.setDuration(ANIM_FADE_DURATION);
    fadeInAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      @Override
      public void onAnimationStart(Animation animation)
      {
      }

      @Override
      public void onAnimationRepeat(Animation animation)
      {
      }

      @Override
      public void onAnimationEnd(Animation animation)
      {
        view.setVisibility(View.VISIBLE);
      }
    });
    view.startAnimation(fadeInAnimation);
  }

  /**
   * Waits 300 ms (the start offset), then fades alpha from 1 to 0 over another 300 ms, so the view
   * disappears about 600 ms after the call. It becomes GONE only when the animation ends. Views
   * that are INVISIBLE or GONE are skipped.
   */
  private void fadeOutView(final View view)
  {
    // if view is not visible, do nothing
    if (view.getVisibility() != View.VISIBLE)
    {
      return;
    }
    Animation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
    fadeOutAnimation.setInterpolator(new AccelerateInterpolator());
    fadeOutAnimation.setStartOffset(ANIM_FADE_DURATION);
    fadeOutAnimation.setDuration(ANIM_FADE_DURATION);
    fadeOutAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      @Override
      public void onAnimationStart(Animation animation)
      {
      }

      @Override
      public void onAnimationRepeat(Animation animation)
      {
      }

      @Override
      public void onAnimationEnd(Animation animation)
      {
        view.setVisibility(View.GONE);
      }
    });
    view.startAnimation(fadeOutAnimation);
  }

  public void hideViewReceiptButton()
  {
    viewReceiptButton.setVisibility(View.GONE);
  }

  public void showViewReceiptButton()
  {
    viewReceiptButton.setVisibility(View.VISIBLE);
  }
}
