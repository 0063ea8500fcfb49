/*
 * Dagger component that injects the settings activity, the edit name, edit email and vanity URL
 * screens with their presenters, and the settings view model. Bindings come from SettingsModule,
 * the base activity module and what ApplicationComponent exposes. @ActivityScope bindings, such as
 * the FacebookUtilsProvider, are created once per component instance. SettingsActivity builds a
 * new instance in inject.
 */
package com.tormero.android.user.settings;

import com.tormero.android.dagger.ActivityScope;
import com.tormero.android.dagger.ApplicationComponent;
import com.tormero.android.dagger.BaseTormeRoActivityModule;
import com.tormero.android.user.settings.editemail.EditEmailActivity;
import com.tormero.android.user.settings.editemail.EditEmailPresenter;
import com.tormero.android.user.settings.editname.EditNameActivity;
import com.tormero.android.user.settings.editname.EditNamePresenter;
import com.tormero.android.user.settings.vanityurlpreferences.VanityUrlPreferencesActivity;
import com.tormero.android.user.settings.vanityurlpreferences.VanityUrlPreferencesPresenter;

import dagger.Component;

@ActivityScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {SettingsModule.class, BaseTormeRoActivityModule.class}
)
public interface SettingsComponent {
    void inject(SettingsActivity settingsActivity);
    void inject(EditNameActivity editNameActivity);
    void inject(EditEmailActivity editEmailActivity);
    void inject(VanityUrlPreferencesActivity vanityUrlPreferencesActivity);
    void inject(EditNamePresenter editNamePresenter);
    void inject(EditEmailPresenter editEmailPresenter);
    void inject(VanityUrlPreferencesPresenter vanityUrlPreferencesPresenter);
    void inject(SettingsViewModel settingsViewModel);
}
