/*
 * Carries promo experiment settings and turns them into a compact JSON string with toHeader. Two
 * text fields are sent only when non-empty, and the multi-item subscription flag is always sent.
 * Equality and hashing cover all three fields.
 */
package com.tormero.android.billing.datatype;

import com.tormero.android.utils.StringUtils;
import com.dalrevo.android.utils.LogHelper;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoExperimentHeaderData {
    private String experimentId;
    private String sellFasterSimplification;
    private boolean enableMultiItemSubscription;

    private static final String EXPERIMENT_ID = "experiment_id";
    private static final String SELL_FASTER_SIMPLIFICATION = "sell_faster_simplification_variant";
    private static final String ENABLE_MULTI_ITEM_SUBSCRIPTION = "enable_multi_item_subscription";

    /**
     * Leaves enableMultiItemSubscription at its default false, so toHeader still writes the flag
     * as false.
     */
    public PromoExperimentHeaderData(String experimentId, String sellFasterSimplification){
        this.experimentId = experimentId;
        this.sellFasterSimplification = sellFasterSimplification;
    }

    public PromoExperimentHeaderData(String experimentId,
            String sellFasterSimplification,
            boolean enableMultiItemSubscription){
        this.experimentId = experimentId;
        this.sellFasterSimplification = sellFasterSimplification;
        this.enableMultiItemSubscription = enableMultiItemSubscription;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getSellFasterSimplification() {
        return sellFasterSimplification;
    }

    public boolean isEnableMultiItemSubscription() {
        return enableMultiItemSubscription;
    }

    /**
     * Setters change fields used by equals and hashCode. An instance mutated after being stored as
     * a hash key or set member will hash differently from where it was placed.
     */
    public void setExperimentId(String experimentId) {
        this.experimentId = experimentId;
    }

    public void setSellFasterSimplification(String sellFasterSimplification) {
        this.sellFasterSimplification = sellFasterSimplification;
    }

    public void setEnableMultiItemSubscription(boolean enableMultiItemSubscription) {
        this.enableMultiItemSubscription = enableMultiItemSubscription;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance.
     * Nulls in the string fields are compared with Objects.equals.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PromoExperimentHeaderData that = (PromoExperimentHeaderData) o;
        return enableMultiItemSubscription == that.enableMultiItemSubscription && Objects.equals(
                experimentId, that.experimentId) && Objects.equals(sellFasterSimplification,
                that.sellFasterSimplification);
    }

    @Override public int hashCode() {
        return Objects.hash(experimentId, sellFasterSimplification, enableMultiItemSubscription);
    }

    /**
     * For example, experimentId "e1", an empty variant and false produce
     * {"experiment_id":"e1","enable_multi_item_subscription":false}. The variant key is left out
     * entirely rather than sent empty.
     */
    public String toHeader() {
        JSONObject headerObject = new JSONObject();
        try {
            if (StringUtils.isNotEmpty(experimentId)) {
                headerObject.put(EXPERIMENT_ID, experimentId);
            }

            if (StringUtils.isNotEmpty(sellFasterSimplification)) {
                headerObject.put(SELL_FASTER_SIMPLIFICATION, sellFasterSimplification);
            }

            // Written unconditionally, so every header that is produced contains this key.
            headerObject.put(ENABLE_MULTI_ITEM_SUBSCRIPTION, enableMultiItemSubscription);
        } catch (JSONException e) {
            // The exception is logged and null is returned, so callers receive either a complete
            // header string or null, never a partial one.
            LogHelper.e(getClass(), e);
            return null;
        }

        return headerObject.toString();
    }
}
