/*
 * Drives the swap screen on an activity. It looks up the recycler and the title text once, at
 * construction. Later calls fill the list, set the title and report the outcome through that
 * activity. Each init call installs a vertical linear layout and a new adapter, so rows appear
 * only after init. Result and finish calls pass straight to the activity, and success is shown as
 * a short toast.
 */
package com.tormero.android.itempromo.displayer;

import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.itempromo.contract.SubscriptionSwapContract;
import com.tormero.android.itempromo.model.SubscriptionSwapModel;
import com.tormero.android.utils.ResourceProvider;
import com.squareup.picasso.Picasso;

public class SubscriptionSwapDisplayer implements SubscriptionSwapContract.Displayer {

    private BaseTormeRoActivity activity;
    private RecyclerView swapRecyclerView;
    private ResourceProvider resourceProvider;
    private TextView titleMessage;
    private Picasso picasso;

    public SubscriptionSwapDisplayer(BaseTormeRoActivity activity,
        ResourceProvider resourceProvider, Picasso picasso) {
        this.activity = activity;
        this.resourceProvider = resourceProvider;
        this.picasso = picasso;

        // Both lookups run in the constructor, so the activity's content view must already be set,
        // or these fields are null and later calls fail.
        swapRecyclerView = (RecyclerView) activity.findViewById(R.id.swap_option_recycler);
        titleMessage = (TextView) activity.findViewById(R.id.swap_text);
    }

    @Override public void init(SubscriptionSwapModel.OUInventoryPromoViewModel[] items,
        SubscriptionSwapContract.OnSwapClickedListener swapClickedListener){
        swapRecyclerView.setLayoutManager(new LinearLayoutManager(swapRecyclerView.getContext()));
        swapRecyclerView.setAdapter(
            new SubscriptionSwapAdapter(items, LayoutInflater.from(activity), resourceProvider, picasso, swapClickedListener));
    }

    @Override public void setPendingSusbcriptionItemTitle(String itemTitle) {
        // The item title is passed as the format argument of the swap message resource.
        titleMessage.setText(resourceProvider.getString(R.string.mis_swap_message, itemTitle));
    }

    @Override public void setResult(int resultCode) {
        // Only records the result code; the caller receives it once the activity finishes, so
        // finish must follow.
        activity.setResult(resultCode);
    }

    @Override public void finish() {
        activity.finish();
    }

    @Override public void showPromotionSuccessToast(String itemTitle) {
        Toast.makeText(activity, resourceProvider.getString(R.string.subscription_promote_success, itemTitle), Toast.LENGTH_SHORT).show();
    }

}
