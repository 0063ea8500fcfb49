package com.tormero.android.sortfilter.pricerangedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.utils.BundleWrapper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The price filter of the search feed: the range it checks and the query values it applies. */
@RunWith(RobolectricTestRunner.class)
public class PriceRangeFilterPresenterTest {

    private final Map<String, String> applied = new HashMap<>();
    private PriceRangeFilterPresenter presenter;

    @Before
    public void setUp() {
        // the price option as the feed sends it
        DualQueryParamFeedOption option = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
                .fromJson("{\"type\":\"price_range\",\"name\":\"price\",\"label\":\"Price\","
                        + "\"left_query_param\":\"price_min\",\"right_query_param\":\"price_max\","
                        + "\"options\":[{\"label\":\"Min\"},{\"label\":\"Max\"}]}", DualQueryParamFeedOption.class);
        presenter = new PriceRangeFilterPresenter(new PriceRangeFilterContract.Displayer() {
            @Override
            public void updateComponent(String label, FeedOptionValue minOption, FeedOptionValue maxOption) {
            }

            @Override
            public void resetComponent() {
            }
        }, new SearchFilterOptionsListener() {
            @Override
            public void applyFilter(Map<String, String> queryParams) {
                applied.putAll(queryParams);
            }

            @Override
            public void removeFilter(String key) {
                applied.remove(key);
            }
        });
        presenter.load(new BundleWrapper(new Bundle())
                .put(PriceRangeFilterContract.EXTRA_FILTER_LABEL_STRING, "Price")
                .put(PriceRangeFilterContract.EXTRA_PRICE_FILTER_PARCELABLE, option));
    }

    @Test
    public void aRangeIsAppliedUnderTheOptionsQueryKeys() {
        presenter.updateMinPriceDataModel("$50");
        presenter.updateMaxPriceDataModel("$200");
        assertTrue(presenter.validateForm());
        presenter.onDialogDismissed(false);
        assertEquals("50", applied.get("price_min"));
        assertEquals("200", applied.get("price_max"));
    }

    @Test
    public void aMinimumAboveTheMaximumIsRejected() {
        presenter.updateMinPriceDataModel("$300");
        presenter.updateMaxPriceDataModel("$200");
        assertFalse(presenter.validateForm());
    }

    @Test
    public void anEmptyBoundIsSentAsNoBound() {
        presenter.updateMinPriceDataModel("$50");
        presenter.updateMaxPriceDataModel("");
        presenter.onDialogDismissed(false);
        assertEquals("50", applied.get("price_min"));
        assertTrue(applied.containsKey("price_max"));
        assertNull(applied.get("price_max"));
    }
}
