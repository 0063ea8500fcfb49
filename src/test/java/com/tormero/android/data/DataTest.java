package com.tormero.android.data;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.room.Room;

import com.tormero.R;
import com.tormero.android.database.expresso.Expresso;
import com.tormero.android.database.expresso.ExpressoDB;
import com.tormero.android.events.PaidEvent;
import com.tormero.android.fragments.dialog.PaidDialogFragment;
import com.tormero.android.testing.AppRun;
import com.squareup.picasso.PicassoProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored and passed data: the experiments table, the seller's payment popup. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final ExpressoDB db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            ExpressoDB.class).allowMainThreadQueries().build();

    @After
    public void tearDown() {
        db.close();
    }

    private static Expresso expresso(int id, String name, List<String> treatments) {
        Expresso e = new Expresso();
        e.setId(id);
        e.setName(name);
        e.setTreatments(treatments);
        return e;
    }

    @Test
    public void aSecondFetchKeepsStoredExperimentsAndAddsNewOnes() {
        db.expressoDAO().insertExpressoData(Collections.singletonList(expresso(1, "first", Arrays.asList("a"))));
        db.expressoDAO().insertExpressoData(Arrays.asList(expresso(1, "again", Arrays.asList("b")),
                expresso(2, "second", Arrays.asList("c"))));

        List<Expresso> rows = db.expressoDAO().allExpressoExpriments();
        assertEquals(2, rows.size());
        assertEquals("first", rows.get(0).getName());
        assertEquals("second", rows.get(1).getName());
    }

    @Test
    public void thePaymentPopupShowsTheAmountPaid() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        Robolectric.setupContentProvider(PicassoProvider.class); // on a device the library's manifest adds it
        PaidDialogFragment.newInstance(new PaidEvent().setMessageTitle("Ana paid $20 for Wooden dining table"))
                .show(screen.getSupportFragmentManager(), "paid");
        AppRun.settle();

        PaidDialogFragment shown = (PaidDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("paid");
        assertEquals("Ana paid $20", ((TextView) shown.getView().findViewById(R.id.message)).getText().toString());
    }
}
