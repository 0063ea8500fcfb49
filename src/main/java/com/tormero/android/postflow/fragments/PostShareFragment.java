/*
 * Share step of the post flow. It is built on the shared post-flow component from the base class.
 * The presenter gets its displayer and the saved state in one setDisplay call. The title and
 * footer label come from the presenter, the action menu is empty, and back presses report "PRICE"
 * as the previous screen.
 */
package com.tormero.android.postflow.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.postflow.contract.PostShareContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.displayer.PostShareDisplayer;
import com.tormero.android.postflow.presenter.PostSharePresenter;

public class PostShareFragment extends BasePostFragment {

    private PostShareContract.Presenter presenter;

    public static BasePostFragment newInstance(Bundle bundle) {
        BasePostFragment postShareFragment = new PostShareFragment();
        ((PostShareFragment) postShareFragment).init(bundle);
        return postShareFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_share, container, false);
        PostFlowComponent postFlowComponent = createPostFlowDependencyComponent();

        presenter = new PostSharePresenter(itemPost, postFlowCallback, postFlowComponent,
             activity.getNavigator());
        PostShareDisplayer displayer = new PostShareDisplayer(
                postFlowComponent, activity, view, presenter);
        // Passing savedInstanceState here lets the presenter restore state while it attaches the
        // display.
        presenter.setDisplay(displayer, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is told after the fragment's own teardown, as on the category screen.
        presenter.onDestroy();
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
        // Read by the base onViewCreated, which runs after the presenter exists.
        return presenter.getNextButtonText();
    }

    @Override
    public int getActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected String getPreviousScreen(){
        return "PRICE";
    }
}
