/*
 * Maps each seller identity badge to its drawables, label string, text color and metric name.
 * Every constant overrides all six abstract getters with fixed values, so a new constant must
 * define all six before it compiles. UNKNOWN returns 0 for each resource and an empty metric name.
 * The other constants each name a whole-badge drawable and a separate background and icon pair.
 */
package com.tormero.android.utils;

import com.tormero.R;

public enum IdentityAttributeType
{
   /**
    * Android never assigns 0 as a resource id, so a 0 from any getter here means there is no
    * drawable, string or color to load.
    */
   UNKNOWN( 0 )
         {
            @Override
            public int getWholeIcon()
            {
               return 0;
            }

            @Override
            public int getBackgroundRes()
            {
               return 0;
            }

            @Override
            public int getIconRes()
            {
               return 0;
            }

            @Override
            public String getMetricName()
            {
               return "";
            }

            @Override
            public int getStringTextResource()
            {
               return 0;
            }

            @Override
            public int getTextColorResource()
            {
               return 0;
            }

         },
   TRUYOU( 1 )
         {
            @Override
            public int getWholeIcon()
            {
               return R.drawable.ic_truyou_itemdetail;
            }

            @Override
            public int getBackgroundRes()
            {
               return R.drawable.blue_circle_with_white_border;
            }

            @Override
            public int getIconRes()
            {
               return R.drawable.ic_truyou_whitebadge;
            }

            @Override
            public String getMetricName()
            {
               return "TruYouMember";
            }

            @Override
            public int getStringTextResource()
            {
               return R.string.profile_truyou_member;
            }

            @Override
            public int getTextColorResource()
            {
               return R.color.blue_text_color;
            }

         },
   /**
    * SMALL_BUSINESS is the only constant that pairs a red-orange background with red-orange text.
    */
   SMALL_BUSINESS( 2 )
         {
            @Override
            public int getWholeIcon()
            {
               return R.drawable.ic_verified_small_business;
            }

            @Override
            public int getBackgroundRes()
            {
               return R.drawable.red_orange_circle_with_white_border;
            }

            @Override
            public int getIconRes()
            {
               return R.drawable.ic_small_business;
            }

            @Override
            public String getMetricName()
            {
               return "VerifiedSmallBusiness";
            }

            @Override
            public int getStringTextResource()
            {
               return R.string.profile_verified_small_business;
            }

            @Override
            public int getTextColorResource()
            {
               return R.color.red_orange_text_color;
            }

         },
   /**
    * DEALER and SUB_PRIME_DEALER return the same green text color, but each has its own drawables,
    * label string and metric name.
    */
   DEALER( 3 )
         {
            @Override
            public int getWholeIcon()
            {
               return R.drawable.ic_verified_dealer_badge;
            }

            @Override
            public int getBackgroundRes()
            {
               return R.drawable.app_green_circle_with_white_border;
            }

            @Override
            public int getIconRes()
            {
               return R.drawable.ic_car;
            }

            @Override
            public String getMetricName()
            {
               return "VerifiedAutoDealer";
            }

            @Override
            public int getStringTextResource()
            {
               return R.string.profile_verified_auto_dealer;
            }

            @Override
            public int getTextColorResource()
            {
               return R.color.app_green_text_color;
            }

         },
   /**
    * Unlike the other badges, this background comes from an ic_ drawable instead of a
    * circle-with-border one.
    */
   SUB_PRIME_DEALER( 4 )
         {
            @Override
            public int getWholeIcon()
            {
               return R.drawable.ic_sub_prime_dealer;
            }

            @Override
            public int getBackgroundRes()
            {
               return R.drawable.ic_bhph_background;
            }

            @Override
            public int getIconRes()
            {
               return R.drawable.ic_bhph_car;
            }

            @Override
            public String getMetricName()
            {
               return "SubPrimeDealer";
            }

            @Override
            public int getStringTextResource()
            {
               return R.string.profile_verified_low_credit_financing;
            }

            @Override
            public int getTextColorResource()
            {
               return R.color.app_green_text_color;
            }

         };

   IdentityAttributeType( int identityAttributeId )
   {
   }

   /**
    * Drawable id for the complete badge, returned apart from the getBackgroundRes and getIconRes
    * pair.
    */
   public abstract int getWholeIcon();

   /**
    * Drawable id for the badge background, given by each constant alongside its getIconRes value.
    */
   public abstract int getBackgroundRes();

   public abstract int getIconRes();

   /**
    * A fixed string per constant, written in camel case without spaces, and empty for UNKNOWN.
    */
   public abstract String getMetricName();

   /**
    * String resource id for the badge label, which each constant pairs with its
    * getTextColorResource color.
    */
   public abstract int getStringTextResource();

   public abstract int getTextColorResource();

}
