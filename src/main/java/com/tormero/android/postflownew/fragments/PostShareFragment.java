/*
 * Hosts the share step of the post flow and passes activity results, destruction, the footer
 * button, its label and the screen title to a presenter built from the post-flow component. The
 * displayer also receives the activity. It is created after the presenter and handed back to it
 * with the saved state through setDisplay. The screen uses an empty action menu and reports PRICE
 * as its previous screen.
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
import com.tormero.android.postflownew.contracts.PostShareContract;
import com.tormero.android.postflownew.displayers.PostShareDisplayer;
import com.tormero.android.postflownew.presenters.PostSharePresenter;

public class PostShareFragment extends BasePostFragment {

    private PostShareContract.Presenter presenter;

    public static BasePostFragment newInstance(@Nullable Bundle arguments) {
        BasePostFragment fragment = new PostShareFragment();
        fragment.init(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_post_share, container, false);

        PostFlowComponent postFlowComponent = createPostFlowDependencyComponent();

        presenter = new PostSharePresenter(itemPost, postFlowCallback, postFlowComponent
          , activity.getNavigator());

        // Built after the presenter because it takes the presenter as a constructor argument.
        PostShareDisplayer displayer = new PostShareDisplayer(postFlowComponent, activity, v, presenter);

        presenter.setDisplay(displayer, savedInstanceState);

        return v;
    }

    @Override
    public void onDestroy() {
        // Here the base class is destroyed before the presenter, the reverse of the order in the
        // photo-title step.
        super.onDestroy();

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
        return presenter.getNextButtonText();
    }

    @Override
    public int getActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected String getPreviousScreen() {
        return "PRICE";
    }
}
