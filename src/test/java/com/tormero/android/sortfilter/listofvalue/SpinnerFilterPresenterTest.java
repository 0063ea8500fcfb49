package com.tormero.android.sortfilter.listofvalue;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import com.google.gson.Gson;
import com.tormero.android.dto.Filter;
import com.tormero.android.dto.FilterOption;
import com.tormero.android.sortfilter.SortAndFilterDataModel;
import com.tormero.android.utils.BundleWrapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A filter picked from a spinner: the user's choice outlives the fragment's recreation. */
@RunWith(RobolectricTestRunner.class)
public class SpinnerFilterPresenterTest {

    private final Map<String, String> applied = new HashMap<>();
    private FilterOption shown;

    private SpinnerFilterPresenter presenter() {
        return new SpinnerFilterPresenter(new SpinnerFilterContract$Displayer() {
            @Override
            public void updateSpinner(List<FilterOption> listItems, FilterOption selectedItem) {
                shown = selectedItem;
            }

            @Override
            public void updateComponent(Filter filter, FilterOption selectedFilter) {
                shown = selectedFilter;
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
    public void anOptionPickedBeforeTheScreenTurnsIsStillPickedAndAppliedAfterwards() {
        Bundle arguments = new Bundle();
        arguments.putParcelable("filter", new Gson().fromJson("{\"name\":\"sort\",\"label\":\"Sort by\",\"options\":["
                + "{\"name\":\"Newest\",\"value\":\"newest\",\"longLabel\":\"Newest first\",\"selected\":true,\"defaultValue\":true},"
                + "{\"name\":\"Closest\",\"value\":\"distance\",\"longLabel\":\"Closest first\"}]}", Filter.class));
        SpinnerFilterPresenter before = presenter();
        before.load(new BundleWrapper(arguments));
        before.setSelected(1);
        Bundle saved = new Bundle();
        before.save(new BundleWrapper(saved));

        // recreated: the saved state comes back through a parcel, to a new presenter and an empty data model
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(saved);
        parcel.setDataPosition(0);
        applied.clear();
        presenter().load(new BundleWrapper(parcel.readBundle(Filter.class.getClassLoader())));

        assertEquals("Closest first", shown.getLongLabel());
        assertEquals("distance", applied.get("sort"));
    }
}
