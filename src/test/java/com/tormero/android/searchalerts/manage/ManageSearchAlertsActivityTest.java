package com.tormero.android.searchalerts.manage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.dto.User;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Saved searches: the manage link lists the signed-in user's saved searches from the server; one is removed. */
@RunWith(RobolectricTestRunner.class)
public class ManageSearchAlertsActivityTest {

    private static StubServer server;
    private User ana;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Before
    public void signIn() {
        SignIn.out();
        ana = SignIn.as(server, "ana@example.com", "ana-pass-1");
    }

    @After
    public void signOut() {
        SignIn.out();
    }

    /** A search the user saved earlier (as the search screen's save button sends it). */
    private void saved(String query) throws Exception {
        Request request = new Request.Builder()
                .url(server.baseUrl() + "api/search/v1/searchalerts?q=" + query + "&cid=3")
                .header("X-OU-AUTH-TOKEN", ana.getToken())
                .post(RequestBody.create(null, new byte[0]))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }

    @Test
    public void savedSearchesAreListedAndOneIsRemoved() throws Exception {
        saved("bike");
        Activity screen = AppRun.openLink("ouapp://tormero.com/manage/searchalerts");
        assertTrue(String.valueOf(screen), screen instanceof ManageSearchAlertsActivity);
        String text = AppRun.waitForText(screen, "bike");
        assertTrue(text, text.contains("bike\n"));

        View remove = AppRun.findText(screen, screen.getString(R.string.remove_search_alert));
        remove.performClick();
        text = AppRun.waitForText(screen, screen.getString(R.string.search_alerts_no_text_body));
        assertTrue(text, text.contains(screen.getString(R.string.search_alerts_no_text_body)));
        JsonObject alert = server.store().searchAlerts().get(0);
        assertFalse(alert.get("enabled").getAsBoolean());
    }
}
