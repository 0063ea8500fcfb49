/*
 * Exposes one nested result: suggested category ids, a high-confidence flag and optional vehicle
 * year, make and model.
 */
package com.tormero.android.dto.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AutocategorizationResponse extends BaseResponse {
    private AutoCategorizationData data;

    public AutoCategorizationData getData() {
        return data;
    }

    public static class AutoCategorizationData {
        List<Integer> categoryIds;

        public List<Integer> getCategories() {
            return categoryIds;
        }

        @SerializedName("isHighConfidence")
        boolean isHighConfidence;

        public boolean isHighConfidence() {
            return isHighConfidence;
        }

        @SerializedName("autoData")
        AutosData autoData;

        public AutosData getAutosData() {
            return autoData;
        }

        public static class AutosData {
            /**
             * A primitive int, so an unset year reads as 0 rather than null.
             */
            int autoYear;
            String autoMake;
            String autoModel;

            public int getAutoYear() {
                return autoYear;
            }

            public String getAutoMake() {
                return autoMake;
            }

            public String getAutoModel() {
                return autoModel;
            }
        }
    }
}
