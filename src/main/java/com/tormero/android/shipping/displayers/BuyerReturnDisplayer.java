/*
 * Works at the activity level of the buyer-return flow rather than inside one screen's content
 * view. initialize finds the error container, the inline error view and the progress bar in the
 * activity. The presenter then picks which state screen to show by calling one of the load
 * methods. Each load method hands a new fragment to loadFragment, which replaces the activity's
 * content root with a fade. showUpdateRequiredError fills the inline error view and links its
 * button to presenter.launchPlayStoreClicked.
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
import com.tormero.android.shipping.activities.BuyerReturnActivity;
import com.tormero.android.shipping.fragments.BuyerInspectionClosedFragment;
import com.tormero.android.shipping.fragments.BuyerInspectionExpiredFragment;
import com.tormero.android.shipping.fragments.BuyerProtectionClaimSubmittedFragment;
import com.tormero.android.shipping.fragments.BuyerRequestedReturnFragment;
import com.tormero.android.shipping.fragments.BuyerWaitingForInspectionFragment;
import com.tormero.android.shipping.models.SelfResolutionModel;
import com.tormero.android.shipping.presenters.BuyerReturnPresenter;
import com.tormero.android.utils.ThrottleClickListener;
import com.tormero.android.views.InlineErrorView;

public class BuyerReturnDisplayer implements SelfResolutionContract.Displayer<BuyerReturnPresenter> {

    private BuyerReturnPresenter presenter;

    /**
     * Taken from the activity once in the constructor and reused by every loadFragment call.
     */
    private FragmentManager fragmentManager;

    private final BuyerReturnActivity activity;

    private ScrollView errorView;
    private InlineErrorView inlineErrorView;

    private ProgressBar inlineProgressView;

    public BuyerReturnDisplayer(BuyerReturnActivity activity) {
        this.activity = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    @Override
    public void initialize(BuyerReturnPresenter presenter) {
        this.presenter = presenter;

        // Looked up in the activity itself, since this displayer is constructed without a content
        // view.
        errorView = activity.findViewById(R.id.error_scroll_container);
        inlineErrorView = activity.findViewById(R.id.inline_error);

        inlineProgressView = activity.findViewById(R.id.self_res_loading_progress);
    }

    @Override
    public void finishActivity() {
        activity.finish();
    }

    @Override
    public void setScreenNameAndTitle(String screenName, String activityTitle, boolean backButton) {
        activity.setScreenNameAndTitle(screenName, activityTitle, backButton);
    }

    public void showUpdateRequiredError(String title, String body, String btnText) {
        inlineErrorView.setImage(R.drawable.update_bear);
        inlineErrorView.setTitleText(title);
        inlineErrorView.setBodyText(body);
        inlineErrorView.setPrimaryButtonText(btnText);
        // Each call installs a new listener, replacing the one set by any earlier call, so a tap
        // always reaches the current presenter's launchPlayStoreClicked.
        inlineErrorView.setPrimaryButtonOnClickListener(
                new ThrottleClickListener() {
                    @Override
                    public void onClicked(View v) {
                        presenter.launchPlayStoreClicked();
                    }
                });
        // The container is made visible only after all its content is set. No method in this class
        // hides it again.
        errorView.setVisibility(View.VISIBLE);
    }

    public void showProgress() {
        inlineProgressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // GONE rather than INVISIBLE, so the bar also stops taking space in the layout.
        inlineProgressView.setVisibility(View.GONE);
    }

    public void loadBuyerWaitingForInspectionFragment(SelfResolutionModel model) {
        loadFragment(BuyerWaitingForInspectionFragment.newInstance(model));
    }

    public void loadBuyerInspectionExpiredFragment(SelfResolutionModel model) {
        loadFragment(BuyerInspectionExpiredFragment.newInstance(model));
    }

    public void loadBuyerRequestedReturnFragment(SelfResolutionModel model) {
        loadFragment(BuyerRequestedReturnFragment.newInstance(model));
    }

    public void loadBuyerInspectionClosedFragment(SelfResolutionModel model) {
        loadFragment(BuyerInspectionClosedFragment.newInstance(model));
    }

    public void loadBuyerProtectionClaimSubmittedFragment(SelfResolutionModel model) {
        loadFragment(BuyerProtectionClaimSubmittedFragment.newInstance(model));
    }

    /**
     * Shared by the five load methods, so every state screen enters and leaves with the same fade
     * animations.
     */
    private void loadFragment(Fragment fragment) {

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // The arguments are enter, exit, pop-enter and pop-exit, and fade is used for all four.
        fragmentTransaction.setCustomAnimations(
                R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout);
        // Replaces whatever fragment sits in the activity's root content frame. The transaction is
        // not added to the back stack, so Back does not bring back the previous state screen.
        fragmentTransaction.replace(android.R.id.content, fragment);

        // commit schedules the change asynchronously. It throws IllegalStateException if the
        // activity's state has already been saved.
        fragmentTransaction.commit();
    }
}
