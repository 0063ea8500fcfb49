package com.tormero.android.performancedashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.dto.User;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Performance dashboard: the seller opens the dashboard link and sees the charts of the promoted listings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PerformanceDashboardJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Before
    public void forgetEarlierUserDatabase() {
        CurrentUserDB.Companion.setINSTANCE(null);
    }

    /** As a promotion bought earlier (on a device with a store): the store's token paid, the promotion activated. */
    private static void promotedEarlier(User seller, long itemId) throws Exception {
        server.store().setPurchasePaid("earlier-" + itemId);
        String receipt = "{\"item_id\": " + itemId + ", \"promo_type\": \"seller_ad_3d\", \"iap_receipt\": "
                + "{\"payload_object\": {\"purchase_token\": \"earlier-" + itemId + "\", \"product_id\": \"promo.seller_ad_3d\"}}}";
        try (Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "api/v2/itempromo/v1/activate/promo")
                .header("X-OU-AUTH-TOKEN", seller.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), receipt)).build()).execute()) {
            assertEquals(200, answer.code());
        }
    }

    @Test
    public void dashboardShowsThePromotedListings() throws Exception {
        User ana = SignIn.as(server, "ana@example.com", "ana-pass-1");
        promotedEarlier(ana, 104);
        Activity screen = AppRun.openLink("ouapp://tormero.com/selling/performanceDashboard");
        assertEquals(PerformanceDashboardActivity.class, screen.getClass());
        String text = AppRun.waitForText(screen);
        AppRun.shot(screen, "target/performance-dashboard.png");
        assertTrue(text, text.contains("Winter jacket, size M"));
        assertTrue(text, text.contains("0 views, 0 offers"));
        assertFalse(text, text.contains("Road bike, 54 cm frame"));
    }

    @Test
    public void withoutPromotionsTheDashboardSaysSo() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/selling/performanceDashboard");
        String text = AppRun.waitForText(screen);
        assertTrue(text, text.contains("No promoted listings yet"));
    }
}
