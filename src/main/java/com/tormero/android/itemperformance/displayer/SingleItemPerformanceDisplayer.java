/*
 * Extends the base card with a promote footer (a box with a button) and an extra promoted-info
 * label. Each promo-label override first lets the base class set the days-left label, then shows
 * or hides promoteInfo to match, so the two labels change together. The footer callbacks switch
 * between the unpromoted state, with the box visible and the button wired, and the promoted state,
 * with the box gone.
 */
package com.tormero.android.itemperformance.displayer;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormero.R;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.squareup.picasso.Picasso;

public class SingleItemPerformanceDisplayer extends BaseItemPerformanceDisplayer implements ItemPromoLogicDisplayHelper
    .PromoFooterDisplay
{
    private TextView promoteInfo;
    private ConstraintLayout promoteBox;
    private TormeRoPrimaryButton promoteButton;

    public SingleItemPerformanceDisplayer(View container, Picasso picassoInstance) {
        super(container, picassoInstance);

        promoteInfo = container.findViewById(R.id.promoted_info);
        promoteBox = container.findViewById(R.id.promote_box);
        promoteButton = container.findViewById(R.id.item_perf_promo_button);
    }

    /**
     * Sets a new click listener on every call, replacing the previous one, so repeated
     * showPromoFooter calls leave a single active handler.
     */
    private void setUnpromotedUI(final ThrottleClickListener promoClickListener) {
        promoteBox.setVisibility(View.VISIBLE);
        promoteButton.setOnClickListener(promoClickListener);
    }

    private void setPromotedUI() {
        // GONE removes the box from the layout, so content below it moves up.
        promoteBox.setVisibility(View.GONE);
    }

    @Override
    public void showPromoFooter(String promoFooterTitleText, String promoFooterValuePropText, String
        promoFooterActionText, final ItemPromoLogicDisplayHelper.PromoFooterListener promoFooterListener)
    {
        // The three text arguments are not bound; only the listener is used, wrapped in a
        // ThrottleClickListener whose onClicked forwards to the footer listener's promote
        // callback.
        setUnpromotedUI(new ThrottleClickListener() {
            @Override
            public void onClicked(View v) {
                promoFooterListener.onPromoteButtonClick();
            }
        });
    }

    @Override
    public void hidePromoFooter() {
        setPromotedUI();
    }

    @Override
    public void showPromotedLabelAsActiveWithTimeLeft(String primaryDisplayText, String secondaryDisplayText) {
        super.showPromotedLabelAsActiveWithTimeLeft(primaryDisplayText, secondaryDisplayText);
        promoteInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromotedLabelAsInactive(String secondaryDisplayText) {
        super.showPromotedLabelAsInactive(secondaryDisplayText);
        promoteInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromotedLayout() {
        super.hidePromotedLayout();
        // Unlike the base days-left label, which becomes INVISIBLE, promoteInfo becomes GONE and
        // frees its space.
        promoteInfo.setVisibility(View.GONE);
    }

    @Override
    public void showPromotedLabelAsExpired(String secondaryDisplayText) {
        super.showPromotedLabelAsExpired(secondaryDisplayText);
        promoteInfo.setVisibility(View.VISIBLE);
    }
}
