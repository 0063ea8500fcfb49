package com.tormero.android.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.robolectric.Robolectric;

/** Opens screens the way the system does and reads what the user sees, for the part tests. */
public final class ScreenRun {

    private ScreenRun() {
    }

    /** Builds the screen the intent names, then each screen it starts (up to hops), and returns the last. */
    public static Activity follow(Intent intent, int hops) throws Exception {
        Activity current = null;
        for (int hop = 0; hop < hops && intent != null && intent.getComponent() != null; hop++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(current).getNextStartedActivity();
        }
        return current;
    }

    /** The screen's visible text once it holds expected (or after ~5 s). */
    public static String waitForText(Activity screen, String expected) throws InterruptedException {
        String text = "";
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            text = visibleText(screen.getWindow().getDecorView(), new StringBuilder()).toString();
            if (expected != null && text.contains(expected)) break;
            Thread.sleep(100);
        }
        return text;
    }

    /** Lets network answers come back and the main looper run them. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static StringBuilder visibleText(View view, StringBuilder out) {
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
