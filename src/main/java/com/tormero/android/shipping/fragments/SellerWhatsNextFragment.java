/*
 * Shows the seller's "what's next" step of the return flow on BaseSelfResolutionFragment.
 * newInstance stores the SelfResolutionModel in the arguments. The hooks return a
 * SellerWhatsNextPresenter built from the SelfResolutionComponent, a SellerWhatsNextDisplayer over
 * the SellerReturnActivity and root view, and the layout resource.
 */
package com.tormero.android.shipping.fragments;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerWhatsNextDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerWhatsNextPresenter;

public class SellerWhatsNextFragment extends
        BaseSelfResolutionFragment<SellerWhatsNextPresenter, SellerWhatsNextDisplayer,
                SellerReturnActivity> {

    /**
     * Create the fragment through this factory. The arguments Bundle is restored when the
     * framework re-instantiates the fragment with its no-argument constructor, so the model is not
     * lost.
     */
    public static SellerWhatsNextFragment newInstance(SelfResolutionModel selfResolutionModel) {

        SellerWhatsNextFragment fragment = new SellerWhatsNextFragment();
        Bundle args = new Bundle();
        args.putParcelable("SelfResolutionModel::Model", selfResolutionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SellerWhatsNextPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
        return new SellerWhatsNextPresenter(selfResolutionComponent);
    }

    @Override
    protected SellerWhatsNextDisplayer createDisplayer(SellerReturnActivity activity, View rootView) {
        return new SellerWhatsNextDisplayer(activity, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller_return_whats_next;
    }
}
