/*
 * Backs the business part of a user detail profile, turning the observed user profile into
 * LiveData fields for the view and handling its click actions. attachComponent must run first: it
 * fills the lateinit dependencies and starts observing model.userLiveData, and each emission goes
 * through onModelUpdated. That method fills every field for small businesses or auto dealers and
 * clears them for anyone else. Store hours sit in allStoreHours, and populateStoreHours publishes
 * either the whole list or its first three rows, depending on isStoreHoursExpanded. The launch
 * methods log an analytics event, then pass data read from the current userLiveData value to
 * activityController.
 */
package com.tormero.android.user.detail.profile

import android.net.Uri

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.tormero.R
import com.tormero.abi.ui.ActionType
import com.tormero.abi.ui.ElementType
import com.tormero.android.activities.ActivityController
import com.tormero.android.adapters.bindabledata.BindableData
import com.tormero.android.adapters.bindabledata.BusinessHoursBindableData
import com.tormero.android.adapters.bindabledata.UserDetailProfileReviewBindableData
import com.tormero.android.dto.StoreHours
import com.tormero.android.dto.UserProfile
import com.tormero.android.eventsV2.EventFactory
import com.tormero.android.eventsV2.EventRouter
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData
import com.tormero.android.meetup.data.MeetupSpot
import com.tormero.android.meetup.data.Place
import com.tormero.android.meetup.data.SimpleLocation
import com.tormero.android.navigation.Navigator
import com.tormero.android.providers.UserUtilProvider
import com.tormero.android.uri.UriUtil
import com.tormero.android.user.detail.UserDetailComponent
import com.tormero.android.user.detail.UserDetailModel
import com.tormero.android.utils.MeetupUtil
import com.tormero.android.utils.ResourceProvider

import javax.inject.Inject

class UserDetailProfileBusinessViewModel : ViewModel() {

    @Inject
    internal lateinit var model: UserDetailModel
    @Inject
    internal lateinit var activityController: ActivityController
    @Inject
    internal lateinit var eventFactory: EventFactory
    @Inject
    internal lateinit var eventRouter: EventRouter
    @Inject
    internal lateinit var navigator: Navigator
    @Inject
    internal lateinit var resourceProvider: ResourceProvider
    @Inject
    internal lateinit var userUtilProvider: UserUtilProvider

    /**
     * A flattened list with one row per (day, hours) pair. storeHours exposes either all of it or
     * its first three rows.
     */
    private var allStoreHours: ArrayList<BindableData> = arrayListOf()
    val isSmallBusiness = MutableLiveData<Boolean>()
    val isStoreHoursExpanded = MutableLiveData<Boolean>()
    val storeHours = MutableLiveData<List<BindableData>>()
    val canShowMore = MutableLiveData<Boolean>()
    val googleMapUri = MutableLiveData<String>()
    val ratingsSummaryLabel = MutableLiveData<String>()
    val averageRating = MutableLiveData<Float>()
    val websiteLink = MutableLiveData<String>()
    val address = MutableLiveData<String>()
    val description = MutableLiveData<String>()
    val storeReviews = MutableLiveData<List<BindableData>>()

    /**
     * This must be called before anything else, because every injected field is lateinit. The
     * observer is bound to lifecycleOwner, so updates stop when that owner is destroyed.
     */
    fun attachComponent(component: UserDetailComponent, lifecycleOwner: LifecycleOwner) {
        component.inject(this)
        model.userLiveData.observe(lifecycleOwner, Observer { wrapper ->
            onModelUpdated(wrapper.data)
        })
    }

    fun expandOrCollapseStoreHours() {
        // A null value counts as collapsed, so the first call sets the value to true.
        isStoreHoursExpanded.value = isStoreHoursExpanded.value != true
        populateStoreHours()
    }

    private fun populateStoreHours() {
        // With five rows the collapsed view shows indices 0 to 2. With two rows, minOf(3, 2) gives
        // 2 and both are shown.
        if (isStoreHoursExpanded.value == true) {
            storeHours.value = allStoreHours
        } else {
            // Collapsed view shows at most three entries
            storeHours.value = allStoreHours.subList(0, minOf(3, allStoreHours.size))
        }
    }

    /**
     * A day with two hour ranges produces two rows, and both carry that day. An empty result is
     * returned as null, which the elvis in onModelUpdated turns into an empty list.
     */
    private fun createStoreHoursBindableData(allStoreHours: List<StoreHours>): ArrayList<BindableData>? {
        val expandedHours = ArrayList<BindableData>()
        for (storeHours in allStoreHours) {
            for (hours in storeHours.hours) {
                val businessHoursBindableData = BusinessHoursBindableData(storeHours.day, hours)
                expandedHours.add(businessHoursBindableData)
            }
        }

        return if (expandedHours.isEmpty()) {
            null
        } else {
            expandedHours
        }
    }

    fun launchInternalMap() {
        eventFactory.onUIEvent("Autos_UI_Event",
                navigator.getAnalyticsIdentifier(),
                "StoreMap",
                ElementType.View,
                ActionType.Click)
        // The !! requires a loaded user with a public location. Otherwise the call throws a
        // NullPointerException.
        var publicLocation = model.userLiveData.value?.data?.publicLocation
        val location = SimpleLocation(
                publicLocation!!.latitude,
                publicLocation.longitude)
        val place = Place(model.userLiveData.value?.data?.publicLocation?.formattedAddress,
                model.userLiveData.value?.data?.publicLocation?.name,
                location)
        // The spot id is derived only from the latitude and longitude.
        val meetupSpot = MeetupSpot(place,
                MeetupUtil.buildMeetupSpotIdByLatLon(location.lat, location.lon))

        activityController.viewMeetup(meetupSpot,
                location.lat,
                location.lon,
                true,
                navigator.getAnalyticsIdentifier())
    }

    fun launchWirelessSettings() {
        logEvent("ProfileNetworkSettings")
        activityController.launchWirelessSettings()
    }

    /**
     * Shared by the wireless settings and read-more-reviews actions. Each event is sent as a
     * Button click tagged with the navigator's current screen identifier.
     */
    private fun logEvent(eventName: String) {
        val userDetailProfileEventData = ClientUIEventData.Builder()
                .setElementName(eventName)
                .setElementType(ElementType.Button)
                .setActionType(ActionType.Click)
                .setScreenName(navigator.getAnalyticsIdentifier())
                .build()
        eventRouter.onEvent(userDetailProfileEventData)
    }

    fun launchDealerWebsite() {
        eventFactory.onUIEvent("Autos_UI_Event",
                navigator.getAnalyticsIdentifier(),
                "WebsiteLink",
                ElementType.Button,
                ActionType.Click)
        val websiteLink = model.userLiveData.value?.data?.websiteLink
        activityController.launchExternalWebsite(Uri.parse(websiteLink))
    }

    fun showMoreReviews() {
        val reviews = model.userLiveData.value?.data?.reviews
        // Only the first review entry is used. If reviews is null or empty, nothing is logged and
        // no navigation happens.
        reviews?.firstOrNull()?.let { review ->
            logEvent("ReadMoreReviews")
            activityController.gotoUrlFromActionPath(review.readMoreUrl, review.title)
        }
    }

    private fun onModelUpdated(user: UserProfile?) {
        // The profile is treated as a business when either flag is true. A null user or null
        // identityAttributes gives false.
        isSmallBusiness.value = user?.identityAttributes?.isSmallBusiness == true || user?.identityAttributes?.isAutosDealer == true

        if (isSmallBusiness.value == true) {
            // Google Maps uri
            if (user != null && user.publicLocation != null) {
                val latitude = user.publicLocation!!.latitude
                val longitude = user.publicLocation!!.longitude
                val size = resourceProvider.userDetailDealerStoreMapSize
                googleMapUri.value = UriUtil.createGoogleMapsUri(latitude,
                        longitude,
                        size,
                        resourceProvider.getString(R.string.google_maps_api_key)).toString()
            }
            // The elvis guarantees a non-null list, both when openingHours is missing and when the
            // builder returns null for no rows.
            allStoreHours = user?.openingHours?.let { createStoreHoursBindableData(it) } ?: arrayListOf()
            websiteLink.value = user?.websiteLink
            address.value = user?.publicLocation?.formattedAddress
            description.value = user?.bio
            averageRating.value = user?.reviews?.firstOrNull()?.average
            // Each user review becomes a row holding only its photo URL and text.
            storeReviews.value = user?.reviews?.firstOrNull()?.userReviews?.map { UserDetailProfileReviewBindableData(it.profilePhotoUrl, it.text) }
            ratingsSummaryLabel.value = user?.reviews?.firstOrNull()?.titleToDisplay
            // This uses the same limit of three as the collapsed view. For example, four rows give
            // true and three give false.
            canShowMore.value = allStoreHours.size > 3
        } else {
            // Non-business profiles clear every derived field. isSmallBusiness is already false,
            // and isStoreHoursExpanded is left as it was.
            websiteLink.value = null
            googleMapUri.value = null
            address.value = null
            description.value = null
            storeReviews.value = null
            ratingsSummaryLabel.value = null
            averageRating.value = null
            canShowMore.value = false
            allStoreHours = arrayListOf()
        }

        // This runs in both branches, so storeHours always reflects the newly assigned
        // allStoreHours under the current expanded state.
        populateStoreHours()
    }
}
