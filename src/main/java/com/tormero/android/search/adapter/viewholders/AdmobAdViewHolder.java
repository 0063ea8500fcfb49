/*
 * Ad tile holder that adds nothing to ClientAdViewHolder.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;

import com.tormero.android.ads.AdHelper;

public class AdmobAdViewHolder extends ClientAdViewHolder {
    public AdmobAdViewHolder(View view, AdHelper adHelper) {
        super(view, adHelper);
    }
}
