/*
 * Final step shown after an item has been posted. It reads the posted item and the confirmation
 * image URI from saved state or arguments and puts them into a PostConfirmationModel with the item
 * post. It then builds a PostConfirmationPresenter and a displayer over the inflated layout. Start
 * and stop, activity results, menu items and the footer button are passed to the presenter. The
 * fragment also serves as the presenter's Destroyer by finishing the host activity.
 */
package com.tormero.android.postflownew.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dto.Item;
import com.tormero.android.postflow.contract.PostConfirmationContract;
import com.tormero.android.postflow.displayer.PostConfirmationDisplayer;
import com.tormero.android.postflow.presenter.PostConfirmationPresenter;
import com.tormero.android.postflownew.PostFlowScreen;
import com.tormero.android.postflownew.dagger.DaggerPostConfirmationComponent;
import com.tormero.android.postflownew.dagger.PostConfirmationComponent;
import com.tormero.android.postflownew.models.PostConfirmationModel;
import com.tormero.android.share.SharingChannelsProvider;
import com.tormero.android.utils.BundleWrapper;
import com.dalrevo.android.utils.LogHelper;

public class PostConfirmationFragment extends BasePostFragment implements PostConfirmationContract.Destroyer {
    private PostConfirmationContract.Presenter presenter;

    public static BasePostFragment newInstance(@Nullable Bundle bundle) {
        BasePostFragment fragment = new PostConfirmationFragment();
        fragment.init(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Uses the same saved-state-first rule as the base class, but reads the bundle again here
        // for the confirmation-only keys.
        BundleWrapper wrapper = savedInstanceState != null
            ? new BundleWrapper(savedInstanceState)
            : new BundleWrapper(getArguments());
        PostConfirmationComponent component = createDependencyComponent();
        // The presenter is built before the view, and setDisplay links it to the displayer once
        // that exists.
        createPresenter(wrapper, component);
        View view = inflater.inflate(R.layout.fragment_post_confirmation, container, false);
        PostConfirmationDisplayer displayer = new PostConfirmationDisplayer(component, activity, view);
        presenter.setDisplay(displayer);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        // The presenter is stopped before super.onStop, the reverse of onStart, where it starts
        // after super.
        presenter.stop();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The presenter gets the first chance at each menu item, and unhandled items fall back to
        // the default handling.
        if (presenter.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected @PostFlowScreen String getPreviousScreen() {
        // There is no earlier step to go back to from here, so the callback receives null as the
        // previous screen.
        return null;
    }

    @Override
    public @StringRes int getScreenTitleResId() {
        return R.string.confirmation_posted_title;
    }

    @Override
    protected String getNextButtonString() {
        // The footer reads "done" here instead of the base "next" label.
        return getString(R.string.post_done);
    }

    @Override
    protected void onFooterButtonClicked() {
        presenter.onDoneClicked();
    }

    @Override
    public void destroy() {
        // Finishing the host activity ends the whole post flow, not only this screen.
        activity.finish();
    }

    private void createPresenter(BundleWrapper wrapper, PostConfirmationComponent component) {
        Uri imageUri = (Uri) wrapper.getParcelable("ConfirmationImageUri");
        Item postedItem = (Item) wrapper.getParcelable("PostedItem");
        // The model is built even when the posted item is missing, so this log records that case.
        LogHelper.d(getClass(), "PostConfirmationFragment. Posted Item null : " + (postedItem == null));
        PostConfirmationModel model = new PostConfirmationModel(itemPost, postedItem, imageUri);
        presenter = new PostConfirmationPresenter(component,
                model,
                this,
                new SharingChannelsProvider(activity, false),
                activity.getNavigator());
    }

    /**
     * Built the same way as the base class component, but typed as the confirmation component this
     * screen's presenter and displayer take.
     */
    private PostConfirmationComponent createDependencyComponent() {
        return DaggerPostConfirmationComponent.builder()
                .postFlowSingletonComponent(((TormeRoApplication) activity.getApplication()).getPostFlowComponent())
                .baseTormeRoActivityModule(activity.getBaseModule())
                .build();
    }
}
