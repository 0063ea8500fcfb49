/*
 * Supplies the autos posting screen with single-select lists read from raw JSON resources, one
 * list per SingleSelectListType constant. The constructor injects the ResourceProvider and then
 * builds one SingleSelectListHandler per constant. Each public method looks up the handler for the
 * requested type and delegates to it. A handler parses its resource lazily on first use and caches
 * both the item list and a parallel list of display names. It also keeps its own selected index,
 * where -1 means nothing is selected.
 */
package com.tormero.android.postflow.autos.models;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tormero.android.postflow.autos.contracts.PostCategoryAutosContract;
import com.tormero.android.postflow.dagger.PostCategoryAutosComponent;
import com.tormero.android.postflow.utils.PostFlowErrorHelper;
import com.tormero.android.postflow.utils.SingleSelectListAndIndex;
import com.tormero.android.postflow.utils.SingleSelectListData;
import com.tormero.android.utils.ResourceProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PostCategoryAutosModel implements PostCategoryAutosContract.Model
{
    @Inject
    ResourceProvider resourceProvider;

    /**
     * Gets an entry for every enum constant in the constructor, so get never returns null for a
     * non-null type. Handlers are never replaced, so each list's selection lasts as long as the
     * model.
     */
    private Map<PostCategoryAutosContract.SingleSelectListType, SingleSelectListHandler> typeToHandlerMap;


    public PostCategoryAutosModel(PostCategoryAutosComponent postCategoryAutosComponent)
    {
        super();

        typeToHandlerMap = new HashMap<>();
        // Injection must come before the loop below: each handler keeps the resourceProvider
        // reference it receives, so building handlers first would leave them all holding null.
        postCategoryAutosComponent.inject(this);

        // initialize handler(s) for each single-select data file
        for(PostCategoryAutosContract.SingleSelectListType type : PostCategoryAutosContract.SingleSelectListType.values())
        {
            typeToHandlerMap.put(type, new SingleSelectListHandler(resourceProvider, type.getListResId()));
        }
    }


    @Override
    public SingleSelectListAndIndex getDisplayNameListAndSelectedIndex(PostCategoryAutosContract.SingleSelectListType singleSelectListType)
    {
        // The handler loads its resource here if this is the first call, then pairs the cached
        // display names with the current selection.
        return typeToHandlerMap.get(singleSelectListType).getDisplayNameListAndSelectedIndex();
    }


    @Override
    public SingleSelectListData.SingleSelectListItem setSelectedIndexAndReturnSelectedItem(PostCategoryAutosContract.SingleSelectListType singleSelectListType, int position)
    {
        return typeToHandlerMap.get(singleSelectListType).setSelectedIndexAndReturnSelectedItem(position);
    }


    @Override
    public String getDisplayNameByKey(PostCategoryAutosContract.SingleSelectListType singleSelectListType, String key)
    {
        // A matching key also moves the list's selection to that item, while an unknown key clears
        // the selection to -1 and yields null.
        return typeToHandlerMap.get(singleSelectListType).getDisplayNameByKeyAndSetSelectedIndex(key);
    }

    /***** private inner class *****/

    private static class SingleSelectListHandler
    {
        /**
         * Null until the first call that needs data, then holds the parsed items for the handler's
         * lifetime.
         */
        private List<SingleSelectListData.SingleSelectListItem> nameAndKeyList;
        /**
         * Index-aligned with nameAndKeyList: entry i is item i's display name, so a position
         * chosen from this list maps straight back to the item.
         */
        private ArrayList<String> displayNameList;
        private ResourceProvider resourceProvider;
        private int resId;
        /**
         * Either -1 for no selection or a valid index into nameAndKeyList.
         */
        private int selectedIndex;


        private SingleSelectListHandler(ResourceProvider provider, int singleSelectAutosResId)
        {
            selectedIndex = -1;
            resourceProvider = provider;
            resId = singleSelectAutosResId;
        }


        /**
         * Linear scan where the first match wins: with keys [a, b, b], key b sets selectedIndex to
         * 1 and returns item 1's display name.
         */
        private String getDisplayNameByKeyAndSetSelectedIndex(String key)
        {
            validateDataInitialized();

            // set selected index if matching display name/key pair found
            for(int i = 0; i < nameAndKeyList.size(); i++)
            {
                if(nameAndKeyList.get(i).getKey().equals(key))
                {
                    selectedIndex = i;
                    return nameAndKeyList.get(i).getDisplayName();
                }
            }

            // set selectedIndex back to -1 since no matching pair; no match for key returns null
            selectedIndex = -1;
            return null;
        }


        private SingleSelectListAndIndex getDisplayNameListAndSelectedIndex()
        {
            validateDataInitialized();
            return new SingleSelectListAndIndex(displayNameList, selectedIndex);
        }


        /**
         * With three items, position 1 selects and returns item 1, while position 3 or -2 resets
         * selectedIndex to -1 and returns null.
         */
        private SingleSelectListData.SingleSelectListItem setSelectedIndexAndReturnSelectedItem(int position)
        {
            validateDataInitialized();

            // out-of-range positions clear the selection
            if(position < 0 || position >= nameAndKeyList.size())
            {
                selectedIndex = -1;
            }
            else
            {
                selectedIndex = position;
            }

            return selectedIndex == -1 ? null: nameAndKeyList.get(selectedIndex);
        }


        /**
         * Loading happens on demand, so the constructor never reads resources. Once both lists are
         * set they are kept, including the empty list returned after a load error, so later calls
         * do not retry the resource.
         */
        private void validateDataInitialized()
        {
            if(nameAndKeyList == null || displayNameList == null)
            {
                nameAndKeyList = getSingleSelectListItems(resId);

                displayNameList = new ArrayList<>();
                for(SingleSelectListData.SingleSelectListItem item : nameAndKeyList)
                {
                    displayNameList.add(item.getDisplayName());
                }
            }
        }


        private List<SingleSelectListData.SingleSelectListItem> getSingleSelectListItems(int resId)
        {
            InputStream inputStream = resourceProvider.getRawResourceInputStream(resId);
            JsonObject jsonObject;

            try
            {
                JsonParser parser = new JsonParser();
                // A null stream makes the InputStreamReader constructor throw
                // NullPointerException, which the catch below turns into an empty list.
                jsonObject = parser.parse(new InputStreamReader(inputStream)).getAsJsonObject();
            }
            catch(NullPointerException exception)
            {
                // log error
                PostFlowErrorHelper.logAutosInputStreamNullError(getClass());

                // return empty list to denote error to caller
                return new ArrayList<>();
            }
            finally
            {
                // Runs on the normal path and on the early return from the catch, so an opened
                // stream is closed on either exit. Close failures are swallowed, since parsing has
                // already finished or failed by then.
                if(inputStream != null)
                {
                    try
                    {
                        inputStream.close();
                    }
                    catch(IOException ignored)
                    {
                    }
                }
            }

            // Gson maps the already-parsed tree onto SingleSelectListData, and the list from
            // getItems becomes the handler's cached item list.
            SingleSelectListData singleSelectListData = new Gson().fromJson(jsonObject, SingleSelectListData.class);
            return singleSelectListData.getItems();
        }
    }
}
