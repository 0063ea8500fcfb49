/*
 * Turns an item's promo payload into an ordered list of ItemPromoOption values, for either the
 * seller-ad product or the bump product of the promo hierarchy. It also offers null-tolerant
 * lookups of parts of that hierarchy. The public extract methods walk from the item to its
 * actions, promos and hierarchy, and return null at the first missing link. extractFrom then keeps
 * the promos that the product and the client allow-list both accept, attaches any supported
 * special, and formats the price. It orders the result by the product's promo-type list.
 */
package com.tormero.android.itempromo.helper;

import com.tormero.android.dto.Item;
import com.tormero.android.dto.response.ItemActions;
import com.tormero.android.itempromo.datatype.ItemPromoOption;
import com.tormero.android.itempromo.dto.ItemPromos;
import com.tormero.android.itempromo.dto.PaymentDataAndroid;
import com.tormero.android.itempromo.dto.Promo;
import com.tormero.android.itempromo.dto.PromoFeatureList;
import com.tormero.android.itempromo.dto.PromoHierarchy;
import com.tormero.android.itempromo.dto.PromoProduct;
import com.tormero.android.itempromo.dto.Special;
import com.tormero.android.utils.PriceFormatterUtil;
import com.dalrevo.android.utils.LogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemPromoDTOExtractor {
    public ItemPromoDTOExtractor() {
    }

    /**
     * Returns null, not an empty list, when any link down to the seller-ad product is missing; an
     * empty list means the product exists but no promo qualified. The item itself must be
     * non-null.
     */
    public List<ItemPromoOption> extractSellerAdsFromPromoHierarchy(Item item) {
        List<ItemPromoOption> options = null;

        ItemActions itemActions = item.getItemActions();
        if (itemActions != null) {
            ItemPromos itemPromos = itemActions.getItemPromos();
            if (itemPromos != null) {
                PromoHierarchy promoHierarchy = itemPromos.getPromoHierarchy();
                if (promoHierarchy != null) {
                    PromoProduct sellerAdProduct = promoHierarchy.getSellerAd();
                    if (sellerAdProduct != null) {
                        options = extractFrom(item, sellerAdProduct);
                    }
                }
            }
        }
        return options;
    }

    /**
     * Does the same walk as the seller-ad extraction but stops at the bump product, so callers
     * must handle both a null result and an empty one.
     */
    public List<ItemPromoOption> extractBumpFromPromoHierarchy(Item item) {
        List<ItemPromoOption> options = null;

        ItemActions itemActions = item.getItemActions();
        if (itemActions != null) {
            ItemPromos itemPromos = itemActions.getItemPromos();
            if (itemPromos != null) {
                PromoHierarchy promoHierarchy = itemPromos.getPromoHierarchy();
                if (promoHierarchy != null) {
                    PromoProduct bumpProduct = promoHierarchy.getBump();
                    if (bumpProduct != null) {
                        options = extractFrom(item, bumpProduct);
                    }
                }
            }
        }
        return options;
    }

    /**
     * Assumes the item's actions and promos are non-null, which both public callers have already
     * checked. Options are first keyed by promo type, so a later promo with the same type replaces
     * an earlier one. A type listed twice in supportedPromoTypes is added to the result twice.
     */
    private List<ItemPromoOption> extractFrom(Item item, PromoProduct product) {
        ItemPromos itemPromos = item.getItemActions().getItemPromos();
        List<String> supportedPromoTypes = product.getPromoTypes();
        // Keeps only specials whose special type the client supports, keyed by the promo type they
        // decorate.
        Map<String, Special> specialsMap = getSpecialMap(product.getSpecials());

        Map<String, ItemPromoOption> itemPromoOptionMap = new HashMap<>();
        List<ItemPromoOption> orderedItemPromoOptionList = new ArrayList<>();

        Long itemId = item.getItemActions().getItemPromos().getItemId();
        for (Promo promo : itemPromos.getPromos()) {
            // A promo with no payment data or no SKU is reported as a non-fatal and then skipped.
            if (promo != null && promo.getPaymentDataAndroid() != null
                    && promo.getPaymentDataAndroid().getSku() != null) {

                // A promo must be listed by this product and also be on the client allow-list; for
                // example, a "bump" promo is left out of the seller-ad extraction unless the
                // seller-ad product lists "bump".
                if (supportedPromoTypes.contains(promo.getPromoType()) && isPromoTypeSupportedByClient(
                        promo.getPromoType())) {
                    // When no special exists, all three special fields stay null, so the option
                    // carries no badge data.
                    Special special = specialsMap.get(promo.getPromoType());
                    String specialTitle = special == null ? null : special.getTitle();
                    String specialSubTitle = special == null ? null : special.getSubTitle();
                    String specialType = special == null ? null : special.getSpecialType();
                    String priceCurrencyCode = promo.getPaymentDataAndroid().getPriceCurrencyCode();
                    Long priceMicrounits = promo.getPaymentDataAndroid().getMicrounits();
                    // The price arrives as a currency code plus micro-units (millionths of the
                    // currency unit) and becomes a display string here.
                    String price = PriceFormatterUtil.getFormattedPriceFromMicroUnitPrice(priceCurrencyCode, priceMicrounits);
                    PaymentDataAndroid paymentData = promo.getPaymentDataAndroid();

                    ItemPromoOption itemPromoOption = constructItemPromoOption(itemId, promo.getPromoType(),
                            promo.getTitle(),
                            promo.getDescription(), price, paymentData.getSku(), promo.getIconUrl(),
                            promo.getConfirmationMessage(), specialType, specialTitle,
                            specialSubTitle, promo.getFeatureList(), promo.getSubtitleToDisplay(),
                            promo.getDecoratorToDisplay(), promo.isPreselected());

                    itemPromoOptionMap.put(promo.getPromoType(), itemPromoOption);
                }
            } else {
                LogHelper.eReportNonFatal(getClass(),
                        new NullPointerException("Payment Data Does Exist"));
            }
        }

        // we order only based on the order received from the backend (supportedPromoTypes)
        for (String promoType : supportedPromoTypes) {
            // Promo types that produced no option are skipped, so the result can be shorter than
            // the product's list.
            if (itemPromoOptionMap.containsKey(promoType)) {
                orderedItemPromoOptionList.add(itemPromoOptionMap.get(promoType));
            }
        }
        return orderedItemPromoOptionList;
    }

    private ItemPromoOption constructItemPromoOption(Long itemId, String promoType,
            String title, String description, String price, String sku, String iconUrl,
            String confirmationMessage, String specialType, String specialTitle,
            String specialSubTitle, PromoFeatureList[] promoFeatureLists, String subtitleToDisplay,
            String decoratorToDisplay, boolean preselected) {
        return new ItemPromoOption(itemId, promoType, title, description, price, sku, iconUrl,
                confirmationMessage, specialType, specialTitle, specialSubTitle, promoFeatureLists,
                subtitleToDisplay, decoratorToDisplay, preselected);
    }

    /**
     * Checks the whole chain from item to actions, promos and hierarchy without risking a null
     * dereference; the getters below rely on it to return null instead of throwing.
     */
    public boolean isPromoHierarchyAvailable(Item item) {
        return item != null && item.getItemActions() != null
                && item.getItemActions().getItemPromos() != null
                && item.getItemActions().getItemPromos().getPromoHierarchy() != null;
    }

    public PromoHierarchy getPromoHierarchy(Item item) {
        if (isPromoHierarchyAvailable(item)) {
            return item.getItemActions().getItemPromos().getPromoHierarchy();
        }
        return null;
    }

    public PromoProduct getPromoProductSubscription(Item item) {
        if (isPromoHierarchyAvailable(item)) {
            return getPromoHierarchy(item).getSubscription();
        }
        return null;
    }

    /**
     * Returns false both when there is no subscription product and when the product reports no
     * free trial.
     */
    public boolean isFreeTrialAvailable(Item item) {
        PromoProduct promoProductSubscription = getPromoProductSubscription(item);
        return promoProductSubscription != null && promoProductSubscription.isFreeTrialAvailable();
    }

    public PromoProduct getPromoProductBump(Item item) {
        if (isPromoHierarchyAvailable(item)) {
            return getPromoHierarchy(item).getBump();
        }
        return null;
    }

    public PromoProduct getPromoProductSellerAds(Item item) {
        if (isPromoHierarchyAvailable(item)) {
            return getPromoHierarchy(item).getSellerAd();
        }
        return null;
    }

    /**
     * Client allow-list of special types; getSpecialMap drops every special of any other type.
     */
    private boolean isSpecialTypeSupportedByClient(String specialType) {
        return "best_value".equals(specialType) ||
                "most_popular".equals(specialType);
    }

    /**
     * Client allow-list of promo types, checked in addition to the product's own list. A type
     * missing here is never shown, whatever the product lists.
     */
    private boolean isPromoTypeSupportedByClient(String promoType) {
        return "bump".equals(promoType) || "seller_ad_1d".equals(promoType)
                || "seller_ad_14d".equals(promoType) || "seller_ad_7d".equals(
                promoType) || "seller_ad_3d".equals(promoType)
                || "seller_ad_subscription".equals(promoType)
                || "subscription_promo_plus".equals(promoType)
                || "subscription_promo_plus_5".equals(promoType);
    }

    // create a map by promoType and only keep what is supported by
    // the client regarding the specialType
    private Map<String, Special> getSpecialMap(List<Special> specialList) {
        // If two supported specials name the same promo type, the later one in the list replaces
        // the earlier.
        Map<String, Special> specialsMap = new HashMap<>();
        for (Special special : specialList) {
            if (isSpecialTypeSupportedByClient(special.getSpecialType())) {
                specialsMap.put(special.getPromoType(), special);
            }
        }
        return specialsMap;
    }
}
