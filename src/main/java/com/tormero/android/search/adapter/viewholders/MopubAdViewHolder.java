/*
 * Ad view holder that forwards its view and AdHelper to ClientAdViewHolder unchanged.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;

import com.tormero.android.ads.AdHelper;

public class MopubAdViewHolder extends ClientAdViewHolder
{
    public MopubAdViewHolder(View view, AdHelper adHelper)
    {
        super(view, adHelper);
    }
}
