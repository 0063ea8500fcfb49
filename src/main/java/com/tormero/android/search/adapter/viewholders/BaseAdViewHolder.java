/*
 * Base for ad tiles in the search grid. bind reads the ad location from the GeneralAdResult and
 * registers this holder as the click listener, through the views each subclass chooses in
 * setClickListener. A click reports the stored location to AdHelper. cleanUp reverses bind by
 * dropping the location and the listeners.
 */
package com.tormero.android.search.adapter.viewholders;

import android.view.View;

import com.tormero.android.adapters.BaseSearchRecyclerViewAdapter;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.search.results.GeneralAdResult;
import com.tormero.android.search.results.SearchResult;

public abstract class BaseAdViewHolder
                extends BaseViewHolder<BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult>>
                implements View.OnClickListener {
    protected String adLocation;
    protected View parent;
    protected AdHelper adHelper;

    BaseAdViewHolder(View view, AdHelper adHelper) {
        super(view);
        this.parent = view;
        this.adHelper = adHelper;
    }

    public String getAdLocation() {
        return adLocation;
    }

    abstract protected void setClickListener(View.OnClickListener listener);

    public void cleanUp() {
        adLocation = null;
        // After this call, clicks do nothing until the next bind registers the holder again.
        setClickListener(null);
    }

    @Override
    public void bind(BaseSearchRecyclerViewAdapter.ElementWrapper<SearchResult> element) {
        super.bind(element);
        GeneralAdResult generalAdResult = (GeneralAdResult) element.getValue();
        adLocation = generalAdResult.getAdLocation();
        setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        adHelper.onAdClicked(adLocation);
    }
}
