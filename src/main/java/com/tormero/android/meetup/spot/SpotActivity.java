/*
 * Runs the meetup spot screen. It holds a map and a search panel, and each has its own presenter
 * built from one shared Dagger component. onCreate reads component and gateHelper right after
 * super.onCreate, so inject must already have run by then. The map presenter starts only after the
 * map has loaded and the view has had a layout pass. That wait is cancelled in onStop and set up
 * again in onStart if it never finished. Each lifecycle callback is also passed on to the MapView.
 * The map presenter's state goes into a nested bundle under EXTRA_OU_BUNDLE, and inject reads it
 * back.
 */
package com.tormero.android.meetup.spot;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.meetup.spot.map.MeetupMapContract;
import com.tormero.android.meetup.spot.map.MeetupMapDisplayer;
import com.tormero.android.meetup.spot.map.MeetupMapPresenter;
import com.tormero.android.meetup.spot.search.MeetupSearchContract;
import com.tormero.android.meetup.spot.search.MeetupSearchDisplayer;
import com.tormero.android.meetup.spot.search.MeetupSearchPresenter;
import com.tormero.android.permission.PermissionCallback;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.utils.BundleWrapper;
import com.tormero.android.utils.RxUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SpotActivity extends BaseTormeRoActivity {
    /**
     * Key of the nested Bundle. inject reads it from saved state first and from intent extras
     * second, and onSaveInstanceState writes it.
     */
    public static final String EXTRA_OU_BUNDLE = "SpotActivity::OUBundle";
    static {
        // A static block runs once, when the class loads, before any instance inflates its layout.
        // It turns on AppCompat's support for vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Inject PermissionHelper permissionController;
    private BundleWrapper bundleWrapper;
    @Inject GateHelper gateHelper;

    private MeetupMapContract.Presenter mapPresenter;
    private MeetupSearchContract.Presenter searchPresenter;
    private MeetupSpotComponent component;

    /**
     * Read once in onCreate and passed to both presenters, so both get the same value.
     */
    private boolean minimizeNearbySpots;

    private MapView mapView;
    private Subscription mapSubscription;
    private MeetupMapContract.Displayer mapDisplayer;
    /**
     * Becomes true only when the map-and-layout subscription fires and starts the map presenter.
     * onStart checks it to decide whether to subscribe again.
     */
    private boolean mapPresenterStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        minimizeNearbySpots = gateHelper.minimizeNearbySpots();

        mapView = (MapView) findViewById(R.id.map);
        // MapView needs each lifecycle call forwarded to it. Passing savedInstanceState lets the
        // map restore its own state.
        mapView.onCreate(savedInstanceState);

        searchPresenter = new MeetupSearchPresenter(component, minimizeNearbySpots);
        mapPresenter = new MeetupMapPresenter(component, minimizeNearbySpots);

        mapDisplayer =
                new MeetupMapDisplayer(this, component, mapPresenter);

        MeetupSearchDisplayer searchDisplayer =
                new MeetupSearchDisplayer(this, searchPresenter);

        findViewById(R.id.submit).setOnClickListener(v -> {
            mapPresenter.submit();
        });

        // The search presenter starts at once, while the map presenter waits for the map and
        // layout below.
        searchPresenter.start(searchDisplayer);

        mapSubscription = subscribeToMapAndLayout();
    }

    private Subscription subscribeToMapAndLayout() {
        // Sets the map on the displayer first, then starts the presenter with that displayer, then
        // marks the presenter as started.
        return onMapAndLayoutReady(mapView).subscribe(map -> {
            mapDisplayer.setMap(map);
            mapPresenter.start(mapDisplayer);
            mapPresenterStarted = true;
        });
    }

    @Override
    protected void inject(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On a restore, saved state wins over intent extras. If neither is present,
            // bundleWrapper stays null and is passed to the module that way.
            bundleWrapper = new BundleWrapper(savedInstanceState.getBundle(EXTRA_OU_BUNDLE));
        } else if(getIntent().getExtras() != null) {
            bundleWrapper = new BundleWrapper(getIntent().getExtras().getBundle(EXTRA_OU_BUNDLE));
        }

        component = DaggerMeetupSpotComponent.builder()
                .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
                .meetupSpotModule(new MeetupSpotModule(this, bundleWrapper))
                .baseTormeRoActivityModule(getBaseModule())
                .build();
        // Fills the @Inject fields of this class, including permissionController and gateHelper.
        component.inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 107: location request from the map, 106: location request from the search
        if (requestCode == 107) {
            mapPresenter.setLocationPermissionsStateToNotChecked();
        } else if (requestCode == 106) {
            searchPresenter.setLocationPermissionsStateToNotChecked();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the map's autocomplete if it is open. The default back handling runs
        // only when it is not.
        if (mapPresenter.isAutoCompleteActive()) {
            mapPresenter.hideAutoComplete();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onHomePressed() {
        // Home is handled the same way as back.
        if (mapPresenter.isAutoCompleteActive()) {
            mapPresenter.hideAutoComplete();
        } else {
            super.onHomePressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper decides whether the permission was granted. On a grant, the map's permission
        // state is reset and search fetches the current location. On a denial, the map's
        // my-location control is hidden. The navigator's analytics id is passed along.
        permissionController.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                mapPresenter.setLocationPermissionsStateToNotChecked();
                searchPresenter.retrieveUserCurrentLocation();
            }

            @Override
            public void onPermissionDenied() {
                mapPresenter.hideGetMyLocationOnMap();
            }
        }, navigator.getAnalyticsIdentifier());

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // setLocationPermissionsState to false to check for permission the next time map is loaded
        if (mapPresenter.isLocationPermissionStateAlreadyChecked()) {
            mapPresenter.setLocationPermissionsStateToNotChecked();
        }
        // Called on every resume, after the reset above.
        mapPresenter.showPermissionPrimerIfNeeded();

    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
        // Subscribes again only when onStop cancelled a subscription that never delivered, so the
        // presenter is never started twice. requestLayout forces a new layout pass, so the new
        // global layout listener can fire.
        if (!mapPresenterStarted && mapSubscription != null && mapSubscription.isUnsubscribed()) {
            mapSubscription = subscribeToMapAndLayout();
            mapView.requestLayout();
        }
    }

    @Override
    public void onStop() {
        // Cancels the pending wait for map and layout. If it already fired, mapPresenterStarted is
        // true and onStart will not subscribe again.
        RxUtil.unsubscribeSubscription(mapSubscription);

        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both presenters stop before the MapView is destroyed.
        mapPresenter.stop();
        searchPresenter.stop();
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);

        // A fresh bundle that only the map presenter writes into, stored under the same key that
        // inject reads.
        Bundle ouBundle = new Bundle();
        BundleWrapper bundleWrapper = new BundleWrapper(ouBundle);

        mapPresenter.save(bundleWrapper);

        outState.putParcelable(EXTRA_OU_BUNDLE, ouBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    private Observable<GoogleMap> loadMapObservable(final MapView mapView) {
        // Emits the map once, when getMapAsync calls back. The stream never completes.
        return Observable.unsafeCreate(subscriber -> mapView.getMapAsync(subscriber::onNext));
    }

    private Observable<MapView> globalLayoutObservable(final MapView view) {
        return Observable.unsafeCreate(subscriber -> {
            ViewTreeObserver.OnGlobalLayoutListener statusListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on the first call, so only the first layout pass
                    // after subscribing emits.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    subscriber.onNext(view);
                }
            };

            view.getViewTreeObserver().addOnGlobalLayoutListener(statusListener);
        });
    }

    private Observable<GoogleMap> onMapAndLayoutReady(final MapView mapView) {
        // zip pairs the first layout event with the first loaded map, so it emits only after both
        // have happened. Only the map is kept.
        return Observable.zip(globalLayoutObservable(mapView), loadMapObservable(mapView), (view, googleMap) -> googleMap);
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_meetup_location;
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }
}
