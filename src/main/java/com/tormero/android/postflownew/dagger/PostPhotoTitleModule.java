/*
 * Provides the per-activity helpers for the photo and title step from the activity's application
 * context: a PostSharedPrefs, an AsyncImageUtils built on it, a CameraUtil and the context itself.
 * Each is scoped, so one component creates it at most once.
 */
package com.tormero.android.postflownew.dagger;

import android.content.Context;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.postflow.utils.AsyncImageUtils;
import com.tormero.android.utils.CameraUtil;
import com.tormero.android.utils.ImageUtil;
import com.dalrevo.android.utils.PostSharedPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class PostPhotoTitleModule {
  private Context applicationContext;

  public PostPhotoTitleModule(BaseTormeRoActivity activity) {
    this.applicationContext = activity.getApplicationContext();
  }

  /**
   * Takes the activity itself rather than the stored application context, so CameraUtil is bound
   * to that activity.
   */
  @ActivityScope
  @Provides
  public CameraUtil cameraUtilProvider(BaseTormeRoActivity baseTormeRoActivity) {
    return new CameraUtil(baseTormeRoActivity);
  }

  @ActivityScope
  @Provides
  public PostSharedPrefs postSharedPrefsProvider() {
    return PostSharedPrefs.init(applicationContext);
  }

  @ActivityScope
  @Provides
  public AsyncImageUtils asyncImageUtilsProvider(
      ImageUtil imageUtil,
      PostSharedPrefs postSharedPrefs) {
    return new AsyncImageUtils(
        imageUtil,
        postSharedPrefs,
        this.applicationContext
    );
  }

  @ActivityScope
  @Provides
  public Context contextProvider() {
    return this.applicationContext;
  }
}
