/*
 * Binds one row that offers a subscription for purchase. The constructor finds the title,
 * description, icon, help icon and buy button and attaches two click handlers. bind fills the
 * texts, the button label and the icon from a view model. Both handlers read the view model saved
 * by the most recent bind, so bind has to happen before either view can be tapped.
 */
package com.tormero.android.promoproduct.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormero.R;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionViewModel;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class OUSubscriptionViewHolder extends BaseViewHolder {

    private TextView titleTextView;
    private TextView descriptionTextView;
    private ImageView subImageView;
    private ImageView productHelpButton;

    private TormeRoPrimaryButton buyButton;

    private Context context;
    private OUSubscriptionViewModel ouSubscriptionViewModel;

    public OUSubscriptionViewHolder(final View itemView, Context context){
        super(itemView);
        this.context = context;

        titleTextView = (TextView) itemView.findViewById(R.id.ou_product_title);
        descriptionTextView = (TextView) itemView.findViewById(R.id.ou_product_description);
        // The buy button is found by the trial-button id, and its label is replaced on every bind
        // instead of coming from the layout.
        buyButton = (TormeRoPrimaryButton) itemView.findViewById(R.id.ou_product_trial_btn);
        subImageView = (ImageView) itemView.findViewById(R.id.ou_product_icon);

        productHelpButton = (ImageView) itemView.findViewById(R.id.ou_product_help_button);
        productHelpButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // This row passes its own help tag; the applied-subscription row passes a
                // different string to the same callback name.
                ouSubscriptionViewModel.getListener().onHelpButtonClicked("subscription_purchase");
            }
        });

        buyButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // Starts billing with the promo subscription of whichever model is bound at the
                // moment of the tap.
                ouSubscriptionViewModel.getListener().onSubscriptionBillingButtonClicked(ouSubscriptionViewModel.getPromoSubscription());
            }
        });
    }

    public void bind(@NonNull OUSubscriptionViewModel ouSubscriptionViewModel){
        // Assigned first so the handlers created in the constructor act on this model.
        this.ouSubscriptionViewModel = ouSubscriptionViewModel;

        titleTextView.setText(this.ouSubscriptionViewModel.getTitle());
        descriptionTextView.setText(this.ouSubscriptionViewModel.getDescription());
        buyButton.setText(this.ouSubscriptionViewModel.getButtonText());
        subImageView.setImageResource(ouSubscriptionViewModel.getImageDrawable());
    }
}
