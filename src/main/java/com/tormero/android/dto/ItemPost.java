package com.tormero.android.dto;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.tormero.android.database.currentuser.CurrentUserRepository;
import com.tormero.android.dto.postflow.AdsItemPost;
import com.tormero.android.dto.postflow.AutosItemPost;
import com.tormero.android.dto.postflow.ShippingItemPost;
import com.tormero.android.gating.GateHelper;
import com.tormero.android.myoffers.services.ItemViewMyOffersService;
import com.tormero.android.utils.dpo.TormeRoLocation;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * An item being posted or edited, as the post flow fills it in screen by screen.
 */
public class ItemPost implements Parcelable {

    /**
     * Told when the item behind an edit has been loaded again, so its promote actions are current.
     */
    public interface ItemPromoObserver {
        void onItemActionsRefreshed();

        void onItemActionsRefreshError();
    }

    private Long id;
    private UUID uniqueId;
    private boolean isEdit;
    private String title;
    private Integer condition;
    private Category category;
    private boolean categoryEnforced;
    private String description;
    private Double price;
    private Integer listingType;
    private Integer listingState;
    private TormeRoLocation location;
    private String locationName;
    private boolean shareToFacebook;
    private ArrayList<ItemPostPhoto> itemPostPhotos = new ArrayList<>();
    private long timeTakenToCreatePostInMs;
    private long photoUploadDurationInMs;
    private boolean arePhotosStillUploadingAfterSubmit;
    private AutosItemPost autosItemPost;
    private ShippingItemPost shippingItemPost;
    private AdsItemPost adsItemPost;
    private Item item;
    private final Set<ItemPromoObserver> itemInfoObservers = new HashSet<>();

    public ItemPost() {
    }

    /**
     * A new post with the shipping defaults of the gate and the user's last choices.
     */
    public ItemPost(GateHelper gateHelper, CurrentUserRepository currentUserRepository) {
        shippingItemPost = new ShippingItemPost();
        shippingItemPost.setFreshPostDefaultValues(gateHelper, currentUserRepository);
        autosItemPost = new AutosItemPost();
        adsItemPost = new AdsItemPost();
    }

    /**
     * An edit of a listed item, filled from it.
     */
    public ItemPost(Item editItem) {
        item = editItem;
        isEdit = true;
        id = editItem.getId();
        title = editItem.getTitle();
        description = editItem.getDescription();
        setPrice(editItem.getPrice());
        condition = editItem.getCondition();
        category = editItem.getCategory();
        listingType = editItem.getListingType();
        listingState = editItem.getState();
        locationName = editItem.getLocationName();
        // The listed photos (kept by uuid, shown from the server) and the item's place.
        if (editItem.getPhotos() != null) {
            for (Photo photo : editItem.getPhotos()) {
                itemPostPhotos.add(new ItemPostPhoto(photo.getUuid(), photo.getDetailUri()));
            }
        }
        if (editItem.getLatitude() != null && editItem.getLongitude() != null) {
            location = new TormeRoLocation("post", Double.parseDouble(editItem.getLatitude()),
                    Double.parseDouble(editItem.getLongitude()), null, 0f, null, null, null, null);
        }
        shippingItemPost = new ShippingItemPost();
        shippingItemPost.readFromItem(editItem);
        autosItemPost = new AutosItemPost();
        autosItemPost.readFromVehicleAttributes(editItem.getVehicleAttributes());
        adsItemPost = new AdsItemPost();
    }

    /**
     * A copy a screen can change and hand back; the photo list and the sub-posts are copied too.
     */
    public ItemPost snapshot() {
        ItemPost copy = new ItemPost();
        copy.id = id;
        copy.uniqueId = uniqueId;
        copy.isEdit = isEdit;
        copy.title = title;
        copy.condition = condition;
        copy.category = category;
        copy.categoryEnforced = categoryEnforced;
        copy.description = description;
        copy.price = price;
        copy.listingType = listingType;
        copy.listingState = listingState;
        copy.location = location;
        copy.locationName = locationName;
        copy.shareToFacebook = shareToFacebook;
        copy.itemPostPhotos = new ArrayList<>(itemPostPhotos);
        copy.timeTakenToCreatePostInMs = timeTakenToCreatePostInMs;
        copy.photoUploadDurationInMs = photoUploadDurationInMs;
        copy.arePhotosStillUploadingAfterSubmit = arePhotosStillUploadingAfterSubmit;
        copy.autosItemPost = autosItemPost != null ? autosItemPost.snapshot() : null;
        copy.shippingItemPost = shippingItemPost != null ? shippingItemPost.snapshot() : null;
        copy.adsItemPost = adsItemPost != null ? adsItemPost.snapshot() : null;
        copy.item = item;
        return copy;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setIsEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCondition() {
        return condition;
    }

    public void setCondition(Integer condition) {
        this.condition = condition;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean getCategoryEnforced() {
        return categoryEnforced;
    }

    public void setCategoryEnforced(boolean categoryEnforced) {
        this.categoryEnforced = categoryEnforced;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Takes the price field's text ("$1,234.50"): the currency sign and grouping commas are dropped;
     * text that is not a number then clears the price.
     */
    public void setPrice(String price) {
        try {
            this.price = price != null ? Double.valueOf(price.replaceAll("[$,\\s]", "")) : null;
        } catch (NumberFormatException e) {
            this.price = null;
        }
    }

    public Integer getListingType() {
        return listingType;
    }

    public void setListingType(Integer listingType) {
        this.listingType = listingType;
    }

    public Integer getListingState() {
        return listingState;
    }

    public void setListingState(Integer listingState) {
        this.listingState = listingState;
    }

    public TormeRoLocation getLocation() {
        return location;
    }

    public void setLocation(TormeRoLocation location) {
        this.location = location;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public boolean getShareToFacebook() {
        return shareToFacebook;
    }

    public void setShareToFacebook(boolean shareToFacebook) {
        this.shareToFacebook = shareToFacebook;
    }

    public ArrayList<ItemPostPhoto> getItemPostPhotos() {
        return itemPostPhotos;
    }

    public void setItemPostPhotos(ArrayList<ItemPostPhoto> itemPostPhotos) {
        this.itemPostPhotos = itemPostPhotos != null ? itemPostPhotos : new ArrayList<ItemPostPhoto>();
    }

    /**
     * The uuids of the photos already uploaded, in order.
     */
    public List<String> getUploadedImageUuidsAsList() {
        List<String> uuids = new ArrayList<>();
        for (ItemPostPhoto photo : itemPostPhotos) {
            if (photo.getUuid() != null && !photo.getUuid().isEmpty()) {
                uuids.add(photo.getUuid());
            }
        }
        return uuids;
    }

    /**
     * The same uuids joined with commas, as the post endpoint takes them; empty when none.
     */
    public String getUploadedImageUuids() {
        return String.join(",", getUploadedImageUuidsAsList());
    }

    public long getTimeTakenToCreatePostInMs() {
        return timeTakenToCreatePostInMs;
    }

    public void setTimeTakenToCreatePostInMs(long timeTakenToCreatePostInMs) {
        this.timeTakenToCreatePostInMs = timeTakenToCreatePostInMs;
    }

    public long getPhotoUploadDurationInMs() {
        return photoUploadDurationInMs;
    }

    public void setPhotoUploadDurationInMs(long photoUploadDurationInMs) {
        this.photoUploadDurationInMs = photoUploadDurationInMs;
    }

    public boolean arePhotosStillUploadingAfterSubmit() {
        return arePhotosStillUploadingAfterSubmit;
    }

    public void setArePhotosStillUploadingAfterSubmit(boolean arePhotosStillUploadingAfterSubmit) {
        this.arePhotosStillUploadingAfterSubmit = arePhotosStillUploadingAfterSubmit;
    }

    public AutosItemPost getAutosItemPost() {
        return autosItemPost;
    }

    public void setAutosItemPost(AutosItemPost autosItemPost) {
        this.autosItemPost = autosItemPost;
    }

    public ShippingItemPost getShippingItemPost() {
        return shippingItemPost;
    }

    public void setShippingItemPost(ShippingItemPost shippingItemPost) {
        this.shippingItemPost = shippingItemPost;
    }

    public AdsItemPost getAdsItemPost() {
        return adsItemPost;
    }

    public void setAdsItemPost(AdsItemPost adsItemPost) {
        this.adsItemPost = adsItemPost;
    }

    public Item getItem() {
        return item;
    }

    /**
     * The item behind an edit, loaded again; its observers learn that its actions are current.
     */
    public void setItem(Item item) {
        this.item = item;
        for (ItemPromoObserver observer : new ArrayList<>(itemInfoObservers)) {
            observer.onItemActionsRefreshed();
        }
    }

    /**
     * The edited item, or null for a new post.
     */
    public Item getItemIfAvailable() {
        return isEdit ? item : null;
    }

    /**
     * Loads the edited item again; once it arrives, setItem tells the observers.
     */
    public void getItemInfo(ItemViewMyOffersService itemViewMyOffersService, String experimentDataHeader) {
        if (id == null) {
            return;
        }
        itemViewMyOffersService.getItemInfo(id, experimentDataHeader)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> setItem(response.getItem()),
                        error -> {
                            LogHelper.e(ItemPost.class, error);
                            for (ItemPromoObserver observer : new ArrayList<>(itemInfoObservers)) {
                                observer.onItemActionsRefreshError();
                            }
                        });
    }

    public void subscribeItemInfo(ItemPromoObserver observer) {
        itemInfoObservers.add(observer);
    }

    public void unSubscribeItemInfo(ItemPromoObserver observer) {
        itemInfoObservers.remove(observer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order; the Parcel constructor reads them in the same order.
     * Observers are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeParcelable(uniqueId != null ? new ParcelUuid(uniqueId) : null, flags);
        dest.writeByte((byte) (isEdit ? 1 : 0));
        dest.writeString(title);
        dest.writeValue(condition);
        dest.writeParcelable(category, flags);
        dest.writeByte((byte) (categoryEnforced ? 1 : 0));
        dest.writeString(description);
        dest.writeValue(price);
        dest.writeValue(listingType);
        dest.writeValue(listingState);
        dest.writeParcelable(location, flags);
        dest.writeString(locationName);
        dest.writeByte((byte) (shareToFacebook ? 1 : 0));
        dest.writeTypedList(itemPostPhotos);
        dest.writeLong(timeTakenToCreatePostInMs);
        dest.writeLong(photoUploadDurationInMs);
        dest.writeByte((byte) (arePhotosStillUploadingAfterSubmit ? 1 : 0));
        dest.writeParcelable(autosItemPost, flags);
        dest.writeParcelable(shippingItemPost, flags);
        dest.writeParcelable(adsItemPost, flags);
        dest.writeParcelable(item, flags);
    }

    protected ItemPost(Parcel in) {
        ClassLoader loader = ItemPost.class.getClassLoader();
        id = (Long) in.readValue(loader);
        ParcelUuid parcelUuid = in.readParcelable(ParcelUuid.class.getClassLoader());
        uniqueId = parcelUuid != null ? parcelUuid.getUuid() : null;
        isEdit = in.readByte() != 0;
        title = in.readString();
        condition = (Integer) in.readValue(loader);
        category = in.readParcelable(Category.class.getClassLoader());
        categoryEnforced = in.readByte() != 0;
        description = in.readString();
        price = (Double) in.readValue(loader);
        listingType = (Integer) in.readValue(loader);
        listingState = (Integer) in.readValue(loader);
        location = in.readParcelable(TormeRoLocation.class.getClassLoader());
        locationName = in.readString();
        shareToFacebook = in.readByte() != 0;
        in.readTypedList(itemPostPhotos, ItemPostPhoto.CREATOR);
        timeTakenToCreatePostInMs = in.readLong();
        photoUploadDurationInMs = in.readLong();
        arePhotosStillUploadingAfterSubmit = in.readByte() != 0;
        autosItemPost = in.readParcelable(AutosItemPost.class.getClassLoader());
        shippingItemPost = in.readParcelable(ShippingItemPost.class.getClassLoader());
        adsItemPost = in.readParcelable(AdsItemPost.class.getClassLoader());
        item = in.readParcelable(Item.class.getClassLoader());
    }

    public static final Creator<ItemPost> CREATOR = new Creator<ItemPost>() {
        @Override
        public ItemPost createFromParcel(Parcel in) {
            return new ItemPost(in);
        }

        @Override
        public ItemPost[] newArray(int size) {
            return new ItemPost[size];
        }
    };
}
