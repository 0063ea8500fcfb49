package com.tormero.android.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.tormero.R;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.search.results.AdResult;
import com.tormero.android.search.results.ItemResult;
import com.tormero.android.searchcategories.SearchCategoriesActivity;
import com.tormero.android.splash.SplashActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/** Ads in the home feed: the server's ad slot becomes an ad tile; the ad network has no ad, so the tile shows the house ad. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedAdTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void adSlotAfterTheFourthItemShowsTheHouseAdWhenTheNetworkHasNone() throws Exception {
        Activity screen = AppRun.follow(new Intent(Intent.ACTION_MAIN)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        AppRun.waitForText(screen);
        RecyclerView feed = screen.findViewById(R.id.searchResultsRecyclerViewWithProgressBar)
                .findViewById(R.id.recycler_view);
        SearchAdapter adapter = (SearchAdapter) feed.getAdapter();

        // the feed's one ad tile sits where the server put its slot: after the fourth of the six items
        int adRow = -1;
        int itemsBefore = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object value = adapter.getElement(i).getValue();
            if (value instanceof AdResult) {
                assertEquals("one ad slot", -1, adRow);
                adRow = i;
            } else if (value instanceof ItemResult && adRow < 0) {
                itemsBefore++;
            }
        }
        assertTrue("no ad tile", adRow >= 0);
        assertEquals(4, itemsBefore);
        assertEquals("feed_ad_at_index_4", ((AdResult) adapter.getElement(adRow).getValue()).getAdLocation());

        // AdMob (a stand-in) has no ad: the tile shows the server's house-ad picture, which opens the categories
        feed.scrollToPosition(adRow);
        View houseAd = null; // drawn (with a height) once the picture is in
        for (int i = 0; i < 100 && (houseAd == null || !AppRun.isDrawn(houseAd)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            RecyclerView.ViewHolder tile = feed.findViewHolderForAdapterPosition(adRow);
            houseAd = tile == null ? null : ((ViewGroup) tile.itemView).getChildAt(0);
        }
        assertTrue("house ad not drawn: " + houseAd, houseAd instanceof ImageView);
        AppRun.shot(screen, "target/feed-ad.png");
        AppRun.tap(houseAd);
        Activity categories = AppRun.follow(shadowOf(screen).getNextStartedActivity());
        assertTrue(String.valueOf(categories), categories instanceof SearchCategoriesActivity);
        String text = AppRun.waitForText(categories, "Sports & Outdoors");
        assertTrue(text, text.contains("Sports & Outdoors"));
    }
}
