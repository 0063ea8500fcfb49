/*
 * Base for promote walkthroughs. Subclasses supply the cards through getFtueCards, and initDeck
 * wraps them in a deck that shows skip and uses a promote-specific done label.
 */
package com.tormero.android.ftue;

import android.os.Bundle;

import com.tormero.R;

import java.util.ArrayList;

public abstract class ItemPromoFtueActivity extends FtueActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDeck()
    {
        // The deck is assigned before super.initDeck() runs, so anything that reads deck there
        // sees these cards.
        deck = new FtueDeck(getFtueCards());
        deck.setShowSkip(true);
        deck.setDoneText(R.string.ftue_promote_done_button);

        super.initDeck();
    }

    protected abstract ArrayList<FtueCard> getFtueCards();
}// end ItemPromoFtueActivity class definition
