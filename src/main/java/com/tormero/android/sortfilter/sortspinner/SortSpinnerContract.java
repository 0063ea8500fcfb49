package com.tormero.android.sortfilter.sortspinner;

import com.tormero.android.dto.Sort;
import com.tormero.android.utils.BundleWrapper;

import java.util.List;

/**
 * Define the MVP interactions for the SortSpinner Component
 */
interface SortSpinnerContract {

    /**
     * The Presenter defines the functionality offered to the SortSpinner Displayer
     */
    interface Presenter {

        /**
         * Load the component data.
         *
         * @param data the Bundle to load from.
         */
        void load(BundleWrapper data);

        /**
         * Save the component data.
         *
         * @param data the Bundle to save to.
         */
        void save(BundleWrapper data);

        /**
         * Reset the component to the default value.
         */
        void reset();

        /**
         * Set the value of the currently selected sort.
         *
         * @param position - position of the selected value.
         */
        void setSelectedOption(int position);
    }

    /**
     * The Displayer is the View component of the MVP pattern.
     */
    interface Displayer {
        /**
         * Initialize the component that will be displayed to the user
         *
         * @param sortList the List of sort objects in the component
         * @param selectedSort the sort object that is currently selected
         */
        void initializeComponent(List<Sort> sortList, Sort selectedSort);

        /**
         * Update the displayer with the passed in Sort
         *
         * @param sort the sort to display
         */
        void updateComponent(Sort sort);

        /**
         * Reset the displayer to default Sort
         *
         * @param sort the sort to display
         * @param defaultIndex the index of default sort in the sorts list
         */
        void resetComponentToDefault(Sort sort, int defaultIndex);
    }
}
