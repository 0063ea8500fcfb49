/*
 * Hosts the edit-name screen. inject builds a SettingsComponent from the application component and
 * this activity. onCreate uses that component to create EditNamePresenter and
 * EditNameDisplayerImpl, wires them together and fills the name field, and onDestroy releases the
 * presenter.
 */
package com.tormero.android.user.settings.editname;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.user.settings.DaggerSettingsComponent;
import com.tormero.android.user.settings.SettingsComponent;
import com.tormero.android.user.settings.SettingsModule;

public class EditNameActivity extends BaseTormeRoActivity {
    private EditNamePresenter presenter;
    private SettingsComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // navigator is an inherited injected field, and "EditName" later becomes the screen name
        // in EditNamePresenter.logUIEvent.
        navigator.setTitle(R.string.edit_name_page_title);
        navigator.setAnalyticsIdentifier("EditName");

        // component is assigned only in inject, so inject must have run by this point or the
        // presenter receives null.
        presenter = new EditNamePresenter(component);
        // Built after super.onCreate so the layout's name_field and done views can be found.
        EditNameDisplayerImpl displayer = new EditNameDisplayerImpl(this, presenter);

        presenter.setDisplayer(displayer);
        presenter.populateData();
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        component = DaggerSettingsComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .settingsModule(new SettingsModule(this))
                .baseTormeRoActivityModule(getBaseModule()).build();

        component.inject(this);
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs before super.onDestroy so the model subscription ends before the base class
        // tears down.
        presenter.cleanup();
        super.onDestroy();
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        // This layout must contain the name_field and done views that EditNameDisplayerImpl looks
        // up.
        return R.layout.activity_edit_name;
    }
}
