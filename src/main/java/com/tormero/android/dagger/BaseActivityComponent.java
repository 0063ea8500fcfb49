package com.tormero.android.dagger;

import com.tormero.android.activities.BaseTormeRoActivity;
import com.tormero.android.activities.TormeRoWebViewActivity;
import com.tormero.android.activities.TermsOfServiceActivity;
import com.tormero.android.activities.UserProfileGalleryActivity;
import com.tormero.android.exceptions.OUExceptionDialogFragment;
import com.tormero.android.postflow.presenter.BarcodeScannerPresenter;

import dagger.Component;

@ActivityScope
@Component(
  dependencies = {ApplicationComponent.class},
  modules = {BaseTormeRoActivityModule.class}
)
public interface BaseActivityComponent {
  // Each target needs its own overload. An object passed through the BaseTormeRoActivity overload
  // gets only the fields declared in that class and its superclasses.
  void inject(BaseTormeRoActivity baseTormeRoActivity);

  void inject(TormeRoWebViewActivity tormeRoWebViewActivity);

  void inject(TermsOfServiceActivity termsOfServiceActivity);

  void inject(UserProfileGalleryActivity userProfileGalleryActivity);

  void inject(OUExceptionDialogFragment ouExceptionDialogFragment);

  void inject(BarcodeScannerPresenter barcodeScannerPresenter);
}
