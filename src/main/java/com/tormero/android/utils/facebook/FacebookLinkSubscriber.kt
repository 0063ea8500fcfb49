/*
 * Handles the outcome of the Facebook link request. On success it marks the stored current user as
 * linked to and logged in through Facebook, saves the token, closes the progress dialog and runs
 * onConnectionCompleted. On failure it closes the dialog, shows an error and logs it; onCompleted
 * does nothing.
 */
package com.tormero.android.utils.facebook

import com.tormero.R
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.EmptyResponse
import com.tormero.android.network.exceptions.RetrofitException
import com.tormero.android.utils.GenericDialogDisplayer
import com.dalrevo.android.utils.LogHelper
import rx.Subscriber

/**
 * Subscriber for RxJava to handle the user Facebook connection.  If the request was successful the user's session
 * is updated with the fb token provided.
 */
class FacebookLinkSubscriber(
    private val fbToken: String,
    val genericDialogDisplayer: GenericDialogDisplayer,
    val currentUserRepository: CurrentUserRepository,
    val onConnectionCompleted: () -> Unit
) : Subscriber<EmptyResponse>() {

    override fun onError(e: Throwable) {
        genericDialogDisplayer.dismissProgressDialog()
        // A RetrofitException gets its own error display; any other throwable gets the generic
        // network error strings.
        if (e is RetrofitException) {
            genericDialogDisplayer.showRetrofitError(e, javaClass.simpleName)
        } else {
            genericDialogDisplayer.showAppStyleError(
                R.string.network_generic_error_title, R.string.network_generic_error_message
            )
        }
        LogHelper.e(javaClass, e)
    }

    override fun onNext(emptyResponse: EmptyResponse?) {
        // The user record is read, changed and written back before the callback runs, so
        // onConnectionCompleted sees the saved Facebook state.
        val currentUser = currentUserRepository.getCurrentUserData()
        currentUser.isLoggedInViaFacebook = true
        currentUser.isFacebookLinked = true
        currentUser.fbToken = fbToken
        currentUserRepository.updateCurrentUserData(currentUser)
        genericDialogDisplayer.dismissProgressDialog()
        onConnectionCompleted.invoke()
    }

    override fun onCompleted() {}
}
