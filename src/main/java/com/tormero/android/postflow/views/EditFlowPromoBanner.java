/*
 * Inflates the promo footer into a given container once, at construction, then fills its text,
 * button label and click listener through the create overloads. The overloads chain together.
 * Those taking promoBar set the bottom divider first, and those without text fetch default strings
 * from the ResourceProvider. All of them end in the three-argument create.
 */
package com.tormero.android.postflow.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

// Encapsulates the promo footer view for the edit flow
public class EditFlowPromoBanner {

    private ResourceProvider resourceProvider;
    private View bottomDivider;
    private View promoFooterView;
    private TextView contentTextView;
    private TormeRoSpecialButton promoteButton;

    public EditFlowPromoBanner(ViewGroup container, ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
        final LayoutInflater
                inflater = LayoutInflater.from(container.getContext());
        // With attachToRoot true, LayoutInflater.inflate returns the container itself rather than
        // the inflated layout. So promoFooterView is the container, the lookups below search the
        // whole container, and hide() sets the container GONE.
        promoFooterView =
                inflater.inflate(R.layout.promo_in_edit_price, container, true);
        contentTextView = promoFooterView.findViewById(R.id.promo_des_textview);
        promoteButton =
                promoFooterView.findViewById(R.id.promote_button);
        bottomDivider = promoFooterView.findViewById(R.id.bottom_divider);
    }

    public void create(boolean promoBar,
                       ThrottleClickListener listener) {
        // INVISIBLE keeps the divider's space, so toggling promoBar does not shift the layout;
        // overloads without promoBar leave the divider as it was.
        bottomDivider.setVisibility(promoBar ? View.VISIBLE : View.INVISIBLE);
        this.create(listener);
    }

    public void create(ThrottleClickListener listener) {
        this.create(resourceProvider.getString(R.string.item_promo_btm_bar_content),
                resourceProvider.getString(R.string.item_promo_btm_bar_btn_text),
                listener);
    }

    public void create(String promoBarContent, String promoBarButton, boolean promoBar,
                       ThrottleClickListener listener) {
        bottomDivider.setVisibility(promoBar ? View.VISIBLE : View.INVISIBLE);
        this.create(promoBarContent, promoBarButton, listener);
    }

    /**
     * Each call replaces the previous click listener and sets both texts exactly as given.
     */
    public void create(String promoBarContent,
                       String promoBarButton,
                       ThrottleClickListener listener) {
        contentTextView.setText(promoBarContent);
        promoteButton.setText(promoBarButton);
        setPromoButtonClickListener(listener);
    }

    public void hide() {
        promoFooterView.setVisibility(View.GONE);
    }

    private void setPromoButtonClickListener(ThrottleClickListener listener) {
        promoteButton.setOnClickListener(listener);
    }
}
