package com.tormero.android.postflow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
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

/** Posting an item that ships: the start-up load's posting info gives the delivery step its parcel sizes. */
@RunWith(RobolectricTestRunner.class)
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
        // As the bottom navigation's "Post" opens it (ActivityController.gotoPostItem); its start-up load asks for the posting info.
        PostFlowActivity activity = (PostFlowActivity) AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra("screenSource", "BottomNavMenuItem")
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "PHOTO_TITLE"), 1);

        takePhoto(activity);
        AppRun.type(field(activity, R.id.itemTitle), "Wooden desk lamp");
        next(activity);
        AppRun.waitForText(activity, "Home & Garden");
        AppRun.tap(activity, "Home & Garden");
        AppRun.settle();
        AppRun.type(field(activity, R.id.itemDescription), "Works, warm light");
        next(activity);
        androidx.fragment.app.DialogFragment prompt = conditionPrompt(activity);
        if (prompt != null) { // until a first post, the app asks once to check the condition slider
            AppRun.tap(prompt.getDialog().findViewById(R.id.dialog_pos_button));
            AppRun.settle();
            next(activity);
        }
        AppRun.type(field(activity, R.id.itemPrice), "40");
        next(activity);

        // Delivery: the location screen, then shipping in the smallest parcel size.
        AppRun.tap(activity.findViewById(R.id.change_location));
        Intent change = shadowOf(activity).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(com.tormero.android.location.ChangeLocationActivity.class, change).setup().visible().get();
        AppRun.type(field(picker, R.id.zipCodeEntry), "62701");
        AppRun.tap(picker.findViewById(R.id.saveLocation));
        AppRun.settle();
        shadowOf(activity).receiveResult(change, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppRun.settle();
        AppRun.tap(activity.findViewById(R.id.shipping_checkbox));
        AppRun.settle();
        String delivery = AppRun.waitForText(activity);
        assertTrue(delivery, delivery.contains("Medium") && delivery.contains("5–20 lb"));
        assertTrue(delivery, delivery.contains("Sellers pay a 10% fee") && delivery.contains("Next"));
        AppRun.tap(activity, "Small");
        next(activity);
        next(activity);
        runStartedServices();
        AppRun.settle();
        assertTrue(AppRun.waitForText(activity).contains("Wooden desk lamp")); // the confirmation

        JsonObject posted = server.store().items().stream()
                .filter(item -> "Wooden desk lamp".equals(item.get("title").getAsString())).findFirst().orElse(null);
        assertNotNull(server.store().requests().toString(), posted);
        assertTrue(posted.get("shipping_enabled").getAsBoolean());
        assertEquals("small", posted.get("shipping_parcel_id").getAsString());
    }

    /** Takes a photo: the camera screen hands back the photo it wrote. */
    private static void takePhoto(PostFlowActivity activity) throws Exception {
        AppRun.tap(activity.findViewById(R.id.addPhoto));
        AppRun.settle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "lamp.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<ItemPostPhoto> photos = new ArrayList<>();
        photos.add(new ItemPostPhoto(UUID.randomUUID().toString(), Uri.fromFile(jpeg)));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photoArrayKey", photos));
        AppRun.settle();
    }

    /** The text box of a form field (a TormeRoEditText holds an EditText). */
    private static TextView field(Activity screen, int id) {
        android.view.View v = screen.findViewById(id);
        while (!(v instanceof android.widget.EditText)) {
            v = ((android.view.ViewGroup) v).getChildAt(indexOfEditText((android.view.ViewGroup) v));
        }
        return (TextView) v;
    }

    private static int indexOfEditText(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof android.widget.EditText
                    || child instanceof android.view.ViewGroup && indexOfEditText((android.view.ViewGroup) child) >= 0) {
                return i;
            }
        }
        return -1;
    }

    private static void next(Activity activity) throws Exception {
        AppRun.tap(activity.findViewById(R.id.footer_button));
        AppRun.settle();
    }

    private static androidx.fragment.app.DialogFragment conditionPrompt(PostFlowActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                return (androidx.fragment.app.DialogFragment) f;
            }
        }
        return null;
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
