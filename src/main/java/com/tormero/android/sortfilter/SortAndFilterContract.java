package com.tormero.android.sortfilter;

import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.dpo.TormeRoLocation;

/**
 * The sort-and-filter screen: the search location with the feed's location filters (the radius).
 */
public interface SortAndFilterContract {

    interface Displayer {
        boolean isFormValid();

        void applySortAndFilterData(TormeRoLocation location);

        void resetWidgetsValue();

        void inflateDistanceFragmentComponent(FeedOption filter);

        void updateLocationDisplay(String locationText);

        void animateAndUpdateCurrentLocation(String locationText);
    }

    interface Presenter {
        void load(BundleWrapper data);

        void save(BundleWrapper data);

        void loadLocation(BundleWrapper data);

        void launchChangeLocation();

        void applySortAndFilter();

        void reset();

        void stopLocationUpdates();
    }
}
