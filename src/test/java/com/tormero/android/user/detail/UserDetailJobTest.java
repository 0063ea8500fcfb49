package com.tormero.android.user.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RatingBar;
import com.tormero.android.activities.TormeRoWebViewActivity;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import java.util.List;
import com.tormero.stubserver.StubServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** View a user's profile: the intent ActivityController.launchFollowActivity builds, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class UserDetailJobTest {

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
    public void profileShowsTheServersUser() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", 3L).putExtra("tab", 1).putExtra("originScreenViewKey", "test");
        Activity screen = AppRun.follow(intent, 1);
        String text = AppRun.waitForText(screen, "Chloe");
        System.out.println(text);
        assertTrue(text, text.contains("Chloe"));
        text = AppRun.waitForText(screen, "Following");
        AppRun.shot(screen, "target/profile-tab.png");
        assertTrue(text, text.contains("Followers") && text.contains("Following")); // the labels of the two counts
        assertTrue(!AppRun.isDrawn(screen.findViewById(R.id.network_settings))); // only with the no-network state
        shadowOf(screen).clickMenuItem(R.id.share);
        AppRun.settle(5);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no share sheet", sheet != null && sheet.isShowing());
        String channels = AppRun.visibleText(sheet.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(channels, channels.contains(screen.getString(R.string.share_channel_more))
                && !channels.contains(screen.getString(R.string.share_channel_copy_link))); // only the app invite copies a link
        AppRun.tap(sheet.findViewById(R.id.close_share_sheet));
    }
    @Test
    public void profileShowsFollowerCountsRatingAndPicture() throws Exception {
        // Ben is followed by Chloe and by a new user, follows the new user, and Chloe rated him five stars over his table.
        String chloe = ServerCalls.logIn(server, "chloe@example.com", "chloe-pass-1");
        String finn = ServerCalls.post(server, null, "../auth/v1/signup/", "{\"email\":\"finn@example.com\",\"password\":\"finn-pass-1\",\"name\":\"Finn Hale\"}")
                .getAsJsonObject("data").getAsJsonObject("session").get("jwt_token").getAsString();
        long finnId = server.store().userIdByEmail("finn@example.com");
        ServerCalls.post(server, chloe, "user/2/follow/", "{}");
        ServerCalls.post(server, finn, "user/2/follow/", "{}");
        ServerCalls.post(server, ServerCalls.logIn(server, "ben@example.com", "ben-pass-1"), "user/" + finnId + "/follow/", "{}");
        ServerCalls.post(server, chloe, "chat/v1/buyer_messages", "{\"item_id\":102,\"message\":\"Is the table still for sale?\"}");
        ServerCalls.post(server, chloe, "ratings/users/2/interaction-ratings", "{\"item_id\":102,\"rating\":5}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", 2L).putExtra("tab", 1).putExtra("originScreenViewKey", "test");
        Activity screen = AppRun.follow(intent, 1);
        String text = AppRun.waitForText(screen, "Following");
        AppRun.settle(10);
        text = AppRun.waitForText(screen, null);
        AppRun.shot(screen, "target/profile-counts.png");
        assertTrue(text, text.contains("2\nFollowers") && text.contains("1\nFollowing") && text.contains("1 rating"));
        // Ben is no business: the PROFILE tab draws no store rating ("0.0" over empty stars)
        assertTrue(text, !text.contains("0.0") && !AppRun.isDrawn(screen.findViewById(R.id.ratings_bar)));
        RatingBar stars = screen.findViewById(R.id.profile_rating_bar);
        assertTrue("stars not drawn", AppRun.isDrawn(stars) && stars.getRating() == 5f);
        ImageView picture = screen.findViewById(R.id.profile_picture);
        assertTrue("picture not drawn", AppRun.isDrawn(picture) && picture.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theUsersPictureOpensFullScreen() throws Exception {
        // the picture Chloe uploaded, as the server keeps it (one of the stored photos)
        server.store().user(3).add("avatar_uuid", server.store().item(101).getAsJsonArray("photos").get(0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", 3L).putExtra("tab", 0).putExtra("originScreenViewKey", "test");
        Activity screen = AppRun.follow(intent, 1);
        AppRun.waitForText(screen, "Chloe");
        AppRun.tap(screen.findViewById(R.id.profile_picture));
        Activity gallery = AppRun.follow(shadowOf(screen).getNextStartedActivity(), 1);
        android.widget.ImageView photo = null;
        for (int i = 0; i < 30 && (photo == null || photo.getDrawable() == null); i++) { // the photo downloads and decodes (slowly on a loaded machine)
            AppRun.settle(10);
            photo = gallery.findViewById(R.id.image);
        }
        AppRun.shot(gallery, "target/profile-picture.png");
        assertTrue(AppRun.isDrawn(photo) && photo.getDrawable() != null);
        server.store().user(3).remove("avatar_uuid");
    }

    @Test
    public void followingTheUserIsStored() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", 3L).putExtra("tab", 0).putExtra("originScreenViewKey", "test");
        Activity screen = AppRun.follow(intent, 1);
        AppRun.waitForText(screen, "Follow");
        AppRun.tap(screen, "Follow");
        for (int i = 0; i < 30 && server.store().following(1L).isEmpty(); i++) AppRun.settle(1);
        assertEquals(List.of(3L), server.store().following(1L));
    }

    @Test
    public void reportingTheUserOpensTheReportPageAndBlocksThem() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", 3L).putExtra("tab", 0).putExtra("originScreenViewKey", "test");
        Activity screen = AppRun.follow(intent, 1);
        AppRun.waitForText(screen, "Chloe");
        shadowOf(screen).clickMenuItem(R.id.flag_user);
        Intent page = null;
        for (int i = 0; i < 50 && page == null; i++) {
            AppRun.settle(1);
            page = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(TormeRoWebViewActivity.class.getName(), page.getComponent().getClassName());
        Uri uri = page.getParcelableExtra("uri");
        assertTrue(uri.toString(), uri.toString().startsWith(server.baseUrl()) && uri.getPath().endsWith("report/user/3")
                && !uri.getQueryParameter("token").isEmpty());
        assertTrue(server.store().requests().stream().anyMatch(q -> q.startsWith("POST ") && q.contains("report/user/3")));

        // the next visit finds the user blocked: the menu offers to unblock
        Activity again = AppRun.follow(intent, 1);
        AppRun.waitForText(again, "Chloe");
        AppRun.settle(10);
        androidx.appcompat.widget.Toolbar toolbar = again.findViewById(R.id.toolbar);
        assertEquals("Unblock user", toolbar.getMenu().findItem(R.id.flag_user).getTitle().toString());
        assertTrue(toolbar.getMenu().findItem(R.id.flag_user).isVisible());
    }

    @Test
    public void ownProfileOffersNoFollowAndNoReport() throws Exception {
        SignIn.as(server, "chloe@example.com", "chloe-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("userId", 3L).putExtra("tab", 0).putExtra("originScreenViewKey", "test");
        Activity screen = AppRun.follow(intent, 1);
        AppRun.waitForText(screen, "Chloe");
        AppRun.settle(10);
        String text = AppRun.waitForText(screen, null);
        assertTrue(text, !text.contains("Follow"));
        androidx.recyclerview.widget.RecyclerView grid = screen.findViewById(R.id.items_grid_view);
        int tiles = 0;
        for (int i = 0; i < grid.getChildCount(); i++) if (AppRun.isDrawn(grid.getChildAt(i))) tiles++;
        assertEquals("her two listings", 2, tiles);
        androidx.appcompat.widget.Toolbar toolbar = screen.findViewById(R.id.toolbar);
        assertTrue(!toolbar.getMenu().findItem(R.id.flag_user).isVisible());
    }
}
