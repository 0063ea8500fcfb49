/*
 * Defines the account, login and listing calls the app makes against the user service and binds an
 * implementation for Dagger. Every implementation method builds a user service through
 * RetrofitFactory on the default adapter, then either forwards the caller's Retrofit callback or
 * returns an rx Observable. Several calls read tokens from UserUtil and SharedUserPrefs at call
 * time instead of taking them as parameters. validateUser is the only method that handles its own
 * result, updating stored user data or logging the user out.
 */
package com.tormero.android.network;

import android.content.Context;
import androidx.annotation.NonNull;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ItemResponse;
import com.tormero.android.dto.ItemsResponse;
import com.tormero.android.dto.SystemMessageResponse;
import com.tormero.android.dto.response.UserProfileResponse;
import com.tormero.android.dto.response.UserResponse;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.LogHelper;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.apache.commons.lang3.StringUtils;

import dagger.Provides;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.Observable;

public interface UserServiceWrapper {

    void createUser(String email, String username, String password, Callback<UserResponse> callback);

    void validateUser(@NonNull Object argument, @NonNull Context context);

    void getUserProfile(Callback<UserResponse> callback);

    void loginWithFb(String fbToken, Callback<UserResponse> callback);

    void loginWithEmail(String email, String password, Callback<UserResponse> callback);

    void getMyListedItems(Callback<ItemsResponse> callback);

    void getMyListedItemWithId(long itemId, Callback<ItemResponse> callback);

    Observable<ItemResponse> getMyListedItemWithId(long itemId);

    Observable<ItemsResponse> getUsersListedItems(long userId);

    void postVerifyData(String googleId, Callback<UserResponse> callback);

    Observable<UserProfileResponse> getUserInformation(long userId);

    Observable<SystemMessageResponse> getSystemMessage(String appVersion);

    /**
     * The matching factory calls provideWatchlistServiceWrapper by name, so renaming this method
     * means changing that factory as well.
     */
    @dagger.Module
    class Module {

        @Provides @ApplicationScope
        public UserServiceWrapper provideWatchlistServiceWrapper() {
            return new UserServiceWrapperImpl();
        }
    }

    /**
     * Each call builds a fresh service on the default adapter with the shared executor.
     */
    class UserServiceWrapperImpl implements UserServiceWrapper {

        /**
         * Shared by every call except getSystemMessage; a cached pool creates threads on demand,
         * reuses idle ones, and lives as long as this wrapper.
         */
        private final ExecutorService executor = Executors.newCachedThreadPool();

        @Override
        public void createUser(String email, String username, String password,
                               Callback<UserResponse> callback) {
            RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .createUser(email, username, password, callback);
        }

        @Override
        public void validateUser(@NonNull Object argument, @NonNull final Context context) {
            // Both tokens come from storage when the call is made, so the caller only supplies the
            // Context that the result handlers need.
            RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .validateUser(UserUtil.getFacebookToken(), SharedUserPrefs.getInstance().getToken(), new Callback<UserResponse>() {

                        @Override
                        public void success(UserResponse userResponse, Response response) {
                            // Hands the returned user to UserUtil.updateUserData together with the
                            // caller's context.
                            UserUtil.updateUserData(context, userResponse.getUser());
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            // Errors with no HTTP response are dropped here without a logout or a
                            // log entry; only errors that carry a server status are examined.
                            if (retrofitError.getResponse() != null) {
                                // A 401 or 404 ends the session through UserUtil.logout; any other
                                // status, for example 500, is only logged and no logout happens.
                                if (retrofitError.getResponse().getStatus() == 401 || retrofitError.getResponse().getStatus() == 404) {
                                    UserUtil.logout(context);
                                } else {
                                    LogHelper.e(getClass(), retrofitError);
                                }
                            }
                        }
                    });
        }

        @Override
        public void getUserProfile(Callback<UserResponse> callback) {
            String fbToken = UserUtil.getFacebookToken();
            UserService userService = RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor));
            // StringUtils.isNotEmpty is false for both a null and a zero-length token, so in
            // either case the tokenless getProfile overload is used.
            if (StringUtils.isNotEmpty(fbToken)) {
                userService.getProfile(fbToken, callback);
            } else {
                userService.getProfile(callback);
            }
        }

        @Override
        public void loginWithFb(String fbToken, Callback<UserResponse> callback) {
            RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .loginWithFb(fbToken, callback);
        }

        @Override
        public void loginWithEmail(String email, String password, Callback<UserResponse> callback) {
            RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .loginWithEmail(email, password, callback);
        }

        @Override
        public void getMyListedItems(Callback<ItemsResponse> callback) {
            RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .getMyListedItems(callback);
        }

        @Override
        public void getMyListedItemWithId(long itemId, Callback<ItemResponse> callback) {
            RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .getMyListedItemWithId(itemId, callback);
        }

        /**
         * Unlike the callback overload, this returns an Observable; Retrofit's rx support performs
         * the request when the Observable is subscribed, not when this method returns.
         */
        @Override
        public Observable<ItemResponse> getMyListedItemWithId(long itemId) {
            return RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .getMyListedItemWithId(itemId);
        }

        @Override
        public Observable<ItemsResponse> getUsersListedItems(long userId) {
            return RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .getUsersListedItems(userId);
        }

        @Override
        public void postVerifyData(String payload, Callback<UserResponse> callback) {
            // Sends the stored token from UserUtil.getFacebookToken() first and the caller's value
            // second, along with the callback.
            RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .postVerifyData(UserUtil.getFacebookToken(), payload, callback);
        }

        @Override
        public Observable<UserProfileResponse> getUserInformation(long userId) {
            return RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(executor))
                    .getUserInformation(userId);
        }

        @Override
        public Observable<SystemMessageResponse> getSystemMessage(String appVersion) {
            // System message requests run on lowest-priority background threads
            return RetrofitFactory.getUserService(
                    RetrofitFactory.getDefaultClientAdapter(Executors.newCachedThreadPool(new ThreadFactory() {
                        @Override
                        public Thread newThread(@NonNull final Runnable runnable) {
                            // The priority is set inside the new thread because
                            // Process.setThreadPriority applies to the calling thread; calling it
                            // in newThread would change whichever thread asked the pool for a
                            // thread.
                            return new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                                    // The pool's task runs only after the priority change, so the
                                    // whole request executes at the lowest priority.
                                    runnable.run();
                                }
                            });
                        }
                    })))
                    .getSystemMessage(appVersion);
        }
    }
}
