package com.tormero.android.searchalerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonParser;
import com.tormero.R;
import com.tormero.android.dto.User;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.search.results.ItemResult;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import java.util.Set;
import java.util.TreeSet;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A saved search's link (as its alert push carries it) opens the items the server finds for that search. */
@RunWith(RobolectricTestRunner.class)
public class SearchAlertResultsActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @After
    public void signOut() {
        SignIn.out();
    }

    /** A search the user saved earlier (as the search screen's save button sends it); answers its id. */
    private static String saved(User user, String params) throws Exception {
        Request request = new Request.Builder()
                .url(server.baseUrl() + "api/search/v1/searchalerts?" + params)
                .header("X-OU-AUTH-TOKEN", user.getToken())
                .post(RequestBody.create(null, new byte[0]))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").get("alert_id").getAsString();
        }
    }

    @Test
    public void savedSearchLinkShowsTheItemsItFinds() throws Exception {
        SignIn.out();
        User ana = SignIn.as(server, "ana@example.com", "ana-pass-1");
        String id = saved(ana, "cid=3");
        Activity screen = AppRun.openLink("ouapp://tormero.com/search/searchalerts/" + id);
        assertTrue(String.valueOf(screen), screen instanceof SearchAlertResultsActivity);
        AppRun.waitForText(screen, "Sports & Outdoors");

        SearchAdapter feed = (SearchAdapter) ((RecyclerView) screen.findViewById(R.id.grid_view)).getAdapter();
        Set<String> titles = new TreeSet<>();
        for (int i = 0; i < feed.getItemCount(); i++) {
            Object value = feed.getElement(i).getValue();
            if (value instanceof ItemResult) titles.add(((ItemResult) value).getItem().getTitle());
        }
        Set<String> expected = new TreeSet<>();
        server.store().items().stream().filter(i -> i.get("category_id").getAsInt() == 3)
                .forEach(i -> expected.add(i.get("title").getAsString()));
        assertEquals(expected, titles);
    }
}
