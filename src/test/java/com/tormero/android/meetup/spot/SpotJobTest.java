package com.tormero.android.meetup.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.chat.activities.ChatActivity;
import com.tormero.android.chat.activities.ChatJobTest;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Meetup spots: in the chat about Ana's road bike, Ben taps the meetup-location icon; the spot
 * screen opens on the item's location, lists the spots near it from the server, and the spot Ben
 * picks is suggested for their meetup on the server. The Google map is {@link StandInMap}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInMap.ShadowMapView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpotJobTest {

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
    public void buyerPicksANearbySpotFromTheChatAndItIsSuggestedForTheMeetup() throws Exception {
        long discussionId = ChatJobTest.buyerAsks(server, "ben@example.com", "ben-pass-1", 101, "Where can we meet?");
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity chat = AppRun.openLink("ouapp://tormero/item/101/discussions/" + discussionId + "/messages");
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        AppRun.waitForText(chat, "Where can we meet?");
        AppRun.settle();

        // the meetup icons are behind the footer's expand button
        View expand = chat.findViewById(R.id.expand_button);
        if (AppRun.isDrawn(expand)) {
            AppRun.tap(expand);
            AppRun.settle(2);
        }
        AppRun.tap(chat.findViewById(R.id.meetup_location));
        Intent spotIntent = shadowOf(chat).getNextStartedActivity();
        assertEquals(SpotActivity.class.getName(), spotIntent.getComponent().getClassName());
        Activity spots = Robolectric.buildActivity(SpotActivity.class, spotIntent).setup().visible().get();

        AppRun.waitForText(spots, "Springfield Public Library");
        TextView library = AppRun.findText(spots, "Springfield Public Library");
        assertNotNull(AppRun.visibleText(spots.getWindow().getDecorView(), new StringBuilder()).toString(), library);
        AppRun.shot(spots, "target/meetup-spots.png");
        // the open sheet of spots leaves the map in sight above it
        int[] sheetAt = new int[2];
        int[] mapAt = new int[2];
        spots.findViewById(R.id.bottom_sheet_container).getLocationInWindow(sheetAt);
        View map = spots.findViewById(R.id.map);
        map.getLocationInWindow(mapAt);
        assertTrue("the spots' sheet covers the map", sheetAt[1] - mapAt[1] > map.getHeight() / 4);
        AppRun.tap(rowOf(library));
        AppRun.settle(5);
        AppRun.shot(spots, "target/meetup-spot-picked.png");
        // the map presenter drew the server's spots; the picked one is on the map
        assertTrue(StandInMap.last.markers().stream()
                .anyMatch(marker -> "Springfield Public Library".equals(marker.getTitle())));
        AppRun.tap(spots.findViewById(R.id.submit));
        for (int i = 0; i < 50 && !spots.isFinishing(); i++) {
            AppRun.settle(1);
        }

        assertTrue(spots.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(spots).getResultCode());
        JsonObject meetup = server.store().meetups().get(0);
        assertEquals("spot-2", meetup.getAsJsonArray("suggested_spot_ids").get(0).getAsString());
        assertEquals("MEETUP_SPOT_SUGGESTED", meetup.get("status").getAsString());
    }

    /** The list row (a child of the bottom sheet's list) holding the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
