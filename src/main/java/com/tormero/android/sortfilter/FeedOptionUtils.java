/*
 * Static helpers that read the selected and default flags of feed options and turn them into query
 * parameters, counts, names and labels. createFeedOptionParamMap is the main path: two-ended
 * options go through getSelectedIndexes and addQueryParamIfValid, single options through
 * getSelectedOptionValues. isDefaultValue drives both the non-default name list and the
 * non-default count. No state is kept; the only input changed is the list passed to
 * removeFeedOptionsByTypes.
 */
package com.tormero.android.sortfilter;

import com.tormero.android.dto.FilterTypes;
import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.search.service.dto.filter.FeedOptionValue;
import com.tormero.android.search.service.dto.filter.SingleQueryParamFeedOption;
import com.tormero.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class FeedOptionUtils
{

    /**
     * An empty option list counts as default. Example: a numeric_range option with one empty value
     * and one value of 500 is non-default.
     */
    public static boolean isDefaultValue(FeedOption filter)
    {
        boolean isNumericRange = "numeric_range".equals(filter.getType());
        for (FeedOptionValue filterOption : filter.getOptions())
        {
            // A filter is not default if either:
            // 1. It's a numeric range filter and the min or max value is not empty
            // 2. The value is selected but not marked as default
            if (isNumericRange && StringUtils.isNotEmpty(filterOption.getValue()))
            {
                return false;
            }
            else if ((filterOption.isSelected()) && !filterOption.isDefault())
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns two slots, -1 when unfilled. Example: double_slider with flags false, true, false
     * gives {1, -1}, then {1, 1}; no selection leaves {-1, -1}.
     */
    public static int[] getSelectedIndexes(DualQueryParamFeedOption filter)
    {
        List<FeedOptionValue> filterOptions = filter.getOptions();
        String feedOptionType = filter.getType();
        int[] defaultIndexes = new int[2];
        Arrays.fill(defaultIndexes, -1);
        if (filterOptions != null)
        {
            int index = 0;
            boolean isNumericRange = "numeric_range".equals(feedOptionType);

            for (int i = 0; i < filterOptions.size(); i++)
            {

                // For numeric_range every position counts regardless of selection, so the first
                // two options fill both slots.
                if (filterOptions.get(i).isSelected() || isNumericRange)
                {
                    defaultIndexes[index++] = i;
                }
                // Stops at two because the array has only two slots; a third match would overflow
                // it.
                if (index == 2)
                {
                    break;
                }
            }
            if ("double_slider".equals(feedOptionType) && index < 2)
            {
                // for a double slider with fewer than two selected options,
                // both ends use the same index
                defaultIndexes[1] = defaultIndexes[0];
            }
            return defaultIndexes;
        }
        return defaultIndexes;
    }

    /**
     * Joins values of selected options that are not their own default with an underscore, so
     * values a and b give a_b.
     */
    public static String getSelectedOptionValues(SingleQueryParamFeedOption filter)
    {
        List<String> feedOptionDefaultValues = new ArrayList();

        for (FeedOptionValue option : filter.getOptions())
        {
            if ((option.isSelected()) && !option.isDefault())
            {
                feedOptionDefaultValues.add(option.getValue());
            }
        }

        return StringUtils.join(feedOptionDefaultValues, "_");
    }

    /**
     * Null or empty input gives an empty map, and a later option overwrites an earlier one that
     * uses the same key.
     */
    public static Map<String, String> createFeedOptionParamMap(List<FeedOption> feedOptions)
    {
        Map<String, String> queryParamMap = new HashMap<>();
        if (feedOptions != null && !feedOptions.isEmpty())
        {
            for (FeedOption option : feedOptions)
            {
                if (option instanceof DualQueryParamFeedOption)
                {
                    DualQueryParamFeedOption filterWithValues = (DualQueryParamFeedOption) option;
                    int[] defaultIndexes = getSelectedIndexes(filterWithValues);
                    List<FeedOptionValue> options = option.getOptions();
                    addQueryParamIfValid(queryParamMap, options, filterWithValues.getLeftQueryParamKey(),
                        defaultIndexes[0]);
                    addQueryParamIfValid(queryParamMap, options, filterWithValues.getRightQueryParamKey(),
                        defaultIndexes[1]);
                }
                else
                {
                    // Every option that is not dual is cast here, so any other subtype would throw
                    // ClassCastException.
                    SingleQueryParamFeedOption singleQueryParamFeedOption = (SingleQueryParamFeedOption) option;
                    String selectedOptionValue = getSelectedOptionValues(singleQueryParamFeedOption);
                    // Leaves the key out when only default options are selected.
                    if (StringUtils.isNotBlank(selectedOptionValue))
                    {
                        queryParamMap.put(singleQueryParamFeedOption.getQueryParamKey(),
                            selectedOptionValue);

                    }
                }
            }
        }
        return queryParamMap;
    }


    /**
     * Removes in place each option whose getPosition() is listed; iterator.remove avoids
     * ConcurrentModificationException, and null or empty lists do nothing.
     */
    public static void removeFeedOptionsByTypes(List<String> removedFilterTypes, List<FeedOption> feedOptions)
    {
        if (removedFilterTypes != null && removedFilterTypes.size() != 0)
        {
            if (feedOptions != null && feedOptions.size() != 0)
            {
                ListIterator<FeedOption> iterator = feedOptions.listIterator();

                while (iterator.hasNext())
                {
                    FeedOption feedOption = iterator.next();
                    if (removedFilterTypes.contains(feedOption.getPosition()))
                    {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * First selected position, or -1 when nothing is selected.
     */
    public static int findIndexOfSelectedFilterOption(SingleQueryParamFeedOption feedOption)
    {
        List<FeedOptionValue> feedOptionValues = feedOption.getOptions();
        for (int index = 0; index < feedOptionValues.size(); index++)
        {
            if (feedOptionValues.get(index).isSelected())
            {
                return index;
            }
        }
        return -1;
    }

    /**
     * Skips an unfilled slot (-1) and blank values.
     */
    private static void addQueryParamIfValid(Map<String, String> queryParamMap,
                                             List<FeedOptionValue> options,
                                             String key,
                                             int index)
    {
        if (index != -1 && StringUtils.isNotBlank(options.get(index).getValue()))
        {
            queryParamMap.put(key, options.get(index).getValue());
        }
    }

    /**
     * Short label of the first option named radius, or null if absent.
     */
    public static String getLocationText(List<FeedOption> feedOptions)
    {

        if (feedOptions == null)
        {
            return null;
        }

        for (FeedOption filter : feedOptions)
        {
            if ("radius".equals(filter.getName()))
            {
                return filter.getLabelShort();
            }
        }
        return null;
    }

    /**
     * A repeated type keeps its last name; null input returns null, not an empty map.
     */
    public static Map<String, String> convertToFeedOptions(ArrayList<FilterTypes> filterTypesList)
    {
        if (filterTypesList == null)
        {
            return null;
        }

        Map<String, String> feedOptionMap = new HashMap<>();

        for (FilterTypes filterTypes : filterTypesList)
        {
            feedOptionMap.put(filterTypes.getType(), filterTypes.getName());
        }

        return feedOptionMap;
    }

    /**
     * Gets a list of names of the non-default feed options.
     */
    public static List<String> getNonDefaultFeedOptionNames(List<FeedOption> feedOptions)
    {
        // Returns null for null or empty input, so callers must check; names keep input order.
        if (feedOptions == null || feedOptions.isEmpty())
        {
            return null;
        }

        List<String> nonDefaultFeedOptionNames = new ArrayList<>();
        for (FeedOption feedOption : feedOptions)
        {
            if (!FeedOptionUtils.isDefaultValue(feedOption))
            {
                nonDefaultFeedOptionNames.add(feedOption.getName());
            }
        }

        return nonDefaultFeedOptionNames;
    }

    /**
     * Gets the number of non-default filters (not including the sort field)
     */
    public static int getNonDefaultFiltersCount(List<FeedOption> feedOptions)
    {
        // The list must be non-null, since it is iterated unchecked. Example: a non-default sort
        // plus one non-default filter counts 1.
        int counter = 0;
        for (FeedOption feedOption : feedOptions)
        {
            if (StringUtils.equals(feedOption.getName(), "sort"))
            {
                continue;
            }
            if (!FeedOptionUtils.isDefaultValue(feedOption))
            {
                counter++;
            }
        }
        return counter;
    }



}
