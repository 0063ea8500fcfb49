package com.tormero.android.meetup.confirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.R;
import com.tormero.android.chat.activities.ChatJobTest;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Proposing a meetup in the chat: Ana suggested the library as meeting place; Ben, the buyer, opens
 * the meetup confirmation from the chat, proposes tomorrow there, and Ana accepts the proposal on
 * the chat's meetup card. The error path: an answer made against a meetup that has changed since
 * the chat loaded it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProposeJobTest {

    private static StubServer server;
    private long discussionId;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
        // the chat's meetup-confirmation icon is behind a remote-config gate, read from here
        LeanplumConstants.displayMeetupConfirmationIcon = true;
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** A buyer asks about Ana's road bike (101); Ana suggests the library as meeting place. */
    private void buyerAsksAndSellerSuggestsTheLibrary(String email, String password) throws Exception {
        discussionId = ChatJobTest.buyerAsks(server, email, password, 101, "Can we meet tomorrow?");
        String ana = login("ana@example.com", "ana-pass-1");
        JsonObject meetup = call("GET", "meetup/v1/meetup/?buyer_id=" + server.store().userIdByEmail(email)
                + "&item_id=101", ana, null);
        JsonObject suggest = new JsonObject();
        suggest.addProperty("status", "suggested");
        suggest.addProperty("meetup_spot_id", "spot-2");
        suggest.addProperty("state_hash", meetup.get("state_hash").getAsString());
        call("PUT", "meetup/v1/meetup/" + meetup.get("id").getAsString() + "/", ana, suggest);
    }

    @Test
    public void buyerProposesTomorrowAtTheSuggestedSpotAndTheSellerAcceptsOnTheChatCard() throws Exception {
        buyerAsksAndSellerSuggestsTheLibrary("ben@example.com", "ben-pass-1");
        proposeTomorrowAs("ben@example.com", "ben-pass-1");
        JsonObject proposed = meetupOf(2);
        assertEquals("MEETUP_PROPOSED", proposed.get("status").getAsString());
        assertEquals("spot-2", proposed.get("meetup_spot_id").getAsString());
        assertEquals(2L, proposed.get("proposer_id").getAsLong());

        Activity chat = chatAs("ana@example.com", "ana-pass-1");
        String card = AppRun.waitForText(chat, "326 S 7th St, Springfield, IL 62701");
        assertTrue(card, card.contains("326 S 7th St, Springfield, IL 62701"));
        AppRun.shot(chat, "target/meetup-chat-card.png");
        AppRun.tap(chat.findViewById(R.id.expanded_meetup_scheduler_positive_choice));
        for (int i = 0; i < 50 && !"MEETUP_ACCEPTED".equals(meetupOf(2).get("status").getAsString()); i++) {
            AppRun.settle(1);
        }

        assertEquals("MEETUP_ACCEPTED", meetupOf(2).get("status").getAsString());
        for (JsonElement answer : meetupOf(2).getAsJsonArray("user_acceptance_statuses")) {
            assertEquals("accepted", answer.getAsJsonObject().get("acceptance_status").getAsString());
        }
    }

    @Test
    public void acceptingAProposalThatChangedSinceTheChatLoadedIsRefusedAsOutOfDate() throws Exception {
        buyerAsksAndSellerSuggestsTheLibrary("chloe@example.com", "chloe-pass-1");
        proposeTomorrowAs("chloe@example.com", "chloe-pass-1");
        Activity chat = chatAs("ana@example.com", "ana-pass-1");
        AppRun.waitForText(chat, "326 S 7th St, Springfield, IL 62701");
        // meanwhile Chloe moves the meetup to another spot: the state hash Ana's card holds is stale
        JsonObject meetup = meetupOf(3);
        JsonObject change = new JsonObject();
        change.addProperty("status", "proposed");
        change.addProperty("meetup_spot_id", "spot-1");
        change.add("meetup_time", meetup.get("meetup_time"));
        change.addProperty("state_hash", meetup.get("state_hash").getAsString());
        call("PUT", "meetup/v1/meetup/" + meetup.get("id").getAsString() + "/", login("chloe@example.com", "chloe-pass-1"), change);

        AppRun.tap(chat.findViewById(R.id.expanded_meetup_scheduler_positive_choice));
        AppRun.settle(20);

        String dialog = AppRun.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                new StringBuilder()).toString();
        assertTrue(dialog, dialog.contains(chat.getString(R.string.error_meetup_out_of_date_message)));
        JsonObject stored = meetupOf(3);
        assertEquals("MEETUP_PROPOSED", stored.get("status").getAsString());
        assertEquals("spot-1", stored.get("meetup_spot_id").getAsString());
    }

    /** The buyer opens the chat's meetup confirmation, sets tomorrow's date and sends the proposal. */
    private void proposeTomorrowAs(String email, String password) throws Exception {
        Activity chat = chatAs(email, password);
        // the meetup icons are behind the footer's expand button
        View expand = chat.findViewById(R.id.expand_button);
        if (AppRun.isDrawn(expand)) {
            AppRun.tap(expand);
            AppRun.settle(2);
        }
        AppRun.tap(chat.findViewById(R.id.meetup_confirmation));
        Activity propose = AppRun.follow(shadowOf(chat).getNextStartedActivity());
        assertTrue(String.valueOf(propose), propose instanceof ProposeActivity);
        AppRun.settle(5);
        AppRun.shot(propose, "target/meetup-propose.png");

        AppRun.tap(propose.findViewById(R.id.date));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        AppRun.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRun.settle(2);
        AppRun.shot(propose, "target/meetup-propose-tomorrow.png");
        AppRun.tap(propose, propose.getString(R.string.meetup_scheduler_confirm));
        for (int i = 0; i < 50 && !propose.isFinishing(); i++) {
            AppRun.settle(1);
        }
        assertTrue(propose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(propose).getResultCode());
        chat.finish();
    }

    private Activity chatAs(String email, String password) throws Exception {
        SignIn.as(server, email, password);
        Activity chat = AppRun.openLink("ouapp://tormero/item/101/discussions/" + discussionId + "/messages");
        AppRun.waitForText(chat, "Can we meet tomorrow?");
        AppRun.settle();
        return chat;
    }

    private static JsonObject meetupOf(long buyerId) {
        return server.store().meetups().stream().filter(m -> m.get("buyer_id").getAsLong() == buyerId)
                .findFirst().orElseThrow();
    }

    /** The other party's side, straight to the server. */
    private String login(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        return call("POST", "auth/v1/login", null, body).getAsJsonObject("session").get("jwt_token").getAsString();
    }

    private JsonObject call(String method, String path, String token, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "api/" + path)
                .method(method, body == null ? null : RequestBody.create(MediaType.parse("application/json"), body.toString()));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            return answer.has("data") ? answer.getAsJsonObject("data").has("meetup")
                    ? answer.getAsJsonObject("data").getAsJsonObject("meetup") : answer.getAsJsonObject("data") : answer;
        }
    }
}
