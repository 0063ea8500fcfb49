package com.tormero.android.makeoffer;

import static com.tormero.android.item.itemdetail.ItemDetailJobTest.follow;
import static com.tormero.android.item.itemdetail.ItemDetailJobTest.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.dto.Item;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.item.itemdetail.ItemDetailActivity;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Make an offer: a signed-in buyer taps "make offer" on the item detail screen and sends a price. */
@RunWith(RobolectricTestRunner.class)
public class MakeOfferJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** The signed-in user's database is a static instance; a test's application must not see an earlier one's. */
    @Before
    public void forgetEarlierUserDatabase() {
        CurrentUserDB.Companion.setINSTANCE(null);
    }

    @Test
    public void offerFromItemDetailIsStoredByTheServer() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity detail = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com/item/detail/101"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class), ItemDetailActivity.class);
        waitForText(detail, "Road bike, 54 cm frame");
        detail.findViewById(R.id.btn_make_offer).performClick();

        Activity offer = follow(shadowOf(detail).getNextStartedActivity(), MakeOfferActivity.class);
        assertEquals(MakeOfferActivity.class, offer.getClass());
        String text = waitForText(offer, "Road bike, 54 cm frame");
        assertTrue(text, text.contains("Road bike, 54 cm frame"));
        ((EditText) offer.findViewById(R.id.price_input)).setText("150");
        offer.findViewById(R.id.primary_action_button).performClick();

        JsonObject stored = null;
        for (int i = 0; i < 50 && stored == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            stored = server.store().offers().stream()
                    .filter(o -> o.get("item_id").getAsLong() == 101).findFirst().orElse(null);
            Thread.sleep(100);
        }
        assertTrue("no offer stored", stored != null);
        assertEquals((long) server.store().userIdByEmail("ben@example.com"), stored.get("buyer_id").getAsLong());
        assertEquals(150, stored.get("offer").getAsDouble(), 0.001);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offer.isFinishing());

        // What follows: the item detail screen gets the result and opens the chat over the offer.
        Intent sent = shadowOf(detail).getNextStartedActivityForResult().intent;
        shadowOf(detail).receiveResult(sent, shadowOf(offer).getResultCode(), shadowOf(offer).getResultIntent());
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(101, ((Item) chat.getParcelableExtra("item")).getId());
    }

    @Test
    public void emptyPriceShowsTheErrorAndSendsNoOffer() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity detail = follow(new Intent(Intent.ACTION_VIEW, Uri.parse("ouapp://tormero.com/item/detail/104"))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class), ItemDetailActivity.class);
        waitForText(detail, "Winter jacket, size M");
        detail.findViewById(R.id.btn_make_offer).performClick();
        Activity offer = follow(shadowOf(detail).getNextStartedActivity(), MakeOfferActivity.class);
        waitForText(offer, "Winter jacket, size M");
        ((EditText) offer.findViewById(R.id.price_input)).setText("");
        offer.findViewById(R.id.primary_action_button).performClick();

        String error = offer.getString(R.string.make_offer_empty_price_error);
        String text = waitForText(offer, error);
        assertTrue(text, text.contains(error));
        Thread.sleep(300);
        assertTrue(server.store().offers().stream().noneMatch(o -> o.get("item_id").getAsLong() == 104));
        assertTrue(!offer.isFinishing());
    }
}
