/*
 * Supplies search query dependencies at application scope, so each is built once per component.
 * typeAheadService turns the Retrofit qualified by the long @Named value into an
 * AutoCompleteService, and queryModel combines that service with the recent-query database into a
 * QueryModel. The suggestions writer and the database binding are provided separately for other
 * consumers.
 */
package com.tormero.android.search.dagger;

import android.provider.SearchRecentSuggestions;

import com.tormero.R;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.recentquery.RecentQueryDB;
import com.tormero.android.providers.BaseSuggestionProvider;
import com.tormero.android.providers.TormeRoSearchRecentSuggestions;
import com.tormero.android.search.query.QueryContract;
import com.tormero.android.search.query.QueryModel;
import com.tormero.android.search.query.network.AutoCompleteService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class QueryModelModule {
    @Provides @ApplicationScope
    QueryContract.Model queryModel(TormeRoApplication application, AutoCompleteService service) {
        // Gets the database through the same Companion accessor as providesRecentQueryDB instead
        // of taking that binding as a parameter.
        return new QueryModel(service, RecentQueryDB.Companion.getAppDataBase(application.getApplicationContext()));
    }

    @Provides @ApplicationScope
    AutoCompleteService typeAheadService(
            @Named("slow_service_includes_http_user_agent_and_advertising_id") Retrofit retrofit) {
        // Retrofit.create returns an implementation whose calls are built from the interface's
        // annotations.
        return retrofit.create(AutoCompleteService.class);
    }

    @Provides @ApplicationScope
    SearchRecentSuggestions searchRecentSuggestions(TormeRoApplication application) {
        // database mode: queries only
        return new TormeRoSearchRecentSuggestions(
                application,
                application.getString(R.string.search_provider_authority),
                BaseSuggestionProvider.MODE);
    }

    @Provides @ApplicationScope
    RecentQueryDB providesRecentQueryDB(TormeRoApplication application) {
        return RecentQueryDB.Companion.getAppDataBase(application.getApplicationContext());
    }
}
