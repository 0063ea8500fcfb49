/*
 * Shows one seller-ads product card: title, description and icon, then one purchase row per
 * option. The rows are built from four lists in the view model that are indexed together. The help
 * listener reads the bound model at tap time, while each buy button keeps the model and option it
 * was built with. Rows are rebuilt only when a different model object is bound, tracked by
 * reference in renderedViewModel.
 */
package com.tormero.android.promoproduct.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormero.R;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.promoproduct.viewmodel.OUSellerAdsViewModel;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

import java.util.List;

public class OUSellerAdsViewHolder extends BaseViewHolder {

    /**
     * The model from the latest bind; the help button reads it at tap time.
     */
    private OUSellerAdsViewModel ouSellerAdsViewModel;
    private Context context;
    private ImageView productIcon;
    private TextView productTitle;
    private TextView productDescription;
    private ImageView productHelpButton;
    private LinearLayout productOptionsLayout;
    /**
     * The model whose rows are currently in productOptionsLayout; compared by identity, not
     * equals.
     */
    private OUSellerAdsViewModel renderedViewModel;



    public OUSellerAdsViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        productIcon = itemView.findViewById(R.id.ou_product_icon);
        productTitle = itemView.findViewById(R.id.ou_product_title);
        productDescription = itemView.findViewById(R.id.ou_product_description);
        productHelpButton = itemView.findViewById(R.id.ou_product_help_button);
        productOptionsLayout = itemView.findViewById(R.id.ou_options_layout);

        // Set once per holder, so taps after a rebind reach the newly bound model's listener. The
        // help category is fixed for this card.
        productHelpButton.setOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                ouSellerAdsViewModel.getListener().onHelpButtonClicked("seller_ad_purchase");
            }
        });
    }


    public void bind(@NonNull OUSellerAdsViewModel ouSellerAdsViewModel) {
        this.ouSellerAdsViewModel = ouSellerAdsViewModel;
        productTitle.setText(ouSellerAdsViewModel.getTitle());
        productDescription.setText(ouSellerAdsViewModel.getDescription());
        // getImageDrawable supplies a drawable resource id.
        productIcon.setImageResource(this.ouSellerAdsViewModel.getImageDrawable());

        final List<ItemPromoOption> itemPromoOptionList = this.ouSellerAdsViewModel.getItemPromoOptionList();
        final List<String> specialStringList  = this.ouSellerAdsViewModel.getSpecialStringList();
        final List<String> sellerAdTypeTitle = this.ouSellerAdsViewModel.getSellerAdsTypeTitle();
        final List<Integer> specialTextViewVisibilityList = this.ouSellerAdsViewModel.getSpecialTextViewVisibilityList();
        // The option list's size sets how many rows are built.
        int size = itemPromoOptionList.size();


        // The loop indexes all four lists by i, so each needs at least size entries; a shorter
        // list would throw IndexOutOfBoundsException.
        DeveloperUtil.Assert(size == specialStringList.size() && itemPromoOptionList.size() == sellerAdTypeTitle.size()
                && itemPromoOptionList.size() == specialTextViewVisibilityList.size(), "Lists should have the same size. Did you do something naughty inside the OUSellerAdsViewModel ??");

        //Render Options only once per holder and model
        if (renderedViewModel != ouSellerAdsViewModel) {
            // Rows left from a previously bound model are removed before this model's rows are
            // added, so a rebind of the same model in this holder adds no duplicates.
            productOptionsLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                //Prepare sub item options for seller ads view.
                final ItemPromoOption itemPromoOption = itemPromoOptionList.get(i);
                final String specialString = specialStringList.get(i);
                // Inflated with no parent, then added to productOptionsLayout below.
                final ConstraintLayout ouProductOptionView = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.ou_product_option_layout, null);
                final TormeRoSpecialButton actionButton = ouProductOptionView.findViewById(R.id.ou_product_buy_button);
                actionButton.setText(itemPromoOption.getDisplayPrice());
                final TextView optionTitle = ouProductOptionView.findViewById(R.id.option_title);
                optionTitle.setText(sellerAdTypeTitle.get(i));
                final TextView optionSpecialDescription = ouProductOptionView.findViewById(R.id.option_special_description);
                // The list entry goes straight to setVisibility, so it must be a View visibility
                // constant.
                optionSpecialDescription.setVisibility(specialTextViewVisibilityList.get(i));
                optionSpecialDescription.setText(specialString);
                // "best_value" and "most_popular" get their own badge backgrounds; null or any
                // other type keeps the layout's default.
                String specialType = itemPromoOption.getSpecialTypeIfAvailable();
                if (specialType != null) {
                    if (specialType.equals("best_value")) {
                        optionSpecialDescription.setBackground(context.getResources().getDrawable(R.drawable.best_value_background));
                    } else if (specialType.equals("most_popular")) {
                        optionSpecialDescription.setBackground(context.getResources().getDrawable(R.drawable.orange_background));
                    }
                }

                productOptionsLayout.addView(ouProductOptionView);

                actionButton.setOnClickListener(new ThrottleClickListener() {
                    @Override
                    public void onClicked(View view) {
                        // This refers to the bind parameter captured by the listener, together
                        // with this row's option.
                        ouSellerAdsViewModel.getListener().onPromoOptionSelected(itemPromoOption);
                    }
                });
            }
            // Marking the model and remembering it makes a later bind of the same object skip the
            // rebuild.
            ouSellerAdsViewModel.setRendered(true);
            renderedViewModel = ouSellerAdsViewModel;
        }
    }

}
