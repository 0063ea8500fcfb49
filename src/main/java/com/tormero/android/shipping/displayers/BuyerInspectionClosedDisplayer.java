/*
 * Binds the closed-inspection screen shown to a returning buyer. initialize stores the presenter,
 * looks up the item and seller image views under the content view and forwards taps on the
 * rate-seller button to the presenter. The presenter supplies image URIs through the two update
 * methods, which load them with Picasso. It closes the screen or sets its title through the
 * activity.
 */
package com.tormero.android.shipping.displayers;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.tormero.R;
import com.tormero.android.postflow.utils.RetryUnformattedImageCallback;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.presenters.BuyerInspectionClosedPresenter;
import com.tormero.android.utils.CircleBorderTransform;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;
import com.squareup.picasso.Picasso;

public class BuyerInspectionClosedDisplayer implements SelfResolutionContract.Displayer<BuyerInspectionClosedPresenter> {

  private ImageView itemImage;
  private ImageView sellerImage;
  private Picasso picassoInstance;
  private View contentView;
  private final BuyerReturnActivity activity;
  private BuyerInspectionClosedPresenter presenter;

  public BuyerInspectionClosedDisplayer(BuyerReturnActivity activity, View contentView, Picasso picassoInstance) {
    this.activity = activity;
    this.contentView = contentView;
    this.picassoInstance = picassoInstance;
  }

  @Override
  public void initialize(BuyerInspectionClosedPresenter presenter) {
    this.presenter = presenter;
    itemImage = contentView.findViewById(R.id.item_image);
    sellerImage = contentView.findViewById(R.id.seller_image);
    TormeRoSpecialButton rateSellerButton = contentView.findViewById(
        R.id.buyer_inspection_rate_seller_button
    );
    rateSellerButton.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View view) {
        presenter.rateTheSellerClicked();
      }
    });
  }

  @Override
  public void finishActivity() {
    activity.finish();
  }

  @Override
  public void setScreenNameAndTitle(String screenName, String title, boolean setActionDrawable) {
    activity.setScreenNameAndTitle(screenName, title, setActionDrawable);
  }

  /**
   * Uses the same fallback drawable while loading and on failure. The image is fitted to the view
   * and center-cropped, with no transform.
   */
  public void updateItemImage(Uri uri) {
    picassoInstance.load(uri)
        .error(R.drawable.no_item_image)
        .placeholder(R.drawable.no_item_image)
        .fit()
        .centerCrop()
        .into(itemImage);
  }

  /**
   * Draws the seller photo as a circle with a border and falls back to the no-profile drawable.
   * The callback is built with the same URI, fallback, target view and Picasso instance and
   * receives the load's success or error result.
   */
  public void updateSellerImage(Uri uri) {
    RetryUnformattedImageCallback callback = new RetryUnformattedImageCallback(getClass(), activity, uri,
        R.drawable.no_profile_circle, sellerImage, picassoInstance);

    picassoInstance.load(uri)
        .error(R.drawable.no_profile_circle)
        .placeholder(R.drawable.no_profile_circle)
        .transform(new CircleBorderTransform(sellerImage.getContext(), false))
        .into(sellerImage, callback);
  }
}
