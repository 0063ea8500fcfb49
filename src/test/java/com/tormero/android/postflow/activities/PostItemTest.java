package com.tormero.android.postflow.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.dto.ItemPostPhoto;
import com.tormero.android.location.ChangeLocationActivity;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.ServerCalls;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

/** Posting an item: the post flow as the bottom navigation's "Post" opens it, step by step, to the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** The Intent ActivityController.gotoPostItem("BottomNavMenuItem") builds. */
    private static Activity openPostFlow() throws Exception {
        return AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), PostFlowActivity.class)
                .putExtra("screenSource", "BottomNavMenuItem")
                .putExtra(PostFlowActivity.EXTRA_ITEM_POST, (Parcelable) null)
                .putExtra(PostFlowActivity.EXTRA_START_SCREEN, "PHOTO_TITLE"), 1);
    }

    /** Posts a bookshelf through each step as a user does; returns the stored listing. */
    private static JsonObject postABookshelf(String title) throws Exception {
        Activity activity = openPostFlow();
        AppRun.shot(activity, "target/post-1-photo-title.png");
        takePhoto(activity);
        AppRun.shot(activity, "target/post-1-photo-taken.png");
        // The add-photo tile shows beside the photo (the take/select buttons are gone now).
        assertTrue(AppRun.isDrawn(((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.photo_viewer_thumbnails)).getChildAt(1)));
        assertTrue(text(activity), text(activity).contains("Drag to reorder. Add 11 more photos"));
        type(activity.findViewById(R.id.itemTitle), title);
        next(activity);
        tapWhenShown(activity, "Home & Garden");
        AppRun.shot(activity, "target/post-2-category.png");
        type(activity.findViewById(R.id.itemDescription), "Five shelves, solid wood");
        next(activity);
        closeConditionPrompt(activity);
        AppRun.shot(activity, "target/post-3-price.png");
        type(activity.findViewById(R.id.itemPrice), "85");
        next(activity);
        AppRun.shot(activity, "target/post-4-delivery.png");
        setLocation(activity, "62701");
        AppRun.shot(activity, "target/post-4-delivery-located.png");
        next(activity);
        AppRun.shot(activity, "target/post-5-preview.png");
        assertTrue(text(activity), text(activity).contains(title));
        next(activity);
        runStartedServices();
        settle();
        AppRun.shot(activity, "target/post-6-confirmation.png");
        JsonObject posted = server.store().items().stream()
                .filter(item -> title.equals(item.get("title").getAsString())).findFirst().orElse(null);
        assertNotNull(server.store().requests().toString(), posted);
        return posted;
    }

    @Test
    public void postAnItemWithAPhoto() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        JsonObject posted = postABookshelf("Wooden bookshelf");

        // The server holds the new listing, with the photo it received, at the ZIP's place.
        assertEquals((long) server.store().userIdByEmail("ana@example.com"), posted.get("owner_id").getAsLong());
        assertEquals(85, posted.get("price").getAsInt());
        assertEquals(2, posted.get("category_id").getAsInt());
        assertEquals("Five shelves, solid wood", posted.get("description").getAsString());
        assertEquals("Springfield, IL", posted.get("location_name").getAsString());
        assertEquals(1, posted.getAsJsonArray("photos").size());
        assertNotNull(server.store().photo(posted.getAsJsonArray("photos").get(0).getAsString()));
    }

    @Test
    public void aPostNeedsAPhoto() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity activity = openPostFlow();
        type(activity.findViewById(R.id.itemTitle), "Wooden bookshelf");
        next(activity);
        // No photo taken: the step says so and stays.
        assertEquals(activity.getString(R.string.invalid_photo), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(AppRun.isDrawn(activity.findViewById(R.id.itemTitle)));
    }

    /** A photo dragged from the Files app's downloads, whose document id is "msf:42" as on recent Android, is refused. */
    @Test
    public void aDroppedDownloadWithAMediaIdIsRefused() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        ProviderInfo downloads = new ProviderInfo();
        downloads.authority = "com.android.providers.downloads.documents";
        downloads.packageName = "com.android.providers.downloads";
        downloads.name = DownloadsDocuments.class.getName();
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addOrUpdateProvider(downloads);
        packages.addIntentFilterForProvider(new ComponentName(downloads.packageName, downloads.name),
                new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        Robolectric.setupContentProvider(DownloadsDocuments.class, downloads.authority);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity activity = openPostFlow();
        View target = activity.findViewById(R.id.drag_and_drop_listening_view);
        Uri photo = DocumentsContract.buildDocumentUri(downloads.authority, "msf:42");
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        target.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP)
                .setClipData(ClipData.newRawUri("photo", photo)).build());
        settle();

        assertEquals(activity.getString(R.string.drag_and_drop_mismatch_file_type_error), ShadowToast.getTextOfLatestToast());
    }

    /** The Files app's downloads, as far as a drop asks: each document is a JPEG. */
    public static class DownloadsDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** An item posted as the app posts it (a ZIP for its place) is edited from its dashboard and saved. */
    @Test
    public void editAnItemPostedThroughTheApp() throws Exception {
        long id = ServerCalls.postedItem(server, "ana@example.com", "ana-pass-1", "Pine bookshelf", "62701");
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        int puts = puts(id);

        Activity dashboard = AppRun.openLink("ouapp://app/item/" + id + "/dashboard", 3);
        AppRun.waitForText(dashboard, "Pine bookshelf");
        AppRun.tap(dashboard, dashboard.getString(R.string.item_dashboard_action_button_edit));
        AppRun.settle(20);
        Intent edit = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PostFlowActivity.class.getName(), edit.getComponent().getClassName());
        Activity flow = AppRun.follow(edit, 1);
        EditText title = AppRun.fieldIn(flow.findViewById(R.id.itemTitle));
        assertEquals("Pine bookshelf", title.getText().toString());

        AppRun.type(title, "Pine bookshelf, four shelves");
        next(flow);
        tapWhenShown(flow, "Home & Garden");
        next(flow);
        closeConditionPrompt(flow);
        next(flow);
        next(flow); // the delivery step's "Save"
        runStartedServices();
        settle();
        AppRun.shot(flow, "target/post-edit-saved.png");

        assertEquals(text(flow), puts + 1, puts(id));
        JsonObject stored = server.store().item(id);
        assertEquals("Pine bookshelf, four shelves", stored.get("title").getAsString());
        assertEquals("Springfield, IL", stored.get("location_name").getAsString());
    }

    @Test
    public void postAVehicle() throws Exception {
        SignIn.as(server, "ben@example.com", "ben-pass-1");
        Activity activity = openPostFlow();
        takePhoto(activity);
        type(activity.findViewById(R.id.itemTitle), "Family car, low miles");
        next(activity);
        tapWhenShown(activity, "Cars & Trucks");
        // The vehicle fields show; year, make and model are picked one screen each, each step's result handed back.
        AppRun.tap(activity.findViewById(R.id.year_make_model));
        Activity step = activity;
        java.util.List<Activity> callers = new ArrayList<>();
        java.util.List<Intent> starts = new ArrayList<>();
        for (String choice : new String[] {"2015", "Ford", "F-150"}) {
            Intent started = shadowOf(step).getNextStartedActivity();
            assertEquals(YearMakeModelActivity.class.getName(), started.getComponent().getClassName());
            callers.add(step);
            starts.add(started);
            step = AppRun.follow(started, 1);
            AppRun.shot(step, "target/post-vehicle-" + choice + ".png");
            tapWhenShown(step, choice);
        }
        for (int i = callers.size() - 1; i >= 0; i--) {
            shadowOf(callers.get(i)).receiveResult(starts.get(i), shadowOf(step).getResultCode(), shadowOf(step).getResultIntent());
            settle();
            step = callers.get(i);
        }
        AppRun.shot(activity, "target/post-vehicle-category.png");
        assertTrue(text(activity), text(activity).contains("Year, make and model") && text(activity).contains("2015 Ford F-150"));
        // The style step: each trim heads its vehicles, and the vehicle picked is marked.
        AppRun.tap(activity.findViewById(R.id.style));
        Intent styleStart = shadowOf(activity).getNextStartedActivity();
        Activity styles = AppRun.follow(styleStart, 1);
        AppRun.waitForText(styles, "SuperCrew 4WD");
        AppRun.tap(styles, "SuperCrew 4WD");
        AppRun.shot(styles, "target/post-vehicle-style.png");
        View picked = (View) AppRun.findText(styles, "SuperCrew 4WD").getParent();
        assertTrue(AppRun.isDrawn(picked.findViewById(R.id.check_mark)));
        shadowOf(activity).receiveResult(styleStart, shadowOf(styles).getResultCode(), shadowOf(styles).getResultIntent());
        settle();
        assertTrue(text(activity), text(activity).contains("XLT SuperCrew 4WD"));
        // The VIN's camera button first explains scanning: the second card says where the VIN is.
        AppRun.tap(activity.findViewById(R.id.vin_camera_button));
        Activity vinExplainer = AppRun.follow(shadowOf(activity).getNextStartedActivity(), 1);
        AppRun.tap(vinExplainer, "Next");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRun.shot(vinExplainer, "target/post-vehicle-vin-explainer.png");
        String vinCard = AppRun.waitForText(vinExplainer, "Where to find the VIN");
        assertTrue(vinCard, vinCard.contains("17 letters and numbers") && vinCard.contains("Start scanning"));
        type(activity.findViewById(R.id.itemDescription), "One owner, tow package");
        next(activity);
        closeConditionPrompt(activity);
        type(activity.findViewById(R.id.itemPrice), "18500");
        next(activity);
        setLocation(activity, "62565");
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
        assertEquals("Shelbyville, IL", posted.get("location_name").getAsString());
    }

    /** The user drags the selected (cover) photo behind the other one, then picks that other one: only it is marked. */
    @Test
    public void aPhotoPickedAfterADragIsTheOnlyOneMarked() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity activity = openPostFlow();
        takePhotos(activity, Color.RED, Color.BLUE);
        RecyclerView thumbnails = activity.findViewById(R.id.photo_viewer_thumbnails);
        View red = thumbnails.getChildAt(0);
        View blue = thumbnails.getChildAt(1);
        drag(red, blue);
        assertEquals(blue, thumbnails.getLayoutManager().findViewByPosition(0));

        AppRun.tap(blue.findViewById(R.id.thumbnail_layout));
        AppRun.shot(activity, "target/post-1-photo-picked-after-drag.png");
        assertTrue(AppRun.isDrawn(blue.findViewById(R.id.thumbnail_tint)));
        assertFalse(AppRun.isDrawn(red.findViewById(R.id.thumbnail_tint)));
    }

    /** Upright, with the back camera's sensor turned 90 degrees as on phones: a tap on the preview's left, half way down, focuses the camera there. */
    @Test
    public void aTapOnTheCameraPreviewFocusesWhereTapped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera device = Camera.open(0);
        Camera.Parameters parameters = device.getParameters(); // the camera's own, shared by each open
        shadowOf(parameters).setMaxNumFocusAreas(1);
        device.release();
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        Activity flow = openPostFlow();
        AppRun.tap(flow, flow.getString(R.string.post_take_photo));
        settle();
        Activity camera = AppRun.follow(shadowOf(flow).getNextStartedActivity(), 1);
        View preview = camera.findViewById(R.id.camera_surface);
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) callback.surfaceCreated(surface); // as the system does
        settle();

        int[] at = middleOnWindow(preview);
        at[0] -= preview.getWidth() / 4;
        long down = android.os.SystemClock.uptimeMillis();
        touchEvent(preview.getRootView(), down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touchEvent(preview.getRootView(), down, MotionEvent.ACTION_UP, at[0], at[1]);
        settle();
        // The preview shows the sensor turned 90 degrees clockwise: the screen's left is the sensor's bottom.
        android.graphics.Rect focus = parameters.getFocusAreas().get(0).rect;
        assertEquals(focus.toString(), 0, focus.centerX(), 10);
        assertEquals(focus.toString(), 500, focus.centerY(), 10);
    }

    /** With the camera screen's tray full, the user drags the third photo up out of the tray and lets go: Done hands back the other eleven. */
    @Test
    public void aPhotoDraggedUpOutOfTheTrayIsDeleted() throws Exception {
        ArrayList<ItemPostPhoto> photos = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "tray-" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(jpeg)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(new ItemPostPhoto(UUID.randomUUID().toString(), Uri.fromFile(jpeg)));
        }
        // The Intent ActivityController.gotoCameraActivity builds.
        Activity camera = AppRun.follow(new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
                .putParcelableArrayListExtra("photoArrayKey", new ArrayList<>(photos)).putExtra("isEdit", false)
                .putExtra("maxPhotos", 12).putExtra("shouldReturnResultOnBackPressed", true), 1);
        RecyclerView tray = (RecyclerView) ((ViewGroup) camera.findViewById(R.id.photo_reorder)).getChildAt(0);
        tray.scrollToPosition(0);
        settle();
        int[] from = middleOnWindow(tray.getLayoutManager().findViewByPosition(2));
        View root = tray.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        touchEvent(root, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        Thread.sleep(300); // the app times the hold on the wall clock
        for (int step = 1; step <= 10; step++) { // up twice the tray's height, each step drawn
            touchEvent(root, down, MotionEvent.ACTION_MOVE, from[0], from[1] - tray.getHeight() * 2 * step / 10);
            AppRun.shot(camera, "target/camera-tray-drag.png");
        }
        touchEvent(root, down, MotionEvent.ACTION_UP, from[0], from[1] - tray.getHeight() * 2);
        for (int frame = 0; frame < 10; frame++) { // the photo's way back, drawn till it ends
            AppRun.shot(camera, "target/camera-tray-drag.png");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        AppRun.tap(camera, camera.getString(R.string.done));
        ArrayList<ItemPostPhoto> left = shadowOf(camera).getResultIntent().getParcelableArrayListExtra("photoArrayKey");
        photos.remove(2);
        assertEquals(photos, left);
    }

    private static int puts(long id) {
        int count = 0;
        for (String request : server.store().requests()) {
            if (request.startsWith("PUT ") && request.contains("item/" + id + "/")) count++;
        }
        return count;
    }

    /** Takes a photo: the camera screen (no camera on this host) hands back the photo it wrote. */
    private static void takePhoto(Activity activity) throws Exception {
        AppRun.tap(activity, activity.getString(R.string.post_take_photo));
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

    /** Takes photos of the given colours in one visit to the camera screen, which hands them back. */
    private static void takePhotos(Activity activity, int... colors) throws Exception {
        AppRun.tap(activity, activity.getString(R.string.post_take_photo));
        settle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        ArrayList<ItemPostPhoto> photos = new ArrayList<>();
        for (int color : colors) {
            File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "taken-" + Integer.toHexString(color) + ".jpg");
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(color);
            try (FileOutputStream out = new FileOutputStream(jpeg)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos.add(new ItemPostPhoto(UUID.randomUUID().toString(), Uri.fromFile(jpeg)));
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photoArrayKey", photos));
        settle();
    }

    /** A finger holds the view, then moves it onto the target, and lets go (through the window). */
    private static void drag(View view, View target) throws InterruptedException {
        int[] from = middleOnWindow(view);
        int[] to = middleOnWindow(target);
        to[0] += (to[0] - from[0]) / 2; // over the far half of the target, past the middle
        View root = view.getRootView();
        long down = android.os.SystemClock.uptimeMillis();
        touchEvent(root, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        Thread.sleep(300); // the app times the hold on the wall clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        for (int step = 0; step <= 10; step++) {
            touchEvent(root, down, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 10, from[1] + (to[1] - from[1]) * step / 10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        touchEvent(root, down, MotionEvent.ACTION_UP, to[0], to[1]);
        settle();
    }

    private static int[] middleOnWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[] {at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private static void touchEvent(View root, long down, int action, int x, int y) {
        MotionEvent event = MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The delivery step's location row opens the location screen; the user types a ZIP there and saves. */
    private static void setLocation(Activity activity, String zip) throws Exception {
        AppRun.tap(activity.findViewById(R.id.change_location));
        settle();
        Intent change = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChangeLocationActivity.class.getName(), change.getComponent().getClassName());
        Activity picker = AppRun.follow(change, 1);
        AppRun.shot(picker, "target/post-4-location.png");
        type(picker.findViewById(R.id.zipCodeEntry), zip);
        AppRun.tap(picker.findViewById(R.id.saveLocation));
        AppRun.settle();
        assertTrue(text(picker), picker.isFinishing());
        shadowOf(activity).receiveResult(change, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Scrolls the text box into view, as the user would, and types into it. */
    private static void type(View box, String text) {
        AppRun.type(AppRun.fieldIn(box), text);
    }

    /** The step's footer button ("Next", then "Post item"). */
    private static void next(Activity activity) {
        AppRun.tap(activity.findViewById(R.id.footer_button));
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
    private static void closeConditionPrompt(Activity activity) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                AppRun.tap(((androidx.fragment.app.DialogFragment) f).getDialog().findViewById(R.id.dialog_pos_button));
                settle();
                next(activity);
                return;
            }
        }
    }

    /** Taps the drawn text once the server's answer has put it on screen. */
    private static void tapWhenShown(Activity activity, String label) {
        for (int tries = 0; AppRun.findText(activity, label) == null && tries < 10; tries++) {
            settle(); // while the server's answer comes back
        }
        AppRun.tap(activity, label);
        settle();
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
        return AppRun.visibleText(activity.getWindow().getDecorView(), new StringBuilder()).toString();
    }
}
