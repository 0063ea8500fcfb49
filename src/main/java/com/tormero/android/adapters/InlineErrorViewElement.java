/*
 * Wrapper for an inline error row, with no value and index Integer.MIN_VALUE.
 */
package com.tormero.android.adapters;

public class InlineErrorViewElement<T> extends BaseSearchRecyclerViewAdapter.ElementWrapper<T> {
    public InlineErrorViewElement(int layoutId) {
        super(null, Integer.MIN_VALUE, layoutId);
    }
}
