/*
 * Pairs a feed Item with an optional CarouselTile that describes how the entry appears in a
 * carousel.
 */
package com.tormero.android.search.service.dto;

import android.net.Uri;

import com.tormero.android.dto.Item;

public class CarouselItem {
    private Item item;
    private CarouselTile carouselTile;

    /**
     * Each tile-backed getter returns null when carouselTile is absent instead of throwing, and
     * getItemTitle does the same when item is missing.
     */
    public Uri getActionPath() {
        return carouselTile != null ? carouselTile.getActionPath() : null;
    }

    public String getName() {
        return carouselTile != null ? carouselTile.getName() : null;
    }

    public Item getItem() {
        return item;
    }

    public String getItemTitle() { return item != null ? item.getTitle() : null; }

    public Uri getImageUri() {
        return carouselTile != null ? carouselTile.getImageUri() : null;
    }

    public Uri getIconUri() {
        return carouselTile != null ? carouselTile.getIconUri() : null;
    }

    public static class CarouselTile {
        private Uri actionPath;
        private String name;
        private Uri imageUrl;
        private Uri iconUrl;

        public Uri getActionPath() {
            return actionPath;
        }

        public String getName() {
            return name;
        }

        /**
         * The image and icon fields are named imageUrl and iconUrl but are returned by getImageUri
         * and getIconUri.
         */
        public Uri getImageUri() {
            return imageUrl;
        }

        public Uri getIconUri() {
            return iconUrl;
        }
    }
}
