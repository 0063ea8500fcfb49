package com.tormero.android.sortfilter.booleanfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;
import com.tormero.android.dto.Filter;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A yes/no filter: the user's choice outlives the fragment's recreation. */
@RunWith(RobolectricTestRunner.class)
public class BooleanFilterPresenterTest {

    private final Map<String, String> applied = new HashMap<>();
    private boolean shownChecked;

    private BooleanFilterPresenter presenter() {
        return new BooleanFilterPresenter(new BooleanFilterContract$Displayer() {
            @Override
            public void setChecked(boolean isChecked) {
                shownChecked = isChecked;
            }

            @Override
            public void updateComponent(Filter filter) {
                shownChecked = filter.isSelected();
            }
        }, new SortAndFilterDataModel() {
            @Override
            public void apply(Map<String, String> data) {
                applied.putAll(data);
            }

            @Override
            public void remove(String key) {
                applied.remove(key);
            }
        });
    }

    @Test
    public void aBoxTickedBeforeTheScreenTurnsIsStillTickedAndAppliedAfterwards() {
        Bundle arguments = new Bundle();
        arguments.putParcelable("filter", new Gson().fromJson(
                "{\"name\":\"shippable\",\"label\":\"Ships to you\",\"selected\":false,\"defaultValue\":false}", Filter.class));
        BooleanFilterPresenter before = presenter();
        before.load(new BundleWrapper(arguments));
        before.toggleComponent();
        Bundle saved = new Bundle();
        before.save(new BundleWrapper(saved));

        // recreated: the saved state comes back through a parcel, to a new presenter and an empty data model
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        applied.clear();
        presenter().load(new BundleWrapper(parcel.readBundle(Filter.class.getClassLoader())));

        assertTrue(shownChecked);
        assertEquals("true", applied.get("shippable"));
    }
}
