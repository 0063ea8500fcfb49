/*
 * Dagger module that supplies two application-scoped objects: the user settings preferences, built
 * from the application Context, and the settings model. The model is assembled from the user and
 * vanity services, the current-user repository, those same preferences and two utility helpers.
 */
package com.tormero.android.user.dagger;

import android.content.Context;

import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.network.UserService;
import com.tormero.android.network.UserVanityService;
import com.tormero.android.providers.UserUtilProvider;
import com.tormero.android.user.settings.data.UserSettingsModel;
import com.tormero.android.utils.NetworkUtils;
import com.dalrevo.android.utils.UserSettingsPrefs;

import dagger.Module;
import dagger.Provides;

@Module
public class UserModule {

    @ApplicationScope
    @Provides
    UserSettingsPrefs userSettingsPrefsProvider(final Context context) {
        return UserSettingsPrefs.init(context);
    }

    @ApplicationScope
    @Provides
    UserSettingsModel settingsModelProvider(final UserService userService,
            final UserVanityService userVanityService, final CurrentUserRepository currentUserRepository,
            final UserSettingsPrefs settingsPrefs, final UserUtilProvider userUtilProvider, final NetworkUtils
            networkUtils) {
        // Within one component the settingsPrefs argument is the scoped instance from
        // userSettingsPrefsProvider, so the model and any other consumer share the same
        // preferences object.
        return new UserSettingsModel(userService, userVanityService, currentUserRepository, settingsPrefs,
                userUtilProvider, networkUtils);
    }
}
