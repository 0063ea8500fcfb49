package com.tormero.android.sortfilter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import com.tormero.R;
import com.tormero.android.location.ChangeLocationActivity;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sort and filter, opened from the search feed's location label: a ZIP typed on the location picker and a distance
 * set on the slider are applied, and the feed holds the items near that ZIP.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SortAndFilterActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** The user drags the slider's thumb to the given share of its track and lets go. */
    private static void slideTo(SeekBar slider, double share) {
        if (!AppRun.isDrawn(slider)) throw new AssertionError("slider not drawn");
        float x = slider.getPaddingLeft() + (float) share * (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight());
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aZipAndDistanceChosenFromTheFeedsLocationLabelNarrowTheFeedToItemsNearThatZip() throws Exception {
        Activity feed = AppRun.follow(new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        AppRun.waitForText(feed, "Road bike, 54 cm frame");
        AppRun.tap(feed.findViewById(R.id.sticky_search_label_2));
        Intent sortIntent = shadowOf(feed).getNextStartedActivityForResult().intent;
        Activity sort = AppRun.follow(sortIntent);
        assertTrue(String.valueOf(sort), sort instanceof SortAndFilterActivity);

        AppRun.tap(sort.findViewById(R.id.sort_filter_location));
        Intent pickerIntent = shadowOf(sort).getNextStartedActivityForResult().intent;
        Activity picker = AppRun.follow(pickerIntent);
        assertTrue(String.valueOf(picker), picker instanceof ChangeLocationActivity);
        AppRun.shot(picker, "target/change-location.png");
        AppRun.type(picker, "ZIP code", "62565");
        AppRun.tap(picker.findViewById(R.id.saveLocation));
        AppRun.settle();
        assertTrue(picker.isFinishing());
        shadowOf(sort).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        String text = AppRun.waitForText(sort, "Shelbyville, IL");
        assertTrue(text, text.contains("Shelbyville, IL"));

        // the distance stops are 5, 10, 20, 30, 50 miles and no limit: 10 miles is a fifth of the way along
        slideTo(sort.findViewById(R.id.distance_slider), 0.2);
        text = AppRun.waitForText(sort, "10 miles");
        AppRun.shot(sort, "target/sort-and-filter.png");
        assertTrue(text, text.contains("10 miles\n5\n10\n20\n30\n50\nMax\n"));
        AppRun.tap(sort.findViewById(R.id.sort_filter_apply));
        assertTrue(sort.isFinishing());
        shadowOf(feed).receiveResult(sortIntent, shadowOf(sort).getResultCode(), shadowOf(sort).getResultIntent());

        text = AppRun.waitForText(feed, "Shelbyville, IL · 10 mi");
        AppRun.settle();
        text = AppRun.visibleText(feed.findViewById(R.id.searchResultsRecyclerViewWithProgressBar), new StringBuilder()).toString();
        assertTrue(text, text.contains("Noise-cancelling headphones") && text.contains("2012 sedan, 98k miles"));
        assertFalse(text, text.contains("Road bike") || text.contains("Wooden dining table"));
        assertTrue(server.store().requests().stream().anyMatch(r -> r.contains("zipcode=62565") && r.contains("radius=10")));
    }
}
