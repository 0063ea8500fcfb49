/*
 * Records a view of a user profile, filled once in the public constructor from
 * UserProfileViewedEventData. All setters are private, so the fields don't change afterwards.
 * Actor type is always user, while actor id, origin, identity badge, active tab and configuration
 * values are set only when the data has a non-zero or non-empty value. The configuration map is
 * copied into the event's own HashMap, which starts empty and is never null.
 */
package com.tormero.abi;

import androidx.core.util.Pair;

import com.tormero.abi.actor.type.ActorType;
import com.tormero.abi.header.Header;
import com.tormero.abi.header.MobileHeader;
import com.tormero.android.eventsV2.data.event.business.UserProfileViewedEventData;
import com.tormero.android.utils.StringUtils;

import java.util.HashMap;

public class UserProfileViewedEvent extends BaseEvent
{

    private long actorId;

    private ActorType actorType;

    private String origin;

    private String identityBadge;

    private String badgesType;

    private String activeTab;

    private HashMap<String, Boolean> configurationValues = new HashMap<>();

    public UserProfileViewedEvent(Pair<Header, MobileHeader> headers, UserProfileViewedEventData userProfileViewedEventData)
    {
        super(headers.first, headers.second);
        setActorType(ActorType.user);

        // Skipping 0 leaves actorId at its default of 0, so the result is the same either way.
        if (userProfileViewedEventData.getActorId() != 0)
        {
            setActorId(userProfileViewedEventData.getActorId());
        }

        if (StringUtils.isNotEmpty(userProfileViewedEventData.getOriginScreenView()))
        {
            setOrigin(userProfileViewedEventData.getOriginScreenView());
        }

        if (StringUtils.isNotEmpty(userProfileViewedEventData.getIdentityBadge()))
        {
            setIdentityBadges(userProfileViewedEventData.getIdentityBadge());
        }

        if (StringUtils.isNotEmpty(userProfileViewedEventData.getActiveTab()))
        {
            setActiveTab(userProfileViewedEventData.getActiveTab());
        }

        // A null or empty map leaves configurationValues empty.
        if (userProfileViewedEventData.getLpConfigValuesMap() != null && !userProfileViewedEventData.getLpConfigValuesMap().isEmpty())
        {
            setLeanplumConfigurationValues(userProfileViewedEventData.getLpConfigValuesMap());
        }
    }

    private UserProfileViewedEvent setActorId(long actorId)
    {
        this.actorId = actorId;
        return this;
    }

    private UserProfileViewedEvent setActorType(ActorType actorType)
    {
        this.actorType = actorType;
        return this;
    }

    private UserProfileViewedEvent setOrigin(String origin)
    {
        this.origin = origin;
        return this;
    }

    private UserProfileViewedEvent setIdentityBadges(String identityBadge)
    {
        this.identityBadge = identityBadge;
        return this;
    }

    private UserProfileViewedEvent setActiveTab(String activeTab)
    {
        this.activeTab = activeTab;
        return this;
    }

    private UserProfileViewedEvent setLeanplumConfigurationValues(HashMap<String, Boolean> configMap)
    {
        // Clearing first makes the call replace earlier entries instead of merging them. putAll
        // copies the entries, so later changes to the caller's map don't reach the event.
        this.configurationValues.clear();
        this.configurationValues.putAll(configMap);
        return this;
    }
}
