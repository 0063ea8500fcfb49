/*
 * Exposes reporting, follow and unfollow actions as callback-based calls and binds an
 * implementation for Dagger through the nested module. Each implementation method builds the
 * report-user service through RetrofitFactory on a slow-timeout adapter, then forwards its id and
 * the caller's callback, so results arrive only through that callback. The methods share no state;
 * each call supplies its own new cached thread pool to the adapter.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.ReportResponse;
import com.tormero.android.dto.response.FollowingResponse;

import java.util.concurrent.Executors;

import dagger.Provides;
import retrofit.Callback;

public interface UserRelationServiceWrapper {

    void reportItem(long itemId, Callback<ReportResponse> callback);

    void reportUser(long userId, Callback<ReportResponse> callback);

    void followUser (long userId, Callback<FollowingResponse> callback);

    void unfollowUser (long userId, Callback<FollowingResponse> callback);

    void createReport(long id, Callback<ReportResponse> callback);

    @dagger.Module
    class Module {

        @Provides @ApplicationScope
        public UserRelationServiceWrapper provideUserRelationServiceWrapper() {
            return new UserRelationServiceWrapperImpl();
        }
    }

    /**
     * Holds no fields, so every method creates its own executor and adapter and no thread pool is
     * shared between calls.
     */
    class UserRelationServiceWrapperImpl implements UserRelationServiceWrapper {
        @Override
        public void reportItem(long itemId, Callback<ReportResponse> callback) {
            RetrofitFactory.getReportUserService(
                    RetrofitFactory.getSlowTimeoutClientAdapter(Executors.newCachedThreadPool()))
                    .reportItem(itemId, callback);
        }

        @Override
        public void reportUser(long userId, Callback<ReportResponse> callback) {
            RetrofitFactory.getReportUserService(
                RetrofitFactory.getSlowTimeoutClientAdapter(Executors.newCachedThreadPool()))
                .reportUser(userId, callback);
        }

        @Override
        public void followUser(long userId, Callback<FollowingResponse> callback) {
            // Following and unfollowing go through the same report-user service as reports, via
            // setFollow and setUnfollow.
            RetrofitFactory.getReportUserService(
                    RetrofitFactory.getSlowTimeoutClientAdapter(Executors.newCachedThreadPool()))
                    .setFollow(userId, callback);
        }

        @Override
        public void unfollowUser(long userId, Callback<FollowingResponse> callback) {
            RetrofitFactory.getReportUserService(
                    RetrofitFactory.getSlowTimeoutClientAdapter(Executors.newCachedThreadPool()))
                    .setUnfollow(userId, callback);
        }

        @Override
        public void createReport(long id, Callback<ReportResponse> callback) {
            // Routed to reportDiscussion, so the id here is passed to the discussion report
            // endpoint, not the user or item one.
            RetrofitFactory.getReportUserService(
                    RetrofitFactory.getSlowTimeoutClientAdapter(Executors.newCachedThreadPool()))
                    .reportDiscussion(id, callback);
        }
    }
}
