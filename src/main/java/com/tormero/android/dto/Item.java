package com.tormero.android.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.payments.BuyerDiscountResponse;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.gson.GsonManager;
import com.tormero.android.payments.P2pAttributes;

import java.util.List;

/**
 * A listed item as the server sends it. Parcelled as its JSON so every field travels.
 */
public class Item implements Parcelable {
    public static final int STATE_LISTED = 0;
    public static final int LISTING_TYPE_FIRM = 1;

    private long id;
    private String title;
    private String description;
    private String price;
    private String originalPrice;
    private int state;
    private int condition;
    private int listingType;
    private Photo[] photos;
    private Person owner;
    private long ownerId;
    private Category category;
    private ItemActions itemActions;
    private ShippingAttributes shippingAttributes;
    private VehicleAttributes vehicleAttributes;
    private P2pAttributes p2pAttributes;
    private BuyerDiscountResponse.BuyerDiscount buyerDiscount;
    private PurchasedPromos purchasedPromos;
    private PresentationDetail presentationDetail;
    private GenericAttribute[] genericAttributes;
    private List<VisualTag> visualTags;
    private List<Long> engagedBuyersList;
    private Loan loan;
    private String locationName;
    private String latitude;
    private String longitude;
    private Double distance;
    private String sortLabel;
    private String postDateAgo;
    private String fullUrl;
    private String getFullUrl;
    private String getImgPermalinkSmall;
    private String getImgPermalinkMedium;
    private int getImgSmallWidth;
    private int getImgSmallHeight;
    private int getImgMediumWidth;
    private int getImgMediumHeight;
    private int discussionCount;
    private int viewCount;
    private int viewCountOverall;
    private long orderId;
    private boolean canBuyerMeetLocal;
    private boolean localPickupEnabled;
    private boolean paid;
    private boolean payable;
    private boolean reservable;
    private boolean reserved;
    private boolean watched;
    private boolean soldByOwner;

    public Item() {
    }

    public Item(long id, String title, String price) {
        this.id = id;
        this.title = title;
        this.price = price;
    }

    public Item(long id, String title, String price, int state) {
        this(id, title, price);
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public int getState() {
        return state;
    }

    public int getCondition() {
        return condition;
    }

    public int getListingType() {
        return listingType;
    }

    public boolean isPriceFirm() {
        return listingType == LISTING_TYPE_FIRM;
    }

    public Photo[] getPhotos() {
        return photos;
    }

    public void setPhotos(Photo[] photos) {
        this.photos = photos;
    }

    public Person getOwner() {
        return owner;
    }

    public void setOwner(Person owner) {
        this.owner = owner;
    }

    /**
     * The owner's id, from the owner when the server sent one.
     */
    public long getOwnerId() {
        return owner != null && owner.getId() != 0 ? owner.getId() : ownerId;
    }

    public Category getCategory() {
        return category;
    }

    public ItemActions getItemActions() {
        return itemActions;
    }

    public void setItemActions(ItemActions itemActions) {
        this.itemActions = itemActions;
    }

    public ShippingAttributes getShippingAttributes() {
        return shippingAttributes;
    }

    public VehicleAttributes getVehicleAttributes() {
        return vehicleAttributes;
    }

    public P2pAttributes getP2pAttributes() {
        return p2pAttributes;
    }

    public BuyerDiscountResponse.BuyerDiscount getShippingBuyerDiscountIfAvailable() {
        return buyerDiscount;
    }

    public void setBuyerDiscount(BuyerDiscountResponse.BuyerDiscount buyerDiscount) {
        this.buyerDiscount = buyerDiscount;
    }

    public PurchasedPromos getPurchasedPromos() {
        return purchasedPromos;
    }

    public PresentationDetail getPresentationDetail() {
        return presentationDetail;
    }

    public GenericAttribute[] getGenericAttributes() {
        return genericAttributes;
    }

    public List<VisualTag> getVisualTags() {
        return visualTags;
    }

    public List<Long> getEngagedBuyersList() {
        return engagedBuyersList;
    }

    public Loan getLoan() {
        return loan;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public Double getDistance() {
        return distance;
    }

    public String getSortLabel() {
        return sortLabel;
    }

    public String getPostDateAgo() {
        return postDateAgo;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getGetFullUrl() {
        return getFullUrl != null ? getFullUrl : fullUrl;
    }

    public String getGetImgPermalinkSmall() {
        return getImgPermalinkSmall;
    }

    public String getGetImgPermalinkMedium() {
        return getImgPermalinkMedium;
    }

    public int getGetImgSmallWidth() {
        return getImgSmallWidth;
    }

    public int getGetImgSmallHeight() {
        return getImgSmallHeight;
    }

    public int getGetImgMediumWidth() {
        return getImgMediumWidth;
    }

    public int getGetImgMediumHeight() {
        return getImgMediumHeight;
    }

    /**
     * The url of the first photo's largest image, else the item's full url.
     */
    public String getLargestImageAvailable() {
        if (photos != null && photos.length > 0 && photos[0] != null) {
            String url = photos[0].getDetailFullUrl();
            if (url != null) {
                return url;
            }
        }
        return getGetFullUrl();
    }

    public int getDiscussionCount() {
        return discussionCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public int getViewCountOverall() {
        return viewCountOverall;
    }

    public long getOrderId() {
        return orderId;
    }

    public boolean getCanBuyerMeetLocal() {
        return canBuyerMeetLocal;
    }

    public boolean canBuyerMeetLocal() {
        return canBuyerMeetLocal;
    }

    public boolean isLocalPickupEnabled() {
        return localPickupEnabled;
    }

    public boolean isPaid() {
        return paid;
    }

    public boolean isPayable() {
        return payable;
    }

    public boolean isReservable() {
        return reservable;
    }

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public boolean isWatched() {
        return watched;
    }

    public void setWatched(boolean watched) {
        this.watched = watched;
    }

    public boolean isSoldByOwner() {
        return soldByOwner;
    }

    public void setIsSoldByOwner(boolean soldByOwner) {
        this.soldByOwner = soldByOwner;
    }

    public boolean hasRateTheBuyerAction() {
        return itemActions != null && itemActions.isAllowRating();
    }

    public boolean hasPaymentReceipt() {
        return orderId > 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Item && ((Item) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GsonManager.getGson().toJson(this));
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return GsonManager.getGson().fromJson(source.readString(), Item.class);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
