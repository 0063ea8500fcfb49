/*
 * Source-only StringDef annotation that limits an annotated String to the eight promotion
 * identifiers listed. Lint checks the annotation when compiling, and it does not exist at runtime.
 * A new identifier must be declared below and also added to the StringDef list.
 */
package com.tormero.android.itempromo.datatype;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
  PromotionType.BUMP,
  PromotionType.SELLERAD_14_DAY,
  PromotionType.SELLERAD_1_DAY,
  PromotionType.SELLERAD_3_DAY,
  PromotionType.SELLERAD_7_DAY,
  PromotionType.SELLERAD_SUBSCRIPTION,
  PromotionType.SUBSCRIPTION_PROMO_PLUS,
  PromotionType.SUBSCRIPTION_PROMO_PLUS_5
})
@Retention(RetentionPolicy.SOURCE)
public @interface PromotionType {
  // Each constant's value is the literal string that annotated code will hold.
  String BUMP = "bump";
  String SELLERAD_14_DAY = "seller_ad_14d";
  String SELLERAD_1_DAY = "seller_ad_1d";
  String SELLERAD_3_DAY = "seller_ad_3d";
  String SELLERAD_7_DAY = "seller_ad_7d";
  String SELLERAD_SUBSCRIPTION = "seller_ad_subscription";
  String SUBSCRIPTION_PROMO_PLUS = "subscription_promo_plus";
  String SUBSCRIPTION_PROMO_PLUS_5 = "subscription_promo_plus_5";
}
