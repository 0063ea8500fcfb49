/*
 * Builds a two-page promote-plus walkthrough. Both pages use the centered default layout with
 * image, title and body resources, and neither has a link URL, so each link view is hidden.
 */
package com.tormero.android.ftue;

import android.os.Bundle;

import com.tormero.R;

import java.util.ArrayList;

public class PromotePlusFtueActivity extends ItemPromoFtueActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Only delegates to the parent and adds no behaviour of its own.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected ArrayList<FtueCard> getFtueCards()
    {
        final int NUM_PAGES = 2;
        ArrayList<FtueCard> cards = new ArrayList<>(NUM_PAGES);
        // Pages appear in insertion order: the definition page first, then track success.
        cards.add(getPromoteDefinitionCard());
        cards.add(getTrackSuccessCard());
        return cards;
    }

    private FtueCard getPromoteDefinitionCard()
    {
        return new FtueCard()
                .setImage(R.drawable.img_ftue_promote_plus)
                .setTitleText(R.string.ftue_promote_plus_title)
                .setBodyText(R.string.ftue_promote_plus_description)
                .setDefaultLayoutCentered()
                .setScreenName("PromotePlusHelpPromoteContinuously");
    }

    private FtueCard getTrackSuccessCard()
    {
        // Shares its image and texts with the seller-ads track-success page; only the screen name
        // differs.
        return new FtueCard()
            .setImage(R.drawable.img_ftue_promote_track_success)
            .setTitleText(R.string.ftue_promote_track_success_title)
            .setBodyText(R.string.ftue_promote_track_success)
            .setDefaultLayoutCentered()
            .setScreenName("PromotePlusHelpTrackSuccess");
    }
}// end PromotePlusFtueActivity class definition
