/*
 * Binds the promote button and its value-proposition text from the confirmation view and toggles
 * both together, so through these methods the text is never visible without the button. Injection
 * runs first, and then both views are looked up once by id in the constructor. The confirmation
 * view must contain both ids; otherwise the fields stay null and later calls throw.
 */
package com.tormero.android.postflownew.ads.displayers;

import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.postflownew.ads.contract.PostConfirmationPromoteContract;
import com.tormero.android.postflownew.dagger.PostConfirmationComponent;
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

    private TormeRoButton bPromote;
    private TextView tvPromoteValueProp;

    public PostConfirmationPromoteDisplayer(View confirmationView, PostConfirmationComponent component) {
        component.inject(this);

        tvPromoteValueProp = (TextView) confirmationView.findViewById(R.id.post_confirm_promo_value_prop);
        bPromote = (TormeRoButton) confirmationView.findViewById(R.id.post_confirm_promo_button);
    }

    @Override
    public void setPromoteClickListener(ThrottleClickListener clickListener) {
        // The listener is attached only to the button; tapping the value-proposition text does
        // nothing.
        bPromote.setOnClickListener(clickListener);
    }

    @Override
    public void showPromoteButton() {
        bPromote.setVisibility(View.VISIBLE);
        tvPromoteValueProp.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePromoteButton() {
        bPromote.setVisibility(View.GONE);
        tvPromoteValueProp.setVisibility(View.GONE);
    }
}
