/*
 * Builds an item-feed screen from a model, a presenter and a displayer that are wired together in
 * onCreate. The feed location comes from the launching intent, or else from the cached device
 * location. Field injection runs in inject(), which also stores the Dagger component later given
 * to the displayer, so the injected services and the component must exist before onCreate uses
 * them. The presenter observes the model and drives the displayer. The ad helper follows the
 * activity through resume, pause and destroy, and subclasses supply only the analytics identifier
 * and any setup after super.onCreate.
 */
package com.tormero.android.itemfeed;

import android.os.Bundle;

import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.ads.AdHelper;
import com.tormero.android.ads.util.AdTestData;
import com.tormero.android.alerts.AlertsActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.search.SearchContinuationHelper;
import com.tormero.android.search.SearchModule;
import com.tormero.android.search.service.SearchService;
import com.tormero.android.searchalerts.dagger.DaggerSearchFeedComponent;
import com.tormero.android.searchalerts.dagger.SearchFeedComponent;
import com.tormero.android.searchalerts.service.SearchAlertService;
import com.tormero.android.utils.FeedItemConverter;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.dpo.TormeRoLocation;

import javax.inject.Inject;

/**
 * Base class for feeds of items. Activities that extend this class must define an analytics
 * identifier and may call {@link #getIntent()} during {@link #onCreate(Bundle)} to extract
 * curated type or similar, if they need that information.
 */
public abstract class ItemFeedActivity extends BaseTormeRoActivity {
    public static final String TITLE_TEXT = "Title";

    @Inject protected AdHelper adHelper;
    @Inject protected SearchContinuationHelper continuationHelper;
    @Inject protected ResourceProvider resourceProvider;
    @Inject protected FeedItemConverter feedItemConverter;
    @Inject protected ImageUtil imageUtil;

    @Inject protected SearchService searchService;
    @Inject protected SearchAlertService searchAlertService;
    @Inject protected LocationRepository locationRepository;

    protected ItemFeedContract.Presenter presenter;
    protected ItemFeedContract.Displayer displayer;
    protected ItemFeedContract.Model model;
    protected TormeRoLocation tormeRoLocation;
    protected String nextPageCursor = "UNINITIALIZED";

    /**
     * Set by inject() and handed to ItemFeedDisplayer in onCreate, so the displayer receives null
     * if inject() has not run by then.
     */
    private SearchFeedComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An explicit "loc" extra wins; the repository's cached "device" location is used only
        // when the extra is absent.
        tormeRoLocation = getIntent().getParcelableExtra("loc");
        if (tormeRoLocation == null) {
            tormeRoLocation = locationRepository.getCachedLocation("device");
        }
        AdTestData data = new AdTestData(gateHelper.getAdMediationExperimentId());

        // Without a "Title" extra the navigator's title is left unchanged.
        String title = getIntent().getStringExtra(TITLE_TEXT);
        if (title != null) {
            navigator.setTitle(title);
        }

        // The model is built first because the presenter's constructor takes it.
        model = new ItemFeedModel(
                searchAlertService,
                searchService,
                adHelper,
                attributionProvider,
                continuationHelper,
                resourceProvider,
                getIntent(),
                data,
                gateHelper,
                feedItemConverter,
                tormeRoLocation);
        presenter = new ItemFeedPresenter(this, model, genericDialogDisplayer, activityController);

        displayer = new ItemFeedDisplayer(
                this,
                component,
                presenter,
                getAnalyticsIdentifier());
        // Order matters: the presenter gets its displayer, then observes the model, and the model
        // gets the displayer's results-count helper, all before init(), so anything init() reports
        // reaches a fully wired presenter.
        presenter.setDisplayer(displayer);
        model.addObserver(presenter);
        model.setResultsCountHelper(displayer.getResultsCountHelper());
        model.init();

        navigator.setAnalyticsIdentifier(getAnalyticsIdentifier());
        // The alerts screen becomes the up destination only when no up URI was set before.
        if (navigator.getUpUri() == null) {
            navigator.setUpUri(AlertsActivity.createUri());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad helper mirrors the activity lifecycle: resumed here, paused in onPause and torn
        // down in onDestroy.
        adHelper.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        adHelper.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adHelper.tearDown();
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_item_feed;
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        // Combines the base activity module, a SearchModule built from the launching intent, the
        // application-wide component and an ad module bound to this activity; inject(this) then
        // fills the @Inject fields that onCreate reads.
        component = DaggerSearchFeedComponent.builder()
                .baseTormeRoActivityModule(getBaseModule())
                .searchModule(new SearchModule(getIntent()))
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .adHelperModule(new AdHelper.AdHelperModule(this))
                .build();
        component.inject(this);
    }

    /**
     * Used both for the displayer and for the navigator's analytics tag.
     */
    protected abstract String getAnalyticsIdentifier();
}
