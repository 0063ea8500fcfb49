/*
 * Runs the search screen by forwarding nearly all work to an injected SearchContract.Presenter.
 * inject() builds a SearchComponent that fills the presenter and the other fields. onCreate then
 * parses the launch intent, plus any saved state, into a SearchTransformer and hands it, together
 * with the component, to presenter.init. Lifecycle, back, home, permission and login callbacks go
 * to the presenter. Activity results with request codes 7 or 21 become a new SearchTransformer,
 * which updates the presenter and the persisted feed options and, when allowed, the stored search
 * location.
 */
package com.tormero.android.search;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bus.BusProvider;
import com.tormero.android.dagger.DaggerSearchComponent;
import com.tormero.android.dagger.SearchComponent;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.search.navigation.SearchTransformType;
import com.tormero.android.search.navigation.SearchTransformUtils;
import com.tormero.android.search.navigation.SearchTransformer;
import com.tormero.android.search.preview.ItemPreviewCallback;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LocationPrefs;
import com.dalrevo.android.utils.LogHelper;

import javax.inject.Inject;

public class SearchActivity extends BaseTormeRoActivity {
    public static final String EXTRA_ITEM = "SearchActivity::EXTRA:ITEM";

    @Inject
    Gson gson;

    @Inject
    PermissionHelper permissionHelper;

    @Inject
    ResourceProvider resourceProvider;

    @Inject
    LocationPrefs locationPrefs;

    @Inject
    SearchContract.Presenter presenter;

    /**
     * Kept so that onNewIntent can pass the same component to presenter.init again.
     */
    private SearchComponent searchComponent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator.setAnalyticsIdentifier("Search");
        // Paired with unregister in onDestroy; keep the two in step.
        BusProvider.getInstance().register(this);
        // A non-null bundle means the activity is being recreated, and parseFromIntent receives
        // this as isActivityRevived.
        loadData(savedInstanceState, getIntent(), savedInstanceState != null);
    }

    @Override
    protected void inject(Bundle savedInstanceState){
        // The modules receive this activity and its current intent, so a new component is built
        // for every activity instance.
        searchComponent = DaggerSearchComponent.builder()
                .applicationComponent(((TormeRoApplication)getApplication()).getAppComponent())
                .adHelperModule(new AdHelper.AdHelperModule(this))
                .searchModule(new SearchModule(getIntent()))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        searchComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // The presenter writes its state first; the same bundle later comes back to onCreate and
        // reaches parseFromIntent.
        presenter.onSaveInstanceState(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        final SearchTransformer searchTransformer =
                SearchTransformUtils.parseFromIntent(this, newIntent, null, false);
        // A DEFAULT transform leaves the running search untouched. Any other type re-initialises
        // the presenter with the stored component, and no saved state is passed.
        if (!searchTransformer.getTransformType().equals(SearchTransformType.DEFAULT)) {
            presenter.init(searchComponent, searchTransformer, this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getContentViewLayoutId() {
        // The presenter must already be injected when the layout id is requested.
        return presenter.getContentViewLayoutId();
    }

    @Override
    public void onStop() {
        // The presenter stops and pauses before super, but starts and resumes after super,
        // mirroring the activity's own order.
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // presenter returns true when it handled the press; only otherwise does the default back
        // behaviour run.
        if (!presenter.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onHomePressed() {
        if (!presenter.onHomePressed()) {
            super.onHomePressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        final Intent intent = getIntent();

        // Results without a data Intent are dropped, whatever the request or result code.
        if (data != null) {
            switch (requestCode) {
                // Merging the extras overwrites any keys of the same name already on the activity
                // intent.
                case 7:
                    // Keep the returned extras on the activity's own intent as well
                    intent.putExtras(data);
                    updatePresenterFromActivityResult(data);
                    break;
                // Updates the presenter but leaves the activity intent unchanged.
                case 21:
                    updatePresenterFromActivityResult(data);
                    break;
                default:
                    LogHelper.w(getClass(), "Unknown activity result called:" + data.getAction() +
                            " with request code " + requestCode);
            }
        }
    }

    @Override
    protected void handleLoginActivityResult(int resultCode, Intent data) {
        // Only a successful login from the search-alert flow, with a user now logged in, goes on
        // to save the alert; every other login result takes the base handling.
        if (resultCode == Activity.RESULT_OK && userUtilProvider.isLoggedIn()
                && StringUtils.equals(data.getStringExtra("authSource"),
                "Search_SetSearchAlert")) {
            presenter.onSaveCurrentSearchAlertClicked(null);
        } else {
            super.handleLoginActivityResult(resultCode, data);
        }
    }

    private void updatePresenterFromActivityResult(Intent data) {
        final SearchTransformer searchTransformer = SearchTransformUtils
                .parseFromActivityResult(data);
        // Feed options are persisted before the presenter sees the transformer.
        locationPrefs.setPersistedFeedOptions(searchTransformer.getAddedFeedOptionValues());
        presenter.updateFromTransformer(searchTransformer);

        final TormeRoLocation tormeRoLocation = searchTransformer.getTormeRoLocation();
        // A missing location skips saving; otherwise shouldPersistSearchLocation decides.
        // subscribe() starts the save without using its result.
        if (tormeRoLocation != null && TormeRoLocation.shouldPersistSearchLocation(tormeRoLocation)) {
            locationRepository.persistLocation(tormeRoLocation, "search")
                    .subscribe();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        presenter.showPendingDialogs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The analytics identifier passed here is the one set in onCreate.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults,
                presenter.getPermissionCallback(), navigator.getAnalyticsIdentifier());
    }

    public static Uri createUri() {
        // Builds a relative Uri with one path segment and no scheme or host.
        return new Uri.Builder()
                .appendPath("search")
                .build();
    }

    private void loadData(final Bundle savedInstanceState, final Intent intent, boolean isActivityRevived) {
        // With no intent, presenter.init is never called.
        if (intent == null) {
            return;
        }
        final SearchTransformer searchTransformer =
                SearchTransformUtils.parseFromIntent(this, intent, savedInstanceState, isActivityRevived);
        presenter.init(searchComponent, searchTransformer, this);
    }

    public ItemPreviewCallback getItemPreviewCallback() {
        return presenter;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }
}
