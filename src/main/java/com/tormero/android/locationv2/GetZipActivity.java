/*
 * Hosts the location picker. inject builds the Dagger component from saved state or intent extras,
 * and onCreate then builds the presenter from it. The model decides between the map displayer and
 * the zip-only displayer, and the layout follows the same choice. On the map path, the displayer
 * gets the GoogleMap only after the view has laid out and the map is ready. onStart and onStop
 * start and stop the presenter, cancel the map wait and restart it if the map never arrived.
 * Permission results are forwarded to the presenter.
 */
package com.tormero.android.locationv2;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.tormero.R;
import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.permission.PermissionCallback;
import com.tormero.android.permission.PermissionDialogHelper;
import com.tormero.android.permission.PermissionHelper;
import com.tormero.android.search.service.dto.filter.FeedOption;
import com.tormero.android.utils.PlayServicesHelper;
import com.tormero.android.utils.RxUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;

public class GetZipActivity extends BaseTormeRoActivity
{
    @Inject
    GateHelper gateHelper;
    @Inject
    GetZipContract.Model model;
    @Inject
    PermissionDialogHelper permissionDialogHelper;
    @Inject
    PermissionHelper permissionHelper;
    @Inject
    PlayServicesHelper playServicesHelper;

    /**
     * Built in inject and handed to the presenter in onCreate, so inject must run first.
     */
    private GetZipComponent getZipComponent;

    private GetZipContract.Presenter presenter;
    private GetZipContract.Displayer display;
    private Subscription mapSubscription;
    /**
     * Set once setMap has run, so onStart does not subscribe again or hand over a second map.
     */
    private boolean mapSet;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        navigator.setTitle(R.string.set_your_location);
        navigator.setAnalyticsIdentifier("LocationPicker");
        presenter = new GetZipPresenter(getZipComponent);
        if (model.isMapEnabled()) {
            MapView mv = (MapView) findViewById(R.id.map);
            // Radius handling turns on only for location type "search"; the feed option extra may
            // be absent.
            display = new GetMapLocationDisplayer(this, presenter, genericDialogDisplayer, playServicesHelper, permissionHelper, permissionDialogHelper,
                (FeedOption) (getIntent().getParcelableExtra("feedOption")), model.getLocationType().equals("search"));
            mapSubscription = onMapAndLayoutReady(mv)
                .subscribe((map) -> {
                    mapSet = true;
                    ((GetMapLocationDisplayer)display).setMap(map);
                });
        } else {
            // The zip-only screen offers GPS only when the gate enables it and the location type
            // is "post".
            boolean allowGPS = gateHelper.enablePostOneClickLocation() && model.getLocationType().equals("post");
            display = new GetZipDisplayer(this, presenter, playServicesHelper, permissionHelper, permissionDialogHelper, genericDialogDisplayer, allowGPS);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // On recreation, inject passes this saved bundle to GetZipModule instead of the intent
        // extras.
        outState.putParcelable("getZip_model", model);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void inject(final Bundle savedState)
    {
        Bundle b = savedState == null ? getIntent().getExtras() : savedState;
        getZipComponent = DaggerGetZipComponent.builder()
            .getZipModule(new GetZipModule(b))
            .applicationComponent(((TormeRoApplication) getApplication()).getAppComponent())
            .baseTormeRoActivityModule(getBaseModule())
            .build();
        getZipComponent.inject(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Called on every start and paired with presenter.stop in onStop.
        presenter.start(display);
        // A map load cancelled by onStop is started again here if the map never arrived.
        if (model.isMapEnabled() && !mapSet && mapSubscription != null && mapSubscription.isUnsubscribed()) {
            mapSubscription = onMapAndLayoutReady((MapView) findViewById(R.id.map))
                .subscribe((map) -> {
                    mapSet = true;
                    ((GetMapLocationDisplayer)display).setMap(map);
                });
        }
    }

    @Override
    public void onStop()
    {
        presenter.stop();
        // Cancels a map wait still in progress; onStart uses the unsubscribed state together with
        // mapSet to decide whether to restart it.
        RxUtil.unsubscribeSubscription(mapSubscription);
        super.onStop();
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        presenter.onPostResume();
    }

    @Override
    public void onBackPressed() {
        // The presenter is told before the default handling closes the screen.
        presenter.onBackPressed();
        super.onBackPressed();
    }


    @Override
    public int getContentViewLayoutId()
    {
        // Must follow the same model check as onCreate so the layout matches the chosen displayer.
        if (model.isMapEnabled()) {
            return R.layout.activity_get_location;
        } else {
            return R.layout.activity_location_zip;
        }
    }

    @Override
    public int getBaseActionMenuId()
    {
        return R.menu.empty_menu;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
    }

    // for fine location permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are checked under the "LocationPicker" tag, and the grant or denial is forwarded
        // to the presenter.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, new PermissionCallback()
        {
            @Override
            public void onPermissionGranted()
            {
                presenter.onPermissionGranted();
            }

            @Override
            public void onPermissionDenied()
            {
                presenter.onPermissionDenied();
            }
        }, "LocationPicker");
    }

    /**
     * Emits the map once it is ready and never completes.
     */
    private Observable<GoogleMap> loadMapObservable(MapView mapView)
    {
        return Observable.create(new Observable.OnSubscribe<GoogleMap>()
        {
            @Override
            public void call(final Subscriber<? super GoogleMap> subscriber)
            {
                mapView.getMapAsync(new OnMapReadyCallback()
                {
                    @Override
                    public void onMapReady(GoogleMap googleMap)
                    {
                        subscriber.onNext(googleMap);
                    }
                });
            }
        });
    }

    /**
     * The listener removes itself on the first layout pass, so this emits a single value.
     */
    private Observable<MapView> globalLayoutObservable(final MapView mapView)
    {
        return Observable.create(new Observable.OnSubscribe<MapView>()
        {
            @Override
            public void call(final Subscriber<? super MapView> subscriber)
            {
                ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        subscriber.onNext(mapView);
                    }
                };
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            }
        });
    }

    public Observable<GoogleMap> onMapAndLayoutReady(MapView mapView)
    {
        // zip emits only after both sources have produced a value, so setMap never runs before
        // layout. If the map is ready first, it waits for the layout pass, which makes view sizes
        // such as the filter height and the circle width available.
        return Observable.zip(globalLayoutObservable(mapView), loadMapObservable(mapView),
            new Func2<MapView, GoogleMap, GoogleMap>()
            {
                @Override
                public GoogleMap call(MapView mapView, GoogleMap googleMap)
                {
                    return googleMap;
                }
            });
    }

}
