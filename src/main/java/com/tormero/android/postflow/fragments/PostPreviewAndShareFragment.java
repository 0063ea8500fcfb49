/*
 * Preview-and-share step of the post flow. It uses the shared post-flow component from the base
 * class. The presenter receives saved state and the displayer together in onCreate. The title and
 * footer label come from the presenter. The screen uses a transparent header and an empty action
 * menu, and back presses report "DELIVERY".
 */
package com.tormero.android.postflow.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.postflow.contract.PostPreviewAndShareContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.data.ScreenHeaderType;
import com.tormero.android.postflow.displayer.PostPreviewAndShareDisplayer;
import com.tormero.android.postflow.presenter.PostPreviewAndSharePresenter;

public class PostPreviewAndShareFragment extends BasePostFragment {

    private PostPreviewAndShareContract.Presenter presenter;

    public static BasePostFragment newInstance(Bundle args) {
        BasePostFragment postPreviewAndShareFragment = new PostPreviewAndShareFragment();
        ((PostPreviewAndShareFragment) postPreviewAndShareFragment).init(args);
        return postPreviewAndShareFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_preview_share, container, false);
        PostFlowComponent postFlowComponent = createPostFlowDependencyComponent();

        presenter = new PostPreviewAndSharePresenter(itemPost, postFlowCallback,
                postFlowComponent, activity.getNavigator());
        PostPreviewAndShareDisplayer displayer = new PostPreviewAndShareDisplayer(
                postFlowComponent, view, presenter);
        // One call both restores saved state and attaches the displayer, in place of a separate
        // setDisplay.
        presenter.onCreate(savedInstanceState, displayer);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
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
    protected String getNextButtonString() {
        // The base onViewCreated reads this, after onCreateView has created the presenter.
        return presenter.getNextButtonString();
    }

    @Override
    public ScreenHeaderType getScreenHeaderType() {
        // Overrides the base class's DEFAULT header for this screen only.
        return ScreenHeaderType.TRANSPARENT;
    }

    @Override
    public int getActionMenuId() {
        // An empty menu resource, replacing post_activity_menu.
        return R.menu.empty_menu;
    }

    @Override
    protected String getPreviousScreen(){
        return "DELIVERY";
    }
}
