/*
 * Shows a mixed list of promotion product cards, with one layout and holder per view-model class.
 * getItemViewType maps a model's class to a layout id. onCreateViewHolder maps that id back to a
 * holder class, and onBindViewHolder casts the holder by the model's class. All three must be
 * changed together when a model type is added. The whole list is replaced through
 * appendNewItemPromotionOption.
 */
package com.tormero.android.promoproduct.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tormero.R;
import com.tormero.android.adapters.viewholders.BaseViewHolder;
import com.tormero.android.promoproduct.viewmodel.OUProductsViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSellerAdsViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSingleSellerAdViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionAppliedViewModel;
import com.tormero.android.promoproduct.viewmodel.OUSubscriptionViewModel;

import java.util.ArrayList;
import java.util.List;

public class OUProductsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Owned by the adapter; callers' lists are copied into it rather than kept.
     */
    private List<OUProductsViewModel> viewModelList = new ArrayList<>();
    /**
     * Passed to every holder, which uses it for resources and inflating option rows.
     */
    private Context context;

    public OUProductsAdapter(Context context) {
        this.context = context;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Because getItemViewType returns the layout for the model's type, this argument is that
        // layout id. Holders are therefore only reused for models of the same type.
        if(position == R.layout.ou_product_subscription){
            // attachToRoot is false because RecyclerView attaches the row itself.
            View ouProductSubscriptionView = layoutInflater.inflate(R.layout.ou_product_subscription, parent, false);
            return new OUSubscriptionViewHolder(ouProductSubscriptionView, context);
        } else if(position == R.layout.ou_product_subscription_applied){
            View ouProductSubscriptionAppliedView = layoutInflater.inflate(R.layout.ou_product_subscription_applied, parent, false);
            return new OUSubscriptionAppliedViewHolder(ouProductSubscriptionAppliedView, context);
        } else if(position == R.layout.ou_product_sellerads){
            View ouSellerAdsView = layoutInflater.inflate(R.layout.ou_product_sellerads, parent, false);
            return new OUSellerAdsViewHolder(ouSellerAdsView, context);
        } else if(position == R.layout.ou_product_bump){
            View ouSingleSellerAdView = layoutInflater.inflate(R.layout.ou_product_bump, parent, false);
            return new OUSingleSellerAdViewHolder(ouSingleSellerAdView, context);
        } else {
            return null; //should not happen. (Invalid product type)
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        OUProductsViewModel ouProductsViewModel = viewModelList.get(position);

        // The casts below hold because the same position's view type already chose the matching
        // holder; a mismatch would throw ClassCastException.
        if (ouProductsViewModel instanceof OUSellerAdsViewModel) {
            OUSellerAdsViewHolder ouSellerAdsViewHolder = (OUSellerAdsViewHolder) holder;
            ouSellerAdsViewHolder.bind((OUSellerAdsViewModel) viewModelList.get(position));
        } else if (ouProductsViewModel instanceof OUSingleSellerAdViewModel) {
            OUSingleSellerAdViewHolder ouSingleSellerAdViewHolder = (OUSingleSellerAdViewHolder) holder;
            ouSingleSellerAdViewHolder.bind((OUSingleSellerAdViewModel) viewModelList.get(position));
        } else if(ouProductsViewModel instanceof OUSubscriptionViewModel) {
            OUSubscriptionViewHolder ouSubscriptionViewHolder = (OUSubscriptionViewHolder) holder;
            ouSubscriptionViewHolder.bind((OUSubscriptionViewModel) viewModelList.get(position));
        } else if(ouProductsViewModel instanceof OUSubscriptionAppliedViewModel){
            OUSubscriptionAppliedViewHolder ouSubscriptionAppliedViewHolder = (OUSubscriptionAppliedViewHolder) holder;
            ouSubscriptionAppliedViewHolder.bind((OUSubscriptionAppliedViewModel) viewModelList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return viewModelList.size();
    }

    public void appendNewItemPromotionOption(List<OUProductsViewModel> ouProductsViewModelList) {
        // A null or empty list leaves the current rows and display untouched.
        boolean noItems = (ouProductsViewModelList == null || ouProductsViewModelList.size() == 0) ? true : false;
        if(!noItems) {
            // A non-empty list replaces rather than appends: three rows followed by a call with
            // two leaves two.
            viewModelList.clear();
            viewModelList.addAll(ouProductsViewModelList);
            // A full refresh, since any or all rows may have changed.
            notifyDataSetChanged();
        }
    }

    // each model type gets its own view type (its layout id) so onCreateViewHolder can pick the holder
    @Override
    public int getItemViewType(int position) {
        OUProductsViewModel ouProductsViewModel = viewModelList.get(position);
        if (ouProductsViewModel instanceof OUSubscriptionViewModel) {
            return R.layout.ou_product_subscription;
        } else if (ouProductsViewModel instanceof OUSubscriptionAppliedViewModel) {
            return R.layout.ou_product_subscription_applied;
        } else if (ouProductsViewModel instanceof OUSellerAdsViewModel) {
            return R.layout.ou_product_sellerads;
        } else if (ouProductsViewModel instanceof OUSingleSellerAdViewModel) {
            return R.layout.ou_product_bump;
        }
        // Any other model type gets 0, which onCreateViewHolder matches to no layout.
        return 0;
    }

}
