/*
 * Shows one screen of the seller return flow on top of BaseSelfResolutionFragment. A static
 * factory stores the SelfResolutionModel in the fragment arguments. The overridden hooks give the
 * base class three things: a SellerAcceptedReturnExpiredPresenter built from the
 * SelfResolutionComponent, a SellerAcceptedReturnExpiredDisplayer bound to the
 * SellerReturnActivity and the root view, and the layout resource to use.
 */
package com.tormero.android.shipping.fragments;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerAcceptedReturnExpiredDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnExpiredPresenter;

public class SellerAcceptedReturnExpiredFragment extends
        BaseSelfResolutionFragment<SellerAcceptedReturnExpiredPresenter, SellerAcceptedReturnExpiredDisplayer,
                SellerReturnActivity> {

    /**
     * The model travels in the arguments Bundle instead of a constructor parameter. The framework
     * recreates fragments through the no-argument constructor and restores the saved arguments, so
     * the model survives recreation.
     */
    public static SellerAcceptedReturnExpiredFragment newInstance(SelfResolutionModel selfResolutionModel) {

        SellerAcceptedReturnExpiredFragment fragment = new SellerAcceptedReturnExpiredFragment();
        Bundle args = new Bundle();
        // Whatever reads the model back must use exactly this key string, or it will find nothing.
        args.putParcelable("SelfResolutionModel::Model", selfResolutionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SellerAcceptedReturnExpiredPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
        return new SellerAcceptedReturnExpiredPresenter(selfResolutionComponent);
    }

    @Override
    protected SellerAcceptedReturnExpiredDisplayer createDisplayer(SellerReturnActivity activity, View rootView) {
        return new SellerAcceptedReturnExpiredDisplayer(activity, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller_return_accepted_expired;
    }
}
