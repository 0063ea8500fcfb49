/*
 * Shows the screen where a seller gives a reason for declining a return, on
 * BaseSelfResolutionFragment. The factory keeps the SelfResolutionModel in the fragment arguments.
 * The overrides provide a SellerDeclineReturnReasonPresenter from the SelfResolutionComponent, a
 * SellerDeclineReturnReasonDisplayer tied to the SellerReturnActivity and root view, and the
 * layout to inflate.
 */
package com.tormero.android.shipping.fragments;

import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerDeclineReturnReasonDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerDeclineReturnReasonPresenter;

public class SellerDeclineReturnReasonFragment extends
        BaseSelfResolutionFragment<SellerDeclineReturnReasonPresenter, SellerDeclineReturnReasonDisplayer,
                SellerReturnActivity> {

    /**
     * Passing the model through setArguments means it is still present after the framework
     * rebuilds the fragment with its no-argument constructor, for example after process death.
     */
    public static SellerDeclineReturnReasonFragment newInstance(SelfResolutionModel selfResolutionModel) {

        SellerDeclineReturnReasonFragment fragment = new SellerDeclineReturnReasonFragment();
        Bundle args = new Bundle();
        args.putParcelable("SelfResolutionModel::Model", selfResolutionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SellerDeclineReturnReasonPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
        return new SellerDeclineReturnReasonPresenter(selfResolutionComponent);
    }

    @Override
    protected SellerDeclineReturnReasonDisplayer createDisplayer(SellerReturnActivity activity, View rootView) {
        return new SellerDeclineReturnReasonDisplayer(activity, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller_return_decline_reason;
    }
}
