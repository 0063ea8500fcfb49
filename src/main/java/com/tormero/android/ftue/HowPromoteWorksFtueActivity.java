/*
 * Supplies a one-page promote deck whose page is drawn entirely from a custom layout, with no link
 * URL.
 */
package com.tormero.android.ftue;

import com.tormero.R;

import java.util.ArrayList;

public class HowPromoteWorksFtueActivity extends ItemPromoFtueActivity
{
    @Override
    protected ArrayList<FtueCard> getFtueCards()
    {
        final int NUM_PAGES = 2;
        // NUM_PAGES only sets the initial capacity; the list ends up holding one card.
        ArrayList<FtueCard> cards = new ArrayList<>(NUM_PAGES);
        cards.add(new FtueCard()
            .setCustomLayout(R.layout.ftue_how_promote_works)
            .setScreenName("PromotionLearnMoreHowPromoteWorks"));
        return cards;
    }
}// end HowPromoteWorksFtueActivity class definition
