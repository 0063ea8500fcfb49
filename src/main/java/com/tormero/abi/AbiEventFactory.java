/*
 * Builds analytics event objects, each paired with a Header and a MobileHeader filled from the
 * same sources. The constructor configures the shared DeviceDataHelper and fetches device data.
 * Every create method then calls getHeaders with the event class name and a user id, and passes
 * the resulting pair to that event's constructor. getHeaders reads the helper's device data, the
 * location repository's cached location and one pair of timestamps, so the helper is set up here
 * before any event can be created.
 */
package com.tormero.abi;

import androidx.core.util.Pair;

import com.tormero.abi.connection.type.Origin;
import com.tormero.abi.header.Header;
import com.tormero.abi.header.MobileHeader;
import com.tormero.android.database.location.LocationRepository;
import com.tormero.android.eventsV2.data.event.business.ItemViewedEventData;
import com.tormero.android.eventsV2.data.event.business.UserProfileViewedEventData;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;
import com.tormero.android.eventsV2.data.metric.ApiMetricData;
import com.tormero.android.eventsV2.data.metric.UiMetricData;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeviceDataHelper;

import java.util.UUID;

/**
 * Factory class for building abi events with their header and mobile header.
 */
public class AbiEventFactory
{

    private DeviceDataHelper deviceDataHelper;

    private LocationRepository locationRepository;

    public AbiEventFactory(DeviceDataHelper deviceDataHelper, LocationRepository locationRepository)
    {
        this.deviceDataHelper = deviceDataHelper;
        this.locationRepository = locationRepository;

        // Both flags are set before fetchDeviceData runs, so that fetch already sees them.
        deviceDataHelper.setCollectKeyboardInfoOnlyOnce(true);
        deviceDataHelper.setCollectMemStatsOnlyOnce(true);
        deviceDataHelper.fetchDeviceData();
    }

    public ClientUIEvent createClientUIEvent(ClientUIEventData eventData)
    {
        // UI events always carry header user id 0; the actor id is kept only in the event body.
        Pair<Header, MobileHeader> headers = getHeaders(ClientUIEvent.class.getName(), 0l);
        return new ClientUIEvent(headers, eventData);
    }

    public ItemViewedEvent createItemViewedEvent(ItemViewedEventData eventData)
    {
        // getActorId() is unboxed into a long here, so a missing actor id is passed to the header
        // as user id 0.
        Pair<Header, MobileHeader> headers = getHeaders(ItemViewedEvent.class.getName(), eventData.getActorId() != null ? eventData.getActorId() : 0l);
        return new ItemViewedEvent(headers, eventData);
    }

    public MobileApiCallMetricsEvent createMobileApiCallMetricsEvent(ApiMetricData eventData)
    {
        Pair<Header, MobileHeader> headers = getHeaders(MobileApiCallMetricsEvent.class.getName(), 0l);
        return new MobileApiCallMetricsEvent(headers, eventData);
    }

    public MobileUiProfileMetricsEvent createMobileUiProfileMetricsEvent(UiMetricData eventData)
    {
        Pair<Header, MobileHeader> headers = getHeaders(MobileUiProfileMetricsEvent.class.getName(), 0l);
        return new MobileUiProfileMetricsEvent(headers, eventData);
    }

    public UserProfileViewedEvent createUserProfileViewedEvent(UserProfileViewedEventData eventData)
    {
        // Unlike the item event, the header user id here is the viewed profile's id, not the
        // actor's.
        Pair<Header, MobileHeader> headers = getHeaders(UserProfileViewedEvent.class.getName(), eventData.getProfileUserId());
        return new UserProfileViewedEvent(headers, eventData);
    }

    private Pair<Header, MobileHeader> getHeaders(final String logEventName, final long userId)
    {
        // One call yields both strings. The first pattern ends in a literal Z and the second in a
        // zone offset. The Pair is raw, so both elements are cast to String below.
        Pair dateTimeFormat = DateUtils.getUTCAndLocalTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"); // ISO-8601 UTC and local formats

        //abi header
        Header header = new Header();
        header.setEvent_name(logEventName);
        DeviceDataHelper.DeviceData deviceData = deviceDataHelper.getDeviceData();
        header.setApp_version(deviceData.getAppVersion());
        header.setDevice_id(deviceData.getAndroidId());
        header.setOrigin(Origin.android);
        header.setUser_agent(deviceData.getUserAgent());
        header.setUser_id(userId);
        header.setTimestamp((String) dateTimeFormat.first);
        header.setDevice_location(locationRepository.getDeviceLocationCached());
        // A random UUID string is 36 characters with 4 dashes, so each event gets a 32-character
        // hex id.
        header.setUnique_id(UUID.randomUUID().toString().replace("-", "")); //strip dashes from the uuid

        //abi mobile header
        MobileHeader mobileHeader = new MobileHeader((String) dateTimeFormat.second);

        return new Pair<>(header, mobileHeader);
    }
}
