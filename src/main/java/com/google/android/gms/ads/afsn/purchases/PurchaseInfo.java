package com.google.android.gms.ads.afsn.purchases;

/**
 * Immutable sku and quantity pair. Nothing is validated, so a null sku or a zero or negative
 * quantity is kept as given.
 */
public final class PurchaseInfo
{
    private final String sku;
    private final int quantity;

    /**
     * Creates a PurchaseInfo.
     *
     * @param sku       The sku to be reported.
     * @param quantity  The quantity to be reported.
     */
    public PurchaseInfo(final String sku, final int quantity)
    {
        this.sku = sku;
        this.quantity = quantity;
    }

    /**
     * @return the sku that was reported.
     */
    public final String getSku()
    {
        return sku;
    }

    /**
     * @return the quantity that was reported.
     */
    public final Integer getQuantity()
    {
        return quantity;
    }
}
