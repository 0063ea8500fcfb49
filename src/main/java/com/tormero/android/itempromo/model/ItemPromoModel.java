/*
 * Holds one listed Item and turns its promo data into a list of ItemPromoOption entries for a
 * screen that observes this model. fetchItemPromoOptions builds the list on the first call and
 * notifies the observer. Later calls reuse the existing list. Parceling keeps only the option
 * list, the item id and the selected position. A restored model has a null item, imageUtil and
 * helper until reloadDependency supplies them and reloads the Item from ItemCache by id. The
 * getters that read item or imageUtil must therefore wait until that reload has happened.
 */
package com.tormero.android.itempromo.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.tormero.android.dto.Image;
import com.tormero.android.dto.Item;
import com.tormero.android.item.cache.ItemCache;
import com.tormero.android.itempromo.contract.ItemPromoContract;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.itempromo.dto.Promo;
import com.tormero.android.itempromo.dto.Special;
import com.tormero.android.itempromo.helper.ItemPromoGlobalHelper;
import com.tormero.android.utils.DeveloperUtil;
import com.tormero.android.utils.ImageUtil;
import com.tormero.android.utils.PriceFormatterUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemPromoModel implements Parcelable {

    // <editor-fold desc="Variables">
    public static final Creator<ItemPromoModel> CREATOR = new Creator<ItemPromoModel>(){
        public ItemPromoModel createFromParcel(Parcel in){
            return new ItemPromoModel(in);
        }

        public ItemPromoModel[] newArray(int size) {
            return new ItemPromoModel[size];
        }
    };

    public static final String PARCEABLE_MODEL = "item_promo_model";

    private ItemPromoContract.ModelObserver observer;

    /**
     * Stays null until fetchItemPromoOptions first builds it. A parcel-restored model reads it
     * back, so fetching on that model only re-notifies.
     */
    private List<ItemPromoOption> itemPromoOptionList;

    private Item item;

    private ImageUtil imageUtil;

    /**
     * Set only when reading from a parcel. Models built with the public constructor keep 0, which
     * reloadDependency treats as "keep the current item".
     */
    private long itemId = 0L;

    private ItemPromoGlobalHelper itemPromoGlobalHelper;

    /**
     * A value of -1 means no option is selected. The setter stores any value without checking it
     * against the list size.
     */
    private int selectedPosition = -1;

    // </editor-fold>

    // <editor-fold desc="Parcel Builder">
    protected ItemPromoModel(Parcel in) {
        itemPromoOptionList = new ArrayList<>();
        // Reads happen in the same order writeToParcel writes them: list, then id, then position.
        in.readList(itemPromoOptionList, ItemPromoOption.class.getClassLoader());
        itemId = in.readLong();
        selectedPosition = in.readInt();
    }
    // </editor-fold>

    // <editor-fold desc="Builder">


    public ItemPromoModel(Item item, ImageUtil imageUtil, ItemPromoGlobalHelper itemPromoGlobalHelper) {
        this.item = item;
        this.imageUtil = imageUtil;
        this.itemPromoGlobalHelper = itemPromoGlobalHelper;
    }

    public void reloadDependency(ImageUtil imageUtil, ItemPromoGlobalHelper itemPromoGlobalHelper, ItemCache itemCache) {
        this.imageUtil = imageUtil;
        this.itemPromoGlobalHelper = itemPromoGlobalHelper;

        // A restored model replaces its missing Item with the cached one for the saved id. A
        // constructed model keeps the Item it was given.
        if (itemId != 0L) {
            item = itemCache.getItemById(itemId);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Observer">
    public void addObserver(ItemPromoContract.ModelObserver observer) {
        this.observer = observer;
    }

    public void removeObserver() {
        observer = null;
    }
    // </editor-fold>

    // <editor-fold desc="Parcelable Builders">
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(itemPromoOptionList);
        // Only the id is written, so item must be non-null when parceling. The Item object itself
        // comes back later through reloadDependency.
        dest.writeLong(item.getId());
        dest.writeInt(selectedPosition);
    }

    // </editor-fold>

    // <editor-fold desc="Getters and Setters">

    public List<ItemPromoOption> getItemPromoOptionList() {
        return itemPromoOptionList;
    }

    public String getItemTitle() {
        return item.getTitle();
    }

    public Uri getItemImageUriIfAvailable() {
        Image thumbnailImage = imageUtil.getThumbnailImage(item);
        Uri imageUri = thumbnailImage == null ? null : thumbnailImage.getUri();
        // The value is returned after the assertion. If the assertion does not stop execution,
        // callers get null when there is no thumbnail or it has no URI.
        DeveloperUtil.Assert(imageUri != null);
        return imageUri;

    }

    public String getItemPrice() {
        return item.getPrice();
    }

    public Item getItem() {
        return item;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    // </editor-fold>

    // <editor-fold desc="Model Overrides">

    public void fetchItemPromoOptions() {
        // The list is never reset to null, so options are generated at most once per model
        // instance. An empty list also counts as already built.
        if (itemPromoOptionList != null) {
            notifyItemPromoOptionsGenerate();
        } else {
            generateAllPromoOptions();
        }
    }

    // </editor-fold>

    // <editor-fold desc="Utilities">

    private void generateAllPromoOptions() {
        // The list is assigned before generation. A run that finds no promo data therefore still
        // leaves a non-null, empty list, and it is not retried.
        itemPromoOptionList = new ArrayList<>();
        generateItemPromoOptionList();
        notifyItemPromoOptionsGenerate();
    }

    private void generateItemPromoOptionList() {
        if(item.getItemActions() != null &&
                item.getItemActions().getItemPromos() != null &&
                item.getItemActions().getItemPromos().getPromos() != null){

            // Maps each promo type to its special offer. A later special with the same promo type
            // replaces an earlier one. Specials of unsupported types are left out, so their promos
            // get null special fields.
            Map<String, Special> specialsMap = new HashMap<>();
            if(item.getItemActions().getItemPromos().getPromoHierarchy() != null
                    && item.getItemActions().getItemPromos().getPromoHierarchy().getSellerAd() != null) {
                List<Special> specialsList = (item.getItemActions().getItemPromos()
                        .getPromoHierarchy().getSellerAd().getSpecials());

                if(specialsList != null){
                    for(Special special : specialsList){
                        if(itemPromoGlobalHelper.isSpecialTypeSupported(special.getSpecialType())) {
                            specialsMap.put(special.getPromoType(), special);
                        }
                    }
                }
            }

            // The id comes from the promo block rather than item.getId(), and every option gets
            // the same value.
            long itemId = item.getItemActions().getItemPromos().getItemId();
            for(Promo promo : item.getItemActions().getItemPromos().getPromos()) {
                // A null promo, or one without Android payment data or a SKU, is reported and
                // skipped. Unsupported promo types are skipped without a report.
                if(promo != null && promo.getPaymentDataAndroid() != null &&
                        promo.getPaymentDataAndroid().getSku() != null) {

                    if(itemPromoGlobalHelper.isPromotionTypeSupported(promo)) {

                        Special special = specialsMap.get(promo.getPromoType());

                        String specialTitle = (special == null) ? null : special.getTitle();
                        String specialSubTitle = (special == null) ? null : special.getSubTitle();
                        String specialType = (special == null) ? null : special.getSpecialType();

                        // Micro-units are millionths of a currency unit; for example, 990000 with
                        // code USD is 0.99 dollars before formatting.
                        String formattedPrice = PriceFormatterUtil.getFormattedPriceFromMicroUnitPrice(
                                promo.getPaymentDataAndroid().getPriceCurrencyCode(),
                                promo.getPaymentDataAndroid().getMicrounits());

                        // Options keep the order of the server's promo array, minus the skipped
                        // entries.
                        itemPromoOptionList.add(new ItemPromoOption(
                                itemId,
                                promo.getPromoType(),
                                promo.getTitle(),
                                promo.getDescription(),
                                formattedPrice,
                                promo.getPaymentDataAndroid().getSku(),
                                promo.getIconUrl(),
                                promo.getConfirmationMessage(),
                                specialType,
                                specialTitle,
                                specialSubTitle,
                                promo.getFeatureList(),
                                promo.getSubtitleToDisplay(),
                                promo.getDecoratorToDisplay(),
                                promo.isPreselected()
                        ));
                    }
                } else {
                    LogHelper.eReportNonFatal(getClass(), new NullPointerException("Payment Data Does Exist"));
                }
            }
        } else {
            // The option list stays empty in this case, but generateAllPromoOptions still notifies
            // the observer.
            LogHelper.eReportNonFatal(getClass(), new NullPointerException("Item Promo Does Not Exist"));
        }
    }

    private void notifyItemPromoOptionsGenerate() {
        // With no observer attached the notice is dropped. A later fetchItemPromoOptions call
        // sends it again from the existing list.
        if (observer != null) {
            observer.onItemPromoOptionsAvailable();
        }
    }
    // </editor-fold>
}
