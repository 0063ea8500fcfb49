/*
 * Runs a paged walkthrough over the cards of a FtueDeck passed in the launching intent as the
 * serializable extra "card_list". onCreate reads the deck, and initDeck sets up a ViewPager whose
 * adapter makes one fragment per card, along with the next, done and skip buttons. onPageSelected
 * switches between next and done as the user reaches the last card and sends a screen-view event
 * for each card that has a screen name. Done and skip both finish with RESULT_OK; back finishes
 * with RESULT_CANCELED.
 */
package com.tormero.android.ftue;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.eventsV2.data.event.ui.ScreenViewEventData;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoPrimaryButton;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

public class FtueActivity extends BaseTormeRoActivity implements ViewPager.OnPageChangeListener, FtueListener
{

    TextView skipButton;
    TormeRoPrimaryButton doneButton;
    TormeRoSpecialButton nextButton;
    TabLayout ftueTabs;
    ViewPager pager;
    FtuePagerAdapter adapter;
    FtueDeck deck;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        skipButton = this.findViewById(R.id.ftue_skip_text);
        doneButton = this.findViewById(R.id.ftue_done_button);
        nextButton = this.findViewById(R.id.ftue_next_button);
        pager = this.findViewById(R.id.ftue_view_pager);
        ftueTabs = this.findViewById(R.id.ftue_tab_dots);

        // The deck must be set before initDeck runs, because initDeck reads it for the adapter,
        // the button texts and the first event.
        deck = (FtueDeck) this.getIntent().getSerializableExtra("card_list");

        initDeck();
    }

    public void initDeck()
    {
        DeveloperUtil.Assert(
                deck != null && !deck.getCards().isEmpty(),
                "Deck is null or has no cards. Make sure that you're passing a deck into the FtueActivity's intent!"
        );
        adapter = new FtuePagerAdapter(this.getSupportFragmentManager(),
                deck);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        nextButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                // Moves forward one card; onPageSelected hides this button once the last card is
                // shown.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            }
        });
        setupDoneButtonWithDefaultBehavior();

        doneButton.setText(deck.getDoneText());
        nextButton.setText(deck.getNextText());
        if (!deck.showSkip())
        {
            // INVISIBLE rather than GONE, so the skip view keeps its space in the layout.
            skipButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            skipButton.setText(deck.getSkipText());
        }

        // A one-card deck starts on its last card, so the button state that onPageSelected uses
        // for the last card is applied here.
        if (deck.getCards().size() == 1)
        {
            // If there's only one page, don't show tabs, and always show "done"
            ftueTabs.setVisibility(View.GONE);

            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.INVISIBLE);
        }


        // The first card's screen event is sent here, since ViewPager does not call onPageSelected
        // for the page shown when the adapter is set.
        String screenName = deck.getCards().get(pager.getCurrentItem()).getScreenName();
        if (screenName != null) emitScreenEvent(screenName);

    }

    @Override
    public void onBackPressed()
    {
        // Back leaves the walkthrough with RESULT_CANCELED instead of moving to the previous card.
        done(false, false);
    }

    /**
     * The result depends on showMainScreen: true gives RESULT_OK and false gives RESULT_CANCELED;
     * the activity finishes in both cases.
     */
    void done(boolean showMainScreen, boolean finished)
    {
        if (showMainScreen)
        {
            this.setResult(RESULT_OK);
        }
        else
        {
            this.setResult(RESULT_CANCELED);
        }

        this.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position)
    {
        // Example: with 3 cards, position 2 is the last, so next is hidden, done is shown and skip
        // becomes invisible; positions 0 and 1 show next again.
        if (position == deck.getCards().size() - 1)
        {
            nextButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
            skipButton.setVisibility(View.INVISIBLE);
        }
        else
        {
            nextButton.setVisibility(View.VISIBLE);
            doneButton.setVisibility(View.GONE);
            if (deck.showSkip())
            {
                // When the deck hides skip, the view stays invisible as initDeck left it.
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        if (deck.getCards() != null && deck.getCards().get(position) != null)
        {
            String screenName = deck.getCards().get(position).getScreenName();
            if (screenName != null) emitScreenEvent(screenName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // Do nothing
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_ftue_base;
    }


    /**
     * Pager adapter showing one fragment per card of the deck
     */
    protected static class FtuePagerAdapter extends FragmentPagerAdapter
    {
        FtueDeck deck;

        FtuePagerAdapter(FragmentManager fm,
                         FtueDeck deck)
        {
            super(fm);
            this.deck = deck;
        }

        @Override
        public Fragment getItem(int position)
        {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position.
            FtueCard card = deck.getCards().get(position);

            return FtueFragment.newInstance(card);
        }

        @Override
        public int getCount()
        {
            return deck.getCards().size();
        }
    }

    @Override
    public void onLinkClicked(String title, String url)
    {
        // FtueListener callback: the url string is parsed into a Uri and opened under the given
        // title through the inherited activityController.
        activityController.goToFullyQualifiedUrl(title, Uri.parse(url));
    }

    /**
     * Makes the done and skip buttons finish the activity.
     */
    private void setupDoneButtonWithDefaultBehavior()
    {
        doneButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                done(true, false);
            }
        });

        skipButton.setOnClickListener(new ThrottleClickListener()
        {
            @Override
            public void onClicked(View v)
            {
                // Skip finishes with the same RESULT_OK as done.
                done(true, true);
            }
        });
    }

    private void emitScreenEvent(String screenName)
    {
        // eventRouter is a field of the base activity, set by the members injector.
        eventRouter.onEvent(new ScreenViewEventData.Builder()
                .setScreenName(screenName)
                .build()
        );
    }
}
