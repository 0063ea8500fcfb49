/*
 * Result for a grid error item; it carries an error message and selects the item_grid_error_state
 * layout as its view type.
 */
package com.tormero.android.viewholders;

import com.tormero.R;

public class ErrorResult extends Result
{
    private String errorText;

    public ErrorResult(String errorText)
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
        return R.layout.item_grid_error_state;
    }
}
