/*
 * Shows and hides a promo banner on the price step with fades of
 * PROMO_BAR_ANIMATION_DURATION_IN_MS, and sends banner clicks to the presenter. The constructor
 * injects first, because building the banner needs resourceProvider. It then hides the container,
 * so the banner appears only after showBanner. Both show and hide check visibility first, so
 * calling either twice does not restart a fade. The class can also move focus to the price field
 * and hide the keyboard when asked.
 */
package com.tormero.android.postflow.displayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.postflow.contract.PostPricePromotionsContract;
import com.tormero.android.postflow.dagger.PostPriceComponent;
import com.tormero.android.postflow.views.EditFlowPromoBanner;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.TormeRoEditText;

import javax.inject.Inject;

public class PostPricePromoDisplayer implements PostPricePromotionsContract.Displayer {

  /**
   * Used for both the fade-in and the fade-out, in milliseconds.
   */
  private static final int PROMO_BAR_ANIMATION_DURATION_IN_MS = 300;
  private EditFlowPromoBanner editFlowPromoBanner;
  @Inject
  ResourceProvider resourceProvider;
  private ViewGroup promoViewContainer;
  private BaseTormeRoActivity activity;
  private TormeRoEditText priceView;

  public PostPricePromoDisplayer(BaseTormeRoActivity activity,
                                 View rootView,
                                 PostPriceComponent postPriceComponent,
                                 final PostPricePromotionsContract.Presenter presenter) {
    // Must run before the banner is built below, which reads resourceProvider.
    postPriceComponent.inject(this);
    this.activity = activity;
    priceView = (TormeRoEditText) rootView.findViewById(R.id.itemPrice);
    promoViewContainer = (ViewGroup) rootView.findViewById(R.id.promo_container);
    // Starts hidden; showBanner is the only path in this class that makes it visible.
    promoViewContainer.setVisibility(View.GONE);
    editFlowPromoBanner = new EditFlowPromoBanner(promoViewContainer, resourceProvider);
    editFlowPromoBanner.create(false, new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        presenter.onBannerClicked();
      }
    });
  }

  @Override
  public void showBanner() {
    // When already visible nothing happens, which also covers a hide fade still running, since the
    // view stays VISIBLE until that fade ends.
    if (promoViewContainer.getVisibility() != View.VISIBLE) {
      // Setting alpha to 0 before making the view visible avoids a frame at full opacity.
      promoViewContainer.setAlpha(0f);
      promoViewContainer.setVisibility(View.VISIBLE);

      // The view's animator keeps its listener between animations. setListener(null) drops the
      // GONE listener that hideBanner set, which would otherwise hide the banner again when this
      // fade ends.
      promoViewContainer.animate()
          .alpha(1.0f)
          .setDuration(PROMO_BAR_ANIMATION_DURATION_IN_MS)
          .setListener(null)
          .start();
    }
  }

  @Override
  public void hideBanner() {
    // Starts from full opacity so the fade always runs the whole range, even if an earlier fade
    // stopped partway.
    if (promoViewContainer.getVisibility() == View.VISIBLE) {
      promoViewContainer.setAlpha(1.0f);
      // The view fades alpha to 0 and becomes GONE when the animation ends.
      promoViewContainer.animate()
          .alpha(0f)
          .setDuration(PROMO_BAR_ANIMATION_DURATION_IN_MS)
          .setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              promoViewContainer.setVisibility(View.GONE);
            }
          })
          .start();
    } else {
      // A view that is INVISIBLE or already GONE becomes GONE at once, with no animation.
      promoViewContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void showBannerClickedState() {

  }

  @Override
  public void focusOnPriceView() {
    if (!priceView.hasFocus()) {
      priceView.requestFocus();
    }
  }

  @Override
  public void hideKeyboard() {
    // Changes the window's soft-input state to hidden instead of closing the keyboard through an
    // input method call.
    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }
}
