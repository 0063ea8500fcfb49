package com.tormero.android.database.repositories

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.tormero.abi.ui.ActionType
import com.tormero.android.application.TormeRoApplication
import com.tormero.android.dagger.ApplicationScope
import com.tormero.android.database.campaign.Campaign
import com.tormero.android.database.campaign.CampaignDAO
import com.tormero.android.database.campaign.CampaignDatabase
import com.tormero.android.database.systemmessage.SystemMessage
import com.tormero.android.database.systemmessage.SystemMessageDAO
import com.tormero.android.database.systemmessage.SystemMessageDatabase
import com.tormero.android.dto.AcknowledgeSystemMessagePayload
import com.tormero.android.dto.AcknowledgeTakeoverPayload
import com.tormero.android.dto.ErrorResponse
import com.tormero.android.dto.SystemMessageResponse
import com.tormero.android.dto.Takeover
import com.tormero.android.dto.response.BaseResponse
import com.tormero.android.gating.GateHelper
import com.tormero.android.loaders.AsyncLoader
import com.tormero.android.network.UserService
import com.tormero.android.network.handler.ErrorHandler
import com.tormero.android.network.handler.INetworkErrorPolicy
import com.tormero.android.network.handler.TormeRoNetworkErrorPolicy
import com.tormero.android.network.observables.TormeRoNetworkSubscriber
import com.tormero.android.providers.UserStateObserver
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.RxUtil
import com.tormero.android.utils.ServerTimeHelper
import com.dalrevo.android.utils.LogHelper
import com.dalrevo.android.utils.SystemMessagePrefs

import dagger.Provides

import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.Locale

/**
 * Is:
 * This is a repository for persistent system messages.
 * These are stored in the DB and can be accessed from here.
 *
 * Has:
 * - [SYSTEM_MESSAGE_CONTEXT_HOME] context for home backdrop messages
 * - [SYSTEM_MESSAGE_CONTEXT_MYACCOUNT] context for banners in account screen
 * - a value called [takeover] that contains a takeover
 *
 * Does:
 * This repository fetches system messages from [UserService.getSystemMessage] in the background
 * and unmarshalls the response to that call. It will parse [SystemMessage]s and save them to the
 * database, save [Campaign]s to the database, and store the value for takeovers.
 *
 * See the [UserStateObserver] for functionality on log in/logout.
 */
class SystemMessageRepository(
    val gateHelper: GateHelper,
    val serverTimeHelper: ServerTimeHelper,
    val resourceProvider: ResourceProvider,
    val userService: UserService,
    val userUtilProvider: UserUtilProvider,
    val systemMessagePrefs: SystemMessagePrefs,
    private val systemMessageDAO: SystemMessageDAO,
    private val campaignDAO: CampaignDAO) : AsyncLoader(), UserStateObserver {

    /**
     * Kept private and mutable; callers only get the read-only view from getTakeoverLiveData().
     */
    private val takeover = MutableLiveData<Takeover>()

    private var acknowledgeTakeoverSubscription: Subscription? = null

    private var fetchSystemMessageSubscription: Subscription? = null

    fun getSystemMessageLiveData(context: String): LiveData<SystemMessage> {
        return systemMessageDAO.getSystemMessageByContext(context)
    }

    fun getCampaignLiveData(systemMessageContextHome: String): LiveData<Campaign> {
        return campaignDAO.getCampaignByContext(systemMessageContextHome)
    }

    fun getTakeoverLiveData(): LiveData<Takeover> = takeover

    fun reset() {
        RxUtil.unsubscribeSubscription(fetchSystemMessageSubscription)
        // Both clears run in one callable; if the first throws, the second is skipped and the
        // error is only logged.
        sendUnobservedMessageFromCallable {
            systemMessageDAO.clearAllSystemMessages()
            campaignDAO.clearAllCampaigns()
        }
    }

    /**
     * Saves if the context matches one of the valid ones.
     */
    fun saveSystemMessage(message: SystemMessage?) {
        message ?: return
        // Matching is exact and case-sensitive ("home", "MyAccount"); any other or null context is
        // dropped without a log.
        when (message.context) {
            SYSTEM_MESSAGE_CONTEXT_HOME,
            SYSTEM_MESSAGE_CONTEXT_MYACCOUNT ->
                systemMessageDAO.insertSystemMessage(message)
        }
    }

    /**
     * Saves only the ones matching the currently valid [SYSTEM_MESSAGE_CONTEXT_HOME] contexts.
     */
    fun saveCampaigns(campaigns: List<Campaign>) {
        val campaignsToKeep: MutableList<Campaign> = ArrayList()
        for (campaign in campaigns) {
            // Only "home" campaigns are kept; if none match, there is no sleep and no insert.
            when (campaign.context) {
                SYSTEM_MESSAGE_CONTEXT_HOME -> campaignsToKeep.add(campaign)
            }
        }
        if (campaignsToKeep.isNotEmpty()) {
            try {
                // Wait briefly before inserting the campaigns
                Thread.sleep(50L)
            } catch (e: Exception) {
                LogHelper.eReportNonFatal(javaClass, Exception("System message campaign timer failed $e"))
            } finally {
                // In finally, so the insert still happens if the sleep is interrupted or throws.
                campaignDAO.insertCampaigns(campaignsToKeep)
            }
        }
    }

    fun clearCampaigns() {
        sendUnobservedMessageFromCallable { campaignDAO.clearAllCampaigns() }
    }

    /**
     * Only the takeover acknowledgement is kept as a subscription; other requests cannot be
     * cancelled here.
     */
    fun stop() {
        if (acknowledgeTakeoverSubscription != null) {
            acknowledgeTakeoverSubscription!!.unsubscribe()
        }
    }

    /**
     * Deletes the stored message for the given message's context.
     */
    fun clearSystemMessage(message: SystemMessage?) {
        sendUnobservedMessageFromCallable {
            // A null message or null context makes the scheduled work a no-op.
            message ?: return@sendUnobservedMessageFromCallable
            message.context?.let { systemMessageDAO.clearSystemMessageByContext(it) }
        }
    }

    /**
     * Runs the given work on the io scheduler without observing its result; errors are logged.
     */
    private fun sendUnobservedMessageFromCallable(callable: () -> Unit): Subscription {
        // The callable returns Unit, so onNext receives Unit and only errors matter.
        return Observable.fromCallable(callable)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<Any?>() {
                    override fun onError(e: Throwable) {
                        LogHelper.e(javaClass, e)
                    }

                    override fun onCompleted() {}
                    override fun onNext(result: Any?) {
                        // No op
                    }
                })
    }

    fun acknowledgeSystemMessage(systemMessage: SystemMessage?, actionType: ActionType) {
        // Without a uuid nothing is sent to the server.
        if (systemMessage == null || systemMessage.uuid == null) {
            return
        }
        val uuid = systemMessage.uuid
        // Lower-cased with the root locale so the value does not depend on the device language.
        val action = actionType.toString().lowercase(Locale.ROOT)

        userService.acknowledgeSystemMessageDismissed(
                AcknowledgeSystemMessagePayload(uuid, ACKNOWLEDGE_SYSTEM_MESSAGE_PAYLOAD_TYPE, action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<BaseResponse?>() {
                    override fun onError(e: Throwable) {
                        LogHelper.eReportNonFatal(javaClass, Exception(e))
                    }

                    override fun onCompleted() {}
                    override fun onNext(baseResponse: BaseResponse?) {
                        // No op
                    }
                })
    }

    fun acknowledgeSystemMessageCampaign(campaign: Campaign?, actionType: ActionType) {
        // Unlike acknowledgeSystemMessage, a null campaign throws here instead of returning, so
        // callers must pass a non-null one.
        val uuid = campaign!!.uuid
        val action = actionType.toString().lowercase(Locale.ROOT)
        userService.acknowledgeSystemMessageDismissed(
                AcknowledgeSystemMessagePayload(uuid, ACKNOWLEDGE_CAMPAIGN_PAYLOAD_TYPE, action))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<BaseResponse>() {
                    override fun onError(e: Throwable) {
                        LogHelper.eReportNonFatal(javaClass, Exception(e))
                    }

                    override fun onCompleted() {}
                    override fun onNext(baseResponse: BaseResponse) {
                        // No op
                    }
                })
    }

    /**
     * Fetches the system messages when a takeover is pending, so that it can be shown immediately.
     */
    fun loadSystemMessageIfAppropriate() {
        // The pending takeover needs to be shown immediately
        if (systemMessagePrefs.isTakeoverNeeded) {
            // Passing true makes the fetched takeover go straight to the LiveData instead of only
            // updating the flag.
            fetchSystemMessage(true)
        }
    }

    /**
     * This will either
     *  a) show the takeover immediately or
     *  b) record in [SystemMessagePrefs] whether a takeover is needed.
     *
     * The other system information will be stored appropriately.
     */
    private fun fetchSystemMessage(updateLocalTakeover: Boolean = false) {
        // When logged out nothing is fetched and the stored takeover flag stays as it was.
        if (userUtilProvider.isLoggedIn) {
            fetchSystemMessageSubscription = userService.getSystemMessage(resourceProvider.screenSize, gateHelper.allowedAdditionalSystemMessages)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(object : Subscriber<SystemMessageResponse>() {
                        override fun onError(e: Throwable) {
                            LogHelper.e(javaClass, e)
                        }

                        override fun onNext(systemMessageResponse: SystemMessageResponse) {
                            processSystemMessageResponse(systemMessageResponse, updateLocalTakeover)
                        }

                        override fun onCompleted() {}
                    })
        }
    }

    /**
     * Given a new response object, updates all system messages as needed. This will reset
     * the repository, update the server time, parse and save the information, and take
     * care to announce a takeover in the way asked for.
     */
    private fun processSystemMessageResponse(systemMessageResponse: SystemMessageResponse?,
                                             updateLocalTakeover: Boolean = false) {
        // Clear all system messages and campaigns before the update (here, not on another thread,
        // so the clearing can't come after the new message is saved)
        systemMessageDAO.clearAllSystemMessages()
        campaignDAO.clearAllCampaigns()

        // A null response still clears stored messages and campaigns, since they were cleared
        // above.
        systemMessageResponse ?: return

        // A rejected server time is reported and processing carries on with the messages.
        systemMessageResponse.status?.apply {
            try {
                serverTimeHelper.updateServerTime(serverTime)
            } catch (e: ServerTimeHelper.ServerTimeHelperException) {
                LogHelper.eReportNonFatal(this@SystemMessageRepository.javaClass, e)
            }
        }

        if (systemMessageResponse.total > 0) {
            // Only the first message is saved, and a positive total is taken to mean messages is
            // non-null.
            saveSystemMessage(systemMessageResponse.messages!![0])
        }

        systemMessageResponse.campaigns?.let {
            if (it.isNotEmpty()) {
                saveCampaigns(it)
            }
        }

        // If we need to show it immediately, post the values. Otherwise, remember
        // whether a takeover is needed.
        if (updateLocalTakeover) {
            // postValue because this runs on an io thread; a null takeover is posted too, which
            // clears the value observers see.
            takeover.postValue(systemMessageResponse.takeover)
        } else {
            // The takeover itself is not kept here, only the flag; a later
            // loadSystemMessageIfAppropriate() fetches again and posts it.
            systemMessagePrefs.isTakeoverNeeded = systemMessageResponse.takeover != null
        }
    }

    /**
     * Clears the pending takeover and tells the server that it was received.
     */
    fun acknowledgeTakeoverReceived(takeover: Takeover) {
        systemMessagePrefs.isTakeoverNeeded = false
        // setValue must be called on the main thread, so this method must be called from the main
        // thread.
        this.takeover.value = null
        // Cancels any earlier acknowledgement still in flight; the new subscription is kept so
        // stop() can cancel it.
        RxUtil.unsubscribeSubscription(acknowledgeTakeoverSubscription)
        acknowledgeTakeoverSubscription = userService.acknowledgeTakeoverReceived(AcknowledgeTakeoverPayload(takeover.uuid, ACKNOWLEDGE_TAKEOVER_PAYLOAD_TYPE))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : TormeRoNetworkSubscriber<BaseResponse?>(logErrorHandler) {
                    override fun onSuccess(response: BaseResponse?) {
                        // No op
                    }
                })
    }

    override fun doBackgroundLoad() {
        // Background loads pass false, so they only record whether a takeover is needed.
        fetchSystemMessage()
    }

    override fun onUserStateEvent(event: UserStateObserver.UserStateEvent?) {
        // A null event or any other event matches no branch and is ignored.
        when (event) {
            UserStateObserver.UserStateEvent.LOGOUT,
            UserStateObserver.UserStateEvent.INVALIDATION -> {
                reset()
            }
            UserStateObserver.UserStateEvent.LOGIN -> {
                fetchSystemMessage(false)
            }
            else -> {}
        }
    }

    @dagger.Module
    class Module {
        /**
         * This will create the [SystemMessageRepository] and initialize a database.
         * Note: This needs an [TormeRoApplication] in order to initialize their room DB
         */
        @ApplicationScope
        @Provides
        @JvmName("systemMessageRepository\$app_prodRelease")
        internal fun systemMessageRepository(
            app: TormeRoApplication,
            gateHelper: GateHelper,
            serverTimeHelper: ServerTimeHelper,
            resourceProvider: ResourceProvider,
            userService: UserService,
            userUtilProvider: UserUtilProvider,
            systemMessagePrefs: SystemMessagePrefs): SystemMessageRepository {

            val context: Context = app
            val systemMessageDAO = SystemMessageDatabase.getSystemMessageDatabase(context).systemMessageDAO()
            val campaignDAO = CampaignDatabase.getCampaignDatabase(context).campaignDAO()
            val repository = SystemMessageRepository(
                gateHelper,
                serverTimeHelper,
                resourceProvider,
                userService,
                userUtilProvider,
                systemMessagePrefs,
                systemMessageDAO,
                campaignDAO)

            // Registration is what routes login, logout and invalidation to onUserStateEvent; with
            // application scope it happens once.
            userUtilProvider.registerUserStateObserver(repository)

            return repository
        }
    }

    companion object {
        const val SYSTEM_MESSAGE_CONTEXT_HOME = "home"
        const val SYSTEM_MESSAGE_CONTEXT_MYACCOUNT = "MyAccount"
        @Suppress("unused")
        const val TYPE_RATING_FOR_SELLER = "seller_rates_buyer"

        const val ACKNOWLEDGE_SYSTEM_MESSAGE_PAYLOAD_TYPE = "system_message"
        const val ACKNOWLEDGE_CAMPAIGN_PAYLOAD_TYPE = "campaign"
        const val ACKNOWLEDGE_TAKEOVER_PAYLOAD_TYPE = "takeover"
    }

    /**
     * Used only by acknowledgeTakeoverReceived; server error bodies and thrown errors are both
     * reported as non-fatal.
     */
    private val logErrorHandler: INetworkErrorPolicy = TormeRoNetworkErrorPolicy.Builder()
            .setDefaultResponseErrorHandler(object : ErrorHandler<ErrorResponse> {
                override fun onErrorResponse(response: ErrorResponse?) {
                    LogHelper.eReportNonFatal(this@SystemMessageRepository.javaClass,
                            Exception(response?.debugMessage))
                }
            })
            .setDefaultThrowableErrorHandler(object : ErrorHandler<Throwable> {
                override fun onErrorResponse(response: Throwable) {
                    LogHelper.eReportNonFatal(this@SystemMessageRepository.javaClass, response)
                }

            }).build()
}
