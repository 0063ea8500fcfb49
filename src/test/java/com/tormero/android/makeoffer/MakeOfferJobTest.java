package com.tormero.android.makeoffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Make an offer: a signed-in buyer taps "Make offer" on the item detail screen and sends a price. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    public void offerFromItemDetailIsStoredByTheServerAndShownInTheChat() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity detail = AppRun.openLink("ouapp://tormero.com/item/detail/101");
        AppRun.waitForText(detail, "Road bike, 54 cm frame");
        AppRun.tap(detail, "Make offer");

        Activity offer = AppRun.follow(shadowOf(detail).getNextStartedActivityForResult().intent, 1);
        assertEquals(MakeOfferActivity.class, offer.getClass());
        String text = AppRun.waitForText(offer, "Road bike, 54 cm frame");
        assertTrue(text, text.contains("Road bike, 54 cm frame"));
        AppRun.type(offer, offer.getString(R.string.make_offer_price_hint), "150");
        AppRun.shot(offer, "target/make-offer.png");
        AppRun.tap(offer.findViewById(R.id.primary_action_button));

        JsonObject stored = null;
        for (int i = 0; i < 50 && stored == null; i++) {
            AppRun.settle(1);
            stored = server.store().offers().stream()
                    .filter(o -> o.get("item_id").getAsLong() == 101).findFirst().orElse(null);
        }
        assertTrue("no offer stored", stored != null);
        assertEquals((long) server.store().userIdByEmail("ben@example.com"), stored.get("buyer_id").getAsLong());
        assertEquals(150, stored.get("offer").getAsDouble(), 0.001);
        for (int i = 0; i < 50 && !offer.isFinishing(); i++) AppRun.settle(1);
        assertTrue(offer.isFinishing());

        // Android hands the result back to the item screen, which opens the chat over the offer.
        shadowOf(detail).receiveResult(offer.getIntent(), shadowOf(offer).getResultCode(), shadowOf(offer).getResultIntent());
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        Activity chat = AppRun.follow(next);
        String chatText = AppRun.waitForText(chat, "Offered $150.00 for Road bike, 54 cm frame");
        assertTrue(chatText, chatText.contains("Offered $150.00 for Road bike, 54 cm frame"));
    }

    @Test
    public void emptyPriceShowsTheErrorAndSendsNoOffer() throws Exception {
        Activity offer = openMakeOfferAsBen();
        AppRun.type(offer, offer.getString(R.string.make_offer_price_hint), "");
        AppRun.tap(offer.findViewById(R.id.primary_action_button));

        String error = offer.getString(R.string.make_offer_empty_price_error);
        String text = AppRun.waitForText(offer, error);
        AppRun.shot(offer, "target/make-offer-empty.png");
        assertTrue(text, text.contains(error));
        AppRun.settle(3);
        assertTrue(server.store().offers().stream().noneMatch(o -> o.get("item_id").getAsLong() == 104));
        assertTrue(!offer.isFinishing());
    }

    @Test
    public void digitsPastedAfterZeroPointLeaveTheOfferAsTyped() throws Exception {
        Activity offer = openMakeOfferAsBen();
        EditText price = AppRun.findField(offer.getWindow().getDecorView(), offer.getString(R.string.make_offer_price_hint));
        AppRun.type(price, "0.");
        ((ClipboardManager) offer.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("price", "123"));
        price.setSelection(price.length());
        price.onTextContextMenuItem(android.R.id.paste);
        AppRun.settle();

        // "0.123" has three decimals: the paste is refused and the offer stays as typed.
        assertEquals("0.", price.getText().toString());
    }

    /** Ben opens the winter jacket (item 104) and taps Make offer: the offer screen, loaded. */
    private static Activity openMakeOfferAsBen() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity detail = AppRun.openLink("ouapp://tormero.com/item/detail/104");
        AppRun.waitForText(detail, "Winter jacket, size M");
        AppRun.tap(detail, "Make offer");
        Activity offer = AppRun.follow(shadowOf(detail).getNextStartedActivityForResult().intent, 1);
        AppRun.waitForText(offer, "Winter jacket, size M");
        return offer;
    }
}
