/*
 * Shows a single-option product card with title, description, icon and a buy button labelled with
 * the option's display price. Both click listeners are set once per holder and read the bound
 * model at tap time, so they act on the model bound last. bind must run before any tap.
 */
package com.tormero.android.promoproduct.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tormero.R;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.promoproduct.viewmodel.OUSingleSellerAdViewModel;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public class OUSingleSellerAdViewHolder extends BaseViewHolder {

    private OUSingleSellerAdViewModel ouSingleSellerAdViewModel;
    private Context context;
    private ImageView productIcon;
    private TextView productTitle;
    private TextView productDescription;
    private TormeRoSpecialButton productBuyButton;
    private ImageView productHelpButton;



    public OUSingleSellerAdViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        productIcon = itemView.findViewById(R.id.ou_product_icon);
        productTitle = itemView.findViewById(R.id.ou_product_title);
        productDescription = itemView.findViewById(R.id.ou_product_description);
        productBuyButton = itemView.findViewById(R.id.ou_product_buy_button);
        productHelpButton = itemView.findViewById(R.id.ou_product_help_button);

        productHelpButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The help request carries the model's promo category, so one holder serves
                // several card types.
                ouSingleSellerAdViewModel.getListener().onHelpButtonClicked(ouSingleSellerAdViewModel.getItemPromoCategory());
            }
        });
        productBuyButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                // The only option on this card is passed as the selection.
                ouSingleSellerAdViewModel.getListener().onPromoOptionSelected(ouSingleSellerAdViewModel.getItemPromoOption());
            }
        });
    }


    public void bind(@NonNull OUSingleSellerAdViewModel ouSingleSellerAdViewModel) {
        this.ouSingleSellerAdViewModel = ouSingleSellerAdViewModel;
        productTitle.setText(ouSingleSellerAdViewModel.getTitle());
        productDescription.setText(ouSingleSellerAdViewModel.getDescription());
        // The button text is the option's display price.
        productBuyButton.setText(this.ouSingleSellerAdViewModel.getItemPromoOption().getDisplayPrice());
        productIcon.setImageResource(this.ouSingleSellerAdViewModel.getImageDrawable());
    }

}
