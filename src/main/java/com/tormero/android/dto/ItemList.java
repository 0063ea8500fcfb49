package com.tormero.android.dto;

import android.net.Uri;

/**
 * A list of items the explore screen shows as a tile, ordered by sort.
 */
public class ItemList implements Comparable<ItemList> {
    private int id;
    private String name;
    private Uri imageMediumUrl;
    private long imageMediumHeight;
    private long imageMediumWidth;
    private long sort;
    private int userRequired;
    private String description;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Uri getImageMediumUrl() {
        return imageMediumUrl;
    }

    public void setImageMediumUrl(Uri imageMediumUrl) {
        this.imageMediumUrl = imageMediumUrl;
    }

    public long getImageMediumHeight() {
        return imageMediumHeight;
    }

    public void setImageMediumHeight(long imageMediumHeight) {
        this.imageMediumHeight = imageMediumHeight;
    }

    public long getImageMediumWidth() {
        return imageMediumWidth;
    }

    public void setImageMediumWidth(long imageMediumWidth) {
        this.imageMediumWidth = imageMediumWidth;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    /**
     * 1 when the list is shown only to a logged-in user.
     */
    public int getUserRequired() {
        return userRequired;
    }

    public void setUserRequired(int userRequired) {
        this.userRequired = userRequired;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Lower sort first.
     */
    @Override
    public int compareTo(ItemList other) {
        return Long.compare(sort, other.sort);
    }
}
