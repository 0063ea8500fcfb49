/*
 * Dagger module that binds the messaging wrapper interface to a new Retrofit-backed implementation
 * under the application scope.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class MessagingServiceWrapper$Module {
    @ApplicationScope
    @Provides
    public MessagingServiceWrapper provideMessagingServiceWrapper() {
        return new MessagingServiceWrapper$MessagingServiceWrapperImpl();
    }
}
