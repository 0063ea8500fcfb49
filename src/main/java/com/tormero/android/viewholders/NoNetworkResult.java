/*
 * Result with no data whose view type is the no-network error layout.
 */
package com.tormero.android.viewholders;

import com.tormero.R;

public class NoNetworkResult extends Result
{

    @Override
    public int getType()
    {
        return R.layout.no_network_error_state;
    }
}
