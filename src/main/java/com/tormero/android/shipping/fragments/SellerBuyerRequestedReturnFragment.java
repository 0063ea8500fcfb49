/*
 * Shows a seller the buyer's return request, using BaseSelfResolutionFragment plus an image
 * loader. onAttach takes Picasso from the application's component and stores it. createDisplayer
 * passes that instance, together with the activity and root view, into
 * SellerBuyerRequestedReturnDisplayer. The static factory places the SelfResolutionModel in the
 * arguments, the presenter wraps the SelfResolutionComponent, and getLayoutId returns the
 * requested-return layout.
 */
package com.tormero.android.shipping.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.dagger.SelfResolutionComponent;
import com.tormero.android.shipping.displayers.SellerBuyerRequestedReturnDisplayer;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerBuyerRequestedReturnPresenter;
import com.squareup.picasso.Picasso;

public class SellerBuyerRequestedReturnFragment extends BaseSelfResolutionFragment<
        SellerBuyerRequestedReturnPresenter, SellerBuyerRequestedReturnDisplayer, SellerReturnActivity> {

    /**
     * Holds the loader obtained in onAttach; it stays null if the fragment has never been
     * attached.
     */
    private Picasso picassoInstance;

    public static SellerBuyerRequestedReturnFragment newInstance(SelfResolutionModel selfResolutionModel) {

        SellerBuyerRequestedReturnFragment fragment = new SellerBuyerRequestedReturnFragment();
        Bundle args = new Bundle();
        // The same key string is used by every factory in this package, so any reader of the
        // arguments finds the model the same way.
        args.putParcelable("SelfResolutionModel::Model", selfResolutionModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context must be an TormeRoApplication, or this cast throws
        // ClassCastException.
        picassoInstance = ((TormeRoApplication) context.getApplicationContext()).getAppComponent().picasso();
    }

    @Override
    protected SellerBuyerRequestedReturnPresenter createPresenter(SelfResolutionComponent selfResolutionComponent) {
        return new SellerBuyerRequestedReturnPresenter(selfResolutionComponent);
    }

    @Override
    protected SellerBuyerRequestedReturnDisplayer createDisplayer(SellerReturnActivity activity, View rootView) {
        // The fragment lifecycle attaches before any view is created, so the Picasso field is
        // filled by the time a root view can be passed in here.
        return new SellerBuyerRequestedReturnDisplayer(activity, rootView, picassoInstance);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seller_return_requested;
    }
}
