package com.tormero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.TurboReactPackage;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.tormero.billing.IABNativeModule;
import com.tormero.ewallets.SamsungPayNativeModule;
import com.tormero.geolocation.OUGeolocationModule;
import com.tormero.googlead.ReactGoogleAdModule;
import com.tormero.notification.PushNotificationManagerModule;
import com.tormero.ougoogleadcomponent.NativeCustomFormatAdWrapper;
import com.tormero.oucameraroll.CameraRollModule;
import com.tormero.ougoogleadmanager.GoogleAdsPreferences;
import com.tormero.ougoogleadmanager.OUGoogleAdManager;
import com.tormero.photoupload.OUPhotoUploadModule;
import com.tormero.push.TormeRoFirebaseMessagingService;
import com.tormero.signinwithapple.SignInWithAppleNativeModule;
import com.tormero.stripe.StripeNativeModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Does the React Native host's part: builds a ReactApplicationContext, asks MainApplication's
 * packages for their modules and calls their {@code @ReactMethod}s as the JS bridge would.
 */
@RunWith(RobolectricTestRunner.class)
public class RNShellModulesTest {

    private final ReactApplicationContext reactContext =
            new ReactApplicationContext(RuntimeEnvironment.getApplication());

    /**
     * The module JS would get: asks each package MainApplication's ReactNativeHost lists (its
     * getPackages is protected, hence the reflection) for its modules.
     */
    @SuppressWarnings("unchecked")
    private <T extends NativeModule> T module(Class<T> type) throws Exception {
        ReactNativeHost host = new MainApplication().getReactNativeHost();
        Method getPackages = ReactNativeHost.class.getDeclaredMethod("getPackages");
        getPackages.setAccessible(true);
        for (ReactPackage reactPackage : (List<ReactPackage>) getPackages.invoke(host)) {
            if (reactPackage instanceof TurboReactPackage) {
                continue; // React Native's own modules, which the host looks up one by one
            }
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                if (type.isInstance(module)) {
                    return type.cast(module);
                }
            }
        }
        throw new AssertionError(type.getSimpleName() + " not registered");
    }

    @Test
    public void markingAnAlertReadRemovesOnlyItsNotification() throws Exception {
        TormeRoFirebaseMessagingService fcm = Robolectric.setupService(TormeRoFirebaseMessagingService.class);
        for (String alertId : new String[] {"a7", "b9"}) {
            fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                    .addData("type", "standard").addData("title", "Offer " + alertId).addData("body", "New offer")
                    .addData("action_path", "/offers").addData("alert_id", alertId).build());
        }

        module(PushNotificationManagerModule.class).markNotificationsReadWithId("a7");

        NotificationManager manager = (NotificationManager) reactContext.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getActiveNotifications().length);
        assertEquals("b9", shadowOf(manager).getActiveNotifications()[0].getNotification().extras.getString("alert_id"));
    }

    @Test
    public void adsPreferencesWithACcpaOptOutSetTheRestrictedDataFlag() throws Exception {
        module(OUGoogleAdManager.class).setGoogleAdsPreferences(
                JavaOnlyMap.of("googlePPID", "ppid-1", "optOutCCPA", true, "optOutPPID", false));

        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(reactContext)
                .getInt(GoogleAdsPreferences.GAD_RDP_STORAGE_KEY, 0));
        assertEquals(false, GoogleAdsPreferences.INSTANCE.getShouldIncludePPID());
    }

    @Test
    public void loadingAnAdBeforeConfigureIsRejected() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module(OUGoogleAdManager.class).loadAd(JavaOnlyMap.of("adUnitId", "/123/feed"), promise);
        assertEquals("rejected OUGoogleAdManager error: OUGoogleAdManager not configured!", promise.await());
    }

    @Test
    public void configuringWithAMapThatFailsToParseIsRejected() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module(OUGoogleAdManager.class).configure(JavaOnlyMap.of("cacheSize", 10), promise);
        assertEquals("rejected OUGoogleAdManager error: failed parsing", promise.await());
    }

    @Test
    public void prefetchingABannerAtALocationWithoutAccuracy() throws Exception {
        module(ReactGoogleAdModule.class).fetchGoogleAds(JavaOnlyArray.of(JavaOnlyMap.of(
                "clientId", "/123/feed", "adSize", "banner",
                "location", JavaOnlyMap.of("latitude", 37.77, "longitude", -122.42))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A custom-format ad moved to another slot (detached, attached again) shows its layout once. */
    @Test
    public void aCustomNativeAdAttachedAgainShowsItsLayoutOnce() throws Exception {
        NativeCustomFormatAd ad = new NativeCustomFormatAd() {
            @Override public String getCustomFormatId() { return "12196763"; } // the direct-sold banner format
            @Override public CharSequence getText(String assetName) { return null; }
            @Override public NativeAd.Image getImage(String assetName) { return null; }
            @Override public void recordImpression() { }
            @Override public void performClick(String assetName) { }
        };
        NativeCustomFormatAdWrapper wrapper = new NativeCustomFormatAdWrapper(reactContext, ad);
        FrameLayout slot = new FrameLayout(reactContext);
        Robolectric.setupActivity(Activity.class).setContentView(slot);
        slot.addView(wrapper);
        slot.removeView(wrapper);
        slot.addView(wrapper);
        assertEquals(1, wrapper.getChildCount());
    }

    @Test
    public void photoUploadPutsTheFileToThePreSignedUrl() throws Exception {
        AtomicReference<String> received = new AtomicReference<>();
        HttpServer s3 = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s3.createContext("/bucket/photo.jpg", exchange -> {
            try (InputStream body = exchange.getRequestBody()) {
                received.set(exchange.getRequestMethod() + " " + new String(body.readAllBytes()));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        s3.start();
        try {
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), "jpeg-bytes".getBytes());
            String url = "http://127.0.0.1:" + s3.getAddress().getPort() + "/bucket/photo.jpg?X-Amz-Signature=abc";
            RecordingPromise promise = new RecordingPromise();

            module(OUPhotoUploadModule.class).upload(
                    JavaOnlyMap.of("s3PreSignedUrl", url, "filePath", photo.getPath()), promise);

            assertEquals("success", promise.await());
            assertEquals("PUT jpeg-bytes", received.get());
        } finally {
            s3.stop(0);
        }
    }

    @Test
    public void photoUploadRejectsAMissingFileWithoutUploading() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module(OUPhotoUploadModule.class).upload(
                JavaOnlyMap.of("s3PreSignedUrl", "http://127.0.0.1:9/x", "filePath", "/no/such/photo.jpg"), promise);
        assertTrue(promise.await().startsWith("rejected: File doesn't exist"));
    }

    @Test
    public void croppingPastThePhotosEdgeIsRejected() throws Exception {
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecordingPromise promise = new RecordingPromise();
        module(CameraRollModule.class).cropPhoto(JavaOnlyMap.of("uri", Uri.fromFile(photo).toString(),
                "x", 20.0, "y", 0.0, "width", 40.0, "height", 30.0, "directoryPath", "post_flow"), promise);
        assertTrue(promise.await().startsWith("rejected E_CROP_PHOTO"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy shadow decodes any bytes to a picture
    public void rotatingAFileThatIsNoPhotoIsRejected() throws Exception {
        File notAPhoto = notAPhoto();
        RecordingPromise promise = new RecordingPromise();
        module(CameraRollModule.class).rotatePhoto(JavaOnlyMap.of("uri", Uri.fromFile(notAPhoto).toString(),
                "rotationDegree", 90.0, "directoryPath", "post_flow"), promise);
        assertEquals("rejected E_ROTATE_PHOTO: Could not decode source image", promise.await());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy shadow decodes any bytes to a picture
    public void theSizeOfAFileThatIsNoPhotoIsRejected() throws Exception {
        File notAPhoto = notAPhoto();
        RecordingPromise promise = new RecordingPromise();
        module(CameraRollModule.class).getImageSize(Uri.fromFile(notAPhoto).toString(), promise);
        assertTrue(promise.await().startsWith("rejected: Could not decode image"));
    }

    /** A file named like a photo that holds text. */
    private static File notAPhoto() throws Exception {
        File notAPhoto = File.createTempFile("notes", ".jpg");
        Files.write(notAPhoto.toPath(), "shopping list".getBytes());
        return notAPhoto;
    }

    @Test
    public void stripeRejectsTokensBeforeInitialize() throws Exception {
        StripeNativeModule stripe = module(StripeNativeModule.class);
        RecordingPromise promise = new RecordingPromise();
        stripe.tokenizeCard(JavaOnlyMap.of("number", "4242424242424242", "exp_month", 12.0, "exp_year", 2030.0), promise);
        assertEquals("rejected STRIPE_NOT_INITIALIZED: initialize must be called first", promise.await());
    }

    @Test
    public void geocodingABlankAddressIsRejected() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module(OUGeolocationModule.class).geocodeAddress("  ", promise);
        assertEquals("rejected E_GEOLOCATION_ADDRESS_NOT_FOUND: address not found", promise.await());
    }

    @Test
    public void samsungPayRefusesAPaymentBeforeItIsInitialized() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module(SamsungPayNativeModule.class).payWithSamsung(JavaOnlyMap.of("totalAmount", JavaOnlyMap.of("value", "25.00")), "tx-1", promise);
        assertEquals("rejected SAMSUNG_PAY: ", promise.await());
    }

    @Test
    public void billingPurchaseNeedsAnActivity() throws Exception {
        IABNativeModule billing = module(IABNativeModule.class);
        RecordingPromise promise = new RecordingPromise();
        billing.purchase("promote_7_days", "inAppPurchase", "L42", true, promise);
        assertEquals("rejected 5: No activity to show the purchase in", promise.await());
    }

    @Test
    public void signInWithAppleWithoutAnActivityIsRejected() throws Exception {
        RecordingPromise promise = new RecordingPromise();
        module(SignInWithAppleNativeModule.class).signInWithApple(JavaOnlyArray.of("name", "email"),
                "com.tormero.signin", "state-1", "https://tormero.com/apple/callback", promise);
        assertEquals("rejected : Could not launch sign in dialog. Try again later.", promise.await());
    }

    @Test
    public void signInWithAppleWaitsThroughARotation() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        reactContext.onHostResume(screen.get());
        RecordingPromise promise = new RecordingPromise();
        module(SignInWithAppleNativeModule.class).signInWithApple(JavaOnlyArray.of("name", "email"),
                "com.tormero.signin", "state-1", "https://tormero.com/apple/callback", promise);
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag(SignInWithAppleNativeModule.NAME);
        assertTrue(dialog.getDialog().isShowing());
        assertNull("settled by the rotation", promise.answer);
        dialog.getDialog().cancel(); // the user backs out
        assertEquals("null", promise.await());
    }

    /**
     * Keeps the first answer as text: the resolved value, or "rejected CODE: message".
     */
    static class RecordingPromise implements Promise {
        private final CountDownLatch done = new CountDownLatch(1);
        private volatile String answer;

        String await() throws InterruptedException {
            // an answer the module takes on the main thread (as Retrofit's callbacks on Android) runs as the looper idles
            for (int i = 0; i < 100 && !done.await(100, TimeUnit.MILLISECONDS); i++) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue("promise not settled", done.getCount() == 0);
            return answer;
        }

        private void settle(String value) {
            if (done.getCount() > 0) {
                answer = value;
                done.countDown();
            }
        }

        private void fail(String code, String message, Throwable throwable) {
            String text = message != null ? message : throwable != null ? throwable.getMessage() : null;
            settle(code != null ? "rejected " + code + ": " + text : "rejected: " + text);
        }

        @Override public void resolve(Object value) { settle(String.valueOf(value)); }
        @Override public void reject(String code, String message) { fail(code, message, null); }
        @Override public void reject(String code, Throwable throwable) { fail(code, null, throwable); }
        @Override public void reject(String code, String message, Throwable throwable) { fail(code, message, throwable); }
        @Override public void reject(Throwable throwable) { fail(null, null, throwable); }
        @Override public void reject(Throwable throwable, WritableMap userInfo) { fail(null, null, throwable); }
        @Override public void reject(String code, WritableMap userInfo) { fail(code, null, null); }
        @Override public void reject(String code, Throwable throwable, WritableMap userInfo) { fail(code, null, throwable); }
        @Override public void reject(String code, String message, WritableMap userInfo) { fail(code, message, null); }
        @Override public void reject(String code, String message, Throwable throwable, WritableMap userInfo) { fail(code, message, throwable); }
        @Override public void reject(String message) { fail(null, message, null); }
    }
}
