/*
 * Category-selection step of the post flow. After the base class restores the item post and
 * callback, it inflates its layout, builds a category Dagger component, and links a
 * PostCategoryPresenter with a PostCategoryDisplayer over that view. Lifecycle events, activity
 * results and footer clicks are passed to the presenter.
 */
package com.tormero.android.postflownew.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflownew.PostFlowScreen;
import com.tormero.android.postflownew.contracts.PostCategoryContract;
import com.tormero.android.postflownew.dagger.DaggerPostCategoryComponent;
import com.tormero.android.postflownew.dagger.PostCategoryComponent;
import com.tormero.android.postflownew.dagger.PostCategoryModule;
import com.tormero.android.postflownew.displayers.PostCategoryDisplayer;
import com.tormero.android.postflownew.presenters.PostCategoryPresenter;

public class PostCategoryFragment extends BasePostFragment {
    private PostCategoryContract.Presenter presenter;

    public static BasePostFragment newInstance(@Nullable Bundle bundle) {
        BasePostFragment fragment = new PostCategoryFragment();
        // The bundle becomes the fragment's arguments, which the base class reads in onCreateView.
        fragment.init(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Must run first so that itemPost, postFlowCallback and activity are set before the
        // presenter and displayer are built.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_category, container, false);
        PostCategoryComponent component = createPostCategoryComponent();
        presenter = new PostCategoryPresenter(
            itemPost,
            postFlowCallback,
            component,
            activity.getNavigator());
        PostCategoryDisplayer displayer =
            new PostCategoryDisplayer(activity, view, itemPost, presenter, component);
        // The displayer is built with the presenter, so it can only be handed to the presenter
        // afterwards.
        presenter.setDisplay(displayer);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The presenter sets up its view before super wires the footer and notifies the callback
        // that the screen is displayed.
        presenter.onViewCreated();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected @PostFlowScreen String getPreviousScreen() {
        // Going back from this step returns to the photo and title screen.
        return "PHOTO_TITLE";
    }

    @Override
    public @StringRes int getScreenTitleResId() {
        return R.string.category_title;
    }

    @Override
    protected void onFooterButtonClicked() {
        presenter.onNextClicked();
    }

    /**
     * Like the base class component, but it also adds a PostCategoryModule built with the
     * activity.
     */
    private PostCategoryComponent createPostCategoryComponent() {
        return DaggerPostCategoryComponent.builder()
                .postFlowSingletonComponent(((TormeRoApplication) activity.getApplication()).getPostFlowComponent())
                .postCategoryModule(new PostCategoryModule(activity))
                .baseTormeRoActivityModule(activity.getBaseModule())
                .build();
    }
}
