/*
 * Records an item view, copying fields from ItemViewedEventData in the constructor and leaving
 * optional fields unset when the data lacks them. Absent strings, seller id and discount stay
 * null, while a missing actor id leaves actor_id at 0. Setters return the event itself so they can
 * be chained.
 */
package com.tormero.abi;

import androidx.core.util.Pair;

import com.tormero.abi.actor.type.ActorType;
import com.tormero.abi.header.Header;
import com.tormero.abi.header.MobileHeader;
import com.tormero.android.eventsV2.data.event.business.ItemViewedEventData;
import com.tormero.android.utils.StringUtils;

/**
 * An item view event.
 *
 */
@SuppressWarnings("UnusedDeclaration")
public class ItemViewedEvent extends BaseEvent
{

    private long actor_id;

    private long item_id;

    private ActorType actor_type;

    private Long seller_id;

    private String origin;

    private String source;

    private String tile_type;

    private Double discount_price_shown;

    ItemViewedEvent(Pair<Header, MobileHeader> headers, ItemViewedEventData itemViewedEventData)
    {
        super(headers.first, headers.second);
        setActorType(ActorType.user);
        // Names cross over here: originScreenView fills origin, while the data's origin fills
        // source. A value for which isNotEmpty is false leaves its field null.
        if (StringUtils.isNotEmpty(itemViewedEventData.getOriginScreenView()))
        {
            setOrigin(itemViewedEventData.getOriginScreenView());
        }
        if (StringUtils.isNotEmpty(itemViewedEventData.getOrigin()))
        {
            setSource(itemViewedEventData.getOrigin());
        }

        // A null actor id leaves actor_id at 0, matching the 0 user id the factory puts in the
        // header for the same case.
        if (itemViewedEventData.getActorId() != null)
        {
            setActorId(itemViewedEventData.getActorId());
        }

        setItemId(itemViewedEventData.getItemId());
        // The null test runs first, so the comparison with 0 only unboxes a non-null value. A
        // seller id of 0 is treated as absent and leaves seller_id null, so getSellerId then
        // returns null.
        if (itemViewedEventData.getSellerId() != null && itemViewedEventData.getSellerId() != 0)
        {
            setSellerId(itemViewedEventData.getSellerId());
        }

        if (itemViewedEventData.getTileType() != null)
        {
            setTileType(itemViewedEventData.getTileType());
        }

        if (itemViewedEventData.getDiscountPriceShown() != null)
        {
            setDiscount_price_shown(itemViewedEventData.getDiscountPriceShown());
        }
    }

    public long getActorId()
    {
        return actor_id;
    }

    public ItemViewedEvent setActorId(long actorId)
    {
        this.actor_id = actorId;
        return this;
    }

    public ActorType getActorType()
    {
        return actor_type;
    }

    public ItemViewedEvent setActorType(ActorType actorType)
    {
        this.actor_type = actorType;
        return this;
    }

    public Long getSellerId()
    {
        return seller_id;
    }

    /**
     * Takes a primitive, so seller_id can only be null if it is never set.
     */
    public ItemViewedEvent setSellerId(long sellerId)
    {
        this.seller_id = sellerId;
        return this;
    }

    public long getItemId()
    {
        return item_id;
    }

    public ItemViewedEvent setItemId(long itemId)
    {
        this.item_id = itemId;
        return this;
    }

    public String getOrigin()
    {
        return origin;
    }

    public ItemViewedEvent setOrigin(String origin)
    {
        this.origin = origin;
        return this;
    }

    public String getSource()
    {
        return source;
    }

    public ItemViewedEvent setSource(String source)
    {
        this.source = source;
        return this;
    }

    public String getTileType()
    {
        return tile_type;
    }

    public ItemViewedEvent setTileType(String tileType)
    {
        this.tile_type = tileType;
        return this;
    }

    public Double getDiscount_price_shown()
    {
        return discount_price_shown;
    }

    public ItemViewedEvent setDiscount_price_shown(Double discount_price_shown)
    {
        this.discount_price_shown = discount_price_shown;
        return this;
    }
}
