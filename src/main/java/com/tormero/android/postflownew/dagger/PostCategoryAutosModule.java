/*
 * Supplies the package manager of the application context taken from the activity at construction;
 * the binding is unscoped, so each request calls getPackageManager again.
 */
package com.tormero.android.postflownew.dagger;

import android.content.Context;
import android.content.pm.PackageManager;

import com.tormero.android.activities.BaseTormeRoActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class PostCategoryAutosModule {
  private Context applicationContext;

  public PostCategoryAutosModule(BaseTormeRoActivity activity) {
    this.applicationContext = activity.getApplicationContext();
  }

  @Provides
  public PackageManager packageManager() {
    return applicationContext.getPackageManager();
  }


}
