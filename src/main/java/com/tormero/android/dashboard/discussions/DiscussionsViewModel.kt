/*
 * Turns a paged stream of discussion threads from the model into bindable list rows plus a
 * separate status snapshot for the screen. After injection, initializeDaggerDependencies attaches
 * two consumers to the model's discussions live data. The mediator republishes each status
 * snapshot, attaching a first-page retry to error states. The observer either maps the data into
 * rows or asks the model for the first page. A row click logs an analytics event, marks the thread
 * read, then sends a one-shot event to the UI listener to open the chat.
 */
package com.tormero.android.dashboard.discussions

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.android.gms.common.util.CollectionUtils
import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.DiscussionThreadBindableData
import com.tormero.android.adapters.bindabledata.EmptyBindableData
import com.tormero.android.binding.boundobjects.BasicError
import com.tormero.android.binding.boundobjects.DataState
import com.tormero.android.binding.boundobjects.DataStatusSnapshot
import com.tormero.android.binding.boundobjects.DataStatusWrapper
import com.tormero.android.binding.boundobjects.ErrorResponseWrapper
import com.tormero.android.dashboard.dagger.ItemDashboardComponent
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ItemDashboardUIEventData
import com.tormero.android.navigation.Navigator
import com.tormero.android.utils.BundleWrapper
import com.tormero.android.utils.DateUtils
import com.tormero.android.utils.PriceFormatterUtil
import com.tormero.android.utils.ResourceProvider
import com.tormero.android.utils.livedata.LiveMessageEvent
import com.tormero.android.views.VisualTagView
import hirondelle.date4j.DateTime
import java.util.TimeZone
import javax.inject.Inject

class DiscussionsViewModel : ViewModel() {

    @Inject
    internal lateinit var model: DiscussionsModel
    @Inject
    internal lateinit var resourceProvider: ResourceProvider
    @Inject
    internal lateinit var dateUtils: DateUtils
    @Inject
    internal lateinit var navigator: Navigator
    @Inject
    internal lateinit var eventRouter: EventRouter

    val discussionsList = MutableLiveData<List<BindableData>>()
    val uiActionListener = LiveMessageEvent<UIActionListener>()
    val discussionsState = MediatorLiveData<DataStatusSnapshot>()

    /**
     * A NONE state starts a first-page load, LOADING is ignored, and every other state rebuilds
     * the rows; only READY lets an empty or null list become the empty-state row.
     */
    private val discussionsObserver = Observer<DataStatusWrapper<ArrayList<CompiledDiscussion>>> { discussions ->
        when (discussions.statusSnapshot.dataState) {
            DataState.LOADING -> {
                /* no-op */
            }
            DataState.NONE -> model.reloadFirstPage()
            else -> discussionsList.value = mapDiscussionsToBindableData(discussions.data,
                    discussions.statusSnapshot.dataState == DataState.READY)
        }
    }

    /**
     * Lambda handed to the list so it can ask the model for the next page; the model decides
     * whether one is available.
     */
    val onPageThresholdReached: () -> Unit = {
        model.loadNextPageIfAvailable()
    }

    /**
     * Must run before anything else, because the lateinit fields are set only by component.inject
     * and model is read right after it.
     */
    fun initializeDaggerDependencies(component: ItemDashboardComponent, lifecycleOwner: LifecycleOwner) {
        component.inject(this)
        discussionsState.addSource(model.discussionsLiveData) {
            // Both error kinds get a retry that reloads the first page, so retrying restarts
            // paging from the start rather than from the failed page.
            when (val status = it.statusSnapshot.stateInfo) {
                is BasicError -> status.retryAction = { model.reloadFirstPage() }
                is ErrorResponseWrapper -> status.retryAction = { model.reloadFirstPage() }
                else -> {}
            }
            discussionsState.value = it.statusSnapshot
        }
        model.discussionsLiveData.observe(lifecycleOwner, discussionsObserver)
    }

    fun onSwipeToRefresh() {
        model.reloadFirstPage()
    }

    fun onSaveInstanceState(outState: BundleWrapper) {
        // Only the item id goes into the bundle; the discussion rows are not saved and are rebuilt
        // from the model.
        outState.put("itemId", model.itemId)
    }

    /**
     * The click is logged and the thread marked read before the open-chat event is sent.
     */
    internal fun onDiscussionClicked(discussionsData: DiscussionThreadBindableData, discussion: CompiledDiscussion) {
        logChatClickEvent(discussionsData.price)
        model.setDiscussionReadState(true, discussion)
        uiActionListener.sendEvent {
            openChatActivity(discussionsData.discussionId, navigator.analyticsIdentifier)
        }
    }

    private fun mapDiscussionsToBindableData(discussions: ArrayList<CompiledDiscussion>?,
                                             showEmptyState: Boolean): List<BindableData> {
        val discussionsList: MutableList<BindableData> = ArrayList()
        // For example, READY with an empty list gives one empty-state row, while a non-READY state
        // with null data returns an empty list.
        if (showEmptyState && (discussions == null || discussions.isEmpty())) {
            discussionsList.add(EmptyBindableData(R.string.item_dashboard_empty_state))
        } else discussions?.forEach { discussion ->
            val offerPrice = discussion.offerPrice?.let { PriceFormatterUtil.priceForDisplay(it) }
            // The let keeps a missing avatar null instead of parsing it.
            val buyerAvatarUrl = discussion.buyer?.getProfile?.avatarSquare?.let { Uri.parse(it).toString() }
            // The click lambda captures this discussion, so the handler gets both the row and its
            // source thread; lastPostDate is read as a UTC instant for the time-ago text.
            val bindableData = DiscussionThreadBindableData(
                    discussion.discussion.discussionId,
                    buyerAvatarUrl,
                    discussion.buyer?.firstName,
                    discussion.discussion.lastMessageText,
                    dateUtils.getTimeAgo(DateTime.forInstant(discussion.discussion.lastPostDate, TimeZone.getTimeZone("UTC"))),
                    offerPrice,
                    discussion.buyer?.identityAttributes,
                    discussion.isRead
            ) { onDiscussionClicked(it, discussion) }
            // At most two supported tags are used: three tags fill primary and secondary and drop
            // the third, one tag fills only primary.
            val supportedVisualTags = VisualTagView.getSupportedVisualTags(discussion.discussion.visualTags)
            if (!CollectionUtils.isEmpty(supportedVisualTags)) {
                bindableData.primaryVisualTag = supportedVisualTags[0]
                if (supportedVisualTags.size > 1) bindableData.secondaryVisualTag = supportedVisualTags[1]
            }
            discussionsList.add(bindableData)
        }
        return discussionsList
    }

    private fun logChatClickEvent(price: String? = null) {
        val builder = ItemDashboardUIEventData.Builder()
        builder.setElementName("ViewChat")
                .setElementType(ElementType.View)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.analyticsIdentifier)
        // The offer amount is set only when the row has a formatted price.
        price?.let { builder.setOfferAmount(it) }
        eventRouter.onEvent(builder.build())
    }
}
