/*
 * View holder for one promotion option row: it caches its child views, injects a display helper
 * through the Dagger component, and shows the option's title, description and price. The holder
 * implements the helper's display callbacks. bind first hides the special banner, then lets the
 * helper decide whether to show it again with its own background, icon and texts. A buy tap
 * reports the option that was bound last to the listener supplied by the adapter.
 */
package com.tormero.android.itempromo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.itempromo.dagger.ItemPromoComponent;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.itempromo.helper.ItemPromoLogicDisplayHelper;
import com.tormero.android.views.buttons.TormeRoSpecialButton;

import javax.inject.Inject;

public class PromoOptionViewHolder extends BaseViewHolder implements ItemPromoLogicDisplayHelper.PromoSpecialTypeDisplay {

    private TextView textViewTitle;
    private TextView textViewDesc;
    private TextView textViewPrice;
    private TormeRoSpecialButton buttonBuy;
    private ViewGroup specialView;
    private TextView specialTitle;
    private TextView specialSubtitle;
    private ImageView specialIcon;

    private Context context;
    /**
     * Null until the first bind. It is set again on every bind because RecyclerView reuses holders
     * across positions.
     */
    private ItemPromoOption itemPromoOption;
    private PromoOptionViewHolderListener promoOptionViewHolderListener;

    @Inject ItemPromoLogicDisplayHelper itemPromoLogicDisplayHelper;

    public PromoOptionViewHolder(View itemView, PromoOptionViewHolderListener promoOptionViewHolderListener, Context context, ItemPromoComponent itemPromoComponent) {
        super(itemView);
        // Injection happens in the constructor, before any bind, so the helper field is already
        // set when bind calls it.
        itemPromoComponent.inject(this);
        textViewTitle = (TextView) itemView.findViewById(R.id.option_title);
        textViewDesc = (TextView) itemView.findViewById(R.id.option_description);
        textViewPrice = (TextView) itemView.findViewById(R.id.promo_item_price);
        buttonBuy = (TormeRoSpecialButton) itemView.findViewById(R.id.promo_button_buy);
        specialView = (ViewGroup) itemView.findViewById(R.id.special_view);
        specialTitle = (TextView) itemView.findViewById(R.id.special_title);
        specialSubtitle = (TextView) itemView.findViewById(R.id.special_subtitle);
        specialIcon = (ImageView) itemView.findViewById(R.id.special_icon);

        this.promoOptionViewHolderListener = promoOptionViewHolderListener;
        this.context = context;
        // The null check ignores taps that arrive before any bind. The lambda reads the field at
        // click time, so a recycled holder reports its current option.
        buttonBuy.setOnClickListener(v -> {
            if (itemPromoOption != null) {
                promoOptionViewHolderListener.onPromoOptionSelected(itemPromoOption); }
        });
    }

    public void bind(ItemPromoOption itemPromoOption) {
        this.itemPromoOption = itemPromoOption;
        // Hiding first resets a recycled row that showed the banner for an earlier option. The
        // helper shows it again only when allowed.
        hideSpecialPromoTypeInfo();
        textViewTitle.setText(this.itemPromoOption.getTitle());
        textViewDesc.setText(this.itemPromoOption.getDescription());
        if (this.itemPromoOption.getDisplayPrice() == null) {
            textViewPrice.setText("");
        }
        textViewPrice.setText(this.itemPromoOption.getDisplayPrice());

        // the helper decides whether the special view is shown for this option
        itemPromoLogicDisplayHelper.showPromoSpecialInfoIfAllowed(this, itemPromoOption);
    }

    /**
     * The helper calls this. The background drawable is applied to the title text, not to the
     * whole special view, and the subtitle is made visible on each call.
     */
    @Override
    public void showSpecialPromoTypeInfo(int specialViewBackground, int specialViewIcon, String specialViewTitle, String specialViewSubtitle) {
        specialView.setVisibility(View.VISIBLE);
        specialSubtitle.setVisibility(View.VISIBLE);
        specialTitle.setText(specialViewTitle);
        specialSubtitle.setText(specialViewSubtitle);
        specialTitle.setBackground(context.getResources().getDrawable(specialViewBackground));
        specialIcon.setImageResource(specialViewIcon);
    }

    @Override
    public void hideSpecialPromoTypeInfo() {
        // GONE takes the banner out of layout so the row shrinks without it. Only the outer group
        // is hidden, and its children keep their last state.
        specialView.setVisibility(View.GONE);
    }

    public interface PromoOptionViewHolderListener {
        void onPromoOptionSelected(ItemPromoOption itemPromoOption);
    }
}
