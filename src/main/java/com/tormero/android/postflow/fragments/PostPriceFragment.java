package com.tormero.android.postflow.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.postflow.contract.PostPriceContract;
import com.tormero.android.postflow.dagger.DaggerPostPriceComponent;
import com.tormero.android.postflow.dagger.PostPriceComponent;
import com.tormero.android.postflow.dagger.PostPriceModule;
import com.tormero.android.postflow.displayer.PostPriceDisplayer;
import com.tormero.android.postflow.presenter.PostPricePresenter;

/**
 * Price step. Back leads to CATEGORY, and it uses its own price component.
 */
public class PostPriceFragment extends BasePostFragment {

    private PostPriceContract.Presenter presenter;

    public static BasePostFragment newInstance(Bundle bundle) {
        BasePostFragment postPriceFragment = new PostPriceFragment();
        ((PostPriceFragment) postPriceFragment).init(bundle);
        return postPriceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_price, container, false);
        presenter = new PostPricePresenter(itemPost, postFlowCallback, createPostPriceComponent(),
                activity.getNavigator());
        presenter.setDisplay(new PostPriceDisplayer(this, view, presenter));
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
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
    protected void onFooterButtonClicked() {
        presenter.onNextClicked();
    }

    @Override
    public int getScreenTitleResId() {
        return R.string.price_title;
    }

    private PostPriceComponent createPostPriceComponent() {
        return DaggerPostPriceComponent.builder()
                .applicationComponent(
                        ((TormeRoApplication) activity.getApplication()).getAppComponent())
                .postPriceModule(new PostPriceModule())
                .baseTormeRoActivityModule(activity.getBaseModule())
                .build();
    }

    @Override
    protected String getPreviousScreen() {
        return "CATEGORY";
    }
}
