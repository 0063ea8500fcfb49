/*
 * Gathers device and user identifiers, asks the server for its status, saves the results in shared
 * preferences and broadcasts an update, then separately downloads Expresso records into a Room
 * database and copies LeanplumConstants values into overrides. doBackgroundLoad runs on an
 * AsyncLoader io thread and does nothing under test or while UAirship is not flying. The Facebook
 * third-party id is fetched synchronously, and only when online; the status and Expresso calls are
 * queued with Retrofit, and their responses are moved onto io threads before any database or
 * preference work. The two requests are independent, so their callbacks may finish in either
 * order.
 */
package com.tormero.android.loaders;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.room.Room;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.tormero.android.constants.LeanplumConstants;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.expresso.Expresso;
import com.tormero.android.database.expresso.ExpressoDB;
import com.tormero.android.dto.SystemStatus;
import com.tormero.android.service.SystemService;
import com.tormero.android.utils.AndroidIdHelper;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.StringUtils;
import com.tormero.android.utils.UpgradeStatusHelper;
import com.dalrevo.android.utils.ExpressoOverridePrefs;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.ServerDataPrefs;
import com.urbanairship.UAirship;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ServerStatusLoader extends AsyncLoader {

    public static final String STG_VARIANT = "stg";
    /**
     * JSON key read from the Graph response; optString turns a missing key into an empty string,
     * not null.
     */
    private static final String USER_ID_KEY = "custom_audience_third_party_id";
    private SystemService systemService;
    private Context appContext;
    private NetworkUtils networkUtils;
    private AndroidIdHelper androidIdHelper;
    private CurrentUserRepository currentUserRepository;

    /**
     * When true, doBackgroundLoad returns before any network or SDK call.
     */
    private boolean underTest = false;

    public ServerStatusLoader(SystemService systemService, NetworkUtils networkUtils,
                              AndroidIdHelper androidIdHelper, Context context,
                              CurrentUserRepository currentUserRepository) {
        this.systemService = systemService;
        this.appContext = context;
        this.networkUtils = networkUtils;
        this.androidIdHelper = androidIdHelper;
        this.currentUserRepository = currentUserRepository;
    }

    /**
     * Test constructor: it sets underTest and leaves currentUserRepository unassigned.
     */
    public ServerStatusLoader(SystemService systemService, NetworkUtils networkUtils,
                              AndroidIdHelper androidIdHelper, Context context, boolean underTest) {
        this.systemService = systemService;
        this.appContext = context;
        this.networkUtils = networkUtils;
        this.androidIdHelper = androidIdHelper;
        this.underTest = underTest;
    }

    @Override
    protected void doBackgroundLoad() {
        // Returning while UAirship is not flying keeps the later UAirship.shared() call from
        // running before the push SDK is ready.
        if (underTest || !UAirship.isFlying()) {
            return;
        }

        JSONObject userJson = null;
        // When offline, userJson stays null, so thirdPartyId is sent as null.
        if (networkUtils.isNetworkAvailable()) {
            // Blocks this io thread until the Graph request finishes.
            userJson = getFacebookRequest().executeAndWait().getJSONObject();
        }

        String thirdPartyId = null;
        if (userJson != null) {
            thirdPartyId = userJson.optString(USER_ID_KEY);
        }

        String androidId = androidIdHelper.getAndroidId();

        String pushToken = UAirship.shared().getPushManager().getChannelId();

        String adId = currentUserRepository.getCurrentUserData().getGoogleAdId();

        Call<SystemStatus> statusRequest = systemService.getStatusJson(thirdPartyId, androidId,
                pushToken, adId);
        statusRequest.enqueue(new Callback<SystemStatus>() {
            @Override
            public void onResponse(Call<SystemStatus> call, Response<SystemStatus> response) {
                // Retrofit delivers enqueue callbacks on Android's main thread by default, so
                // processing is moved back onto an io thread.
                Observable.just(response)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(response1 -> processSystemStatus(response1));
            }

            @Override
            public void onFailure(Call<SystemStatus> call, Throwable t) {
                LogHelper.e(getClass(), t);
            }
        });

        // Queued right after the status call, without waiting for its response.
        fetchExpressoData();
    }

    private void processSystemStatus(Response<SystemStatus> response) {
        // Unsuccessful responses are ignored, and the preferences keep their earlier values.
        if (response.isSuccessful()) {
            SystemStatus systemStatus = response.body();
            ServerDataPrefs dataPrefs = ServerDataPrefs.init(appContext);
            // Any exception here, such as from a null body or a null expiration date, is logged
            // and skips the remaining steps, the broadcast included.
            try {
                //save no search results message
                String noSearchResultsText = systemStatus.getNoSearchResultsText();
                // Blank text keeps the previously stored message.
                if (StringUtils.isNotBlank(noSearchResultsText)) {
                    dataPrefs.setNoSearchResultsMessage(noSearchResultsText);
                }

                try {
                    PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(
                            appContext.getPackageName(), 0);
                    int versionCode = packageInfo.versionCode;
                    // Purchasing is enabled when the installed versionCode is at least the
                    // server's reserve minimum; for example, versionCode 120 gives true with a
                    // minimum of 118 and false with a minimum of 125.
                    dataPrefs.setPaymentsPurchasingEnabled(versionCode >=
                            systemStatus.getReserveMinBuild());

                } catch (PackageManager.NameNotFoundException e) {
                    LogHelper.e(getClass(), e);
                }

                //save minimum version
                dataPrefs.setAppMinBuild(systemStatus.getAppMinBuildIceCreamSandwich());

                //save soft min version and latest version
                dataPrefs.setAppSoftMinBuild(systemStatus.getAppSoftMinBuildIceCreamSandwich());
                dataPrefs.setAppLatestBuild(systemStatus.getAppLatestBuildIceCreamSandwich());

                //save user upgrade soft expiration date
                dataPrefs.setUserUpgradeSoftExpirationDate(systemStatus.
                        getAppSoftExpDateIceCreamSandwich().toString());

                //Checking if user has to upgrade app
                UpgradeStatusHelper.updateUserUpgradeStatus(appContext);

                //sending local broadcast that the status was updated
                final Intent i = new Intent(ServerStatusLoader.class.getName());
                // The action is this class's full name, so receivers must register for that exact
                // string; the broadcast stays inside this app process.
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(i);

            } catch (Exception e) {
                LogHelper.e(getClass(), e);
            }
        }
    }

    private void fetchExpressoData() {
        systemService.getExpressoJson().enqueue(new Callback<List<Expresso>>() {
            @Override
            public void onResponse(Call<List<Expresso>> call, Response<List<Expresso>> response) {
                // A null body skips both storage and overrides.
                if (response.body() != null) {

                    // A new database handle is built for each response; destructive migration
                    // drops old data on a schema change instead of failing.
                    ExpressoDB db = Room.databaseBuilder(appContext,
                            ExpressoDB.class, ExpressoDB.Companion.getDB_NAME())
                            .fallbackToDestructiveMigration()
                            .build();

                    Observable.fromCallable(() -> {

                        // Clearing every table first makes the stored records match this response
                        // exactly; the handle is closed afterwards so it is not left open.
                        db.clearAllTables();
                        db.expressoDAO().insertExpressoData(response.body());

                        db.close();

                        // The same list passes to the subscriber, which derives the overrides from
                        // it.
                        return response.body();
                    }).subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new ExpressoSubscriber(
                                    ExpressoOverridePrefs.init(appContext)));
                }
            }

            @Override
            public void onFailure(Call<List<Expresso>> call, Throwable t) {
                LogHelper.e(getClass(), t);
            }
        });
    }


    /**
     * Keeps the records that name a LeanplumConstants field and saves that field's current value
     * as a string override keyed by the record name.
     */
    private static class ExpressoSubscriber extends Subscriber<List<Expresso>> {
        private ExpressoOverridePrefs expressoPrefs;
        private List<Expresso> leanplumExpressoExperiments = new ArrayList<>();

        ExpressoSubscriber(ExpressoOverridePrefs expressoPrefs) {
            this.expressoPrefs = expressoPrefs;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogHelper.e(getClass(), e);
        }

        @Override
        public void onNext(List<Expresso> expressoList) {
            for (Expresso expresso : expressoList) {
                // Only records with a non-blank variable name are kept.
                if (StringUtils.isNotBlank(expresso.getLeanplumVariable()))
                    leanplumExpressoExperiments.add(expresso);
            }
            saveLeanplumVariableValueToSharedPref();
        }

        private void saveLeanplumVariableValueToSharedPref() {
            // Nothing is written when no record qualifies.
            if (leanplumExpressoExperiments == null
                    || leanplumExpressoExperiments.size() == 0) {
                return;
            }

            try {
                // Reads the value of the LeanplumConstants field named by each experiment
                for (Expresso leanplumExpressoExperiment : leanplumExpressoExperiments) {
                    // getField finds only public fields; a name with no such field throws
                    // NoSuchFieldException, which ends the whole loop, so later experiments are
                    // not saved.
                    Field classField = LeanplumConstants.class.getField(Objects.requireNonNull(
                            leanplumExpressoExperiment.getLeanplumVariable()));
                    // A null field value becomes an empty string, so it is not saved.
                    Object fieldValue = classField.get(LeanplumConstants.getInstance());
                    String value = fieldValue == null ? "" : String.valueOf(fieldValue);

                    if (StringUtils.isNotEmpty(value)) {
                        // The override key is the record's name and the value is the field as
                        // text; for example, a Boolean field holding true is stored as "true".
                        expressoPrefs.setExpressoStringOverride(leanplumExpressoExperiment.getName(), value);
                    }
                }
            } catch (IllegalAccessException | NullPointerException | NoSuchFieldException e) {
                LogHelper.e(getClass(), e);
            }
        }
    }

    /**
     * Built fresh on each call with the SDK's current access token, and called only when the
     * network is available.
     */
    private GraphRequest getFacebookRequest() {
        return GraphRequest.newCustomAudienceThirdPartyIdRequest(
                AccessToken.getCurrentAccessToken(), appContext, null);
    }
}
