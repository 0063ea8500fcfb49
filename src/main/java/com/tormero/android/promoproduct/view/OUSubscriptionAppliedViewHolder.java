/*
 * Binds one row for a subscription promo that can already be applied. The constructor looks up the
 * row's views once and attaches three click handlers. bind copies the title, description, icon and
 * trial-days text from a view model. Each handler reads the view model stored by the latest bind,
 * so bind must run before any tap can be handled.
 */
package com.tormero.android.promoproduct.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormero.R;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionAppliedViewModel;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;

public class OUSubscriptionAppliedViewHolder extends BaseViewHolder {

    private TextView titleTextView;
    private TextView descriptionTextView;
    private TextView manageSubscriptionTextView;
    private TextView freeTrialTextView;
    private ImageView subImageView;
    private ImageView productHelpButton;

    private TormeRoPrimaryButton applySubscriptionButton;

    private Context context;
    private OUSubscriptionAppliedViewModel ouSubscriptionViewModel;

    public OUSubscriptionAppliedViewHolder(final View itemView, Context context){
        super(itemView);
        this.context = context;

        // Views are found once here, so each later bind only updates their contents and needs no
        // further lookups.
        titleTextView = (TextView) itemView.findViewById(R.id.ou_product_title);
        freeTrialTextView = (TextView) itemView.findViewById(R.id.free_trial_textview);
        descriptionTextView = (TextView) itemView.findViewById(R.id.ou_product_description);
        manageSubscriptionTextView = (TextView) itemView.findViewById(R.id.ou_manage_subscription_button);
        applySubscriptionButton = (TormeRoPrimaryButton) itemView.findViewById(R.id.use_sub_button);
        subImageView = (ImageView) itemView.findViewById(R.id.ou_product_icon);
        productHelpButton = (ImageView) itemView.findViewById(R.id.ou_product_help_button);
        productHelpButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The help callback gets a fixed tag string for this row type. The listener is
                // fetched from the current view model on each tap rather than captured when the
                // holder is built.
                ouSubscriptionViewModel.getListener().onHelpButtonClicked("inventory_promo_use");
            }
        });
        applySubscriptionButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // Hands the bound model's inventory promo to the listener, so the promo acted on
                // is always the one from the most recent bind.
                ouSubscriptionViewModel.getListener().onSubscriptionAppliedButtonClicked(ouSubscriptionViewModel.getInventoryPromo());
            }
        });
        manageSubscriptionTextView.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The manage link is a plain TextView that acts as a button, and its callback
                // takes no argument.
                ouSubscriptionViewModel.getListener().onManageSubscriptionClicked();
            }
        });
    }

    public void bind(@NonNull OUSubscriptionAppliedViewModel ouSubscriptionViewModel){
        // Stored before the setters run so the handlers from the constructor act on this model;
        // rebinding replaces it, so a reused row never reports the previous model.
        this.ouSubscriptionViewModel = ouSubscriptionViewModel;

        titleTextView.setText(this.ouSubscriptionViewModel.getTitle());
        descriptionTextView.setText(this.ouSubscriptionViewModel.getDescription());
        // getImageDrawable must yield an int drawable resource id, since setImageResource takes
        // one.
        subImageView.setImageResource(this.ouSubscriptionViewModel.getImageDrawable());
        // Only the trial-days label is set per row; the manage link and apply button keep whatever
        // text the layout gives them.
        freeTrialTextView.setText(this.ouSubscriptionViewModel.getDisplayTrailDaysLeft());
    }
}
