/*
 * Carries a client UI action. The constructor copies the actor, screen, element and action fields
 * from ClientUIEventData and takes both headers from the pair built by AbiEventFactory. No method
 * reads or changes these fields after construction.
 */
package com.tormero.abi;

import androidx.core.util.Pair;

import com.tormero.abi.header.Header;
import com.tormero.abi.header.MobileHeader;
import com.tormero.abi.ui.ActionType;
import com.tormero.abi.ui.ElementType;
import com.tormero.android.eventsV2.data.event.ui.ClientUIEventData;

/**
 * A client UI event.
 *
 */
@SuppressWarnings("UnusedDeclaration")
public class ClientUIEvent extends BaseEvent
{

    private long actorId;

    private String screenName;

    private String elementName;

    private ElementType elementType;

    private ActionType actionType;

    ClientUIEvent(Pair<Header, MobileHeader> headers, ClientUIEventData clientUIEventData)
    {
        super(headers.first, headers.second);
        // The actor id lives only here; the factory gives this event's header user id 0.
        actorId = clientUIEventData.getActorId();
        screenName = clientUIEventData.getScreenName();
        elementName = clientUIEventData.getElementName();
        elementType = clientUIEventData.getElementType();
        actionType = clientUIEventData.getActionType();
    }
}
