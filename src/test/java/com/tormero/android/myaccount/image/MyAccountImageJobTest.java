package com.tormero.android.myaccount.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import com.google.gson.JsonObject;
import com.tormero.R;
import com.tormero.android.testing.AppRun;
import com.tormero.android.testing.SignIn;
import com.tormero.stubserver.StubServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Profile and background photo: the routes accounts/profile_picture/update and accounts/background/update open
 * MyAccountImageActivity; a photo picked in the system picker (its result played here) is cropped and saved to the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAccountImageJobTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start().useAsApiBase();
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    /** Opens the route, picks a photo from the gallery, crops and saves it; returns the screen. */
    private static Activity pickCropAndSave(String route) throws Exception {
        return pickCropAndSave(route, 0);
    }

    /** As above, with a touch on one of the two previews (0: none) before the photo is picked. */
    private static Activity pickCropAndSave(String route, int preview) throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        // a gallery app is installed
        installed(new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"),
                "com.example.gallery", "Pick");

        Activity screen = AppRun.openLink("ouapp://tormero.com/" + route);
        assertTrue(String.valueOf(screen), screen instanceof MyAccountImageActivity);
        if (preview != 0) AppRun.tap(screen.findViewById(preview));
        AppRun.tap(screen.findViewById(R.id.select_photo));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, started.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return cropAndSave(screen);
    }

    /** The photo back on the screen is cropped and saved; returns the screen. */
    private static Activity cropAndSave(Activity screen) throws Exception {
        AppRun.settle(5);
        AppRun.shot(screen, "target/myaccount-image-crop.png");
        AppRun.tap(screen.findViewById(R.id.crop_button));
        AppRun.settle(10);
        AppRun.shot(screen, "target/myaccount-image-cropped.png");
        AppRun.tap(screen.findViewById(R.id.save_button));
        for (int i = 0; i < 50 && !screen.isFinishing(); i++) AppRun.settle(1);
        return screen;
    }

    /** An app of the given package takes the intent. */
    private static void installed(Intent intent, String packageName, String activity) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = packageName;
        app.activityInfo.name = packageName + "." + activity;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    @Test
    public void backgroundPhotoIsUploadedAndSet() throws Exception {
        Activity screen = pickCropAndSave("accounts/background/update");
        assertTrue(server.store().requests().toString(), screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject user = server.store().user(1);
        assertTrue(user.toString(), user.has("background_uuid"));
        byte[] saved = server.store().photo(user.get("background_uuid").getAsString());
        // the 200x120 photo cropped to the background's 5:2
        assertEquals(80, BitmapFactory.decodeByteArray(saved, 0, saved.length).getHeight());
        assertTrue(server.store().requests().stream().anyMatch(q -> q.contains("photos/generate_urls")));
    }

    @Test
    public void backgroundChosenOnTheProfileScreenIsCroppedToItsRatio() throws Exception {
        String before = String.valueOf(server.store().user(1).get("background_uuid"));
        Activity screen = pickCropAndSave("accounts/profile_picture/update", R.id.preview_profile_background);
        assertTrue(server.store().requests().toString(), screen.isFinishing());
        JsonObject user = server.store().user(1);
        assertTrue(user.toString(), user.has("background_uuid") && !before.equals(user.get("background_uuid").toString()));
        byte[] saved = server.store().photo(user.get("background_uuid").getAsString());
        // the background's 5:2, not the profile picture's 1:1 the screen started with
        assertEquals(80, BitmapFactory.decodeByteArray(saved, 0, saved.length).getHeight());
    }

    @Test
    public void profilePhotoIsUploadedAndSet() throws Exception {
        Activity screen = pickCropAndSave("accounts/profile_picture/update");
        assertTrue(server.store().requests().toString(), screen.isFinishing());
        JsonObject user = server.store().user(1);
        assertTrue(user.toString(), user.has("avatar_uuid"));
        assertTrue(server.store().photo(user.get("avatar_uuid").getAsString()).length > 0);
    }

    @Test
    public void profilePhotoTakenWithTheCameraIsUploadedAndSet() throws Exception {
        SignIn.as(server, "ana@example.com", "ana-pass-1");
        // a phone with a camera and a camera app, the camera permission granted
        installed(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), "com.example.camera", "Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        Activity screen = AppRun.openLink("ouapp://tormero.com/accounts/profile_picture/update");
        AppRun.tap(screen.findViewById(R.id.take_photo));
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        // The camera app runs in its own process: it can write only to a content Uri the app grants it
        // (a file Uri makes Android 7 and later refuse to start it).
        Uri output = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent());
        cropAndSave(screen);
        assertTrue(server.store().requests().toString(), screen.isFinishing());
        JsonObject user = server.store().user(1);
        assertTrue(user.toString(), user.has("avatar_uuid"));
        assertTrue(server.store().photo(user.get("avatar_uuid").getAsString()).length > 0);
    }
}
