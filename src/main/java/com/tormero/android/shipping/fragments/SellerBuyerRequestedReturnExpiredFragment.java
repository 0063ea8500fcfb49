/*
 * Shows the expired variant of the buyer-requested return screen for a seller, built on
 * BaseSelfResolutionFragment. newInstance puts the SelfResolutionModel into the arguments Bundle.
 * The three hooks supply a SellerBuyerRequestedReturnExpiredPresenter made from the
 * SelfResolutionComponent, a SellerBuyerRequestedReturnExpiredDisplayer wrapping the
 * SellerReturnActivity and root view, and the layout id.
 */
package com.tormero.android.shipping.fragments;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerBuyerRequestedReturnExpiredDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnExpiredPresenter;

public class SellerBuyerRequestedReturnExpiredFragment extends BaseSelfResolutionFragment<
        SellerBuyerRequestedReturnExpiredPresenter, SellerBuyerRequestedReturnExpiredDisplayer
        , SellerReturnActivity> {

    /**
     * Use this factory instead of new. Data handed to a fragment constructor is lost when the
     * framework recreates the fragment, but the arguments Bundle is restored.
     */
    public static SellerBuyerRequestedReturnExpiredFragment newInstance(SelfResolutionModel selfResolutionModel) {

        SellerBuyerRequestedReturnExpiredFragment fragment = new SellerBuyerRequestedReturnExpiredFragment();
        Bundle args = new Bundle();
        // The key has to match the one the arguments are read with.
        args.putParcelable("SelfResolutionModel::Model", selfResolutionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SellerBuyerRequestedReturnExpiredPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
        return new SellerBuyerRequestedReturnExpiredPresenter(selfResolutionComponent);
    }

    @Override
    protected SellerBuyerRequestedReturnExpiredDisplayer createDisplayer(SellerReturnActivity activity,
        View rootView) {
        return new SellerBuyerRequestedReturnExpiredDisplayer(activity, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller_return_requested_expired;
    }
}
