package com.tormero.android.item.itemdetail;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * This is the listener for a ViewPager that will implement 'infinite scroll' by adding in two
 * fake pages at the beginning and end of the PagerAdapter's pages. The scrolling through the
 * ViewPager is then tracked to know if the ViewPager has swiped into a real piece of content.
 *
 * For example, with 3 pages the adapter holds -
 * FAKE_PAGE, realPage1, realPage2, realPage3, FAKE_PAGE
 */

public abstract class InfiniteScrollOnPageChangedListener implements ViewPager.OnPageChangeListener {
  /**
   * One fake page before the real pages and one after.
   */
  private static final int NUM_FAKE_PAGES = 2;
  private static final float POSITION_OFFSET_FOR_NEXT_PHOTO = 0.5f;
  private static final int DO_NOT_NEED_TO_UPDATE_VIEWPAGER = 0;

  private PagerAdapter adapter;
  private boolean shouldCallSwipedToNewPageOnOffset;
  /**
   * Index in the adapter, counting the fake pages.
   */
  int currentPosition;

  /**
   * Constructor for the listener to setup an 'infinite scroll' on the PagerAdapter that is
   * associated with the ViewPager this listens for events on.
   * @param adapter               The current adapter that is associated with the ViewPager this
   *                              listens to. Its PagerAdapter.getCount() method should include
   *                              the fake pages.
   * @param triggerSwipeOnOffset  Whether onSwipedToNewPage should be called from onPageScrolled
   *                              once the scroll offset passes the halfway point.
   */
  protected InfiniteScrollOnPageChangedListener(final PagerAdapter adapter,
      final boolean triggerSwipeOnOffset) {
    this.adapter = adapter;
    this.shouldCallSwipedToNewPageOnOffset = triggerSwipeOnOffset;
    // Index 0 is the leading fake page, so the first real page is 1.
    this.currentPosition = hasFakePages(adapter.getCount()) ? 1 : 0;
  }

  /**
   * Set the currentPosition when a new page is swiped to and call an overridable function
   * if it is a valid page.
   * @param position the position that was scrolled to
   * @param offset if shouldCallSwipedToNewPageOnOffset is set, it is used to estimate scrolling
   */
  @Override
  public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
    // With this flag off, this class never calls onSwipedToNewPage itself.
    if (this.shouldCallSwipedToNewPageOnOffset) {
      // Still anchored on the current page but dragged past halfway: report the next page early.
      if (this.currentPosition == position && offset > POSITION_OFFSET_FOR_NEXT_PHOTO) {
        onNewPageScrolled(position + 1);
      } else if (this.currentPosition != position && offset < POSITION_OFFSET_FOR_NEXT_PHOTO) {
        onNewPageScrolled(position);
      }
    }
  }

  protected void swapOutFakePagesIfNeeded(final int position, final ViewPager viewPager) {
    int newPosition = determineNewViewPagerItem(position, viewPager.getCurrentItem());

    if (newPosition != DO_NOT_NEED_TO_UPDATE_VIEWPAGER) {
      // No animation, so the jump from a fake page to its matching real page is not visible.
      viewPager.setCurrentItem(newPosition, false);
    }
  }

  protected int getPagePositionWithoutFakes(final int position) {
    int count = adapter.getCount();
    if (hasFakePages(count)) {
      if (position == 0) {
        // The leading fake mirrors the last real page. With count 5 (3 real), this returns 5 - 2 -
        // 1 = 2.
        return count - NUM_FAKE_PAGES - 1;
      } else if (position == count - 1) {
        // The trailing fake mirrors the first real page.
        return 0;
      }
    }
    // Real pages shift down by one to drop the leading fake.
    return hasFakePages(count) ? position - 1 : position;
  }

  /**
   * Called when a new page is 'virtually' swiped to, NOT called for any of the fake ones.
   * @param position position swiped to
   */
  protected void onSwipedToNewPage(int position) { }

  /**
   * If the PagerAdapter has the right number of pages and the ViewPager is on one that reflects
   * the 'first' or 'last' page in the array, then change the ViewPager's page to a cooresponding
   * fake page.
   * @param position passed in from onPageScrolled callback
   * @param currentPosition the associated ViewPager's current item
   * @return  the new position or DO_NOT_NEED_TO_UPDATE_VIEWPAGER if the page doesn't need to be
   *          updated.
   */
  int determineNewViewPagerItem(final int position, final int currentPosition) {
    int count = adapter.getCount();

    // Only acts when position is 0 and fakes exist. With count 5, item 0 jumps to 3 and item 4
    // jumps to 1.
    if (position == 0 && hasFakePages(count)) {
      if (currentPosition == 0) {
        return count - NUM_FAKE_PAGES;
      } else if (currentPosition == count - 1) {
        return NUM_FAKE_PAGES - 1;
      }
    }

    return DO_NOT_NEED_TO_UPDATE_VIEWPAGER;
  }

  /**
   * Matches the silent jump from a fake page to its mirror page. That jump is not a new page for
   * the user.
   */
  private boolean isAFakeToRealPageTransition(final int position, final int count) {
    return this.hasFakePages(count)
        && ( (this.currentPosition == 0 && position == count - NUM_FAKE_PAGES)
            || (this.currentPosition == count - 1 && position == NUM_FAKE_PAGES - 1) );
  }

  private void onNewPageScrolled(final int position) {
    if (!isAFakeToRealPageTransition(position, adapter.getCount())) {
      this.onSwipedToNewPage(getPagePositionWithoutFakes(position));
    }

    // Updated even when the callback is skipped, so later offset checks compare against the page
    // now shown.
    this.currentPosition = position;
  }

  private boolean hasFakePages(final int count) {
    // A single page gets no fakes, so count must already include them.
    return count > 1;
  }
}
