/*
 * Shows the about screen and connects four text views to an AttributionPresenter, which passes
 * each tap on to ActivityController navigation. onCreate builds an activity-scoped Dagger
 * component from the application's component and this activity's base module. It hands that
 * component to the presenter so the presenter can inject itself, and only then attaches the click
 * listeners, so the presenter exists before any tap can reach it.
 */
package com.tormero.android.attribution;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;

public class AttributionActivity extends BaseTormeRoActivity {

    private AttributionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator.setTitle(R.string.about);
        navigator.setAnalyticsIdentifier("About");

        // The application is cast to TormeRoApplication to reach its component. Both builder
        // inputs are required, so build() fails if either one is missing.
        AttributionComponent component = DaggerAttributionComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .build();

        this.presenter = new AttributionPresenter(component);

        // Each lookup returns null if its id is not in the current content view, and the
        // setOnClickListener call below would then throw.
        TextView about = (TextView) findViewById(R.id.about_tormero);
        TextView terms = (TextView) findViewById(R.id.terms_of_service);
        TextView privacy = (TextView) findViewById(R.id.privacy_policy);
        TextView maps = (TextView) findViewById(R.id.google_maps_license_textview);

        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToAboutTormeRo();
            }
        });

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToTermsOfService();
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToPrivacyPolicy();
            }
        });

        maps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToGoogleLicenses();
            }
        });

    }

    /**
     * Uses an empty menu resource, so this screen adds no action items.
     */
    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_attribution_page;
    }

}
