package com.tormero.android.login

import android.content.IntentSender
import android.net.Uri
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.IdentityProviders
import com.google.android.gms.common.api.ResolvableApiException
import com.tormero.android.dto.User
import com.tormero.android.utils.StringUtils

class GoogleSmartLockHelper(
        private val credentialsClient: CredentialsClient
) {

    /**
     * A set, so adding the same observer twice notifies it once; the order of notification is not
     * defined.
     */
    private val observers = HashSet<GoogleSmartLockObservers>()
    var isLoggingWithSmartLock = false
    var googleSmartLockCredential: Credential? = null

    /**
     * Runs on construction, so auto sign-in is disabled before any request is made.
     */
    init {
        disableGoogleSmartLockAutoSignIn()
    }

    /**
     * Save user credentials in Google Smart Lock
     */
    fun saveCredentialsForGoogleSmartLock(user: User?, password: String? = null, accountType: String? = null) {
        user?.let {
            // Save credentials in Google Smart Lock
            val credentialBuilder = Credential.Builder(user.email)
            // Blank or null values are left unset on the credential rather than saved as empty.
            if (password != null && StringUtils.isNotBlank(password)) {
                credentialBuilder.setPassword(password)
            }

            if (accountType != null && StringUtils.isNotBlank(accountType)) {
                credentialBuilder.setAccountType(accountType)
            }

            saveCredentialsInGoogleSmartLock(credentialBuilder, user)
        }
    }

    /**
     * User Credentials requested and successfully attain from Google Smart Lock
     */
    fun requestCredentialFromGoogleSmartLock() {
        val credentialRequest = CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setAccountTypes(IdentityProviders.FACEBOOK,
                        IdentityProviders.GOOGLE)
                .build()

        credentialsClient.request(credentialRequest)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The flag and the credential are set before observers are notified, so
                        // observers can read them in the callback. The credential can still be
                        // null if the task has no result.
                        isLoggingWithSmartLock = true
                        googleSmartLockCredential = task.result?.credential
                        notifyGoogleSmartLockObserversOfCredentialsRetrieved()
                    } else {
                        // Failures that are not resolvable notify no observer, so a failed read is
                        // silent.
                        val exception = task.exception
                        if (exception is ResolvableApiException) {
                            notifyGoogleSmartLockObserversOfRequestCredentialReadResolutionRequired(exception)
                        }
                    }
                }
    }

    /**
     * Notify GoogleSmartLockObservers to either prompt the user to add an account or select an account
     * ResolvableApiException is passed in to let observer know if it should sign in or save account
     */
    internal fun notifyGoogleSmartLockObserversOfRequestCredentialReadResolutionRequired(resolvableApiException: ResolvableApiException) {
        // Request code 505 marks a credential read; save resolutions use 506, so observers can
        // tell the flows apart by code.
        observers.forEach { observer ->
            observer.onSmartLockSignAccountResolutionRequired(resolvableApiException, 505)
        }
    }

    /**
     * Notify GoogleSmartLockObservers account name, password and/or account type was successfully retrieved
     * the observers should then proceed to sign into the account
     */
    internal fun notifyGoogleSmartLockObserversOfCredentialsRetrieved() {
        observers.forEach { observer ->
            observer.onSmartLockCredentialsRetrieved()
        }
    }

    /**
     * Notify GoogleSmartLockObservers an unknown state has occurred and the user needs to be
     * manually asked to save credentials. This state can occur when saving the credentials fails.
     */
    internal fun notifyGoogleSmartLockObserversOfUnknownExceptionState() {
        observers.forEach { observer ->
            observer.onSmartLockUnknownExceptionState()
        }
    }

    /**
     * Notify GoogleSmartLockObservers on user credential save success
     */
    internal fun notifyGoogleSmartLockObserversOfCredentialSaveSuccess() {
        observers.forEach { observer ->
            observer.onSmartLockSavingCredentials()
        }
    }


    internal fun notifyGoogleSmartLockObserversOfSaveCredentialsResolutionRequired(resolvableApiException: ResolvableApiException?) {
        // The exception may be null here, which is why the observer parameter is nullable.
        observers.forEach { observer ->
            observer.onSmartLockSignAccountResolutionRequired(resolvableApiException, 506)
        }
    }

    fun addObserver(observer: GoogleSmartLockObservers) {
        observers.add(observer)
    }

    fun removeObserver(observer: GoogleSmartLockObservers) {
        observers.remove(observer)
    }

    /**
     * Save user credentials in google smart lock
     */
    private fun saveCredentialsInGoogleSmartLock(credentialBuilder: Credential.Builder,
                                                 user: User) {
        // For example, "Ann" and "Lee" give "Ann Lee"; a blank last name gives just "Ann".
        val firstLastName = if (StringUtils.isNotBlank(user.lastName)) user.firstName + " " + user.lastName else user.firstName
        val profilePicUri = user.avatarLarge
        credentialBuilder.setProfilePictureUri(Uri.parse(profilePicUri))
        credentialBuilder.setName(firstLastName)
        val newCredential = credentialBuilder.build()
        credentialsClient.save(newCredential).addOnCompleteListener { task ->
            if (task.isSuccessful) {
                notifyGoogleSmartLockObserversOfCredentialSaveSuccess()
            } else {
                if (task.exception is ResolvableApiException) {
                    try {
                        val resolvableApiException = task.exception as ResolvableApiException
                        notifyGoogleSmartLockObserversOfSaveCredentialsResolutionRequired(resolvableApiException)
                    } catch (e: IntentSender.SendIntentException) {
                        // Unable to resolve this issue
                        notifyGoogleSmartLockObserversOfUnknownExceptionState()
                    }
                } else {
                    // Any non-resolvable save failure is reported as the unknown state so the user
                    // can be asked manually.
                    notifyGoogleSmartLockObserversOfUnknownExceptionState()
                }
            }
        }
    }

    /**
     * Delete Google Smart Lock credentials, does nothing if input is null
     */
    fun deleteGoogleSmartLockCredentials(credential: Credential?) {
        // The delete task's outcome is not observed, so no observer hears about it.
        if (credential != null) {
            credentialsClient.delete(credential)
        }
    }

    private fun disableGoogleSmartLockAutoSignIn() {
        // Prevent automatic sign in
        credentialsClient.disableAutoSignIn()
    }

    interface GoogleSmartLockObservers {
        /**
         * Credentials were saved on the device
         */
        fun onSmartLockSavingCredentials()

        /**
         * Credentials, account name, password and/or account type, successfully retrieved
         */
        fun onSmartLockCredentialsRetrieved()

        /**
         * Exception occurred and is resolvable
         */
        fun onSmartLockSignAccountResolutionRequired(resolvableApiException: ResolvableApiException?,
                                                     requestCode: Int)

        /**
         * An unknown exception occurred during add account process
         */
        fun onSmartLockUnknownExceptionState() {
            // optional to implement
        }

    }

}
