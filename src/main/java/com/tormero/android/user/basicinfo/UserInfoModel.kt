/*
 * Fetches the logged-in user and another user's profile from UserService and publishes each
 * request's progress and result through its own LiveData of DataStatusWrapper. Each LiveData
 * starts at NONE and moves to LOADING when a fetch begins. An inner subscriber sets it to READY on
 * success. Failures go to an error policy built from that same LiveData, which also reports
 * unexpected errors as non-fatal. Requests run on the io scheduler and deliver on the main thread.
 * Because the fetch methods and init call setValue directly, they must run on the main thread too.
 */
package com.tormero.android.user.basicinfo

import androidx.lifecycle.MutableLiveData
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.createLiveDataErrorPolicy
import com.tormero.android.dto.User
import com.tormero.android.dto.UserProfile
import com.tormero.android.dto.response.UserProfileResponse
import com.tormero.android.dto.response.UserResponse
import com.tormero.android.network.UserService
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.utils.ResourceProvider
import com.dalrevo.android.utils.LogHelper
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserInfoModel @Inject constructor(
    val userService: UserService,
    val resourceProvider: ResourceProvider
) {
    val userProfileLiveData: MutableLiveData<DataStatusWrapper<UserProfile>> = MutableLiveData()
    val userLiveData: MutableLiveData<DataStatusWrapper<User>> = MutableLiveData()
    val userInfoErrorPolicy: TormeRoNetworkErrorPolicy
    val userProfileErrorPolicy: TormeRoNetworkErrorPolicy

    init {
        userInfoErrorPolicy =
            userLiveData.createLiveDataErrorPolicy(unexpectedErrorBlock = { error -> logError(error) })
        userProfileErrorPolicy =
            userProfileLiveData.createLiveDataErrorPolicy(unexpectedErrorBlock = { error ->
                logError(error)
            })

        // Starting at NONE gives observers a defined state before any fetch is made.
        userLiveData.value = DataStatusWrapper(DataState.NONE)
        userProfileLiveData.value = DataStatusWrapper(DataState.NONE)
    }

    private fun logError(error: Throwable) {
        LogHelper.eReportNonFatal(UserInfoModel::class.java, error)
    }

    internal fun getLoggedInUserProfile() {
        // A request is already in flight
        if (userLiveData.value?.statusSnapshot?.dataState == DataState.LOADING) {
            return
        }
        // Setting LOADING before subscribing makes repeat calls return early until the subscriber
        // replaces the state.
        userLiveData.value = DataStatusWrapper(DataState.LOADING)
        userService.getProfile(resourceProvider.screenSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserInfoSubscriber())
    }

    /**
     * The guard is per LiveData, so this fetch can overlap a logged-in-user fetch. A second call
     * for a different userId is dropped while one is still loading.
     */
    internal fun getUserInformationUsingUserId(userId: Long) {
        // A request is already in flight
        if (userProfileLiveData.value?.statusSnapshot?.dataState == DataState.LOADING) {
            return
        }
        userProfileLiveData.value = DataStatusWrapper(DataState.LOADING)
        userService.getUserInformation(userId, resourceProvider.screenSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserProfileSubscriber())
    }

    /**
     * Inner class so it can write the enclosing model's userLiveData. Failures go to
     * userInfoErrorPolicy, not to onSuccess.
     */
    private inner class UserInfoSubscriber : TormeRoNetworkSubscriber<UserResponse>(userInfoErrorPolicy) {
        override fun onSuccess(response: UserResponse?) {
            // A null response or a response with no user still yields READY, with null data.
            userLiveData.value = DataStatusWrapper(DataState.READY, response?.user)
        }
    }

    private inner class UserProfileSubscriber :
        TormeRoNetworkSubscriber<UserProfileResponse>(userProfileErrorPolicy) {

        override fun onSuccess(response: UserProfileResponse?) {
            userProfileLiveData.value = DataStatusWrapper(DataState.READY, response?.userProfile)
        }
    }
}
