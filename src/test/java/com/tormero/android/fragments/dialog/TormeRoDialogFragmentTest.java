package com.tormero.android.fragments.dialog;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.tormero.android.testing.AppRun;
import com.squareup.picasso.PicassoProvider;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's message dialog. */
@RunWith(RobolectricTestRunner.class)
public class TormeRoDialogFragmentTest {

    @Test
    public void okClosesADialogThatClosesOnAnyButton() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        Robolectric.setupContentProvider(PicassoProvider.class); // on a device the library's manifest adds it
        AtomicBoolean okHandled = new AtomicBoolean();
        new TormeRoDialogFragment.Builder(screen).setTitle("Offer sent").setMessage("The seller has 48 hours to answer.")
                .setPositiveButton("OK", dialog -> okHandled.set(true)).dismissOnAnyButtonClick().build()
                .show(screen.getSupportFragmentManager(), "message");
        AppRun.settle();

        TormeRoDialogFragment shown = (TormeRoDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("message");
        AppRun.tapText(shown.getDialog().getWindow().getDecorView(), "OK");
        AppRun.settle();

        assertTrue(okHandled.get());
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("message"));
    }
}
