/*
 * Result carrying an error message for a list item, shown with the list_item_error_text layout;
 * the text can only be read from within this package.
 */
package com.tormero.android.viewholders;

import com.tormero.R;

public class PaginationErrorResult extends Result
{
    private String errorText;

    public PaginationErrorResult(String errorText)
    {
        this.errorText = errorText;
    }

    String getErrorText()
    {
        return errorText;
    }

    @Override
    public int getType()
    {
        return R.layout.list_item_error_text;
    }
}
