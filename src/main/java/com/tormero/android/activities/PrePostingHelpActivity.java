/*
 * Runs a three-page swipeable help guide of PrePostHelpFragment pages, with back and next arrows,
 * a step indicator image and a footer that closes the screen. Arrow taps step the shared
 * currentPage field and move the pager. OnPageChange.onPageSelected then writes the selected
 * position back into currentPage, so swipes and taps agree. For each page the listener sets arrow
 * visibility, the footer text ('skip' or 'done') and the indicator drawable, and logs a screen
 * view.
 */
package com.tormero.android.activities;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.android.R;
import com.tormero.android.fragments.PrePostHelpFragment;
import com.tormero.android.tracker.EventTracker;

public class PrePostingHelpActivity extends FragmentActivity {

    ViewPager viewPager;
    PrePostHelpPagerAdapter pagerAdapter;
    ImageView backImage, nextImage, circleIndicator;
    TextView footerText;
    /**
     * Index of the visible page, from 0 to TOTAL_PAGES - 1.
     */
    int currentPage;
    final int TOTAL_PAGES = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_post_help);

        viewPager = (ViewPager) findViewById(R.id.pre_post_help_view_pager);
        backImage = (ImageView) findViewById(R.id.pre_post_help_back_button);
        nextImage = (ImageView) findViewById(R.id.pre_post_help_next_button);
        circleIndicator = (ImageView) findViewById(R.id.pre_post_help_circle_indicator);
        footerText = (TextView) findViewById(R.id.pre_post_help_footer_text);
        pagerAdapter = new PrePostHelpPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The listener's constructor touches the views immediately, so they must be looked up
        // before this line.
        viewPager.addOnPageChangeListener(new OnPageChange(this));

        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at the last page. With 3 pages, currentPage 1 becomes 2, and at 2 the tap
                // is ignored.
                if (currentPage < TOTAL_PAGES - 1) {
                    viewPager.setCurrentItem(++currentPage);
                }
            }
        });

        backImage.setVisibility(View.GONE);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Never goes below 0; from page 2 a tap moves to page 1.
                if (currentPage > 0) {
                    viewPager.setCurrentItem(--currentPage);
                }
            }
        });

        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class OnPageChange implements ViewPager.OnPageChangeListener {

        final PrePostingHelpActivity activity;

        public OnPageChange(PrePostingHelpActivity activity) {
            this.activity = activity;
            // Sets up page 0 immediately, including its screen-view event, so the first page shows
            // the right state before any selection event.
            onPageSelected(0);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // keep the button navigation in step with swipes
            activity.currentPage = position;

            if (position == 0) {
                activity.backImage.setVisibility(View.GONE);
                activity.nextImage.setVisibility(View.VISIBLE);
                activity.footerText.setText("skip");
                activity.circleIndicator.setImageResource(R.drawable.pre_posting_help_step1);
                EventTracker.screenView("pre1_post_help");
            } else if (position > 0 && position < TOTAL_PAGES - 1) {
                activity.backImage.setVisibility(View.VISIBLE);
                activity.nextImage.setVisibility(View.VISIBLE);
                activity.footerText.setText("skip");
                activity.circleIndicator.setImageResource(R.drawable.pre_posting_help_step2);
                EventTracker.screenView("pre2_post_help");
            } else {
                activity.backImage.setVisibility(View.VISIBLE);
                activity.nextImage.setVisibility(View.INVISIBLE);
                activity.footerText.setText("done");
                activity.circleIndicator.setImageResource(R.drawable.pre_posting_help_step3);
                EventTracker.screenView("pre3_post_help");
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    public class PrePostHelpPagerAdapter extends FragmentPagerAdapter {
        public PrePostHelpPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment and tells it which page it shows through setIndex.
            PrePostHelpFragment prePostFrag = new PrePostHelpFragment();
            prePostFrag.setIndex(position);
            return prePostFrag;
        }

        @Override
        public int getCount() {
            // This fixed count also bounds the next arrow and the listener's middle-page check.
            return TOTAL_PAGES;
        }
    }
}
