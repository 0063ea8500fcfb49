/*
 * Hosts the settings screen. It builds a Dagger component, injects itself, then creates the view
 * model, hands it the same component and binds it to the layout. The view model is started on
 * every onStart and cleaned up in onDestroy. Results for request codes 25 and 21 reload data or
 * apply a chosen location, and are passed back to the caller as RESULT_OK. Every result is also
 * forwarded to the Facebook callback manager.
 */
package com.tormero.android.user.settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.facebook.CallbackManager;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.binding.ConstructedBindingAdapters;
import com.tormero.android.constants.VariantConstants;
import com.tormero.android.myaccount.sectioned.MyAccountActivity;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.tormero.databinding.ActivitySettingsBinding;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class SettingsActivity extends BaseTormeRoActivity {
    /**
     * Divisor for the version code. For example, 2031504 % 10000 gives 1504, and 10007 gives 7,
     * since an int keeps no leading zeros.
     */
    public static final int BUILD_NUMBER_VERSION_MODIFIER = 10000;
    private SettingsViewModel viewModel;
    private SettingsComponent component;

    @Inject
    CallbackManager fbCallbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigator.setTitle(R.string.settings_page_title).setAnalyticsIdentifier("Settings");
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // The component depends on the app-wide component and gets the activity through
        // SettingsModule. It is kept in a field because initializeLayout hands it to the view
        // model.
        component = DaggerSettingsComponent.builder()
                .applicationComponent(((TormeRoApplication)getApplication()).getAppComponent())
                .baseTormeRoActivityModule(getBaseModule())
                .settingsModule(new SettingsModule(this))
                .build();
        component.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible again, not only after creation.
        viewModel.start();
    }

    @Override
    protected void onDestroy() {
        viewModel.cleanup();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult( final int requestCode, final int resultCode, final Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Every result reaches the Facebook callback manager first, whatever its request code.
        fbCallbackManager.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK triggers a reload. Other results are ignored, and setResult passes
        // success on to whoever opened this screen.
        if (requestCode == 25) {
            if (resultCode == RESULT_OK) {
                viewModel.populateData();
                setResult(RESULT_OK);
            }
        } else if (requestCode == 21) {
            if (resultCode == RESULT_OK) {
                // The chosen location arrives as a Parcelable extra under the key location.
                TormeRoLocation selectedLocation = data
                        .getParcelableExtra("location");

                viewModel.updateUserLocation(selectedLocation);
                setResult(RESULT_OK);
            }
        }
    }

    @Override
    protected void initializeLayout( int layoutId ) {
        // ViewModelProviders returns the same view model after a configuration change, so
        // setComponent may be called on an existing instance. component must already be built by
        // inject at this point.
        viewModel = ViewModelProviders.of(this).get(SettingsViewModel.class);
        viewModel.setComponent(component);

        // The binding adapters receive the injected Picasso, event router and dialog displayer, so
        // injection must be complete before this line.
        ActivitySettingsBinding binding =  DataBindingUtil.setContentView(this, layoutId,
                new ConstructedBindingAdapters(picassoInstance, eventRouter, genericDialogDisplayer));
        // Needed so the layout observes the view model's LiveData only while the activity is
        // active.
        binding.setLifecycleOwner(this);
        binding.setViewmodel(viewModel);

        // May store null when getBuildVersion fails.
        viewModel.getBuildVersion().setValue(getBuildVersion());
    }

    /**
     * @return String containing the app version shown on the settings page, or null if it can't be read
     */
    private String getBuildVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            // Only the last four digits of the version code are shown
            int versionCode = packageInfo.versionCode;
            // The production variant shows the version name and the shortened code. Every other
            // variant also shows the string built by VariantConstants.getApiBuilder().
            if ("PROD".equalsIgnoreCase(VariantConstants.getVariant())) {
                return getString(R.string.profile_version, versionName, versionCode % BUILD_NUMBER_VERSION_MODIFIER);
            } else {
                return getString(R.string.profile_debug_version, VariantConstants.getApiBuilder().build().toString(), versionName, versionCode % BUILD_NUMBER_VERSION_MODIFIER);
            }

        } catch (Exception e) {
            // Any exception, including from the variant lookups, is logged here.
            LogHelper.e(getClass(), e);
            return null;
        }
    }

    /**
     * Builds a relative URI with path segments accounts and settings. Its parent query parameter
     * holds the URI from MyAccountActivity.createUri, escaped first with Uri.encode.
     */
    public static Uri createUri() {
        String parentUri = MyAccountActivity.createUri().toString();
        parentUri = Uri.encode(parentUri);
        return new Uri.Builder()
                .appendPath("accounts")
                .appendPath("settings")
                .appendQueryParameter("parent", parentUri)
                .build();
    }


    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_settings;
    }
}
