package com.tormero.android.postflow.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.postflow.contract.PostDeliveryContract;
import com.tormero.android.postflow.dagger.PostFlowComponent;
import com.tormero.android.postflow.displayer.PostDeliveryDisplayer;
import com.tormero.android.postflow.presenter.PostDeliveryPresenter;

/**
 * Delivery step (location and shipping). Back leads to PRICE, and it uses the shared post-flow
 * component.
 */
public class PostDeliveryFragment extends BasePostFragment {

    private PostDeliveryContract.Presenter presenter;

    public static BasePostFragment newInstance(Bundle bundle) {
        BasePostFragment postDeliveryFragment = new PostDeliveryFragment();
        ((PostDeliveryFragment) postDeliveryFragment).init(bundle);
        return postDeliveryFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_delivery, container, false);
        PostFlowComponent postFlowComponent = createPostFlowDependencyComponent();

        presenter = new PostDeliveryPresenter(itemPost, postFlowCallback, postFlowComponent,
                activity.getNavigator());
        presenter.onCreate(savedInstanceState,
                new PostDeliveryDisplayer(postFlowComponent, activity, view));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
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
    public int getScreenTitleResId() {
        return presenter.getScreenTitleResId();
    }

    @Override
    protected void onFooterButtonClicked() {
        presenter.onNextClicked();
    }

    @Override
    protected String getNextButtonString() {
        return presenter.getNextButtonString();
    }

    @Override
    protected String getPreviousScreen() {
        return "PRICE";
    }
}
