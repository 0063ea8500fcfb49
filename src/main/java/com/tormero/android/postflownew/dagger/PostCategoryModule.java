/*
 * Holds the activity's application context and binds it as Context. It also binds a
 * PostSharedPrefs created from that context once per activity scope, and binds the category model
 * contract to a new PostCategoryModel on every request.
 */
package com.tormero.android.postflownew.dagger;

import android.content.Context;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.postflownew.contracts.PostCategoryContract;
import com.tormero.android.postflownew.models.PostCategoryModel;
import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class PostCategoryModule {
  private Context applicationContext;

  public PostCategoryModule(BaseTormeRoActivity activity) {
    this.applicationContext = activity.getApplicationContext();
  }

  @Provides
  public Context applicationContextProvider() { return this.applicationContext; }

  @ActivityScope
  @Provides
  public PostSharedPrefs postSharedPrefsProvider() {
    return PostSharedPrefs.init(applicationContext);
  }

  /**
   * Unscoped, so each injection point gets a fresh model.
   */
  @Provides
  public PostCategoryContract.Model postCategoryModel() {
    return new PostCategoryModel();
  }

}
