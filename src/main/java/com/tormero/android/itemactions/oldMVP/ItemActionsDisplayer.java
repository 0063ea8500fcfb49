/*
 * Renders the item-action context menus and the success toast for the older screen. The
 * FragmentActivity passed in is used for menu inflation, context-menu registration and as the
 * toast's context. Selling items get one of two menu layouts depending on whether they are sold,
 * and buying items always get the buying layout.
 */
package com.tormero.android.itemactions.oldMVP;

import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tormero.R;
import com.tormero.android.dto.Item;
import com.tormero.android.item.data.ItemState;
import com.tormero.android.utils.ItemDetailHelper;

public class ItemActionsDisplayer implements ItemActionsContract.Displayer {

    private FragmentActivity activity;

    public ItemActionsDisplayer(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Registration has to come before showContextMenu(), because the activity only builds context
     * menus for views registered with it.
     */
    public void registerViewForContextMenu(View view) {
        activity.registerForContextMenu(view);
        view.showContextMenu();
    }

    /**
     * Example: a sold item with orderId 0 and a pending review shows rate-buyer and hides both
     * receipt and sell-another. An unsold item in state UNLISTED shows relist.
     */
    public void layoutSellingContextMenu(ContextMenu menu, Item item, boolean hasPendingReview) {
        MenuInflater inflater = activity.getMenuInflater();

        menu.setHeaderTitle(item.getTitle());

        // The two branches inflate different menu resources. Each findItem id below must exist in
        // the resource for its branch, because findItem returns null for an id that is absent.
        if (ItemDetailHelper.isSold(item)) {
            inflater.inflate(R.menu.my_offer_sold_item_context_menu, menu);
            // The receipt entry appears only when the order id is positive, so a zero or negative
            // id hides it.
            menu.findItem(R.id.receipt_item).setVisible(item.getOrderId() > 0);

            if (hasPendingReview) {
                menu.findItem(R.id.rate_buyer_item).setVisible(true);
                menu.findItem(R.id.sell_another).setVisible(false);
            } else {
                menu.findItem(R.id.rate_buyer_item).setVisible(false);
                menu.findItem(R.id.sell_another).setVisible(true);
            }
        } else {
            inflater.inflate(R.menu.my_offer_active_listing_context_menu, menu);
            menu.findItem(R.id.relist_item)
                .setVisible(item.getState() == ItemState.UNLISTED);
        }
    }

    public void layoutBuyingContextMenu(ContextMenu menu, Item item) {
        MenuInflater inflater = activity.getMenuInflater();
        inflater.inflate(R.menu.my_offer_buying_context_menu, menu);
        menu.setHeaderTitle(item.getTitle());
        menu.findItem(R.id.messages).setVisible(true);
    }

    public void onOfferUpdatedSuccess() {
        Toast.makeText(activity, R.string.offer_updated_success, Toast.LENGTH_LONG).show();
    }
}
