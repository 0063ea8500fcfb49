/*
 * Holds a feature row's text and availability icon, found by id in the inflated row. bind sets
 * only the text, so the icon is whatever the chosen row layout defines.
 */
package com.tormero.android.promoproduct.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.viewholders.BaseViewHolder;

public class OUProductFeatureSimplifiedViewHolder extends BaseViewHolder {

    View view;
    TextView feature;
    ImageView featureAvailability;

    public OUProductFeatureSimplifiedViewHolder(View v) {
        super(v);
        this.view = v;

        feature = v.findViewById(R.id.feature_text);
        featureAvailability = v.findViewById(R.id.feature_availability);
    }

    public void bind(String content) {
        feature.setText(content);
    }
}
