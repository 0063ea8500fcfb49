/*
 * Photo and title step of the post flow. After the base restore, it builds a Dagger component
 * whose module holds this fragment. It then creates a presenter that receives itemPost, the
 * callback, screenSource, the activity's launching intent and savedInstanceState, so the presenter
 * restores its own state. Saving state, permission results, activity results, destroy and back
 * presses are all passed to the presenter, and the screen title comes from it too.
 */
package com.tormero.android.postflow.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.contract.PostPhotoTitleContract;
import com.tormero.android.postflow.dagger.DaggerPostPhotoTitleComponent;
import com.tormero.android.postflow.dagger.PostPhotoTitleComponent;
import com.tormero.android.postflow.dagger.PostPhotoTitleModule;
import com.tormero.android.postflow.displayer.PostPhotoTitleDisplayer;
import com.tormero.android.postflow.presenter.PostPhotoTitlePresenter;

public class PostPhotoTitleFragment extends BasePostFragment {

    private PostPhotoTitleContract.Presenter presenter;

    public static BasePostFragment newInstance(Bundle args) {
        BasePostFragment fragmentPostPhotoTitle = new PostPhotoTitleFragment();
        ((PostPhotoTitleFragment) fragmentPostPhotoTitle).init(args);
        return fragmentPostPhotoTitle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Super runs first so that itemPost, screenSource and postFlowCallback are set before the
        // presenter is built.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_photo_title, container, false);
        PostPhotoTitleComponent postPhotoTitleComponent = createDependencyComponent();
        // The raw savedInstanceState goes to the presenter, which reads what it wrote in
        // onSaveInstanceState.
        presenter = new PostPhotoTitlePresenter(itemPost, postFlowCallback, postPhotoTitleComponent,
                screenSource, activity.getIntent(), savedInstanceState, activity.getNavigator());
        PostPhotoTitleDisplayer displayer = new PostPhotoTitleDisplayer(
                this, view, presenter, postPhotoTitleComponent);
        presenter.setDisplay(displayer);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Here super runs first, so the footer is wired and the callback is notified before the
        // presenter's onViewCreated. The category screen uses the opposite order.
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes first, then super lets the callback add itemPost to the same
        // bundle.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onBackClicked() {
        // The presenter is notified, but the result still comes from the base class's callback
        // delegation.
        presenter.onBackClicked();
        return super.onBackClicked();
    }

    @Override
    public int getScreenTitleResId() {
        // Valid only after onCreateView has created the presenter.
        return presenter.getScreenTitleResId();
    }

    @Override
    protected void onFooterButtonClicked() {
        presenter.onNextClicked();
    }

    /**
     * Package-private; the module is built on the fragment itself rather than on the activity.
     */
    PostPhotoTitleComponent createDependencyComponent() {
        return DaggerPostPhotoTitleComponent.builder()
                .applicationComponent(
                        ((TormeRoApplication) activity.getApplication()).getAppComponent())
                .postPhotoTitleModule(new PostPhotoTitleModule(this))
                .baseTormeRoActivityModule(activity.getBaseModule())
                .build();
    }

    @Override
    protected String getPreviousScreen(){
        // Returns null, which is passed to the callback as the previous screen.
        return null;
    }

}
