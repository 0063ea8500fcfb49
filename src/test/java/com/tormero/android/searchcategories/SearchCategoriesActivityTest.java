package com.tormero.android.searchcategories;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Browse by category: the categories link shows the server's item lists; a tapped one opens the search of its items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchCategoriesActivityTest {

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
    public void aTappedCategoryShowsItsItemsUnderItsName() throws Exception {
        // Ana promoted her road bike (Promote Plus, bought earlier): the search shows it as a seller ad
        ServerCalls.promotePlusBoughtEarlier(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), 101);
        Activity screen = AppRun.openLink("ouapp://tormero.com/searchcategories");
        assertTrue(String.valueOf(screen), screen instanceof SearchCategoriesActivity);
        String text = AppRun.waitForText(screen, "Sports & Outdoors");
        AppRun.shot(screen, "target/search-categories.png");
        assertTrue(text, text.contains("Electronics") && text.contains("Sports & Outdoors"));

        // the tile's click target lies over its picture and name
        android.view.ViewGroup tile = (android.view.ViewGroup) AppRun.findText(screen, "Sports & Outdoors").getParent().getParent();
        AppRun.tap(tile.getChildAt(1));
        Activity search = AppRun.follow(shadowOf(screen).getNextStartedActivity());
        assertTrue(String.valueOf(search), search instanceof SearchActivity);
        text = AppRun.waitForText(search, "Road bike, 54 cm frame");
        AppRun.shot(search, "target/search-category-feed.png");
        assertTrue(text, text.startsWith("in Sports & Outdoors") || text.contains("\nSports & Outdoors\n"));
        assertTrue(text, text.contains("Road bike, 54 cm frame\n$180\nSpringfield, IL\nPromoted"));
        assertFalse(text, text.contains("Wooden dining table") || text.contains("Tablet, 10 inch"));
    }
}
