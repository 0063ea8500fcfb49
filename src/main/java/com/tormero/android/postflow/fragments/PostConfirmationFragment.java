/*
 * Confirmation screen shown at the end of the post flow. In onCreate it injects
 * CurrentUserRepository from the application component. onCreateView reads the image Uri and the
 * posted Item from saved state or the arguments, and builds a model, a sharing-channel provider
 * and a presenter. The fragment is passed in as the Destroyer, and the displayer is then attached.
 * The presenter is started and stopped with the fragment and gets the first look at menu items.
 * The footer button becomes a done action, and destroy() finishes the host activity, which closes
 * the whole flow.
 */
package com.tormero.android.postflow.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.Item;
import com.tormero.android.postflow.contract.PostConfirmationContract;
import com.tormero.android.postflow.dagger.DaggerPostConfirmationComponent;
import com.tormero.android.postflow.dagger.PostConfirmationComponent;
import com.tormero.android.postflow.displayer.PostConfirmationDisplayer;
import com.tormero.android.postflow.model.PostConfirmationModel;
import com.tormero.android.postflow.presenter.PostConfirmationPresenter;
import com.tormero.android.share.SharingChannelsProvider;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.TormeRoUtils;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class PostConfirmationFragment extends BasePostFragment implements PostConfirmationContract.Destroyer {

    @Inject
    CurrentUserRepository currentUserRepository;

    private PostConfirmationContract.Presenter presenter;

    public static BasePostFragment newInstance(Bundle args) {
        BasePostFragment fragmentPostConfirmation = new PostConfirmationFragment();
        ((PostConfirmationFragment) fragmentPostConfirmation).init(args);
        return fragmentPostConfirmation;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, which runs before onCreateView, so currentUserRepository
        // is set by the time createPresenter passes it on. The cast requires the application
        // context to be TormeRoApplication.
        TormeRoApplication application = (TormeRoApplication) getActivity().getApplicationContext();
        application.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Uses the same source order as the base class, but reads the keys the base class does not
        // handle.
        BundleWrapper bundleWrapper = savedInstanceState != null
                ? new BundleWrapper(savedInstanceState)
                : new BundleWrapper(getArguments());
        PostConfirmationComponent confirmationComponent = createDependencyComponent();
        // The presenter has to exist before the displayer is created and handed to setDisplay
        // below.
        createPresenter(bundleWrapper, confirmationComponent);
        View view = inflater.inflate(R.layout.fragment_post_confirmation, container, false);
        PostConfirmationDisplayer postConfirmationDisplayer =
                new PostConfirmationDisplayer((confirmationComponent), activity, view);
        presenter.setDisplay(postConfirmationDisplayer);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the screen resumes, using this fragment's root view.
        TormeRoUtils.dismissKeyboard(activity, getView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onResult(requestCode, resultCode, data);
    }

    @Override
    public void onStop() {
        // Stop goes to the presenter before super, the reverse of onStart, where super runs first.
        presenter.stop();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A true result from the presenter consumes the item, so the default handling is skipped.
        if(presenter.onOptionsItemSelected(item)){
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onFooterButtonClicked() {
        presenter.onDoneClicked();
    }

    @Override
    protected String getNextButtonString() {
        // Replaces the default "next" label on the footer button.
        return getString(R.string.post_done);
    }

    @Override
    public void destroy() {
        // The presenter calls this through the Destroyer contract, and it ends the whole host
        // activity rather than just this fragment.
        activity.finish();
    }

    @Override
    public int getScreenTitleResId() {
        return R.string.confirmation_posted_title;
    }

    private void createPresenter(BundleWrapper bundleWrapper,
            PostConfirmationComponent confirmationComponent) {
        Uri uri = (Uri) bundleWrapper.getParcelable("ConfirmationImageUri");
        Item item = (Item) bundleWrapper.getParcelable("PostedItem");
        // The posted item may be null. It is only logged and is still passed into the model.
        LogHelper.d(this.getClass(), "PostConfirmationFragment. Posted Item null : " + (item == null));
        presenter = new PostConfirmationPresenter(confirmationComponent,
                new PostConfirmationModel(itemPost, item, uri),
                this,
                new SharingChannelsProvider(activity, false, currentUserRepository),
                activity.getNavigator());
    }

    private PostConfirmationComponent createDependencyComponent() {
        return DaggerPostConfirmationComponent.builder()
                .applicationComponent(
                        ((TormeRoApplication) activity.getApplication()).getAppComponent())
                        .baseTormeRoActivityModule(activity.getBaseModule())
                        .build();
    }

    @Override
    protected String getPreviousScreen(){
        // No previous screen; the base class passes null to the callback on back.
        return null;
    }
}
