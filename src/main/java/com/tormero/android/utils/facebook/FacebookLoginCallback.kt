/*
 * Receives the Facebook login result and, when it carries an access token, starts a request that
 * links the token to the user's account, with a FacebookLinkSubscriber handling the outcome. Only
 * one link request is tracked at a time, through fbSubscriber, and each new subscriber is passed
 * to onConnectionSubscribed. Cancel does nothing, and a Facebook error is logged and shown as a
 * dialog.
 */
package com.tormero.android.utils.facebook

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.tormero.R
import com.tormero.android.database.currentuser.CurrentUserRepository
import com.tormero.android.dto.FacebookTokenPayload
import com.tormero.android.network.UserService
import com.tormero.android.utils.GenericDialogDisplayer
import com.dalrevo.android.utils.LogHelper
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Callback for Facebook login result.
 */
class FacebookLoginCallback(
    val genericDialogDisplayer: GenericDialogDisplayer,
    var fbSubscriber: FacebookLinkSubscriber? = null,
    val userService: UserService,
    val currentUserRepository: CurrentUserRepository,
    private val onConnectionCompleted: () -> Unit,
    val onConnectionSubscribed: (subscriber: FacebookLinkSubscriber) -> Unit
) : FacebookCallback<LoginResult> {

    override fun onSuccess(loginResult: LoginResult) {
        // Without an access token nothing happens: no dialog is shown and no request is made.
        if (loginResult.accessToken != null) {
            genericDialogDisplayer.showProgressDialog(this::class.java.simpleName, R.string.please_wait)
            // Drops any earlier link request still in flight, so only the newest subscriber
            // updates the user and the dialogs.
            fbSubscriber?.unsubscribe()
            val fbToken = loginResult.accessToken.token
            val subscriber = FacebookLinkSubscriber(
                fbToken, genericDialogDisplayer, currentUserRepository, onConnectionCompleted
            )
            fbSubscriber = subscriber
            // The network call runs on the io scheduler, and results arrive on the main thread,
            // where the subscriber updates the dialogs.
            userService.linkFbAccount(FacebookTokenPayload(fbToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
            onConnectionSubscribed.invoke(subscriber)
        }
    }

    override fun onCancel() {
        return
    }

    override fun onError(e: FacebookException) {
        LogHelper.e(FacebookLoginCallback::class.java, e)
        genericDialogDisplayer.showAppStyleError(
            R.string.generic_error_title, R.string.facebook_login_error_message
        )
    }
}
