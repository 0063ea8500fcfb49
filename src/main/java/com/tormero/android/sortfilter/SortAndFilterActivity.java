package com.tormero.android.sortfilter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.eventsV2.constants.ScreenName;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.sortfilter.distance.DistanceFilterFragment;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.dpo.TormeRoLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Sort and filter for the search feed: the search location and the feed's location filters. It
 * returns RESULT_OK with the extras {@code SearchTransformUtils.parseFromActivityResult} reads: the
 * names of the chosen filters under "feedOption", each value under its name, and the "location".
 */
public class SortAndFilterActivity extends BaseTormeRoActivity
        implements SortAndFilterContract.Displayer, SearchFilterOptionsListener {

    private SortAndFilterComponent component;
    private SortAndFilterContract.Presenter presenter;
    private TextView locationText;
    private BaseSortAndFilterFragment distanceFragment;
    private final HashMap<String, String> filterValues = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.sort_and_filter);
        navigator.setAnalyticsIdentifier(ScreenName.SORT_AND_FILTER);

        locationText = (TextView) findViewById(R.id.sort_filter_location_text);
        findViewById(R.id.sort_filter_location).setOnClickListener(v -> presenter.launchChangeLocation());
        findViewById(R.id.sort_filter_apply).setOnClickListener(v -> presenter.applySortAndFilter());
        findViewById(R.id.sort_filter_reset).setOnClickListener(v -> presenter.reset());

        presenter = new SortAndFilterPresenter(component, this);
        BundleWrapper data = new BundleWrapper(savedInstanceState != null
                ? savedInstanceState
                : (getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle()));
        // The location first: load keeps it as the current one, and a location equal to the
        // current one is not displayed again.
        presenter.loadLocation(data);
        presenter.load(data);
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        component = DaggerSortAndFilterComponent.builder()
                .sortAndFilterModule(new SortAndFilterModule(this))
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        component.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        presenter.save(new BundleWrapper(outState));
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 21: the location picker opened by launchChangeLocation
        if (requestCode == 21 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            presenter.loadLocation(new BundleWrapper(data.getExtras()));
        }
    }

    @Override
    public void onStop() {
        presenter.stopLocationUpdates();
        super.onStop();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_sort_and_filter;
    }

    @Override
    public void applyFilter(Map<String, String> queryParams) {
        filterValues.putAll(queryParams);
    }

    @Override
    public void removeFilter(String key) {
        filterValues.remove(key);
    }

    @Override
    public boolean isFormValid() {
        return distanceFragment == null || distanceFragment.isFormValid();
    }

    @Override
    public void applySortAndFilterData(TormeRoLocation location) {
        Intent result = new Intent();
        result.putStringArrayListExtra("feedOption", new ArrayList<>(filterValues.keySet()));
        for (Map.Entry<String, String> value : filterValues.entrySet()) {
            result.putExtra(value.getKey(), value.getValue());
        }
        if (location != null) {
            result.putExtra("location", (Parcelable) location);
        }
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public void resetWidgetsValue() {
        filterValues.clear();
        if (distanceFragment != null) {
            distanceFragment.reset();
        }
    }

    @Override
    public void inflateDistanceFragmentComponent(FeedOption filter) {
        distanceFragment = DistanceFilterFragment.getInstance(filter);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.sort_filter_components, distanceFragment)
                .commit();
    }

    @Override
    public void updateLocationDisplay(String text) {
        locationText.setText(text);
    }

    @Override
    public void animateAndUpdateCurrentLocation(String text) {
        locationText.animate().alpha(0f).withEndAction(() -> {
            locationText.setText(text);
            locationText.animate().alpha(1f);
        });
    }
}
