/*
 * Hosts the preview-and-share step of the post flow and hands activity results, the footer button,
 * its label and the screen title to a presenter. Unlike the photo-title step, it uses the
 * post-flow component from createPostFlowDependencyComponent. It also gives the presenter the
 * displayer and the saved state in a single onCreate call. The screen has a transparent header, an
 * empty action menu and DELIVERY as its previous screen.
 */
package com.tormero.android.postflownew.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflownew.contracts.PostPreviewAndShareContract;
import com.tormero.android.postflownew.data.ScreenHeaderType;
import com.tormero.android.postflownew.displayers.PostPreviewAndShareDisplayer;
import com.tormero.android.postflownew.presenters.PostPreviewAndSharePresenter;

public class PostPreviewAndShareFragment extends BasePostFragment {

    private PostPreviewAndShareContract.Presenter presenter;

    public static BasePostFragment newInstance(@Nullable Bundle arguments) {
        BasePostFragment fragment = new PostPreviewAndShareFragment();
        fragment.init(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater
          .inflate(R.layout.fragment_post_preview_share, container, false);

        // This one component instance feeds both the presenter and the displayer.
        PostFlowComponent postFlowComponent = createPostFlowDependencyComponent();

        presenter = new PostPreviewAndSharePresenter(itemPost, postFlowCallback, postFlowComponent
          , activity.getNavigator());

        PostPreviewAndShareDisplayer displayer = new PostPreviewAndShareDisplayer(postFlowComponent,
          v, presenter);

        // The displayer and the saved state arrive together here, only after the displayer exists,
        // because the displayer's constructor needs the presenter.
        presenter.onCreate(savedInstanceState, displayer);

        return v;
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
        // The presenter chooses the footer label instead of a fixed string.
        return presenter.getNextButtonString();
    }

    @Override
    public ScreenHeaderType getScreenHeaderType() {
        return ScreenHeaderType.TRANSPARENT;
    }

    @Override
    public int getActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected String getPreviousScreen() {
        return "DELIVERY";
    }
}
