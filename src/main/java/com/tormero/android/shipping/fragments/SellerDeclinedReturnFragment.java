/*
 * Shows a seller the declined-return state on BaseSelfResolutionFragment, with image loading. In
 * onAttach, Picasso is taken from the application's component and held in a field. createDisplayer
 * later gives it, together with the activity and root view, to SellerDeclinedReturnDisplayer. The
 * factory stores the SelfResolutionModel as an argument, the presenter is created from the
 * SelfResolutionComponent, and the layout id selects the declined-return layout.
 */
package com.tormero.android.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerDeclinedReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerDeclinedReturnPresenter;
import com.squareup.picasso.Picasso;

public class SellerDeclinedReturnFragment extends
        BaseSelfResolutionFragment<SellerDeclinedReturnPresenter, SellerDeclinedReturnDisplayer,
                SellerReturnActivity> {

    /**
     * Assigned in onAttach and null beforehand; only createDisplayer reads it.
     */
    private Picasso picassoInstance;

    /**
     * Arguments rather than constructor parameters keep the model across fragment recreation,
     * because the framework restores the Bundle and calls the no-argument constructor.
     */
    public static SellerDeclinedReturnFragment newInstance(SelfResolutionModel selfResolutionModel) {
        SellerDeclinedReturnFragment fragment = new SellerDeclinedReturnFragment();
        Bundle args = new Bundle();
        args.putParcelable("SelfResolutionModel::Model", selfResolutionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the application context to be an TormeRoApplication and throws
        // ClassCastException otherwise.
        picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent().picasso();
    }

    @Override
    protected SellerDeclinedReturnPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
        return new SellerDeclinedReturnPresenter(selfResolutionComponent);
    }

    @Override
    protected SellerDeclinedReturnDisplayer createDisplayer(SellerReturnActivity activity, View rootView) {
        // The root view passed in here exists only after attach, so picassoInstance has already
        // been assigned by onAttach.
        return new SellerDeclinedReturnDisplayer(activity, rootView, picassoInstance);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller_return_declined;
    }

}
