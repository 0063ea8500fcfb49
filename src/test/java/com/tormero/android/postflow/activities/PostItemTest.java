package com.tormero.android.postflow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.UUID;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Posting an item: the post flow as the bottom navigation's "Post" opens it, step by step, to the server. */
@RunWith(RobolectricTestRunner.class)
public class PostItemTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    /** Each test is a fresh start of the app: its once-a-day start-up load (categories, vehicles) runs again */
    @org.junit.Before
    public void freshProcess() throws Exception {
        AppRun.startUpLoadRanOn(null);
    }

    /** Lets the app's last answers land, then signs out and leaves a fresh start for the next test class. */
    @org.junit.After
    public void signOut() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
        SignIn.out();
        freshProcess();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @Test
    public void postAnItemWithAPhoto() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        // The Intent ActivityController.gotoPostItem("BottomNavMenuItem") builds.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra("screenSource", "BottomNavMenuItem")
                .putExtra(PostFlowActivity.EXTRA_ITEM_POST, (Parcelable) null)
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "PHOTO_TITLE");
        PostFlowActivity activity = Robolectric.buildActivity(PostFlowActivity.class, intent).setup().visible().get();
        settle();
        assertNotNull(text(activity), activity.findViewById(R.id.itemTitle));

        takePhoto(activity);
        ((com.tormero.android.views.TormeRoEditText) activity.findViewById(R.id.itemTitle)).setText("Wooden bookshelf");
        next(activity);
        clickText(activity, "Home & Garden");
        ((com.tormero.android.views.TormeRoEditText) activity.findViewById(R.id.itemDescription)).setText("Five shelves, solid wood");
        next(activity);
        closeConditionPrompt(activity);
        ((com.tormero.android.views.TormeRoEditText) activity.findViewById(R.id.itemPrice)).setText("85");
        next(activity);
        // Set location: the change-location screen hands back the zip the user typed.
        activity.findViewById(R.id.change_location).performClick();
        settle();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no change-location screen", change);
        shadowOf(activity).receiveResult(change, Activity.RESULT_OK,
                new Intent().putExtra("location", new com.tormero.android.utils.dpo.TormeRoLocation("62701")));
        settle();
        next(activity);
        assertTrue(text(activity), text(activity).contains("Wooden bookshelf"));
        next(activity);
        runStartedServices();
        settle();

        // The server holds the new listing, with the photo it received.
        JsonObject posted = null;
        for (JsonObject item : server.store().items()) {
            if ("Wooden bookshelf".equals(item.get("title").getAsString())) {
                posted = item;
            }
        }
        assertNotNull(server.store().requests().toString(), posted);
        assertEquals((long) server.store().userIdByEmail("ana@example.com"), posted.get("owner_id").getAsLong());
        assertEquals(85, posted.get("price").getAsInt());
        assertEquals(2, posted.get("category_id").getAsInt());
        assertEquals("Five shelves, solid wood", posted.get("description").getAsString());
        assertEquals(1, posted.getAsJsonArray("photos").size());
        assertNotNull(server.store().photo(posted.getAsJsonArray("photos").get(0).getAsString()));
    }

    @Test
    public void aPostNeedsAPhoto() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra("screenSource", "BottomNavMenuItem")
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "PHOTO_TITLE");
        PostFlowActivity activity = Robolectric.buildActivity(PostFlowActivity.class, intent).setup().visible().get();
        settle();
        ((com.tormero.android.views.TormeRoEditText) activity.findViewById(R.id.itemTitle)).setText("Wooden bookshelf");
        next(activity);
        // No photo taken: the step says so and stays.
        assertEquals(activity.getString(R.string.invalid_photo), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.itemTitle));
    }

    @Test
    public void editAPostedItem() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        // As EditStartingController does: the seller's item from the server, made into a post, then the Intent of
        // ActivityController.gotoEditItem.
        com.tormero.android.dagger.ApplicationComponent app =
                ((com.tormero.android.application.TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent();
        com.tormero.android.dto.ItemPost post = new com.tormero.android.dto.ItemPost(
                app.itemViewMyOffersService().getItemInfo(104, null).toBlocking().first().getItem());
        post.setIsEdit(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra("screenSource", "ItemDetail")
                .putExtra(PostFlowActivity.EXTRA_ITEM_POST, (Parcelable) post)
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "PHOTO_TITLE");
        PostFlowActivity activity = Robolectric.buildActivity(PostFlowActivity.class, intent).setup().visible().get();
        settle();
        com.tormero.android.views.TormeRoEditText title = activity.findViewById(R.id.itemTitle);
        assertEquals("Winter jacket, size M", title.getText().toString());

        title.setText("Winter jacket, size M, navy");
        next(activity);
        clickText(activity, "Clothing & Shoes");
        next(activity);
        closeConditionPrompt(activity);
        next(activity);
        next(activity);
        runStartedServices();
        settle();

        JsonObject stored = server.store().item(104);
        assertEquals("Winter jacket, size M, navy", stored.get("title").getAsString());
        assertEquals(4, stored.get("category_id").getAsInt());
    }

    @Test
    public void postAVehicle() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra("screenSource", "BottomNavMenuItem")
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "PHOTO_TITLE");
        PostFlowActivity activity = Robolectric.buildActivity(PostFlowActivity.class, intent).setup().visible().get();
        settle();
        takePhoto(activity);
        ((com.tormero.android.views.TormeRoEditText) activity.findViewById(R.id.itemTitle)).setText("Family car, low miles");
        next(activity);
        clickText(activity, "Cars & Trucks");
        // The vehicle fields show; year, make and model are picked one screen each, each step's result handed back.
        activity.findViewById(R.id.year_make_model).performClick();
        Activity step = activity;
        java.util.List<Activity> callers = new ArrayList<>();
        java.util.List<Intent> starts = new ArrayList<>();
        for (String choice : new String[] {"2015", "Ford", "F-150"}) {
            Intent started = shadowOf(step).getNextStartedActivity();
            assertEquals(YearMakeModelActivity.class.getName(), started.getComponent().getClassName());
            callers.add(step);
            starts.add(started);
            step = Robolectric.buildActivity(YearMakeModelActivity.class, started).setup().visible().get();
            clickText(step, choice);
        }
        for (int i = callers.size() - 1; i >= 0; i--) {
            shadowOf(callers.get(i)).receiveResult(starts.get(i), shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
            settle();
            step = callers.get(i);
        }
        assertTrue(text(activity), text(activity).contains("2015 Ford F-150"));
        ((com.tormero.android.views.TormeRoEditText) activity.findViewById(R.id.itemDescription)).setText("One owner, tow package");
        next(activity);
        closeConditionPrompt(activity);
        ((com.tormero.android.views.TormeRoEditText) activity.findViewById(R.id.itemPrice)).setText("18500");
        next(activity);
        activity.findViewById(R.id.change_location).performClick();
        settle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("location", new com.tormero.android.utils.dpo.TormeRoLocation("62701")));
        settle();
        next(activity);
        next(activity);
        runStartedServices();
        settle();

        JsonObject posted = server.store().items().stream()
                .filter(item -> "Family car, low miles".equals(item.get("title").getAsString())).findFirst().orElse(null);
        assertNotNull(server.store().requests().toString(), posted);
        assertEquals(19, posted.get("category_id").getAsInt());
        assertEquals("2015", posted.get("vehicle_year").getAsString());
        assertEquals("Ford", posted.get("vehicle_make").getAsString());
        assertEquals("F-150", posted.get("vehicle_model").getAsString());
    }

    /** Takes a photo: the camera screen hands back the photo it wrote. */
    private static void takePhoto(PostFlowActivity activity) throws Exception {
        activity.findViewById(R.id.addPhoto).performClick();
        settle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "taken.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<ItemPostPhoto> photos = new ArrayList<>();
        photos.add(new ItemPostPhoto(UUID.randomUUID().toString(), Uri.fromFile(jpeg)));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photoArrayKey", photos));
        settle();
    }

    private static void next(Activity activity) {
        activity.findViewById(R.id.footer_button).performClick();
        settle();
    }

    /** Runs the services the app started (the photo upload), as the system would. */
    private static void runStartedServices() {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(com.tormero.android.postflow.services.PhotosUploadService.class.getName())) {
                Robolectric.buildService(com.tormero.android.postflow.services.PhotosUploadService.class, started).create().startCommand(0, 1);
            }
            settle();
        }
    }

    /** Until a first post, the app asks once to check the condition slider; the user closes it and goes on. */
    private static void closeConditionPrompt(PostFlowActivity activity) {
        androidx.fragment.app.DialogFragment prompt = dialog(activity);
        if (prompt != null) {
            prompt.getDialog().findViewById(R.id.dialog_pos_button).performClick();
            settle();
            next(activity);
        }
    }

    private static androidx.fragment.app.DialogFragment dialog(PostFlowActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) {
                return (androidx.fragment.app.DialogFragment) f;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    private static void clickText(Activity activity, String label) {
        View v = find(activity.getWindow().getDecorView(), label);
        for (int tries = 0; v == null && tries < 10; tries++) {
            settle(); // while the server's answer comes back
            v = find(activity.getWindow().getDecorView(), label);
        }
        assertNotNull(label + " not on screen:\n" + text(activity), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        settle();
    }

    private static View find(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void settle() {
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String text(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(v.getClass().getSimpleName()).append(": ").append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
