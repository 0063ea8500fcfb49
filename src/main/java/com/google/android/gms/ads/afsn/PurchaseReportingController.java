package com.google.android.gms.ads.afsn;

import android.content.Context;

import com.google.android.gms.ads.afsn.purchases.PurchaseInfo;
import com.google.android.gms.internal.skipjack.zzo;

import java.util.List;

/**
 * Public wrapper that forwards every call unchanged to the delegate built in the constructor.
 */
public final class PurchaseReportingController
{
    private final zzo delegate;

    /**
     * Creates a PurchaseReportingController.
     */
    public PurchaseReportingController(final Context context, final String publicKey)
    {
        // The delegate takes the arguments in the other order: key first, then context.
        delegate = new zzo(publicKey, context);
    }

    /**
     * Reports a list of purchases.
     *
     * @param purchasesInfo a List of {@link PurchaseInfo}.
     */
    public final void reportPurchase(final List<PurchaseInfo> purchasesInfo, final String currency)
    {
        delegate.zza(purchasesInfo, currency);
    }
}
