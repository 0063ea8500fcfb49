package com.tormero.android.alerts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.tormero.android.alerts.archivedAlerts.ArchivedAlertsActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The alerts inbox: a buyer's question about Ana's jacket shows in her messages tab, under the
 * buyer's first name, when she opens her alerts (the "notifications" link the bottom navigation also opens).
 * With Edit she hides a message, and finds it under Hidden alerts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlertsJobTest {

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
    public void inboxShowsTheBuyersMessage() throws Exception {
        ChatJobTest.buyerAsks(server, "ben@example.com", "ben-pass-1", 104, "Does the jacket have a hood?");
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity alerts = AppRun.openLink("ouapp://tormero/notifications");
        assertTrue(String.valueOf(alerts), alerts instanceof AlertsActivity);
        String text = AppRun.waitForText(alerts, "Does the jacket have a hood?");
        assertTrue(text, text.contains("Does the jacket have a hood?") && text.contains("Ben"));
        AppRun.shot(alerts, "target/alerts-inbox.png");
        AppRun.tap(alerts, "Notifications");
        AppRun.waitForText(alerts);
        AppRun.shot(alerts, "target/alerts-notifications.png");
    }

    /** Edit in the toolbar, pick a message, Archive: it leaves the inbox and shows under Hidden alerts. */
    @Test
    public void editHidesAMessageUnderHiddenAlerts() throws Exception {
        ChatJobTest.buyerAsks(server, "chloe@example.com", "chloe-pass-1", 101, "Can I try the bike first?");
        SignIn.as(server, "ana@example.com", "ana-pass-1");

        Activity alerts = AppRun.openLink("ouapp://tormero/notifications");
        AppRun.waitForText(alerts, "Can I try the bike first?");
        AppRun.tap(alerts, "Edit");
        AppRun.tap(alerts, "Can I try the bike first?");
        AppRun.tap(alerts, "Archive");
        String text = AppRun.waitForText(alerts, "Hidden alerts");
        assertFalse(text, text.contains("Can I try the bike first?"));

        AppRun.tap(alerts, "Hidden alerts");
        Activity hidden = AppRun.follow(shadowOf(alerts).getNextStartedActivity());
        text = AppRun.waitForText(hidden, "Can I try the bike first?");
        AppRun.shot(hidden, "target/alerts-hidden.png");
        assertTrue(text, text.contains("Can I try the bike first?"));
    }

    /** Hidden notifications (opened from the Notifications tab) stay hidden notifications when the phone is turned. */
    @Test
    public void hiddenNotificationsStayAfterTurningThePhone() throws Exception {
        ChatJobTest.buyerAsks(server, "ben@example.com", "ben-pass-1", 103, "Do the headphones come with a case?");
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");

        Activity alerts = AppRun.openLink("ouapp://tormero/notifications");
        AppRun.waitForText(alerts, "Do the headphones come with a case?");
        AppRun.tap(alerts, "Edit");
        AppRun.tap(alerts, "Do the headphones come with a case?");
        AppRun.tap(alerts, "Archive");
        AppRun.waitForText(alerts, "Hidden alerts");
        alerts = AppRun.openLink("ouapp://tormero/notifications?tab=notifications");
        AppRun.waitForText(alerts, "Hidden notifications");
        AppRun.tap(alerts, "Hidden notifications");

        ActivityController<ArchivedAlertsActivity> hidden = Robolectric
                .buildActivity(ArchivedAlertsActivity.class, shadowOf(alerts).getNextStartedActivity()).setup().visible();
        String text = AppRun.waitForText(hidden.get(), "Hidden notifications");
        assertTrue(text, text.contains("Hidden notifications"));
        hidden.recreate();
        text = AppRun.waitForText(hidden.get(), "Hidden notifications");
        assertTrue(text, text.contains("Hidden notifications") && !text.contains("Hidden messages"));
    }
}
