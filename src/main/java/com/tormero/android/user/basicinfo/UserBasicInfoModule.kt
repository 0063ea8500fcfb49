/*
 * Dagger module that builds the UserInfoModel from the injected UserService and ResourceProvider,
 * with one instance shared per activity scope.
 */
package com.tormero.android.user.basicinfo

import com.tormero.android.dagger.ActivityScope
import com.tormero.android.network.UserService
import com.tormero.android.utils.ResourceProvider
import dagger.Module
import dagger.Provides

@Module
class UserBasicInfoModule {
    @Provides
    @ActivityScope
    fun userInfoModelProvider(
        userService: UserService,
        resourceProvider: ResourceProvider
    ): UserInfoModel {
        return UserInfoModel(userService, resourceProvider)
    }
}
