/*
 * Hosts the seller return flow at the activity level. It owns the inline error panel and the
 * loading indicator, and swaps in the fragment that matches the current return state. The
 * presenter picks the state and calls one of the load methods with the shared model, and each load
 * method passes its fragment to loadFragment. initialize must run before the progress and error
 * methods. The fragment manager is taken in the constructor, so fragments can be loaded without
 * initialize.
 */
package com.tormero.android.shipping.displayers;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tormero.R;
import com.tormero.android.shipping.SelfResolutionContract;
import com.tormero.android.shipping.activities.SellerReturnActivity;
import com.tormero.android.shipping.fragments.SellerAcceptedReturnExpiredFragment;
import com.tormero.android.shipping.fragments.SellerAcceptedReturnFragment;
import com.tormero.android.shipping.fragments.SellerBuyerRequestedReturnExpiredFragment;
import com.tormero.android.shipping.fragments.SellerBuyerRequestedReturnFragment;
import com.tormero.android.shipping.fragments.SellerDeclinedReturnFragment;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.SellerReturnPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.InlineErrorView;

public class SellerReturnDisplayer implements SelfResolutionContract.Displayer<SellerReturnPresenter> {

    private final SellerReturnActivity activity;

    private SellerReturnPresenter presenter;

    private FragmentManager fragmentManager;

    private ScrollView errorView;
    private InlineErrorView inlineErrorView;
    private ProgressBar inlineProgressView;

    public SellerReturnDisplayer(SellerReturnActivity sellerReturnActivity) {
        activity = sellerReturnActivity;
        // The fragment manager is fetched once here and reused for every transaction.
        fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Views are looked up on the activity itself rather than on a passed-in content view.
     */
    @Override
    public void initialize(SellerReturnPresenter presenter) {
        this.presenter = presenter;

        errorView = (ScrollView) activity.findViewById(R.id.error_scroll_container);
        inlineErrorView = (InlineErrorView) activity.findViewById(R.id.inline_error);

        inlineProgressView = (ProgressBar) activity.findViewById(R.id.self_res_loading_progress);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String title, boolean isRoot) {
        activity.setScreenNameAndTitle(screenName, title, isRoot);
    }

    /**
     * Fills the inline error panel with the update image and the supplied texts, wires its button
     * to the presenter's store action, then reveals the scroll container that holds the panel.
     * Nothing in this class hides it again.
     */
    public void showUpdateRequiredError(String errorTitle, String errorMessage, String errorActionTitle) {
        inlineErrorView.setImage(R.drawable.update_bear);
        inlineErrorView.setTitleText(errorTitle);
        inlineErrorView.setBodyText(errorMessage);
        inlineErrorView.setPrimaryButtonText(errorActionTitle);
        inlineErrorView.setPrimaryButtonOnClickListener(new ThrottleClickListener() {
            @Override
            public void onClicked(View view) {
                presenter.launchPlayStoreClicked();
            }
        });
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * GONE on hide removes the bar from layout, so it takes up no space, while VISIBLE restores
     * it.
     */
    public void showProgress() {
        inlineProgressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        inlineProgressView.setVisibility(View.GONE);
    }

    /**
     * Each load method builds the fragment for its state from the same model and hands it to
     * loadFragment.
     */
    public void loadSellerBuyerRequestedReturnFragment(SelfResolutionModel selfResolutionModel) {
        loadFragment(SellerBuyerRequestedReturnFragment.newInstance(selfResolutionModel));
    }

    public void loadSellerBuyerRequestedReturnExpiredFragment(SelfResolutionModel selfResolutionModel) {
        loadFragment(SellerBuyerRequestedReturnExpiredFragment.newInstance(selfResolutionModel));
    }


    public void loadSellerAcceptedReturnFragment(SelfResolutionModel selfResolutionModel) {
        loadFragment(SellerAcceptedReturnFragment.newInstance(selfResolutionModel));
    }

    public void loadSellerAcceptedReturnExpiredFragment(SelfResolutionModel selfResolutionModel) {
        loadFragment(SellerAcceptedReturnExpiredFragment.newInstance(selfResolutionModel));
    }

    public void loadSellerDeclinedReturnFragment(SelfResolutionModel selfResolutionModel) {
        loadFragment(SellerDeclinedReturnFragment.newInstance(selfResolutionModel));
    }



    /**
     * Replaces whatever is in android.R.id.content. Nothing is added to the back stack, so each
     * state screen replaces the last one and none is kept for Back.
     */
    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The four animations are enter, exit, pop-enter and pop-exit, and all of them are fades
        // here.
        transaction.setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout);
        transaction.replace(android.R.id.content, fragment);
        // commit schedules the transaction on the main thread, so the new fragment appears on a
        // later pass, not by the time this method returns.
        transaction.commit();
    }

}
