/*
 * Holds constants for the cars-and-trucks category, such as its category id, VIN length, property
 * keys and feature-list delimiters. It also has a null-tolerant check of whether an item belongs
 * to that category.
 */
package com.tormero.android.item;

import com.tormero.android.dto.Item;

public class ItemConstants {

    public static final int AUTOS_CATEGORY_ID = 19;
    public static final int AUTOS_VIN_LENGTH = 17;

    public static final int AUTOS_FIRST_YEAR_WITH_STYLES = 1981;

    public static final String AUTOS_MILEAGE_PROPERTY_NAME = "MILES";
    public static final String AUTOS_VIN_PROPERTY_NAME = "VIN";

    public static final String AUTOS_ATTRIBUTE_TITLE = "VEHICLE";
    public static final String AUTOS_CARFAX_URL_KEY = "url";

    public static final String AUTOS_FEATURES_DELIMITER = ",";
    public static final String AUTOS_FEATURES_DISPLAY_STRING_DELIMITER = ", ";
    public static final int AUTOS_FEATURES_DISPLAY_STRING_MAX_FEATURES_LENGTH = 3;

    public static final String AUTOS_GOOGLE_RATING_PROVIDER = "INTERNAL_GOOGLE";

    /**
     * Returns false instead of throwing when the item or its category is null. Only category id 19
     * matches, so an item whose category id is 19 gives true.
     */
    public static boolean isItemCategoryCarsAndTrucks(Item item) {
        return item != null && item.getCategory() != null && item.getCategory().getId() == AUTOS_CATEGORY_ID;
    }
}
