/*
 * Turns a meetup spot's place into what the map screen shows: an Address carrying its coordinates,
 * a pin drawable picked from the place's type strings, a circle background keyed by that pin
 * drawable, and a map query Uri. The two pin lookups walk the type list in order and stop at the
 * first type that maps to a non-default icon, so the order of types decides the icon. No state is
 * kept, and each method reads only its argument. A nested Dagger module supplies the helper in
 * application scope.
 */
package com.tormero.android.meetup.spot;

import android.location.Address;
import android.net.Uri;

import com.tormero.R;
import com.tormero.android.dagger.ApplicationScope;
import com.tormero.android.meetup.data.MeetupSpot;
import com.tormero.android.meetup.data.Place;

import dagger.Provides;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class MeetupSpotHelper {

    /**
     * SOURCE retention drops the annotation at compile time, so the constants stay plain Strings
     * that can serve as switch case labels.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GooglePlaceType {
        String CAFE = "cafe";
        String RESTAURANT = "restaurant";
        String POLICE = "police";
        String SHOPPING_MALL = "shopping_mall";
        String STORE = "store";
        String GAS_STATION = "gas_station";
        String LIBRARY = "library";
        String FIRE_STATION = "fire_station";
        String BANK = "bank";
        String POST_OFFCE = "post_office";
        String CITY_HALL = "city_hall";
        String BOOK_STORE = "book_store";
        String BLANK = "";
    }

    public MeetupSpotHelper() {}

    /**
     * Always returns a non-null Address in the default locale; a null spot or place gives one with
     * no coordinates set.
     */
    public Address convert(MeetupSpot meetupSpot) {
        Address address = new Address(Locale.getDefault());
        if (meetupSpot == null || meetupSpot.getPlace() == null) {
            return address;
        }
        Place place = meetupSpot.getPlace();
        address.setLatitude(place.getLat());
        address.setLongitude(place.getLon());
        return address;
    }

    /**
     * Scans the types in list order, skipping any whose icon is the default one. For example,
     * ["point_of_interest", "cafe"] yields the cafe icon. A missing spot, place or type list
     * yields the default icon. Each element must be non-null, since a switch on a null String
     * throws.
     */
    public int getMeetupPinIcon(MeetupSpot meetupSpot) {
        if (meetupSpot == null || meetupSpot.getPlace() == null || meetupSpot.getPlace().getPlaceTypes() == null) {
            return getDrawable("");
        }
        for (int i = 0; i < meetupSpot.getPlace().getPlaceTypes().size(); i++) {
            int drawableRes = getDrawable(meetupSpot.getPlace().getPlaceTypes().get(i));
            if (R.drawable.meetups_default_icn != drawableRes) {
                return drawableRes;
            }
        }
        return R.drawable.meetups_default_icn;
    }

    /**
     * Same scan as getMeetupPinIcon, but with the narrower nearby mapping. For example, ["bank",
     * "store"] skips bank, which is default here, and returns the shopping icon, while
     * getMeetupPinIcon would return the money icon for the same list.
     */
    public int getNearbyPinIcon(MeetupSpot meetupSpot) {
        if (meetupSpot == null || meetupSpot.getPlace() == null || meetupSpot.getPlace().getPlaceTypes() == null) {
            return R.drawable.meetups_default_icn;
        }
        for (int i = 0; i < meetupSpot.getPlace().getPlaceTypes().size(); i++) {
            int drawableRes = getNearbySpotDrawable(meetupSpot.getPlace().getPlaceTypes().get(i));
            if (R.drawable.meetups_default_icn != drawableRes) {
                return drawableRes;
            }
        }
        return R.drawable.meetups_default_icn;
    }

    /**
     * Several types share one icon, such as mall, store and book store. Any unmatched type returns
     * meetups_default_icn, the value the callers compare against to keep scanning.
     */
    private int getDrawable(@GooglePlaceType String placeType) {
        switch (placeType) {
            case GooglePlaceType.CAFE:
                return R.drawable.meetups_cafe_icn;
            case GooglePlaceType.RESTAURANT:
                return R.drawable.meetups_food_icn;
            case GooglePlaceType.POLICE:
                return R.drawable.meetups_police_icn;
            case GooglePlaceType.SHOPPING_MALL:
            case GooglePlaceType.STORE:
            case GooglePlaceType.BOOK_STORE:
                return R.drawable.meetups_shopping_icn;
            case GooglePlaceType.GAS_STATION:
                return R.drawable.meetups_gas_icn;
            case GooglePlaceType.LIBRARY:
                return R.drawable.meetups_book_icn;
            case GooglePlaceType.FIRE_STATION:
            case GooglePlaceType.CITY_HALL:
                return R.drawable.meetups_gov_building_icn;
            case GooglePlaceType.BANK:
                return R.drawable.meetups_money_icn;
            case GooglePlaceType.POST_OFFCE:
                return R.drawable.meetups_mail_icn;
            default:
                return R.drawable.meetups_default_icn;
        }
    }

    /**
     * Maps in two steps, first type to index and then index to drawable. Only cafe, shopping_mall,
     * store and restaurant get a specific icon, and index -1 covers every other type.
     */
    private int getNearbySpotDrawable(String placeType) {
        int idx;
        switch (placeType) {
            case GooglePlaceType.CAFE:idx = 0; break;
            case GooglePlaceType.SHOPPING_MALL:idx = 1; break;
            case GooglePlaceType.STORE:idx = 2; break;
            case GooglePlaceType.RESTAURANT:idx = 3; break;
            default:idx = -1; break;
        }
        switch (idx) {
            case 0:
                return R.drawable.meetups_cafe_icn;
            case 1:
            case 2:
                return R.drawable.meetups_shopping_icn;
            case 3:
                return R.drawable.meetups_food_icn;
            default:
                return R.drawable.meetups_default_icn;
        }
    }

    public Uri createUri(MeetupSpot meetupSpot, boolean prefersGNav) {
        if (!isValidSpot(meetupSpot)) {
            return null;
        }
        Place place = meetupSpot.getPlace();
        Uri.Builder builder;
        if (prefersGNav) {
            builder = Uri.parse("geo:0,0").buildUpon();
        } else {
            builder = Uri.parse("https://www.google.com/maps").buildUpon();
        }
        // Locale.US keeps '.' as the decimal separator so the comma-separated coordinates stay parseable
        builder.appendQueryParameter("q", String.format(Locale.US, "%s@%f,%f", place.getName(), place.getLat(), place.getLon()));
        return builder.build();
    }

    /**
     * Needs a non-null spot and place, and treats a latitude or longitude of exactly 0 as unset.
     */
    public boolean isValidSpot(MeetupSpot meetupSpot) {
        return !(meetupSpot == null || meetupSpot.getPlace() == null) &&
               !(meetupSpot.getPlace().getLat() == 0 || meetupSpot.getPlace().getLon() == 0);
    }

    /**
     * Expects a drawable id returned by the pin methods. Food and cafe icons share the coffee
     * circle, shopping gets the store circle, and any other id gets the default circle.
     */
    public int getNearbySpotBackground(int drawableRes) {
        switch (drawableRes) {
            case R.drawable.meetups_food_icn:
            case R.drawable.meetups_cafe_icn:
                return R.drawable.nearby_coffee_spots_circle;
            case R.drawable.meetups_shopping_icn:
                return R.drawable.nearby_store_spots_circle;
            default:
                return R.drawable.nearby_default_spots_circle;
        }
    }

    /**
     * Provides the helper under ApplicationScope, and the helper has no constructor dependencies.
     */
    @dagger.Module
    public static class MeetupLocationHelperModule {

        @ApplicationScope
        @Provides
        public MeetupSpotHelper helper() {
            return new MeetupSpotHelper();
        }
    }
}
