/*
 * Binds the promote contract's model to a new AvailablePromosModel per request; the module needs
 * no constructor arguments.
 */
package com.tormero.android.postflownew.dagger;

import com.tormero.android.postflow.model.AvailablePromosModel;
import com.tormero.android.postflownew.ads.contract.PostConfirmationPromoteContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PostConfirmationModule {
  @Provides
  PostConfirmationPromoteContract.Model availablePromosModel() {
    return new AvailablePromosModel();
  }
}
