/*
 * Runs startup work on an io thread through AsyncLoader: it fetches the vehicle flat file,
 * schedules a delayed user check, and, when online, refreshes categories and posting shipping info
 * with their errors swallowed. Dependencies arrive by member injection in the constructor, so they
 * are in place before startLoad can run. One second later, on an io thread, a user who is logged
 * in with a stored Facebook token is checked: a missing SDK token logs them out, and a failed
 * Graph me request invalidates them, both on the main thread. A present SDK token is then written
 * back into the stored current user.
 */
package com.tormero.android.loaders;

import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.tormero.android.autos.AutosVehicleInfoModel;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.database.currentuser.CurrentUser;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.database.itempostproperties.category.CategoryRepository;
import com.tormero.android.database.itempostproperties.searchcategories.SearchCategoriesRepository;
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.shipping.data.ShippingInfoModel;
import com.tormero.android.utils.NetworkUtils;
import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class ApplicationStartupLoader extends AsyncLoader {

    /**
     * Milliseconds before the user check runs; the timer is given TimeUnit.MILLISECONDS, so 1000
     * means one second.
     */
    private static final long VALIDATE_USER_DELAY = 1000L;

    @Inject
    NetworkUtils networkUtils;
    @Inject
    CategoryRepository categoriesRepository;
    @Inject
    ShippingInfoModel shippingInfoModel;
    @Inject
    AutosVehicleInfoModel autosVehicleInfoModel;
    @Inject
    UserUtilProvider userUtilProvider;
    @Inject
    SearchCategoriesRepository searchCategoriesRepository;
    @Inject
    CurrentUserRepository currentUserRepository;

    public ApplicationStartupLoader(ApplicationComponent appComponent) {
        // Injection must finish here, before startLoad, because doBackgroundLoad dereferences
        // every injected field.
        appComponent.inject(this);
    }

    @Override
    protected void doBackgroundLoad() {
        // These two run whatever the connectivity; the delayed check makes its own network test
        // when its timer fires.
        autosVehicleInfoModel.fetchFlatFile();
        validateUserAfterDelay();

        // Connectivity is tested once, at load time, for both refreshes together.
        if (networkUtils.isNetworkAvailable()) {
            refreshCategories();
            refreshShippingInfo();
        }
    }

    private void refreshCategories() {
        // Errors during the startup refresh are ignored
        TormeRoNetworkErrorPolicy policy = new TormeRoNetworkErrorPolicy.Builder()
                .setDefaultResponseErrorHandler(response -> {
                })
                .setDefaultThrowableErrorHandler(throwable -> {
                })
                .build();
        categoriesRepository.refreshCategories(policy);
    }

    private void refreshShippingInfo() {
        shippingInfoModel.refreshPostingShippingInfo();
    }

    private void refreshItemLists() {
            searchCategoriesRepository.loadSearchCategoriesDataInBackground();
    }

    private void validateUserAfterDelay() {
        // The timer emits once after the delay and validation runs on an io scheduler thread; the
        // network is tested again at that moment, so a connection lost since startup skips the
        // check.
        Observable.timer(VALIDATE_USER_DELAY, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(timer -> {

                    if (networkUtils.isNetworkAvailable()) {
                        validateUser();
                    }
                });
    }

    private void validateUser() {
        // Only users logged in with a non-empty stored Facebook token are checked; everyone else
        // is left as they are.
        if (currentUserRepository.isLoggedIn() && StringUtils.isNotEmpty(currentUserRepository.getFacebookToken())) {
            // The SDK's current token decides the outcome, not the stored one: null means the
            // session is gone.
            AccessToken fbToken = AccessToken.getCurrentAccessToken();
            if (fbToken != null) {
                //Check if token is valid
                checkAccessToken(fbToken);
            } else {
                LogHelper.i(getClass(), "Logging user out due to null or closed FB session");
                LogHelper.eReportNonFatal(getClass(),
                        new Exception("logout called in ValidateUser.doInBackground()"));

                // Logout is posted to the main looper because this method runs on an io thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    userUtilProvider.logout();
                });
            }
        }
    }

    private void checkAccessToken(AccessToken fbToken) {
        // Hits the graph request and invalidates the user if the Facebook token
        // the user has is not accepted.
        GraphRequest request = GraphRequest.newMeRequest(fbToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // The result is handled on the main thread; a null JSON object marks a
                        // failed me request, and the logged error message falls back to an empty
                        // string when the response or its error is null.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (object == null) {
                                String errorMessage = response != null && response.getError() != null
                                        ? response.getError().getErrorMessage() : "";
                                LogHelper.i(getClass(), "Logging user out due to invalid FB Session"
                                        + ", error message [" + errorMessage + "]");
                                LogHelper.eReportNonFatal(getClass(),
                                        new Exception("invalidate called in GraphRequest.newMeRequest()"));

                                userUtilProvider.invalidateUser();
                            }
                        });
                    }
                });
        // Blocks this io thread until the request completes; invalidation is only posted to the
        // main thread, so it may run after the token update below.
        request.executeAndWait();

        // Update the current user repository to have the current access token
        if (StringUtils.isNotEmpty(fbToken.getToken())) {
            // Read-modify-write: the stored user is fetched, only its token field is replaced, and
            // the whole record is saved back.
            CurrentUser currentUser = currentUserRepository.getCurrentUserData();
            currentUser.setFbToken(fbToken.getToken());
            currentUserRepository.updateCurrentUserData(currentUser);
        }
    }
}
