package com.tormero.android.item.itemdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import com.tormero.R;
import com.tormero.android.activities.TormeRoWebViewActivity;
import com.tormero.android.database.currentuser.CurrentUserDB;
import com.tormero.android.galleryviewer.GalleryActivity;
import com.tormero.android.share.ShareSheetFragment;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import java.time.Duration;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * View an item: the link item/detail/{id} through DeeplinkRouterActivity opens the item detail screen; tapping its
 * photo opens the gallery over the item's photos.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemDetailJobTest {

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
    public void itemLinkShowsTheItemFromTheServerAndItsPhotos() throws Exception {
        // Chloe asked Ana about the bike and gave her four stars.
        String chloe = ServerCalls.logIn(server, "chloe@example.com", "chloe-pass-1");
        ServerCalls.post(server, chloe, "chat/v1/buyer_messages", "{\"item_id\":101,\"message\":\"Still for sale?\"}");
        ServerCalls.post(server, chloe, "ratings/users/1/interaction-ratings", "{\"item_id\":101,\"rating\":4}");
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/item/detail/101");
        assertTrue(String.valueOf(screen), screen instanceof ItemDetailActivity);
        String text = AppRun.waitForText(screen, "Make offer");
        AppRun.shot(screen, "target/item-detail-buyer.png");
        assertTrue(text, text.contains("Road bike, 54 cm frame") && text.contains("$180"));
        assertTrue(text, text.contains("Ask") && text.contains("Make offer"));
        ImageView photo = shownPhoto(screen);
        assertTrue("photo not drawn", AppRun.isDrawn(photo) && photo.getDrawable() != null);
        scrollTo(screen, screen.findViewById(R.id.item_detail_description_content));
        String description = AppRun.waitForText(screen, "Aluminium frame");
        assertTrue(description, description.contains("Aluminium frame, new tyres, rides well."));
        // The seller block: Ana's name and her rating's stars, whole on the screen.
        RatingBar stars = screen.findViewById(R.id.profile_rating_bar);
        scrollTo(screen, screen.findViewById(R.id.profileImageView));
        assertNotNull(AppRun.waitForText(screen, "Ana"), AppRun.findText(screen, "Ana"));
        assertTrue("stars not drawn", AppRun.isDrawn(stars) && stars.getRating() == 4f);
        int drawnWidth = stars.getWidth();
        stars.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals("stars row wider than its five stars (they repeat to the edge, the last one cut)", stars.getMeasuredWidth(), drawnWidth);
        ImageView avatar = screen.findViewById(R.id.profileImageView);
        assertTrue("seller's picture not drawn", AppRun.isDrawn(avatar));
        assertTrue("seller's picture not an avatar: " + avatar.getWidth() + "x" + avatar.getHeight(),
                avatar.getWidth() == avatar.getHeight() && avatar.getWidth() * 4 < screen.getWindow().getDecorView().getWidth());
        AppRun.shot(screen, "target/item-detail-seller.png");
        scrollTo(screen, photo);

        int photoLoads = photoRequests();
        AppRun.tap(photo);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), opened.getComponent().getClassName());
        // Built as the system starts it, without letting 3 s pass: then the gallery hides its bars (full screen).
        Activity gallery = Robolectric.buildActivity(GalleryActivity.class, opened).setup().visible().get();
        String galleryText = AppRun.waitForText(gallery, "1 of 2");
        assertTrue(galleryText, galleryText.contains("1 of 2") && galleryText.contains("Ask") && galleryText.contains("Make offer"));
        ImageView galleryPhoto = shownPhoto(gallery);
        for (int i = 0; i < 100 && !(AppRun.isDrawn(galleryPhoto) && galleryPhoto.getDrawable() != null); i++) {
            // Picasso hands over finished loads in timed batches: time passes as the user waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            AppRun.settle(1);
            galleryPhoto = shownPhoto(gallery);
        }
        assertTrue("gallery photo not drawn", AppRun.isDrawn(galleryPhoto) && galleryPhoto.getDrawable() != null);
        assertTrue("gallery fetched no photo", photoRequests() > photoLoads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the photo fades in
        AppRun.shot(gallery, "target/gallery.png");
    }

    @Test
    public void ownerSeesTheManageButtonInsteadOfTheBuyerButtons() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/item/detail/101");
        String text = AppRun.waitForText(screen, "Aluminium frame");
        AppRun.shot(screen, "target/item-detail-owner.png");
        assertTrue(text, text.contains(screen.getString(R.string.item_detail_manage_item)));
        assertTrue(text, !text.contains("Make offer"));
    }

    @Test
    public void itemTheServerDoesNotHaveShowsTheLoadErrorAndClosesTheScreen() throws Exception {
        Activity screen = AppRun.openLink("ouapp://tormero.com/item/detail/999");
        String message = screen.getString(R.string.offer_detail_load_offer_error_message);
        Dialog dialog = null;
        for (int i = 0; i < 50 && dialog == null; i++) {
            AppRun.settle(1);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        View dialogView = dialog.getWindow().getDecorView();
        String text = AppRun.visibleText(dialogView, new StringBuilder()).toString();
        assertTrue(text, text.contains(message));
        AppRun.tapText(dialogView, screen.getString(R.string.ok));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callingASellerWithAPhoneDialsTheNumberTheServerIssued() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Activity screen = AppRun.openLink("ouapp://tormero.com/item/detail/103");
        AppRun.waitForText(screen, "Noise-cancelling headphones");
        AppRun.shot(screen, "target/item-detail-call.png");
        AppRun.tap(screen, screen.getString(R.string.call));

        Intent dial = null;
        for (int i = 0; i < 50 && dial == null; i++) {
            AppRun.settle(1);
            dial = shadowOf(screen).getNextStartedActivity();
            if (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) {
                dial = null;
            }
        }
        assertNotNull("no dialer", dial);
        assertEquals("tel", dial.getData().getScheme());
        assertTrue(dial.getData().toString(), dial.getData().getPath().contains("1555"));
    }

    @Test
    public void reportingAnItemOpensTheReportPageWithTheServersToken() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/item/detail/104");
        AppRun.waitForText(screen, "Winter jacket, size M");
        View report = screen.findViewById(R.id.btn_report);
        scrollTo(screen, report);
        AppRun.shot(screen, "target/item-detail-report.png");
        AppRun.tap(report);

        Intent page = null;
        for (int i = 0; i < 50 && page == null; i++) {
            AppRun.settle(1);
            page = shadowOf(screen).getNextStartedActivity();
            if (page != null && !TormeRoWebViewActivity.class.getName().equals(page.getComponent().getClassName())) {
                page = null;
            }
        }
        assertNotNull("no report page", page);
        Uri uri = page.getParcelableExtra("uri");
        assertTrue(uri.toString(), uri.toString().startsWith(server.baseUrl()));
        assertTrue(uri.toString(), uri.getPath().contains("104"));
        assertTrue(uri.toString(), !uri.getQueryParameter("token").isEmpty());
        assertTrue(server.store().requests().stream().anyMatch(q -> q.startsWith("POST ") && q.contains("report/item/104")));
    }

    @Test
    public void aNewBuyerSavesItemsFromTheToolbarAndFromTheSaveRow() throws Exception {
        ServerCalls.post(server, null, "../auth/v1/signup/", "{\"email\":\"dora@example.com\",\"password\":\"dora-pass-1\"}");
        SignIn.as(server, "dora@example.com", "dora-pass-1");
        // The toolbar's heart opens the board popup: her quick-save board, and a row to make a board.
        Activity screen = AppRun.openLink("ouapp://tormero.com/item/detail/101");
        AppRun.waitForText(screen, "Road bike, 54 cm frame");
        AppRun.settle(10);
        AppRun.tap(screen.findViewById(R.id.heart_icon));
        String popup = AppRun.waitForText(screen, "Save for later");
        AppRun.shot(screen, "target/item-detail-board-popup.png");
        assertTrue(popup, popup.contains(screen.getString(R.string.board_creation_save)));
        AppRun.tap(screen, "Save for later");
        assertSavedOnQuickSave(screen, 101);

        // The "Save" row opens the full board list; she saves the next item for later there.
        Activity next = AppRun.openLink("ouapp://tormero.com/item/detail/102");
        AppRun.settle(10);
        AppRun.tap(next, screen.getString(R.string.save));
        Intent full = shadowOf(next).getNextStartedActivity();
        Activity boards = AppRun.follow(full, 1);
        AppRun.waitForText(boards, "Save for later");
        AppRun.shot(boards, "target/board-expanded-list-new-buyer.png");
        AppRun.tap(boards, "Save for later");
        for (int i = 0; i < 50 && !boards.isFinishing(); i++) AppRun.settle(1);
        shadowOf(next).receiveResult(full, shadowOf(boards).getResultCode(), shadowOf(boards).getResultIntent());
        assertSavedOnQuickSave(next, 102);
    }

    @Test
    public void shareOpensTheShareSheetWithTheItemsLink() throws Exception {
        SignIn.out();
        Activity screen = AppRun.openLink("ouapp://tormero.com/item/detail/104");
        AppRun.waitForText(screen, "Winter jacket, size M");
        AppRun.tap(screen, screen.getString(R.string.share));
        AppRun.settle(5);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue("no share sheet", sheet != null && sheet.isShowing());
        String channels = AppRun.visibleText(sheet.getWindow().getDecorView(), new StringBuilder()).toString();
        AppRun.shot(screen, "target/item-detail-share.png");
        assertTrue(channels, channels.contains(screen.getString(R.string.share_channel_more)));
        assertTrue(channels, !channels.contains(screen.getString(R.string.share_channel_copy_link))); // only the app invite copies a link
        // Each channel waits on Branch's short link, which never comes here (README), so the link it
        // will share is read from the sheet.
        ShareSheetFragment shown = (ShareSheetFragment) ((FragmentActivity) screen).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ShareSheetFragment).findFirst().orElse(null);
        assertEquals(server.baseUrl() + "item/detail/104", String.valueOf(shown.getArguments().getParcelable("ShareUriKey")));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen); // the user leaves: the sheet counts as closed
    }

    @Test
    public void anOpenedLongDescriptionStaysOpenWhenTheBuyerComesBack() throws Exception {
        long id = ServerCalls.postedItem(server, "ana@example.com", "ana-pass-1", "Oak bookcase", "62701");
        ServerCalls.put(server, ServerCalls.logIn(server, "ana@example.com", "ana-pass-1"), "postflow/v1/items/" + id,
                RequestBody.create(MediaType.parse("application/json"),
                        "{\"description\":\"Five shelves, solid wood.\\nTwo glass doors.\\nAdjustable shelves.\\n"
                                + "Some wear on the top.\\nPick up only.\\nCash or app payment.\"}"));
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity screen = AppRun.openLink("ouapp://tormero.com/item/detail/" + id);
        AppRun.waitForText(screen, "Oak bookcase");
        scrollTo(screen, screen.findViewById(R.id.item_detail_description_content));
        AppRun.tap(screen, screen.getString(R.string.see_more));
        AppRun.leaveAndComeBack(screen);
        AppRun.shot(screen, "target/item-detail-description-open.png");
        String text = AppRun.visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(text, text.contains("Cash or app payment.") && !text.contains(screen.getString(R.string.see_more)));
    }

    /** The item's screen shows it Saved, and the signed-in user's quick-save board on the server holds it. */
    private static void assertSavedOnQuickSave(Activity screen, long itemId) throws Exception {
        long user = server.store().userIdByEmail("dora@example.com");
        java.util.function.Supplier<String> quickSave = () -> server.store().boards().stream()
                .filter(b -> b.get("owner_id").getAsLong() == user && b.has("is_quick_save") && b.get("is_quick_save").getAsBoolean())
                .map(b -> b.getAsJsonArray("item_ids").toString()).findFirst().orElse("");
        for (int i = 0; i < 50 && !quickSave.get().contains(String.valueOf(itemId)); i++) AppRun.settle(1);
        assertTrue(quickSave.get(), quickSave.get().contains(String.valueOf(itemId)));
        scrollTo(screen, screen.findViewById(R.id.btn_save));
        String text = AppRun.waitForText(screen, screen.getString(R.string.saved));
        AppRun.shot(screen, "target/item-detail-saved-" + itemId + ".png");
        assertTrue(text, text.contains(screen.getString(R.string.saved)));
    }

    /** The user scrolls the item screen until the view's top is at the top of the scroll area. */
    private static void scrollTo(Activity screen, View view) throws InterruptedException {
        int top = 0;
        for (View v = view; v.getId() != R.id.scrollview_container; v = (View) v.getParent()) {
            top += v.getTop();
        }
        ((NestedScrollView) screen.findViewById(R.id.nested_scroll_container)).scrollTo(0, top);
        AppRun.settle(1);
    }

    /** The photo ImageView of the pager page the user sees. */
    public static ImageView shownPhoto(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.image_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (AppRun.isDrawn(page)) {
                View photo = page.findViewById(R.id.item_photo);
                return (ImageView) (photo != null ? photo : page.findViewById(R.id.image));
            }
        }
        throw new AssertionError("no page of the photo pager is drawn");
    }

    private static int photoRequests() {
        return (int) server.store().requests().stream().filter(q -> q.startsWith("GET ") && q.contains("uploads/")).count();
    }
}
