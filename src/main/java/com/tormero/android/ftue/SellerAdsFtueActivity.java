/*
 * Builds a two-page seller-ads walkthrough of centered default-layout pages with image, title and
 * body resources. None of them has a link URL, so each page's link view is hidden.
 */
package com.tormero.android.ftue;

import com.tormero.R;

import java.util.ArrayList;

public class SellerAdsFtueActivity extends ItemPromoFtueActivity
{
    @Override
    protected ArrayList<FtueCard> getFtueCards()
    {
        final int NUM_PAGES = 2;
        ArrayList<FtueCard> cards = new ArrayList<>(NUM_PAGES);
        // The definition page comes first, then track success; NUM_PAGES is only the starting
        // capacity.
        cards.add(getPromoteDefinitionCard());
        cards.add(getTrackSuccessCard());
        return cards;
    }

    private FtueCard getPromoteDefinitionCard()
    {
        return new FtueCard()
            .setImage(R.drawable.img_ftue_promote_a_la_carte)
            .setTitleText(R.string.ftue_promote_title)
            .setBodyText(R.string.ftue_promote_description)
            .setDefaultLayoutCentered()
            .setScreenName("PromoteHelpNearTop");
    }

    private FtueCard getTrackSuccessCard()
    {
        // Same content as the promote-plus track-success page apart from its screen name.
        return new FtueCard()
            .setImage(R.drawable.img_ftue_promote_track_success)
            .setTitleText(R.string.ftue_promote_track_success_title)
            .setBodyText(R.string.ftue_promote_track_success)
            .setDefaultLayoutCentered()
            .setScreenName("PromoteHelpTrackSuccess");
    }
}// end SellerAdsFtueActivity class definition
