/*
 * Declares the distance filter's presenter and view contracts and the slider range: option indexes
 * map in equal steps to progress from 0 to MAX_SLIDER_SIZE.
 */
package com.tormero.android.sortfilter.distance;

import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

interface DistanceFilterContract {
    int MAX_SLIDER_SIZE = 1000;

    interface Presenter {
        void setSelectedOption(int optionSelectedIndex);
        void reset();
        void load(BundleWrapper data);

        void save(BundleWrapper data);
    }

    interface Displayer {
        void updateComponent(String filterLabel, List<FeedOptionValue> filterOptionList,
                FeedOptionValue selectedFilterOption);
        void updateSlider(int progress);
    }
}
