/*
 * Turns a filter type string into the displayer object that presents it, and reports whether a
 * string is one of the five types that this mapping knows.
 */
package com.tormero.android.search;

import com.tormero.android.sortfilter.searchfilterdisplayer.BaseFilterDisplayer;
import com.tormero.android.sortfilter.searchfilterdisplayer.DoubleSliderFilterDialogDisplayer;
import com.tormero.android.sortfilter.searchfilterdisplayer.ListFilterDisplayer;
import com.tormero.android.sortfilter.searchfilterdisplayer.PriceRangeFilterDialogDisplayer;
import com.tormero.android.sortfilter.searchfilterdisplayer.SliderFilterDisplayer;

public class FilterDisplayerProvider {

    public BaseFilterDisplayer createFromFilter(String filterType) {
        // Unknown types fall through to default and return null, and a null filterType throws
        // NullPointerException from the String switch.
        switch (filterType) {
            case "numeric_range":
                return new PriceRangeFilterDialogDisplayer();
            case "single_select":
            case "multi_select":
                return new ListFilterDisplayer();
            case "slider":
                return new SliderFilterDisplayer();
            case "double_slider":
                return new DoubleSliderFilterDialogDisplayer();
            default:
                return null;
        }
    }

    public boolean isSupportedFilterType(String filterType) {
        // Must list exactly the strings the switch above handles, so that true here guarantees
        // createFromFilter returns non-null; a null filterType throws here too.
        return filterType.equals("numeric_range") ||
                 filterType.equals("single_select") ||
                 filterType.equals("multi_select") ||
                 filterType.equals("slider") ||
                 filterType.equals("double_slider");
    }

}
