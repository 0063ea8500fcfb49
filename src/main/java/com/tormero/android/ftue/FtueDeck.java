/*
 * Collects the ordered cards of one walkthrough together with deck-wide choices: whether a skip
 * button shows, and which string resources label the next, done and skip buttons.
 */
package com.tormero.android.ftue;

import com.tormero.R;

import java.io.Serializable;
import java.util.ArrayList;

public class FtueDeck implements Serializable
{
    private final ArrayList<FtueCard> cards;
    private boolean showSkip = true;
    private int nextText = R.string.next;
    private int doneText = R.string.done;
    private int skipText = R.string.skip;

    public FtueDeck()
    {
        cards = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, so addCard and any outside change to that
     * list act on the same cards.
     */
    public FtueDeck(ArrayList<FtueCard> cards)
    {
        this.cards = cards;
    }

    public FtueDeck(ArrayList<FtueCard> cards, boolean showSkip)
    {
        this.cards = cards;
        this.showSkip = showSkip;
    }

    public void addCard(FtueCard card)
    {
        this.cards.add(card);
    }

    public void setShowSkip(boolean showSkip)
    {
        this.showSkip = showSkip;
    }

    public void setNextText(int nextText)
    {
        this.nextText = nextText;
    }

    public void setDoneText(int doneText)
    {
        this.doneText = doneText;
    }

    public void setSkipText(int skipText)
    {
        this.skipText = skipText;
    }

    public int getSkipText()
    {
        return this.skipText;
    }

    public int getNextText()
    {
        return this.nextText;
    }

    public int getDoneText()
    {
        return this.doneText;
    }

    public boolean showSkip()
    {
        return showSkip;
    }

    /**
     * Returns the live list, so callers in the package or in subclasses can change the deck's
     * cards.
     */
    protected ArrayList<FtueCard> getCards()
    {
        return this.cards;
    }
}
