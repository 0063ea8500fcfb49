/*
 * Wraps the Android views for the promote section and forwards show, hide and click wiring to
 * them. Dependencies are injected from the component in the constructor. Both views are looked up
 * once in the supplied fragment view, so that view must already contain both ids before
 * construction.
 */
package com.tormero.android.postflow.ads.displayers;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.postflow.ads.contract.PostConfirmationPromoteContract;
import com.tormero.android.postflow.dagger.PostConfirmationComponent;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoButton;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class PostConfirmationPromoteDisplayer implements PostConfirmationPromoteContract.Display {

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    Picasso picasso;

    private TextView tvPromoteValueProp;
    private TormeRoButton bPromote;

    public PostConfirmationPromoteDisplayer(View fragmentView, PostConfirmationComponent component) {
        component.inject(this);

        tvPromoteValueProp = (TextView) fragmentView.findViewById(R.id.post_confirm_promo_value_prop);
        bPromote = (TormeRoButton) fragmentView.findViewById(R.id.post_confirm_promo_button);
    }

    public void setPromoteClickListener(ThrottleClickListener throttleClickListener) {
        bPromote.setOnClickListener(throttleClickListener);
    }

    public void showPromoteButton() {
        bPromote.setVisibility(View.VISIBLE);
        tvPromoteValueProp.setVisibility(View.VISIBLE);
    }

    /**
     * The button and its value-proposition text always change visibility together, and GONE also
     * removes them from layout rather than only hiding them.
     */
    public void hidePromoteButton() {
        bPromote.setVisibility(View.GONE);
        tvPromoteValueProp.setVisibility(View.GONE);
    }

}
