/*
 * Drives the empty-state row of the item dashboard list, which can show a seller tip card. The tip
 * type comes in through the constructor and can later be replaced by an Integer payload passed to
 * bind, which also animates the card in or out. bind then rebuilds the tip text. Only the
 * improve-cover-photo type leaves the card visible with filled-in text.
 */
package com.tormero.android.dashboard;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.myoffers.dto.DiscussionsResponse;
import com.tormero.android.utils.ResourceProvider;

import java.util.List;

public class ItemDashboardEmptyStateViewHolder extends RecyclerView.ViewHolder {

    @DiscussionsResponse.SellerTipType
    private int sellerTipType;

    private ViewGroup emptyStateContainer;
    private View sellerTipContainer;
    private TextView primaryTipText;
    private TextView secondaryTipText;
    private ImageView tipIcon;
    private TextView tipLinkText;
    private ResourceProvider resourceProvider;

    ItemDashboardEmptyStateViewHolder(View itemView, @DiscussionsResponse.SellerTipType int sellerTipType, ResourceProvider resourceProvider) {
        super(itemView);

        this.sellerTipType = sellerTipType;
        this.resourceProvider = resourceProvider;
        emptyStateContainer = itemView.findViewById(R.id.empty_state_container);
        sellerTipContainer = itemView.findViewById(R.id.seller_action_tip_container);
        primaryTipText = itemView.findViewById(R.id.primary_tip_text);
        secondaryTipText = itemView.findViewById(R.id.secondary_tip_text);
        tipIcon = itemView.findViewById(R.id.tip_icon);
        tipLinkText = itemView.findViewById(R.id.tip_link);
    }

    // A leading Integer payload carries a new seller tip type to animate in
    void bind(List<Object> payloads) {
        // A partial rebind carries the new type as the first payload; that path animates and then
        // falls through to rebuild the text. A full bind with NONE hides the card and returns
        // early.
        if (payloads.size() > 0 && payloads.get(0) instanceof Integer) {
            sellerTipType = (Integer) payloads.get(0);
            animateSellerTipChange();
        } else if (sellerTipType == DiscussionsResponse.SellerTipType.NONE) {
            sellerTipContainer.setVisibility(View.GONE);
            return;
        } else {
            sellerTipContainer.setVisibility(View.VISIBLE);
        }

        SpannableStringBuilder tipSpannable = new SpannableStringBuilder(resourceProvider.getString(R.string.seller_tip));
        // The bold span is set before the tip sentence is appended, so only the seller-tip prefix
        // is bold; SPAN_EXCLUSIVE_EXCLUSIVE does not stretch over text added at the end.
        tipSpannable.setSpan(new StyleSpan(Typeface.BOLD), 0, tipSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Any type other than IMPROVE_COVER_PHOTO hides the card here, even after the animation
        // made it visible, so other tip types show no card.
        if (sellerTipType != DiscussionsResponse.SellerTipType.IMPROVE_COVER_PHOTO) {
            sellerTipContainer.setVisibility(View.GONE);
        } else {
            tipSpannable.append(resourceProvider.getString(R.string.improve_photo_tip));
            secondaryTipText.setText(resourceProvider.getString(R.string.improve_photo_secondary_tip));
            tipIcon.setImageDrawable(resourceProvider.getDrawable(R.drawable.select_photo_green_icn));
            tipLinkText.setText(R.string.improve_photo_link_text);
        }

        primaryTipText.setText(tipSpannable);
    }

    private void animateSellerTipChange() {
        // The transition must begin before the visibility change so ChangeBounds can animate the
        // container's other children as the card appears or disappears over 500 ms.
        TransitionManager.beginDelayedTransition(emptyStateContainer, new TransitionSet()
                .addTransition(new ChangeBounds())
                .setDuration(500));

        if (sellerTipType == DiscussionsResponse.SellerTipType.NONE) {
            sellerTipContainer.setVisibility(View.GONE);
        } else {
            sellerTipContainer.setVisibility(View.VISIBLE);
            // The card starts invisible at 1% size and grows to full size and opacity over the
            // same 500 ms as the layout transition.
            sellerTipContainer.setAlpha(0f);
            sellerTipContainer.setScaleX(0.01f);
            sellerTipContainer.setScaleY(0.01f);

            sellerTipContainer.animate()
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(500);
        }
    }
}
