package com.tormero.android.searchcategories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tormero.android.search.SearchActivity;
import com.tormero.android.search.navigation.SearchTransformer;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Browse by category: the categories link opens the list of the server's item lists; a tap searches that category. */
@RunWith(RobolectricTestRunner.class)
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
    public void categoriesLinkShowsTheServersCategoriesAndATapSearchesOne() throws Exception {
        Activity screen = AppRun.openLink("ouapp://tormero.com/searchcategories");
        assertTrue(String.valueOf(screen), screen instanceof SearchCategoriesActivity);
        String text = AppRun.waitForText(screen, "Sports & Outdoors");
        assertTrue(text, text.contains("Sports & Outdoors"));

        // the tile's click target is the overlay beside its name
        ViewGroup tile = (ViewGroup) AppRun.findText(screen, "Sports & Outdoors").getParent();
        for (int i = 0; i < tile.getChildCount(); i++) {
            if (tile.getChildAt(i).hasOnClickListeners()) tile.getChildAt(i).performClick();
        }
        AppRun.settle();
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        SearchTransformer transform = search.getParcelableExtra(SearchTransformer.TRANSFORM_KEY);
        assertEquals(Integer.valueOf(3), transform.getListId());
        assertEquals("Sports & Outdoors", transform.getListName());
    }
}
