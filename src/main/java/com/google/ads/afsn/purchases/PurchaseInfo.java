package com.google.ads.afsn.purchases;

/**
 * Purchase information for a single product.
 */
public final class PurchaseInfo {

  /**
   * The sku for this purchase.
   */
  private String sku;

  /**
   * The quantity of this product purchased.
   */
  private int quantity;

  /**
   * PurchaseInfo constructor.
   *
   * @param thisSku  The sku for the purchase.
   * @param thisQuantity  The quantity of the sku purchased.
   */
  public PurchaseInfo(String thisSku, int thisQuantity) {
    sku = thisSku;
    // Neither value is checked, so a null sku or a zero or negative quantity is stored as given.
    quantity = thisQuantity;
  }

  /**
   * Gets the sku for the purchase.
   *
   * @return  The sku for this purchase.
   */
  public String getSku() {
    return sku;
  }

  /**
   * Gets the quantity for the purchase.
   *
   * @return  The quantity purchased for this item.
   */
  public Integer getQuantity() {
    // The int field is boxed on return, so the result is never null.
    return quantity;
  }
}
