/*
 * Returns the category array from a nested data object, or null when that object is missing.
 */
package com.tormero.android.dto.response;

import com.tormero.android.dto.Category;

public class CategoryResponse extends BaseResponse {
    private LocalData data;

    public Category[] getCategories() {
        return this.data != null ? this.data.getCategories() : null;
    }

    /**
     * Non-static inner class holding only the array that the outer getter forwards.
     */
    private class LocalData {
        private Category[] categories;

        private Category[] getCategories() {
            return this.categories;
        }
    }

}
