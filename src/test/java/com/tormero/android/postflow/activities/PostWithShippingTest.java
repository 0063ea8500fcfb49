package com.tormero.android.postflow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dto.Category;
import com.tormero.android.dto.ItemPost;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Posting an item that ships: the start-up load's posting info gives the delivery step its parcel sizes. The earlier
 * steps (PostItemTest walks them) are filled in: the flow opens on its delivery step, as ActivityController.goToPostFlowScreen
 * starts it with a post, and the seller's last post place is the app's cached "post" location.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostWithShippingTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start().useAsApiBase();
        AppRun.startUpLoadRanOn(null);
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @After
    public void signOut() throws Exception {
        LeanplumConstants.sellerSideShipping = false;
        AppRun.settle();
        SignIn.out();
        AppRun.startUpLoadRanOn(null);
    }

    @Test
    public void postAnItemThatShipsInTheChosenParcelSize() throws Exception {
        LeanplumConstants.sellerSideShipping = true; // the remote config variable "Enable Seller Side Shipping"
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity activity = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra("screenSource", "BottomNavMenuItem")
                .putExtra(PostFlowActivity.EXTRA_ITEM_POST, (Parcelable) deskLamp())
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "DELIVERY"), 1);
        AppRun.waitForText(activity, "62701");
        AppRun.shot(activity, "target/post-shipping-delivery.png");

        AppRun.tap(activity.findViewById(R.id.shipping_checkbox));
        String delivery = AppRun.waitForText(activity, "5–20 lb");
        AppRun.shot(activity, "target/post-shipping-parcels.png");
        assertTrue(delivery, delivery.contains("Medium") && delivery.contains("5–20 lb"));
        assertTrue(delivery, delivery.contains("Sellers pay a 10% fee") && delivery.contains("Next"));
        next(activity); // no parcel size chosen: the step says so below the sizes, the terms line moved down under it
        AppRun.shot(activity, "target/post-shipping-no-size.png");
        View band = AppRun.findText(activity, activity.getString(R.string.shipping_weight_range_error));
        assertNotNull(AppRun.visibleText(activity.getWindow().getDecorView(), new StringBuilder()).toString(), band);
        assertTrue("band over the parcel sizes", top(band) >= bottom(activity.findViewById(R.id.item_shipping_weight_recycler_view)));
        assertTrue("band over the terms line", top(activity.findViewById(R.id.shipping_terms_of_service_disclaimer)) >= bottom(band));
        AppRun.tap(activity, "Small");
        next(activity);
        next(activity);
        runStartedServices();
        String done = activity.getString(R.string.shipping_confirmation_subtitle_shipping); // once the server has the item
        String text = AppRun.waitForText(activity, done);
        assertTrue(text, text.contains(done));

        JsonObject posted = server.store().items().stream()
                .filter(item -> "Wooden desk lamp".equals(item.get("title").getAsString())).findFirst().orElse(null);
        assertNotNull(server.store().requests().toString(), posted);
        assertTrue(posted.get("shipping_enabled").getAsBoolean());
        assertEquals("small", posted.get("shipping_parcel_id").getAsString());
    }

    /** The post as the photo, category and price steps leave it, with a photo the camera wrote; Ana last posted at 62701. */
    private static ItemPost deskLamp() throws Exception {
        ApplicationComponent component = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        component.exposeLocationRepo().saveCacheLocation(new TormeRoLocation("62701"), "post");
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lamp.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ItemPost post = new ItemPost(component.gateHelper(), component.exposeCurrentUserRepo());
        ArrayList<ItemPostPhoto> photos = new ArrayList<>();
        photos.add(new ItemPostPhoto(UUID.randomUUID().toString(), Uri.fromFile(jpeg)));
        post.setItemPostPhotos(photos);
        post.setTitle("Wooden desk lamp");
        Category category = new Category();
        category.setId(2);
        category.setName("Home & Garden");
        post.setCategory(category);
        post.setCondition(40);
        post.setDescription("Works, warm light");
        post.setPrice(40.0);
        post.setListingType(2);
        return post;
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    private static int bottom(View view) {
        return top(view) + view.getHeight();
    }

    private static void next(Activity activity) throws Exception {
        AppRun.tap(activity.findViewById(R.id.footer_button));
        AppRun.settle();
    }

    /** Runs the photo upload service the app started, as the system would. */
    private static void runStartedServices() throws Exception {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(com.tormero.android.postflow.services.PhotosUploadService.class.getName())) {
                Robolectric.buildService(com.tormero.android.postflow.services.PhotosUploadService.class, started).create().startCommand(0, 1);
            }
            AppRun.settle();
        }
    }
}
