/*
 * Category step of the post flow. onCreateView relies on the base class to restore itemPost and
 * the callback. It then builds a category-specific Dagger component and creates the presenter,
 * then a displayer that holds the presenter, and links the two through setDisplay. Lifecycle
 * events, activity results and the footer click go to the presenter, and back presses report
 * "PHOTO_TITLE" as the previous screen.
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
import com.tormero.android.postflow.contract.PostCategoryContract;
import com.tormero.android.postflow.dagger.DaggerPostCategoryComponent;
import com.tormero.android.postflow.dagger.PostCategoryComponent;
import com.tormero.android.postflow.dagger.PostCategoryModule;
import com.tormero.android.postflow.displayer.PostCategoryDisplayer;
import com.tormero.android.postflow.presenter.PostCategoryPresenter;

public class PostCategoryFragment extends BasePostFragment {

    private PostCategoryContract.Presenter presenter;

    public static BasePostFragment newInstance(Bundle bundle) {
        BasePostFragment fragmentPostCategory = new PostCategoryFragment();
        ((PostCategoryFragment) fragmentPostCategory).init(bundle);
        return fragmentPostCategory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Super must come first: it sets activity, postFlowCallback and itemPost, which the lines
        // below use. Its null return is ignored.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_category, container, false);
        PostCategoryComponent postCategoryComponent = createPostCategoryComponent();
        // The presenter is built before the displayer because the displayer takes it in its
        // constructor. setDisplay then gives the presenter its side of the link.
        presenter = new PostCategoryPresenter(
                itemPost, postFlowCallback, postCategoryComponent, activity.getNavigator());
        PostCategoryDisplayer postCategoryDisplayer =
                new PostCategoryDisplayer(activity, view, itemPost,
                        presenter, postCategoryComponent);
        presenter.setDisplay(postCategoryDisplayer);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The presenter runs before super, so it acts before the footer is wired and before
        // afterPostFlowScreenDisplayed is sent.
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
        // The presenter is told after the fragment's own teardown has run.
        presenter.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onFooterButtonClicked() {
        presenter.onNextClicked();
    }

    @Override
    public int getScreenTitleResId() {
        return R.string.category_title;
    }

    /**
     * Combines the application component, a category module built on the host activity, and the
     * activity's base module.
     */
    private PostCategoryComponent createPostCategoryComponent() {
        return DaggerPostCategoryComponent.builder()
                .applicationComponent(
                        ((TormeRoApplication) activity.getApplication()).getAppComponent())
                        .postCategoryModule(new PostCategoryModule(activity))
                        .baseTormeRoActivityModule(activity.getBaseModule())
                        .build();
    }

    @Override
    protected String getPreviousScreen(){
        // Key handed to the callback's onBackClicked as the screen to return to.
        return "PHOTO_TITLE";
    }

}
