/*
 * String keys for autos post-flow values, including item id and a streamline-flow flag.
 */
package com.tormero.android.postflow.utils;

public class AutosPostFlowConstants {

    public static final String AUTOS_ITEM_KEY = "autosItemKey";
    public static final String ITEM_ID_KEY = "itemId";

    public static final String STREAMLINE_KEY = "useStreamlineFlow";

}
