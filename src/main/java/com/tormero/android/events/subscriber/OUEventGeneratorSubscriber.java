/*
 * Turns item-view events into ItemViewedEvent messages and publishes them through an AblyPublisher
 * built once in the constructor. The constructor also starts a device-data fetch, and getHeader
 * later reads that data through the shared deviceDataHelper. onItemViewed ignores events whose
 * data is not ItemViewEventData. For the rest, it stamps a Header with the UTC time and a
 * MobileHeader with the local time. It copies the item fields that are present, wraps the event in
 * an Envelope and hands both to OUEventHelper to publish.
 */
package com.tormero.android.events.subscriber;

import android.app.Application;
import androidx.core.util.Pair;

import com.tormero.abi.ItemViewedEvent;
import com.tormero.abi.actor.type.ActorType;
import com.tormero.abi.connection.type.Origin;
import com.tormero.abi.header.Header;
import com.tormero.abi.header.MobileHeader;
import com.tormero.android.application.TormeRoApplication;
import com.tormero.android.bus.BusProvider;
import com.tormero.android.events.AblyPublisher;
import com.tormero.android.events.AblyRealtimeProvider.AblyProviderImpl;
import com.tormero.android.events.Envelope;
import com.tormero.android.events.Event;
import com.tormero.android.events.OUEventHelper;
import com.tormero.android.events.data.ItemViewEventData;
import com.tormero.android.events.interfaces.ItemDetailSubscriber;
import com.tormero.android.utils.DateUtils;
import com.tormero.android.utils.DeviceDataHelper;
import com.tormero.android.utils.UserUtil;
import com.dalrevo.android.utils.SharedUserPrefs;

import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class OUEventGeneratorSubscriber implements ItemDetailSubscriber {

    private AblyPublisher ablyPublisher;
    private String encoding;
    @Inject DeviceDataHelper deviceDataHelper;
    /**
     * Public and not final, so any change here alters the schema version in every later envelope.
     */
    public static String SCHEMA_VERSION = "0.0.1";

    /**
     * Injection must come first because deviceDataHelper stays null until inject assigns it. The
     * app must be an TormeRoApplication or the casts throw.
     */
    public OUEventGeneratorSubscriber(Application app) {
        ((TormeRoApplication) app).getAppComponent().inject(this);
        AblyProviderImpl ablyProvider= new AblyProviderImpl(((TormeRoApplication) app).getNetworkComponent(), BusProvider.getInstance());
        ablyPublisher = new AblyPublisher(ablyProvider);
        encoding = "json";
        deviceDataHelper.setCollectKeyboardInfoOnlyOnce(true);
        deviceDataHelper.setCollectMemStatsOnlyOnce(true);
        deviceDataHelper.fetchDeviceData();
    }

    @Override
    public void onItemViewed(Event event) {
        // Events carrying other data types are dropped without publishing anything.
        if(event.getData() instanceof ItemViewEventData) {
            ItemViewEventData dataObject = (ItemViewEventData)event.getData();
            //Update the header for the event
            Pair<String, String> timestamps = DateUtils.getUTCAndLocalTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ");
            // The second timestamp is local time with an offset, while the first (UTC with a
            // literal Z) goes into the Header.
            MobileHeader mobileHeader = new MobileHeader(timestamps.second);
            Header header = getHeader(timestamps.first);
            ItemViewedEvent itemViewedEvent = new ItemViewedEvent();
            itemViewedEvent.setHeader(header);
            itemViewedEvent.setMobileHeader(mobileHeader);
            itemViewedEvent.setActor_type(ActorType.user);
            // isNotEmpty is false for both null and "", so such values leave origin and source
            // unset instead of storing blanks.
            if(StringUtils.isNotEmpty(dataObject.getOriginScreenView()))
                itemViewedEvent.setOrigin(dataObject.getOriginScreenView());
            if(StringUtils.isNotEmpty(dataObject.getOrigin()))
                itemViewedEvent.setSource(dataObject.getOrigin());
            // getHeader sets a user id only for logged-in users, so the actor id follows that.
            itemViewedEvent.setActor_id(header.getUser_id());
            itemViewedEvent.setItem_id(dataObject.getItemId());
            // The null check must come first, because comparing to 0 unboxes the value; both null
            // and 0 leave the seller id unset.
            if(dataObject.getSellerId() != null && dataObject.getSellerId() != 0)
                itemViewedEvent.setSeller_id(dataObject.getSellerId());
            // The envelope uses the simple class name, the "json" encoding set in the constructor
            // and the item id as a string.
            Envelope envelope = new Envelope(ItemViewedEvent.class.getSimpleName(), SCHEMA_VERSION, encoding, String.valueOf(dataObject.getItemId()));
            OUEventHelper ouEventHelper = new OUEventHelper(envelope, itemViewedEvent, ablyPublisher);
            ouEventHelper.publishMessage();
        }
    }

    private Header getHeader(String date) {
        Header header = new Header();
        // Unlike the envelope, the header carries the fully qualified class name.
        header.setEvent_name(ItemViewedEvent.class.getName());
        DeviceDataHelper.DeviceData deviceData = deviceDataHelper.getDeviceData();
        header.setApp_version(deviceData.getAppVersion());
        header.setDevice_id(deviceData.getAndroidId());
        header.setOrigin(Origin.android);
        header.setUser_agent(deviceData.getUserAgent());
        if(UserUtil.isLoggedIn()) {
            header.setUser_id(SharedUserPrefs.getInstance().getUserId());
        }
        header.setTimestamp(date);
        // Removing the hyphens leaves the UUID's 32 hex characters.
        header.setUnique_id(UUID.randomUUID().toString().replace("-", ""));
        return header;
    }
}
