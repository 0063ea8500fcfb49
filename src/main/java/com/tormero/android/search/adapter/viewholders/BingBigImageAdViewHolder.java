package com.tormero.android.search.adapter.viewholders;

import android.view.View;

import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.squareup.picasso.Picasso;

/**
 * Bing tile that loads the ad image without fitting it to the view.
 */
public class BingBigImageAdViewHolder extends BingBaseAdViewHolder {

    public BingBigImageAdViewHolder(View view, AdTestData adTestData, AdHelper adHelper, Picasso picasso) {
        super(view, adTestData, adHelper, picasso);
    }

    @Override
    protected void handleImageLoading(String url, Long height, Long width) {
        picassoInstance.load(url)
                .into(adImage);
    }
}
