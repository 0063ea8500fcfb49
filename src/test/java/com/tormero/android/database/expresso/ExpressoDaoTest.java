package com.tormero.android.database.expresso;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The experiments table that the server status fills. */
@RunWith(RobolectricTestRunner.class)
public class ExpressoDaoTest {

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
}
