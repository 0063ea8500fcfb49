/*
 * Links the sort list view, which shows Sort options or returns to the default, with a presenter
 * that loads, saves, resets and records the chosen option.
 */
package com.tormero.android.sortfilter.sortlist;

import com.tormero.android.dto.Sort;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

interface SortListContract
{
    interface Displayer
    {
        void updateComponent(List<Sort> sortData);

        void resetComponent();
    }

    interface Presenter
    {
        void load(BundleWrapper bundle);

        void save(BundleWrapper bundle);

        void reset();

        void updateSelectedOption(SortListAdapter.SortViewModel sortOption);
    }
}
