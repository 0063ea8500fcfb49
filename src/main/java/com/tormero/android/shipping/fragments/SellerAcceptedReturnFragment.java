/*
 * Shows the seller's accepted-return screen on BaseSelfResolutionFragment, and adds image loading
 * to the shared pattern. onAttach fetches the Picasso instance from the application's component
 * and keeps it in a field. createDisplayer then passes it to SellerAcceptedReturnDisplayer along
 * with the activity and root view. The factory stores the SelfResolutionModel in the arguments,
 * the presenter is built from the SelfResolutionComponent, and getLayoutId names the layout.
 */
package com.tormero.android.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerAcceptedReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerAcceptedReturnPresenter;
import com.squareup.picasso.Picasso;

public class SellerAcceptedReturnFragment extends
        BaseSelfResolutionFragment<SellerAcceptedReturnPresenter, SellerAcceptedReturnDisplayer,
                SellerReturnActivity> {

    /**
     * Null until onAttach runs; createDisplayer is the only reader.
     */
    private Picasso picassoInstance;

    public static SellerAcceptedReturnFragment newInstance(SelfResolutionModel selfResolutionModel) {

        SellerAcceptedReturnFragment fragment = new SellerAcceptedReturnFragment();
        Bundle args = new Bundle();
        args.putParcelable("SelfResolutionModel::Model", selfResolutionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the application context is not an
        // TormeRoApplication.
        picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent().picasso();
    }

    @Override
    protected SellerAcceptedReturnPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
        return new SellerAcceptedReturnPresenter(selfResolutionComponent);
    }

    @Override
    protected SellerAcceptedReturnDisplayer createDisplayer(SellerReturnActivity activity, View rootView) {
        // A root view only exists after the fragment is attached, so in the normal lifecycle
        // picassoInstance is already set when this runs.
        return new SellerAcceptedReturnDisplayer(activity, rootView, picassoInstance);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller_return_accepted;
    }
}
