package com.tormero.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import com.google.android.material.textfield.TextInputLayout;
import com.tormero.R;
import com.tormero.android.activities.DeeplinkRouterActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.search.adapter.SearchAdapter;
import com.tormero.android.search.results.ItemResult;
import com.tormero.android.streams.AblyProvider;
import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.ChannelState;
import io.ably.lib.realtime.ConnectionState;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Runs screens the way Android does: each Activity a screen starts is built in turn, with time for its network answers. */
public final class AppRun {

    private AppRun() {
    }

    /** Titles of the items the search feed holds a tile for. */
    public static Set<String> shownItemTitles(Activity screen) {
        RecyclerView feed = screen.findViewById(R.id.searchResultsRecyclerViewWithProgressBar)
                .findViewById(R.id.recycler_view);
        SearchAdapter adapter = (SearchAdapter) feed.getAdapter();
        Set<String> titles = new TreeSet<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            Object value = adapter.getElement(i).getValue();
            if (value instanceof ItemResult) {
                titles.add(((ItemResult) value).getItem().getTitle());
            }
        }
        return titles;
    }

    /** Opens a link through DeeplinkRouterActivity and follows each screen it starts. */
    public static Activity openLink(String link) throws Exception {
        return openLink(link, 6);
    }

    /** As {@link #openLink(String)}, building at most hops screens. */
    public static Activity openLink(String link, int hops) throws Exception {
        return follow(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class), hops);
    }

    /** Builds each Activity the previous one starts, as the system would, until one starts no other. */
    public static Activity follow(Intent intent) throws Exception {
        return follow(intent, 6);
    }

    /** As {@link #follow(Intent)}, building at most hops screens. */
    public static Activity follow(Intent intent, int hops) throws Exception {
        deviceHasWebView();
        Activity current = null;
        for (int hop = 0; hop < hops && intent != null && intent.getComponent() != null; hop++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            declinePermissionPrompt(current);
            intent = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** As on a device without Play services: the system WebView is installed (the app checks for it before opening a web page). */
    private static void deviceHasWebView() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(webView);
        // no Play services here: binding their advertising-id service fails at once, as on such a device
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
    }

    /** The user answers a runtime permission prompt (location on the search screen) with "deny". */
    public static void declinePermissionPrompt(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            int[] denied = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Lets the screen's network answers arrive (about three seconds) and returns its visible text. */
    public static String waitForText(Activity screen) throws InterruptedException {
        return waitForText(screen, null);
    }

    /** The screen's visible text once it holds expected (or after ~10 s); with expected null, after ~3 s. */
    public static String waitForText(Activity screen, String expected) throws InterruptedException {
        String text = "";
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            text = visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString();
            if (expected == null ? i >= 30 : text.contains(expected)) break;
            Thread.sleep(100);
        }
        return text;
    }

    /** Idles the main looper while network answers come back (about 1.5 s). */
    public static void settle() throws InterruptedException {
        settle(15);
    }

    /** The user leaves the screen and comes back to it: pause, stop, restart, start, resume, as Android calls them. */
    public static void leaveAndComeBack(Activity screen) throws InterruptedException {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
        settle();
    }

    /** Lets network answers come back (rounds of 100 ms) and the main looper run them. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the user can see the view: shown, with a size, and at least partly inside the window. */
    public static boolean isDrawn(View view) {
        Rect onWindow = new Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(onWindow) && !onWindow.isEmpty();
    }

    /** The user scrolls the list or scroll view that holds the view until it is on screen. */
    public static void scrollTo(View view) {
        if (view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && !isDrawn(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The user taps the view (scrolled to, if need be): it must be drawn. */
    public static void tap(View view) {
        scrollTo(view);
        if (!isDrawn(view)) throw new AssertionError("not drawn, can't be tapped: " + view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The user touches the middle of the view with a finger (scrolled to, if need be): the view must be drawn whole
     * inside the window, and the touch must reach it, or the clickable view holding it (no other view on top takes it).
     * The touch goes through the window.
     */
    public static void touch(View view) {
        scrollTo(view);
        View control = view;
        while (!control.isClickable() && control.getParent() instanceof View) control = (View) control.getParent();
        Rect seen = new Rect();
        if (!isDrawn(view) || !view.getGlobalVisibleRect(seen) || seen.width() < view.getWidth() || seen.height() < view.getHeight()) {
            throw new AssertionError("not drawn whole inside the window (" + seen + "), can't be touched: " + view);
        }
        View root = view.getRootView();
        View reached = touchTarget(root, seen.centerX(), seen.centerY());
        for (View up = reached; up != control; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            if (up == null) throw new AssertionError("a touch on " + view + " reaches " + reached);
        }
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, seen.centerX(), seen.centerY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user touches the text (scrolled to, if need be), as {@link #touch(View)}. */
    public static void touch(Activity screen, String text) {
        View view = findText(screen.getWindow().getDecorView(), text, false);
        if (view == null) throw new AssertionError("no text \"" + text + "\" in:\n" + visibleText(screen.getWindow().getDecorView(), new StringBuilder()));
        touch(view);
    }

    /** The view a touch at (x, y) on the window goes to: the topmost clickable view there. */
    private static View touchTarget(View view, int x, int y) {
        Rect seen = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(seen) || !seen.contains(x, y)) return null;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View reached = touchTarget(((ViewGroup) view).getChildAt(i), x, y);
            if (reached != null) return reached;
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    /** The view with the id that is shown with a size (to be scrolled to, if need be), where a screen holds hidden copies too. */
    public static View shownView(Activity screen, int id) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(screen.getWindow().getDecorView());
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) continue;
            if (view.getId() == id) return view;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                queue.add(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no shown view " + screen.getResources().getResourceEntryName(id) + " on " + screen);
    }

    /** The user taps the drawn text (the nearest clickable view holding it). */
    public static void tap(Activity screen, String text) {
        tapText(screen.getWindow().getDecorView(), text);
    }

    /** As {@link #tap(Activity, String)}, inside the given view (a dialog's window, a list row). */
    public static void tapText(View root, String text) {
        View view = findText(root, text, false);
        if (view == null) throw new AssertionError("no drawn text \"" + text + "\" in:\n" + visibleText(root, new StringBuilder()));
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /** The user types into a drawn field. */
    public static void type(TextView field, String text) {
        scrollTo(field);
        if (!isDrawn(field)) throw new AssertionError("field not drawn, can't be typed into: " + field);
        field.requestFocus();
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown field (to be scrolled to, if need be) with the given hint (its own, or its TextInputLayout's), or null. */
    public static EditText findField(View view, String hint) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return null;
        if (view instanceof EditText) {
            CharSequence shown = ((EditText) view).getHint();
            for (View up = view; shown == null && up.getParent() instanceof View; up = (View) up.getParent()) {
                if (up.getParent() instanceof TextInputLayout) shown = ((TextInputLayout) up.getParent()).getHint();
            }
            return shown != null && hint.contentEquals(shown) ? (EditText) view : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findField(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The user types into the drawn field with the given hint. */
    public static void type(Activity screen, String hint, String text) {
        EditText field = findField(screen.getWindow().getDecorView(), hint);
        if (field == null) throw new AssertionError("no drawn field with hint \"" + hint + "\"");
        type(field, text);
    }

    /** The drawn TextView whose text is exactly the given one, or null. */
    public static TextView findText(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text);
    }

    public static TextView findText(View view, String text) {
        return findText(view, text, true);
    }

    /** The TextView with exactly the text: drawn, or with inWindow false, laid out anywhere (to be scrolled to). */
    private static TextView findText(View view, String text, boolean inWindow) {
        if (inWindow ? !isDrawn(view) : !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text, inWindow);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text the user can see under view: views not shown, with no size or outside the window are skipped. */
    public static StringBuilder visibleText(View view, StringBuilder out) {
        if (!isDrawn(view)) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /**
     * Draws the window into a PNG as the display shows it at the clock's time. The host draws no frames of its own, so
     * the frame time (which view animations read) is set to the clock: an animation started by one shot has run on by
     * the next. The window is drawn twice, as the display draws one more frame after an animation ends.
     */
    public static void shot(Activity screen, String path) throws Exception {
        View root = screen.getWindow().getDecorView();
        org.robolectric.util.ReflectionHelpers.setField(org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo"),
                "mDrawingTime", android.os.SystemClock.uptimeMillis());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        bitmap.eraseColor(0);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Waits until the app's realtime client is connected and has the channel attached. */
    public static void waitForRealtimeChannel(String channel) throws Exception {
        AblyProvider provider = ((TormeRoApplication) RuntimeEnvironment.getApplication()).getAppComponent().ablyProvider();
        Field client = AblyProvider.class.getDeclaredField("realtime");
        client.setAccessible(true);
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AblyRealtime realtime = (AblyRealtime) client.get(provider);
            if (realtime != null && realtime.connection.state == ConnectionState.connected
                    && realtime.channels.containsKey(channel) && realtime.channels.get(channel).state == ChannelState.attached) {
                break;
            }
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The day the app's once-a-day start-up load (BaseTormeRoActivity) last ran in this process; null lets the next
     * screen run it again.
     */
    public static void startUpLoadRanOn(java.util.Calendar day) throws Exception {
        java.lang.reflect.Field lastDayUsed = com.tormero.android.activities.BaseTormeRoActivity.class.getDeclaredField("lastDayUsed");
        lastDayUsed.setAccessible(true);
        lastDayUsed.set(null, day);
    }

    /** The text field inside one of the app's text boxes (TormeRoEditText), or the box itself when it is one; null if none. */
    public static EditText fieldIn(View box) {
        if (box instanceof EditText) return (EditText) box;
        if (box instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) box).getChildCount(); i++) {
                EditText found = fieldIn(((ViewGroup) box).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The soft keyboard opens (or closes) as the user taps into a field (or sends): the system reports a visible display
     * frame smaller by the keyboard's height (the host reports the display's size as that frame), and the screen lays out.
     */
    public static void keyboard(Activity screen, boolean open) throws InterruptedException {
        android.view.Display display = screen.getWindowManager().getDefaultDisplay();
        int keyboardHeight = (int) (240 * screen.getResources().getDisplayMetrics().density);
        shadowOf(display).setHeight(display.getHeight() + (open ? -keyboardHeight : keyboardHeight));
        screen.getWindow().getDecorView().requestLayout();
        settle(2);
    }
}
