/*
 * Shows a two-page swipeable help guide whose pages are PostPostHelpFragment instances given their
 * position, with back and next arrows, a step indicator image and a footer that closes the screen.
 * The currentPage field is shared by the arrow handlers and the page-change listener. The arrows
 * step it and move the pager, and the listener resets it from whichever page is selected, so
 * swipes and taps stay in step. For each page the listener also sets arrow visibility, footer text
 * and indicator drawable, and logs a screen view.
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
import com.tormero.android.fragments.PostPostHelpFragment;
import com.tormero.android.tracker.EventTracker;

public class PostPostingHelpActivity extends FragmentActivity {

    ViewPager viewPager;
    PrePostHelpPagerAdapter pagerAdapter;
    ImageView backImage, nextImage, circleIndicator;
    TextView footerText;
    /**
     * Index of the page on screen, 0 or 1, written both by the arrow handlers and by
     * OnPageChange.onPageSelected.
     */
    int currentPage;
    /**
     * Page count returned by the adapter; the listener treats every position other than 0 as the
     * last page.
     */
    final int TOTAL_PAGES = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_post_help);

        viewPager = (ViewPager) findViewById(R.id.pre_post_help_view_pager);
        backImage = (ImageView) findViewById(R.id.pre_post_help_back_button);
        nextImage = (ImageView) findViewById(R.id.pre_post_help_next_button);
        circleIndicator = (ImageView) findViewById(R.id.pre_post_help_circle_indicator);
        footerText = (TextView) findViewById(R.id.pre_post_help_footer_text);
        pagerAdapter = new PrePostHelpPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Must come after the view lookups above, because the listener's constructor applies page
        // 0 state to backImage, nextImage, footerText and circleIndicator at once.
        viewPager.addOnPageChangeListener(new OnPageChange(this));

        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advances only from page 0. For example, currentPage 0 becomes 1 and the pager
                // moves to the second page; on page 1 a tap does nothing, and the arrow is hidden
                // there.
                if (currentPage <= 0) {
                    viewPager.setCurrentItem(++currentPage);
                }
            }
        });

        backImage.setVisibility(View.GONE);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage > 0) {
                    viewPager.setCurrentItem(--currentPage);
                }
            }
        });

        // The 'skip' and 'done' footer labels both close the guide through this one handler.
        footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    class OnPageChange implements ViewPager.OnPageChangeListener {

        final PostPostingHelpActivity activity;

        public OnPageChange(PostPostingHelpActivity activity) {
            this.activity = activity;
            // Applies the first page's state right away rather than waiting for a selection event,
            // which also logs the first screen view.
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
                activity.circleIndicator.setImageResource(R.drawable.post_posting_help_step1);
                EventTracker.screenView("post1_post_help");
            }else {
                activity.backImage.setVisibility(View.VISIBLE);
                activity.nextImage.setVisibility(View.INVISIBLE);
                activity.footerText.setText("done");
                activity.circleIndicator.setImageResource(R.drawable.post_posting_help_step2);
                EventTracker.screenView("post2_post_help");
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
            PostPostHelpFragment prePostFrag = new PostPostHelpFragment();
            prePostFrag.setIndex(position);
            return prePostFrag;
        }

        @Override
        public int getCount() {
            return TOTAL_PAGES;
        }
    }
}
