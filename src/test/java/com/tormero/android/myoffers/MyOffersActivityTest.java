package com.tormero.android.myoffers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.tormero.R;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My offers, opened through its routes as a signed-in seller and buyer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyOffersActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    /** Each test's user has seen no tooltip yet (the signed-in user's database is a static instance). */
    @Before
    public void forgetEarlierUserDatabase() {
        CurrentUserDB.Companion.setINSTANCE(null);
    }

    static Activity open(String path) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://app/" + path))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class);
        return AppRun.follow(link, 3);
    }

    /** Sends a request to the server as the given seeded user (to set up state another user made). */
    static String as(String email, String password, String method, String path, String body) throws Exception {
        MediaType json = MediaType.parse("application/json");
        OkHttpClient http = new OkHttpClient();
        String login = "{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}";
        String token;
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(server.baseUrl() + "api/auth/v1/login/")
                .post(RequestBody.create(json, login)).build()).execute()) {
            token = JsonParser.parseString(r.body().string()).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("session").get("jwt_token").getAsString();
        }
        Request request = new Request.Builder().url(server.baseUrl() + "api/" + path)
                .header("Authorization", "Bearer " + token)
                .method(method, body == null ? null : RequestBody.create(json, body)).build();
        try (okhttp3.Response r = http.newCall(request).execute()) {
            return r.body().string();
        }
    }

    @Test
    public void sellingRouteShowsTheSellersListings() throws Exception {
        // Ben looks at Ana's bike once and at her jacket twice
        as("ben@example.com", "ben-pass-1", "GET", "v2/item/101/", null);
        as("ben@example.com", "ben-pass-1", "GET", "v2/item/104/", null);
        as("ben@example.com", "ben-pass-1", "GET", "v2/item/104/", null);
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = open("selling");
        String title = server.store().item(101).get("title").getAsString();
        String text = AppRun.waitForText(screen, title);
        assertTrue(screen.getClass().getName(), screen instanceof MyOffersActivity);
        AppRun.shot(screen, "target/myoffers-selling.png");
        assertTrue(text, text.contains(title));
        assertTrue(text, text.contains("1 view\n") && text.contains("2 views\n"));
        assertTrue(text, !text.contains(server.store().item(102).get("title").getAsString()));
    }

    @Test
    public void buyingRouteShowsTheItemsTheBuyerAskedAbout() throws Exception {
        as("ana@example.com", "ana-pass-1", "POST", "chat/v1/buyer_messages/",
                "{\"item_id\":105,\"message\":\"Is the tablet still for sale?\"}");
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = open("buying");
        assertTrue(screen.getClass().getName(), screen instanceof MyOffersActivity);
        // A buying row is the item's photo; a tap on it opens the item's menu under its title.
        RecyclerView list = screen.findViewById(R.id.my_offers_buying_recyclerview);
        for (int i = 0; i < 50 && (list.getChildCount() == 0 || !AppRun.isDrawn(list.getChildAt(0))); i++) {
            AppRun.settle(1);
        }
        AppRun.shot(screen, "target/myoffers-buying.png");
        String text = AppRun.waitForText(screen);
        assertFalse(text, text.contains(screen.getString(R.string.item_promo_tooltip)));
        assertEquals(1, list.getChildCount());
        // A tap on the drawn photo goes to the nearest clickable view holding it (the photo takes none).
        View tapped = list.getChildAt(0).findViewById(R.id.image);
        while (!tapped.isClickable()) tapped = (View) tapped.getParent();
        AppRun.tap(tapped);
        String menu = AppRun.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder())
                .toString();
        assertTrue(menu, menu.startsWith(server.store().item(105).get("title").getAsString() + "\n"));
    }
    @Test
    public void boardsRouteListsTheUsersBoards() throws Exception {
        as("chloe@example.com", "chloe-pass-1", "POST", "offer_boards/v1/boards/", "{\"name\":\"Kitchen ideas\"}");
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Activity screen = open("boards");
        String text = AppRun.waitForText(screen, "Kitchen ideas");
        AppRun.shot(screen, "target/myoffers-boards.png");
        assertTrue(screen.getClass().getName(), screen instanceof MyOffersActivity);
        assertTrue(text, text.contains("Kitchen ideas"));
    }
}
