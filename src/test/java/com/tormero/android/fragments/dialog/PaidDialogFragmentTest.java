package com.tormero.android.fragments.dialog;

import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.tormero.android.events.PaidEvent;
import com.tormero.android.testing.AppRun;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seller's payment popup. */
@RunWith(RobolectricTestRunner.class)
public class PaidDialogFragmentTest {

    @Test
    public void thePaymentPopupShowsTheAmountPaid() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        Robolectric.setupContentProvider(PicassoProvider.class); // on a device the library's manifest adds it
        PaidDialogFragment.newInstance(new PaidEvent().setMessageTitle("Ana paid $20 for Wooden dining table"))
                .show(screen.getSupportFragmentManager(), "paid");
        AppRun.settle();

        PaidDialogFragment shown = (PaidDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("paid");
        StringBuilder text = new StringBuilder();
        AppRun.visibleText(shown.getDialog().getWindow().getDecorView(), text);
        assertTrue(text.toString(), text.toString().contains("Ana paid $20\n"));
    }
}
