package com.tormero.android.searchcategories;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tormero.android.activities.DeeplinkRouterActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens screens the way the system does for the browse tests and reads what they show. */
public final class Screens {

    private Screens() {
    }

    /** Opens a link through DeeplinkRouterActivity and follows each screen it starts. */
    public static Activity openLink(String link) throws Exception {
        return follow(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), DeeplinkRouterActivity.class));
    }

    /** Builds each Activity the previous one starts, as the system would, until one starts no other. */
    public static Activity follow(Intent intent) throws Exception {
        Activity current = null;
        for (int hop = 0; hop < 6 && intent != null && intent.getComponent() != null; hop++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            intent = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** Waits (up to 10 s) until the screen shows the text; answers all the text it shows. */
    public static String waitForText(Activity screen, String expected) throws InterruptedException {
        String text = "";
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            text = visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString();
            if (expected == null ? i >= 20 : text.contains(expected)) break;
            Thread.sleep(100);
        }
        return text;
    }

    /** Idles the main looper while network answers come back. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** The shown TextView whose text is exactly the given one, or null. */
    public static TextView findText(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text);
    }

    private static TextView findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static StringBuilder visibleText(View view, StringBuilder out) {
        if (!view.isShown()) return out;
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
}
