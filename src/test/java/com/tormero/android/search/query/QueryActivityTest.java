package com.tormero.android.search.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.tormero.R;
import android.view.inputmethod.EditorInfo;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.testing.AppRun;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * Search by text: the query screen as ActivityController.gotoSearchQuery opens it, with the server's suggestions and
 * the recent queries; a chosen query is submitted to the shared query model the search screen follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QueryActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    private static Activity openQuery() throws Exception {
        return AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), QueryActivity.class));
    }

    private static QueryContract.Model queryModel() {
        return ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().queryModel();
    }

    @Test
    public void aSuggestionFromTheServerIsSubmittedAsTheSearch() throws Exception {
        Activity screen = openQuery();
        AppRun.type(screen, "Search…", "bik");
        String text = AppRun.waitForText(screen, "bike\n");
        assertTrue(text, text.contains("Suggestions\nbike\n"));
        AppRun.shot(screen, "target/search-query.png");
        AppRun.tap(screen, "bike");
        AppRun.settle();

        assertTrue(screen.isFinishing());
        assertEquals("bike", queryModel().getSubmittedQuery());
        assertEquals("autocomplete", queryModel().getSubmittedSource());

        // another suggestion picked, then a query typed: the typed one is the newest, and the picks replaced none
        Activity again = openQuery();
        AppRun.tap(again.findViewById(R.id.clear_query));
        AppRun.type(again, "Search…", "s");
        AppRun.waitForText(again, "size\n");
        AppRun.tap(again, "size");
        AppRun.settle();
        search("lamp");
        Activity last = openQuery();
        AppRun.tap(last.findViewById(R.id.clear_query));
        text = AppRun.waitForText(last, "lamp\n");
        assertTrue(text, text.contains("Recent searches\nEdit\nlamp\nsize\nbike\n"));
        AppRun.shot(last, "target/search-query-picked.png");
    }

    @Test
    public void typedQueriesAreOfferedAmongTheRecentOnesNextTime() throws Exception {
        // three different queries are kept; the repeated one moves to the top, once
        for (String query : new String[] {"road bike", "helmet", "tent", "road bike"}) {
            search(query);
        }

        Activity again = openQuery();
        // the field still holds the last query; cleared, it offers the recent ones
        AppRun.tap(again.findViewById(R.id.clear_query));
        String text = AppRun.waitForText(again, "helmet\n");
        assertTrue(text, text.contains("Recent searches\nEdit\n") && text.contains("road bike\ntent\nhelmet\n")
                && text.indexOf("road bike") == text.lastIndexOf("road bike"));
        AppRun.shot(again, "target/search-query-recent.png");
    }

    /** The user opens the query screen, clears the last query and searches for the typed one. */
    private static void search(String query) throws Exception {
        Activity screen = openQuery();
        if (AppRun.isDrawn(screen.findViewById(R.id.clear_query))) {
            AppRun.tap(screen.findViewById(R.id.clear_query)); // the field holds the last query
        }
        EditText field = AppRun.findField(screen.getWindow().getDecorView(), "Search…");
        AppRun.type(field, query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.settle();
        assertTrue(screen.isFinishing());
    }
}
