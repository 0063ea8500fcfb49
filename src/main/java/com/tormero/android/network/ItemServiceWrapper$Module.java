/*
 * Dagger module that binds the item service wrapper interface to a new Retrofit-backed
 * implementation under the application scope.
 */
package com.tormero.android.network;

import com.tormero.android.dagger.ApplicationScope;

import dagger.Provides;

@dagger.Module
public class ItemServiceWrapper$Module {
    @ApplicationScope
    @Provides
    public ItemServiceWrapper provideItemServiceWrapper() {
        return new ItemServiceWrapper$ItemServiceWrapperImpl();
    }
}
