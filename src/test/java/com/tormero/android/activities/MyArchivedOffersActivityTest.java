package com.tormero.android.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Archived offers, opened through the route `/item/myoffers/archived/`. */
@RunWith(RobolectricTestRunner.class)
public class MyArchivedOffersActivityTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @Test
    public void nothingArchivedShowsTheEmptyState() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://app/item/myoffers/archived/", 3);
        String empty = screen.getString(R.string.no_archived_items_title);
        String text = AppRun.waitForText(screen, empty);
        assertTrue(text, text.contains(empty));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.grid_view)).getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeTheArchiveArrivesStillShowsItOnReturn() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        // a slow network: requests made from here on are answered only once the user is back
        TestScheduler slowNetwork = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(io -> slowNetwork);
        ActivityController<MyArchivedOffersActivity> screen;
        try {
            // the selling tab's archive, as My Offers opens it
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyArchivedOffersActivity.class).putExtra("tab", 0);
            screen = Robolectric.buildActivity(MyArchivedOffersActivity.class, intent).setup();
            // the user leaves (home) before the server answers, then comes back
            screen.pause().stop();
            screen.restart().resume();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
        slowNetwork.triggerActions();

        String empty = screen.get().getString(R.string.no_archived_items_title);
        String text = AppRun.waitForText(screen.get(), empty);
        assertTrue(text, text.contains(empty));
    }
}
