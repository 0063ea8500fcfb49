/*
 * Gson maps a JSON "data" array into a list of categorizations, each pairing a category id and an
 * action with vehicle details (year, make, model, mileage). Those details are read from upper-case
 * keys such as AUTO_YEAR. The constructors also let code build the same structure directly without
 * parsing.
 */
package com.tormero.android.dto.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemCategorizationResponse extends BaseResponse {
    public ItemCategorizationResponse(List<ItemCategorization> itemCategorizations) {
        this.itemCategorizations = itemCategorizations;
    }

    public List<ItemCategorization> getItemCategorizations() { return itemCategorizations; }

    /**
     * The getter hands back this list as stored, with no copy, and it stays null when the "data"
     * key is absent.
     */
    @SerializedName("data")
    private List<ItemCategorization> itemCategorizations = null;

    public static class ItemCategorization {
        public ItemCategorization(Integer categoryId, Action action, ItemData itemData) {
            this.categoryId = categoryId;
            this.action = action;
            this.itemData = itemData;
        }

        public Action getAction() { return action; }

        public Integer getCategoryId() { return categoryId; }

        public ItemData getItemData() { return itemData; }

        /**
         * These three fields have no SerializedName, so their JSON keys come from whatever Gson
         * field naming is configured.
         */
        Integer categoryId = null;
        Action action = null;
        ItemData itemData = null;
        /**
         * Under Gson's default enum handling, a JSON string must equal a constant's name, and an
         * unrecognised string leaves action null.
         */
        public enum Action {
            SUGGEST,
            SUGGEST_AND_SELECT,
            ENFORCE,
        }
    }

    public static class ItemData {
        public ItemData(int autoYear, String autoMake, String autoModel, int autoMilage) {
            this.autoYear = autoYear;
            this.autoMake = autoMake;
            this.autoModel = autoModel;
            this.autoMilage = autoMilage;
        }

        public int getAutoYear() { return autoYear; }

        public String getAutoMake() { return autoMake; }

        public String getAutoModel() { return autoModel; }

        /**
         * The getter spelling differs from the field autoMilage, but both read the JSON key
         * AUTO_MILEAGE.
         */
        public int getAutoMileage() { return autoMilage; }

        /**
         * The int fields fall back to 0 when their keys are missing, so a real 0 cannot be told
         * apart from an absent value.
         */
        @SerializedName("AUTO_YEAR")
        int autoYear;
        @SerializedName("AUTO_MAKE") String autoMake;
        @SerializedName("AUTO_MODEL") String autoModel;
        @SerializedName("AUTO_MILEAGE") int autoMilage;
    }
}
