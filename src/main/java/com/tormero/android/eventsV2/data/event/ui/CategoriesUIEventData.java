/*
 * Builds the categories UI event. Its builder stores a name, an id and a position, and the
 * constructor writes them as keys. The name is then dropped from the JSON map that getJSONMap
 * returns.
 */
package com.tormero.android.eventsV2.data.event.ui;

import org.json.JSONObject;

public class CategoriesUIEventData extends ClientUIEventData {

    private static final String CATEGORY_NAME = "category_name";

    /**
     * Takes the event name as a parameter, while the builder always passes the categories event
     * name.
     */
    CategoriesUIEventData(String eventName, Builder builder) {
        super(eventName, builder);
        put(CATEGORY_NAME, builder.categoryName);
        // Id and position default to -1, so 0 is a valid value that gets written and only negative
        // values are left out. hasCategoryId tells callers whether the id was written.
        if (builder.categoryId >= 0) {
            put("category_id", builder.categoryId);
        }
        if (builder.categoryPosition >= 0) {
            put("category_position", builder.categoryPosition);
        }
    }

    public String getCategoryName() {
        return getAsString(CATEGORY_NAME);
    }

    public boolean hasCategoryId() {
        return containsKey("category_id");
    }

    public int getCategoryId() {
        return getAsInteger("category_id");
    }
    public int getCategoryPosition() {
        return getAsInteger("category_position");
    }

    public static class Builder extends ClientUIEventData.Builder {
        String categoryName;
        int categoryId = -1;
        int categoryPosition = -1;

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setCategoryId(int categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public Builder setCategoryPosition(int categoryPosition) {
            this.categoryPosition = categoryPosition;
            return this;
        }

        @Override
        public CategoriesUIEventData build() {
            return new CategoriesUIEventData("Categories_UI_Event", this);
        }
    }

    @Override
    public JSONObject getJSONMap() {
        // Leave the category name out of the JSON map.
        JSONObject jsonMapWithoutCategoryName = super.getJSONMap();
        // Edits the map after the parent has built it, so the category name is stripped from every
        // map this method returns. The has check means remove runs only when the key exists, for
        // example when the name was null.
        if (jsonMapWithoutCategoryName.has(CATEGORY_NAME)) {
            jsonMapWithoutCategoryName.remove(CATEGORY_NAME);
        }
        return jsonMapWithoutCategoryName;
    }
}
