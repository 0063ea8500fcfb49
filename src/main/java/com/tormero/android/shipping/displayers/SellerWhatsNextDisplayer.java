/*
 * Binds the seller's "what's next" return screen to its presenter. initialize looks up the
 * shipping-date text view and wires the got-it button to the presenter's gotItClicked.
 * finishActivity and setScreenNameAndTitle pass straight through to the hosting
 * SellerReturnActivity. setShippingDateMessageText works only after initialize has run, because
 * the text view field stays null until then.
 */
package com.tormero.android.shipping.displayers;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.presenters.SellerWhatsNextPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class SellerWhatsNextDisplayer implements SelfResolutionContract.Displayer<SellerWhatsNextPresenter> {

  private final SellerReturnActivity activity;
  private View contentView;
  private TextView shippingDateMessage;


  public SellerWhatsNextDisplayer(SellerReturnActivity activity, View contentView) {

    this.activity = activity;
    this.contentView = contentView;
  }

  @Override
  public void initialize(SellerWhatsNextPresenter presenter) {

    // Looked up from the fragment's content view rather than the activity, so only views inside
    // this screen's layout are found.
    shippingDateMessage = contentView.findViewById(R.id.seller_return_shipping_date_message);

    TormeRoPrimaryButton button = contentView.findViewById(R.id.seller_got_it_button);

    button.setOnClickListener(new ThrottleClickListener() {
      @Override
      public void onClicked(View v) {
        presenter.gotItClicked();
      }
    });

  }

  @Override
  public void finishActivity() {
    activity.finish();
  }

  @Override
  public void setScreenNameAndTitle(String screenName, String title, boolean includeNavButtons) {
    activity.setScreenNameAndTitle(screenName, title, includeNavButtons);
  }

  /**
   * Calling this before initialize throws a NullPointerException, since shippingDateMessage is
   * assigned only there.
   */
  public void setShippingDateMessageText(CharSequence message) {
    shippingDateMessage.setText(message);
  }

}
