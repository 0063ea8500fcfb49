/*
 * Hosts the photo-and-title step of the post flow as a thin fragment that passes lifecycle,
 * permission, activity-result, back and footer events to a presenter. onCreateView inflates the
 * layout and builds one dependency component. It then wires the presenter and the displayer to
 * each other through that component. The presenter is assigned only there, so every other callback
 * expects onCreateView to have run first.
 */
package com.tormero.android.postflownew.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflownew.contracts.PostPhotoTitleContract;
import com.tormero.android.postflownew.dagger.DaggerPostPhotoTitleComponent;
import com.tormero.android.postflownew.dagger.PostPhotoTitleComponent;
import com.tormero.android.postflownew.dagger.PostPhotoTitleModule;
import com.tormero.android.postflownew.displayers.PostPhotoTitleDisplayer;
import com.tormero.android.postflownew.presenters.PostPhotoTitlePresenter;

public class PostPhotoTitleFragment extends BasePostFragment {

    /**
     * Assigned in onCreateView and null before it, so the forwarding callbacks below rely on the
     * view having been created.
     */
    private PostPhotoTitleContract.Presenter presenter;

    /**
     * Use this factory rather than the constructor, so the optional arguments go through init
     * before the fragment is handed out.
     */
    public static BasePostFragment newInstance(@Nullable Bundle arguments) {
        BasePostFragment fragment = new PostPhotoTitleFragment();
        fragment.init(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The base call runs first, and its returned view is dropped in favour of the layout
        // inflated below.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_post_photo_title, container, false);

        // One component is built per onCreateView and given to both the presenter and the
        // displayer, so they share what it provides.
        PostPhotoTitleComponent dependencyComponent = createDependencyComponent();
        presenter = new PostPhotoTitlePresenter(itemPost, postFlowCallback,
          dependencyComponent, screenSource, activity.getIntent(), savedInstanceState, activity.getNavigator());

        // The displayer takes the presenter as an argument, so the presenter is built first and
        // receives the displayer afterwards through setDisplay.
        PostPhotoTitleDisplayer display = new PostPhotoTitleDisplayer(this, v, presenter,
          dependencyComponent);
        presenter.setDisplay(display);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The presenter writes into outState before the base class saves, and the same Bundle
        // comes back to the presenter constructor as savedInstanceState when the fragment is
        // re-created.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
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
        presenter.onBackClicked();
        // The presenter is told about the back press, but the value returned to the caller comes
        // from the base class.
        return super.onBackClicked();
    }

    @Override
    public int getScreenTitleResId() {
        return presenter.getScreenTitleResId();
    }

    @Override
    protected void onFooterButtonClicked() {
        presenter.onNextClicked();
    }

    @Override
    protected String getPreviousScreen() {
        // This step reports no previous screen, unlike the preview and share steps.
        return null;
    }

    /**
     * Builds a new component on each call. The activity's application must be an
     * TormeRoApplication, or the cast throws ClassCastException.
     */
    PostPhotoTitleComponent createDependencyComponent() {
        return DaggerPostPhotoTitleComponent.builder()
          .postFlowSingletonComponent(((TormeRoApplication) activity.getApplication())
            .getPostFlowComponent())
          .postPhotoTitleModule(new PostPhotoTitleModule(activity))
          .baseTormeRoActivityModule(activity.getBaseModule())
          .build();
    }
}
