/*
 * Loading-state Result whose view type depends on its flag: a paginated load uses the list
 * progress-indicator layout, and any other load uses the full loading_state layout.
 */
package com.tormero.android.viewholders;

import com.tormero.R;

public class LoadingResult extends Result
{
    private boolean isPaginatedLoading;

    public LoadingResult(boolean isPaginatedLoading)
    {
        this.isPaginatedLoading = isPaginatedLoading;
    }

    @Override
    public int getType()
    {
        if (isPaginatedLoading)
        {
            return R.layout.list_item_progress_indicator;
        }
        else
        {
            return R.layout.loading_state;
        }
    }
}
