/*
 * Binds the promote contract's Model to a new AvailablePromosModel on each request, unscoped; the
 * module has a no-argument constructor, so the component can create it unaided.
 */
package com.tormero.android.postflow.dagger;

import com.tormero.android.postflow.ads.contract.PostConfirmationPromoteContract;
import com.tormero.android.postflow.model.AvailablePromosModel;

import dagger.Provides;

@dagger.Module
public class PostConfirmationModule {

    @Provides
    PostConfirmationPromoteContract.Model availablePromosModel() {
        return new AvailablePromosModel();
    }
}
