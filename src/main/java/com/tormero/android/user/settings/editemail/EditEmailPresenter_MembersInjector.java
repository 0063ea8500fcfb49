/*
 * Dagger members injector for EditEmailPresenter. It keeps one provider per injected field, and
 * injectMembers pulls a value from each and writes it straight into the presenter's
 * package-private model and genericDialogDisplayer fields.
 */
package com.tormero.android.user.settings.editemail;

import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.GenericDialogDisplayer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditEmailPresenter_MembersInjector
    implements MembersInjector<EditEmailPresenter> {
  private final Provider<UserSettingsModel> modelProvider;

  private final Provider<GenericDialogDisplayer> genericDialogDisplayerProvider;

  public EditEmailPresenter_MembersInjector(
      Provider<UserSettingsModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    this.modelProvider = modelProvider;
    this.genericDialogDisplayerProvider = genericDialogDisplayerProvider;
  }

  public static MembersInjector<EditEmailPresenter> create(
      Provider<UserSettingsModel> modelProvider,
      Provider<GenericDialogDisplayer> genericDialogDisplayerProvider) {
    return new EditEmailPresenter_MembersInjector(modelProvider, genericDialogDisplayerProvider);
  }

  /**
   * Each provider's get() is called at injection time, so the binding's scope decides whether a
   * fresh object comes back.
   */
  @Override
  public void injectMembers(EditEmailPresenter instance) {
    injectModel(instance, modelProvider.get());
    injectGenericDialogDisplayer(instance, genericDialogDisplayerProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance. This compiles only because model
   * is not private and this class shares its package.
   */
  public static void injectModel(EditEmailPresenter instance, UserSettingsModel model) {
    instance.model = model;
  }

  public static void injectGenericDialogDisplayer(EditEmailPresenter instance, GenericDialogDisplayer genericDialogDisplayer) {
    instance.genericDialogDisplayer = genericDialogDisplayer;
  }
}
