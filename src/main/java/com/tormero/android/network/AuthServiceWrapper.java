/*
 * Puts the auth request behind an interface that returns an Observable. The nested Dagger module
 * supplies one application-scoped instance of it.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.dto.response.AuthResponse;

import java.util.concurrent.Executors;

import dagger.Provides;
import rx.Observable;

public interface AuthServiceWrapper {

    Observable<AuthResponse> getAuth();

    class AuthServiceWrapperImpl implements AuthServiceWrapper {

        @Override
        public Observable<AuthResponse> getAuth() {
            // Each call builds a new single-thread executor for the service client adapter.
            return RetrofitFactory.getAuthService(RetrofitFactory.getServiceClientAdapter(Executors.newSingleThreadExecutor())).getAuth();
        }
    }

    @dagger.Module
    class Module {
        @ApplicationScope
        @Provides
        public AuthServiceWrapper provideAuthServiceWrapper() {
            return new AuthServiceWrapperImpl();
        }
    }
}
