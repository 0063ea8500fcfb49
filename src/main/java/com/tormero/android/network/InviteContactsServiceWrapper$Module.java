/*
 * Dagger module that binds the invite-contacts wrapper interface to a new Retrofit-backed
 * implementation under the application scope.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class InviteContactsServiceWrapper$Module {
    @ApplicationScope
    @Provides
    public InviteContactsServiceWrapper provideInviteContactsServiceWrapper() {
        return new InviteContactsServiceWrapper$InviteContactsServiceWrapperImpl();
    }
}
