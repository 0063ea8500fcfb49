/*
 * Keeps several single-select lists, each read from a raw JSON resource on first use and paired
 * with its own selected index. The constructor builds one SingleSelectListHandler per
 * SingleSelectListType constant, and each public method finds the handler for the given type and
 * delegates to it. A handler parses its resource inside whichever of its three methods runs first,
 * and all three read and write the same selected index.
 */
package com.tormero.android.postflownew.autos.models;

import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.postflownew.autos.contracts.PostCategoryAutosContract;
import com.tormero.android.postflownew.dagger.PostCategoryAutosComponent;
import com.tormero.android.postflownew.utils.SingleSelectListAndIndex;
import com.tormero.android.postflownew.utils.SingleSelectListData;
import com.tormero.android.postflownew.utils.SingleSelectListData.SingleSelectListItem;
import com.tormero.android.utils.ResourceProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PostCategoryAutosModel implements PostCategoryAutosContract.Model {
    @Inject ResourceProvider resourceProvider;
    private Map<PostCategoryAutosContract.SingleSelectListType, SingleSelectListHandler>
                                              typeToHandlerMap = new HashMap<>();

    public PostCategoryAutosModel(PostCategoryAutosComponent component) {
        // Must run before the loop, because each handler captures resourceProvider now and would
        // otherwise keep null for its later reads.
        component.inject(this);

        //For each single select list, create a handler object and map it to the list type
        for (PostCategoryAutosContract.SingleSelectListType listType : PostCategoryAutosContract
                                                                              .SingleSelectListType
                .values()) {
            typeToHandlerMap.put(listType, new SingleSelectListHandler(resourceProvider, listType
                                                                                 .getListResId()));
        }
    }

    @Override
    public SingleSelectListAndIndex getDisplayNameListAndSelectedIndex(PostCategoryAutosContract
                                                                               .SingleSelectListType
                                                                               listType) {
        // Every constant was mapped in the constructor, so any non-null type finds a handler; the
        // call may trigger that list's first load.
        return typeToHandlerMap.get(listType).getDisplayNameListAndSelectedIndex();
    }

    @Nullable
    @Override
    public SingleSelectListItem setSelectedIndexAndReturnSelectedItem(PostCategoryAutosContract
                                                                              .SingleSelectListType
                                                                              listType, int index) {
        return typeToHandlerMap.get(listType).setSelectedIndexAndReturnSelectedItem(index);
    }

    @Nullable
    @Override
    public String getDisplayNameByKey(PostCategoryAutosContract.SingleSelectListType listType,
                                      String key) {
        return typeToHandlerMap.get(listType).getDisplayNameByKeyAndSetSelectedIndex(key);
    }

    /**
     * Holds one list's items, a display-name list whose positions match the items, and the
     * selected index, where -1 means nothing is selected.
     */
    private static class SingleSelectListHandler {
        private List<SingleSelectListItem> nameAndKeyList;
        private ArrayList<String> displayNameList;
        private int selectedIndex = -1;
        private ResourceProvider resourceProvider;
        @RawRes private int resId;

        /**
         * ****************************************************************************************
         * Constructors
         * ****************************************************************************************
         */

        private SingleSelectListHandler(ResourceProvider resourceProvider,
                                        @RawRes int resId) {
            this.resourceProvider = resourceProvider;
            this.resId = resId;
        }

        /**
         * Scans in list order, so the first match wins among duplicate keys; for keys a, b, c and
         * key b, the index becomes 1 and b's name is returned, while a miss clears the selection
         * to -1.
         */
        @Nullable
        private String getDisplayNameByKeyAndSetSelectedIndex(String key) {
            validateDataInitialized();

            for (int i = 0; i < nameAndKeyList.size(); i++) {
                if (nameAndKeyList.get(i).getKey().equals(key)) {
                    selectedIndex = i;
                    return nameAndKeyList.get(i).getDisplayName();
                }
            }

            selectedIndex = -1;
            // Only returns null if the key is not found
            return null;
        }

        private SingleSelectListAndIndex getDisplayNameListAndSelectedIndex() {
            validateDataInitialized();

            SingleSelectListAndIndex listAndIndex = new SingleSelectListAndIndex(displayNameList,
                    selectedIndex);

            return listAndIndex;
        }

        @Nullable
        private SingleSelectListItem setSelectedIndexAndReturnSelectedItem(int index) {
            validateDataInitialized();

            //If index goes out of bounds, don't save it and set to -1
            selectedIndex = (index < 0 || index >= nameAndKeyList.size()) ? -1 : index;

            // With 3 items, index 2 stores 2 and returns the third item, while 3 or -1 store -1
            // and return null, so a bad index also erases the prior selection.
            if (selectedIndex == -1) {
                return null;
            } else {
                return nameAndKeyList.get(selectedIndex);
            }
        }

        /**
         * ****************************************************************************************
         * Helper Methods
         * ****************************************************************************************
         */

        private void validateDataInitialized() {
            // Loads only while a list is null; the empty list from a missing stream counts as
            // loaded and is not retried, while an exception thrown during parsing leaves the
            // fields null so the next call tries again.
            if (nameAndKeyList == null || displayNameList == null) {
                nameAndKeyList = getSingleSelectListItems(resId);

                //Create the array list of just display names
                displayNameList = new ArrayList<>();

                // Kept in item order so position i here names the same entry as position i in
                // nameAndKeyList, which the selected index relies on.
                for (SingleSelectListItem item : nameAndKeyList) {
                    displayNameList.add(item.getDisplayName());
                }
            }
        }

        private List<SingleSelectListItem> getSingleSelectListItems(@RawRes int resId) {
            // A null stream is not checked here; InputStreamReader throws NullPointerException for
            // it, which the catch below logs and turns into an empty list.
            InputStream inputStream = resourceProvider.getRawResourceInputStream(resId);
            JsonObject jsonObject;

            try {
                jsonObject = new JsonParser().parse(new InputStreamReader(inputStream))
                        .getAsJsonObject();
            } catch (NullPointerException e) {
                //The InputStream was null
                PostFlowErrorHelper.logAutosInputStreamNullError(getClass());

                return new ArrayList<>();
            } finally {
                // Runs after both the normal path and the early return, so any opened stream gets
                // closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                        // Nothing more can be done if closing fails
                    }
                }
            }

            //Get the root object (the one with {items: []}) because the array is a property of
            // the object
            SingleSelectListData data = new Gson()
                    .fromJson(jsonObject, SingleSelectListData.class);

            // Gson maps the parsed root object onto SingleSelectListData, whose items property
            // holds the entries.
            return data.getItems();
        }
    }
}
