package com.tormero.android.connections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.gson.JsonParser;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Trusted connections: the route user/{id}/relationships lists a user's followers; following one from the list is stored. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionsJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start().useAsApiBase();
        OkHttpClient http = new OkHttpClient();
        String base = server.baseUrl() + "api/v2/";
        // Ben follows Chloe, straight through the server
        try (Response login = http.newCall(new Request.Builder().url(base + "login/")
                .post(new FormBody.Builder().add("email", "ben@example.com").add("password", "ben-pass-1").build()).build()).execute()) {
            String token = JsonParser.parseString(login.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonObject("user").get("token").getAsString();
            http.newCall(new Request.Builder().url(base + "user/3/follow/").header("X-OU-AUTH-TOKEN", token)
                    .post(RequestBody.create(null, new byte[0])).build()).execute().close();
        }
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void followersListedAndOneFollowed() throws Exception {
        assertEquals(List.of(3L), server.store().following(2L));
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/user/3/relationships?type=followers&page_cursor=0");
        String text = AppRun.waitForText(screen, "Ben Carter");
        assertTrue(screen + "\n" + text, screen instanceof ConnectionsManagementActivity && text.contains("Ben Carter"));
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.connection_list);
        AppRun.tap(list.getChildAt(0).findViewById(R.id.follow_button));
        for (int i = 0; i < 30 && server.store().following(1L).isEmpty(); i++) AppRun.settle(1);
        assertEquals(List.of(2L), server.store().following(1L));
    }
}
