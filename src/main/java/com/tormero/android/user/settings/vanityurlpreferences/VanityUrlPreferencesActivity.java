/*
 * Screen for editing the user's vanity URL, built from a presenter and a displayer that are wired
 * to each other in onCreate. inject builds the settings component from the application component
 * and this activity, then injects into the activity. onCreate hands that component to the
 * presenter and then either fills the form from an intent extra or asks the presenter to fetch the
 * current URL. The start and stop lifecycle events are forwarded to the presenter.
 */
package com.tormero.android.user.settings.vanityurlpreferences;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.user.settings.DaggerSettingsComponent;
import com.tormero.android.user.settings.SettingsComponent;
import com.tormero.android.user.settings.SettingsModule;

public class VanityUrlPreferencesActivity extends BaseTormeRoActivity
{
    private SettingsComponent component;
    private VanityUrlPreferencesContract.Presenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        navigator.setAnalyticsIdentifier("VanityUrlPreferences");
        // The component is assigned only in inject, so the presenter gets null unless inject has
        // already run.
        presenter = new VanityUrlPreferencesPresenter(component);
        VanityUrlPreferencesDisplayer displayer = new VanityUrlPreferencesDisplayer(this, navigator, presenter, currentUserRepository);
        // The displayer receives the presenter and the presenter receives the displayer, so either
        // side can call the other.
        presenter.setDisplayer(displayer);

        /*
         * If the vanity url was passed in, use it to fill the form field;
         * otherwise fetch the current vanity url.
         */
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("VanityUrlKey"))
        {
            String vanityUrl = getIntent().getExtras().getString("VanityUrlKey");
            presenter.populateUrlField(vanityUrl);

        }
        else
        {
            presenter.fetchVanityUrl();
        }
    }

    @Override
    protected void inject(Bundle savedInstanceState)
    {
        component = DaggerSettingsComponent.builder()
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .settingsModule(new SettingsModule(this))
            .baseTormeRoActivityModule(getBaseModule())
            .build();
        component.inject(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop()
    {
        // The presenter stops before the base activity runs its own stop handling, which mirrors
        // onStart, where the base starts first.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public int getContentViewLayoutId()
    {
        // Layout used by BaseTormeRoActivity as the content view.
        return R.layout.activity_edit_vanity_url;
    }
}
