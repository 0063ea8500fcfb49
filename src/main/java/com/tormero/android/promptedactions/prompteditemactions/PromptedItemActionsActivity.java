package com.tormero.android.promptedactions.prompteditemactions;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.promptedactions.prompteditemactions.dagger.DaggerPromptedItemActionsComponent;
import com.tormero.android.promptedactions.prompteditemactions.dagger.PromptedItemActionsComponent;
import com.tormero.android.promptedactions.prompteditemactions.dagger.PromptedItemActionsModule;
import com.tormero.android.utils.ResourceProvider;

import javax.inject.Inject;

/**
 * Full screen prompt asking a seller to act on a listing before it expires: mark it sold, archive
 * it or answer buyers. The item comes from the "itemId" extra and the deadline from
 * "expirationDate" (UTC), both read by PromptedItemActionsModule.
 */
public class PromptedItemActionsActivity extends BaseTormeRoActivity {

    @Inject
    ResourceProvider resourceProvider;

    private PromptedItemActionsComponent component;
    private PromptedItemActionsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("PromptedItemActions");
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        Bundle args = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        component = DaggerPromptedItemActionsComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .promptedItemActionsModule(new PromptedItemActionsModule(args))
                .build();
        component.inject(this);
    }

    @Override
    protected void initializeLayout(int contentViewLayoutId) {
        super.initializeLayout(contentViewLayoutId);
        PromptedItemActionsDisplayer displayer =
                new PromptedItemActionsDisplayer(this, resourceProvider, picassoInstance);
        presenter = new PromptedItemActionsPresenter(component, displayer);
        // The displayer's buttons call the presenter, so it is set before anything can be tapped.
        displayer.setPresenter(presenter);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_prompted_item_actions;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
