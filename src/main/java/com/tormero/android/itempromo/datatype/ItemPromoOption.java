/*
 * Holds one promotion option for an item: its id, the display and purchase strings, the special
 * label and title, an array of feature lists, and whether the option starts out selected. Values
 * arrive through the full constructor and can mostly be replaced through setters. The preselected
 * flag has no setter, so only the constructor or a parcel can set it. The class is Parcelable so
 * an option can travel inside a Bundle or Intent. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.tormero.android.itempromo.datatype;

import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.itempromo.dto.PromoFeatureList;

public class ItemPromoOption implements Parcelable {

  private long itemId;
  private String type;
  private String title;
  private String description;
  private String displayPrice;
  private String sku;
  private String imageUrl;
  private String confirmationMessage;
  /**
   * The constructor stores whatever it is given with no null check, so this and the two special
   * fields after it may be null. They are read through the "...IfAvailable" getters.
   */
  private String specialType;
  private String specialTitle;
  private String specialSubTitle;
  /**
   * May be null. Parcel writes a null typed array as a marker, and createTypedArray turns that
   * marker back into null, so null survives a round trip.
   */
  private PromoFeatureList[] promoFeatureLists;
  private String subtitle;
  private String decoratorText;
  /**
   * Set only by the constructors; isPreselected() is the only accessor.
   */
  private boolean isPreselected;

  public ItemPromoOption(long itemId, String type, String title, String description,
      String displayPrice, String sku, String imageUrl,
      String confirmationMessage, String specialType,
      String specialTitle, String specialSubTitle, PromoFeatureList[] promoFeatureLists,
      String subtitle, String decoratorText, boolean isPreselected) {
    this.itemId = itemId;
    this.type = type;
    this.title = title;
    this.description = description;
    this.displayPrice = displayPrice;
    this.sku = sku;
    this.imageUrl = imageUrl;
    this.confirmationMessage = confirmationMessage;
    this.specialType = specialType;
    this.specialTitle = specialTitle;
    this.specialSubTitle = specialSubTitle;
    this.promoFeatureLists = promoFeatureLists;
    this.subtitle = subtitle;
    this.decoratorText = decoratorText;
    this.isPreselected = isPreselected;

  }

  public String getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public String getDescription() {
    return description;
  }

  public String getDisplayPrice() {
    return displayPrice;
  }

  public long getItemId() {
    return itemId;
  }

  public String getSku() {
    return sku;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getConfirmationMessage() {
    return confirmationMessage;
  }

  /**
   * The getter's name differs from the field it returns; it exposes specialType unchanged.
   */
  public String getSpecialTypeIfAvailable() {
    return specialType;
  }

  /**
   * Returns specialTitle under the "suggestion" name, unchanged.
   */
  public String getSuggestionTitleIfAvailable() {
    return specialTitle;
  }

  /**
   * Returns specialSubTitle under the "suggestion" name, unchanged.
   */
  public String getSuggestionSubTitleIfAvailable() {
    return specialSubTitle;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setDisplayPrice(String displayPrice) {
    this.displayPrice = displayPrice;
  }

  public void setItemId(long itemId) {
    this.itemId = itemId;
  }

  public void setSku(String sku) {
    this.sku = sku;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setConfirmationMessage(String confirmationMessage) {
    this.confirmationMessage = confirmationMessage;
  }

  public PromoFeatureList[] getPromoFeatureLists() {
    return promoFeatureLists;
  }

  public void setPromoFeatureLists(PromoFeatureList[] promoFeatureLists) {
    this.promoFeatureLists = promoFeatureLists;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getDecoratorText() {
    return decoratorText;
  }

  public void setDecoratorText(String decoratorText) {
    this.decoratorText = decoratorText;
  }

  public boolean isPreselected() {
    return isPreselected;
  }

  /**
   * Returns 0 because no file descriptors are written into the parcel.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * The order of writes is the wire format. Adding, removing or reordering a field here requires
   * the same change in ItemPromoOption(Parcel), or every later field is read from the wrong
   * position.
   */
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(this.itemId);
    dest.writeString(this.type);
    dest.writeString(this.title);
    dest.writeString(this.description);
    dest.writeString(this.displayPrice);
    dest.writeString(this.sku);
    dest.writeString(this.imageUrl);
    dest.writeString(this.confirmationMessage);
    dest.writeString(this.specialType);
    dest.writeString(this.specialTitle);
    dest.writeString(this.specialSubTitle);
    // Each PromoFeatureList writes itself, so PromoFeatureList must be Parcelable with a CREATOR,
    // which the read side uses.
    dest.writeTypedArray(this.promoFeatureLists, flags);
    dest.writeString(this.subtitle);
    dest.writeString(this.decoratorText);
    // The boolean is stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
    dest.writeByte(this.isPreselected ? (byte) 1 : (byte) 0);
  }

  /**
   * Rebuilds an option by reading fields in exactly the order writeToParcel wrote them. It is
   * reached only through CREATOR.
   */
  protected ItemPromoOption(Parcel in) {
    this.itemId = in.readLong();
    this.type = in.readString();
    this.title = in.readString();
    this.description = in.readString();
    this.displayPrice = in.readString();
    this.sku = in.readString();
    this.imageUrl = in.readString();
    this.confirmationMessage = in.readString();
    this.specialType = in.readString();
    this.specialTitle = in.readString();
    this.specialSubTitle = in.readString();
    // Uses PromoFeatureList.CREATOR to rebuild each element; gives null if null was written.
    this.promoFeatureLists = in.createTypedArray(PromoFeatureList.CREATOR);
    this.subtitle = in.readString();
    this.decoratorText = in.readString();
    this.isPreselected = in.readByte() != 0;
  }

  /**
   * Android finds this through reflection by the exact name CREATOR when it unparcels the class,
   * so the field must stay public, static and named this way.
   */
  public static final Parcelable.Creator<ItemPromoOption> CREATOR
      = new Parcelable.Creator<ItemPromoOption>() {
    public ItemPromoOption createFromParcel(Parcel source) {
      return new ItemPromoOption(source);
    }

    // Returns an array of the requested size with every slot null; the framework fills it.
    public ItemPromoOption[] newArray(int size) {
      return new ItemPromoOption[size];
    }
  };
}
