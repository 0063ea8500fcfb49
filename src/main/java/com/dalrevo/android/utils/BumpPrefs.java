/*
 * Persists the state of a bump purchase across app restarts in three SharedPreferences files
 * opened once from the application context: one for the consume step, one for the submit step and
 * its stored purchase, and one for user flags such as the tooltip. Callers report each outcome
 * through the setBump...Succeeded and setBump...Failed methods, which update a status flag
 * together with the data needed to retry: a consume id after a failed consume, or the purchase's
 * item type, JSON and signature after a consume succeeds or a submit fails. getBumpPurchaseData
 * rebuilds a Purchase from those three strings so a pending submit can be retried.
 */
package com.dalrevo.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.NonNull;

import com.tormero.android.iab.util.Purchase;

import org.json.JSONException;

public class BumpPrefs {

    private final String SHARED_PREFS_NAME = "BUMP_PREFS";
    private final String GP_SHARED_PREFS_NAME = "GP_BUMP_PREFS";
    private final String SUBMIT_SHARED_PREFS_NAME = "SUBMIT_BUMP_PREFS";

    private SharedPreferences sharedPrefs;
    private SharedPreferences gPSharedPrefs;
    private SharedPreferences submitSharedPrefs;

    /**
     * One instance per process; later init calls return it and ignore their context.
     */
    private static BumpPrefs bumpPrefsInstance;
    public static synchronized BumpPrefs init(@NonNull Context context) {
        if (bumpPrefsInstance == null) {
            bumpPrefsInstance = new BumpPrefs(context);
        }

        return bumpPrefsInstance;
    }

    /**
     * Not synchronized and creates nothing, so this returns null until init has been called.
     */
    public static BumpPrefs getInstance() {
        return bumpPrefsInstance;
    }

    private BumpPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, and the application context keeps the singleton from
        // holding on to the caller's activity.
        sharedPrefs = context.getApplicationContext().getSharedPreferences(SHARED_PREFS_NAME, 0);
        gPSharedPrefs = context.getApplicationContext().getSharedPreferences(GP_SHARED_PREFS_NAME, 0);
        submitSharedPrefs = context.getApplicationContext().getSharedPreferences(SUBMIT_SHARED_PREFS_NAME, 0);
    }


    public boolean isBumpConsumed() {
        // Defaults to true, so a device with no recorded consume reports nothing pending.
        return gPSharedPrefs.getBoolean("bumpConsumed", true);
    }

    private void setBumpConsumed(boolean consumed) {
        gPSharedPrefs.edit().putBoolean("bumpConsumed", consumed).apply();
    }

    public String getFailedBumpConsumeId() {
        return gPSharedPrefs.getString("bumpFailedConsumeId", null);
    }

    public void setFailedBumpConsumeId(String bumpConsumeId) {
        gPSharedPrefs.edit().putString("bumpFailedConsumeId", bumpConsumeId).apply();
    }

    public void clearFailedConsumeBumpId() {
        gPSharedPrefs.edit().remove("bumpFailedConsumeId").apply();
    }

    public boolean isBumpDelivered() {
        // Defaults to true as well, which is also what this reads after the submit file has been
        // cleared.
        return submitSharedPrefs.getBoolean("bumpDelivered", true);
    }

    private void setBumpDelivered(boolean delivered) {
        submitSharedPrefs.edit().putBoolean("bumpDelivered", delivered).apply();
    }

    private void setBumpPurchaseItemType(String purchaseItemType) {
        submitSharedPrefs.edit().putString("bumpPurchaseItemType", purchaseItemType)
                .apply();
    }

    @NonNull
    private String getBumpPurchaseItemType() {
        return submitSharedPrefs.getString("bumpPurchaseItemType", "");
    }

    private void setBumpPurchaseInfo(String purchaseInfo) {
        submitSharedPrefs.edit().putString("bumpPurchasePayload", purchaseInfo).apply();
    }

    @NonNull
    private String getBumpPurchaseInfo() {
        return submitSharedPrefs.getString("bumpPurchasePayload", "");
    }

    private void setBumpPurchaseSignature(String signature) {
        submitSharedPrefs.edit().putString("bumpPurchaseSignature", signature).apply();
    }

    @NonNull
    private String getBumpPurchaseSignature() {
        return submitSharedPrefs.getString("bumpPurchaseSignature", "");
    }


    public void resetUserData() {
        sharedPrefs.edit().clear().apply();
    }

    /**
     * Clears every key in the submit file, including bumpDelivered, so isBumpDelivered then reads
     * its default true and the stored purchase strings read empty.
     */
    public void resetSubmitBumpData() {
        submitSharedPrefs.edit().clear().apply();
    }

    public void setBumpActionTooltipShown() {
        sharedPrefs.edit().putBoolean("bumpActionTooltipShown", true).apply();
    }

    public boolean getBumpActionTooltipShown() {
        return sharedPrefs.getBoolean("bumpActionTooltipShown", false);
    }


    public void clearBumpPurchaseData() {
        resetSubmitBumpData();
    }

    public void setBumpPurchaseData(@NonNull Purchase purchase) {
        setBumpPurchaseItemType(purchase.getItemType());
        setBumpPurchaseInfo(purchase.getOriginalJson());
        setBumpPurchaseSignature(purchase.getSignature());
    }

    /**
     * Returns null, after printing the stack trace, when the Purchase constructor throws
     * JSONException on the stored values.
     */
    public Purchase getBumpPurchaseData() {
        Purchase bumpPurchase = null;
        try {
            bumpPurchase = new Purchase(getBumpPurchaseItemType(), getBumpPurchaseInfo(),
                    getBumpPurchaseSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return bumpPurchase;
    }

    /**
     * The clear afterwards removes the bumpDelivered key again, which then reads as the default
     * true, so the flag ends up true either way.
     */
    public void setBumpSubmitSucceeded() {
        setBumpDelivered(true);
        clearBumpPurchaseData();
    }

    public void setBumpSubmitFailed(Purchase purchase) {
        setBumpDelivered(false);
        setBumpPurchaseData(purchase);
    }

    public void setBumpConsumeFailed(String consumeId) {
        setBumpConsumed(false);
        setFailedBumpConsumeId(consumeId);
    }

    /**
     * Keeps the purchase after a successful consume so it can later be submitted and recovered
     * with getBumpPurchaseData.
     */
    public void setBumpConsumeSucceeded(Purchase purchase) {
        setBumpConsumed(true);
        clearFailedConsumeBumpId();
        setBumpPurchaseData(purchase);
    }
}
