/*
 * Describes a feed carousel: title, subtitle, an optional BannerAction, its CarouselItem list and
 * a help Uri, all read-only. getCarouselItems returns the stored list itself, so changes made by
 * callers affect this object.
 */
package com.tormero.android.search.service.dto;

import android.net.Uri;

import java.util.List;

public class SearchCarousel {

    private String tileId;
    private String title;
    private String subtitle;
    private BannerAction action;
    private List<CarouselItem> carouselItems;
    private Uri helpUrl;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public BannerAction getAction() {
        return action;
    }

    public List<CarouselItem> getCarouselItems() {
        return carouselItems;
    }

    public String getTileId() {
        return tileId;
    }

    public Uri getHelpUrl() {
        return helpUrl;
    }
}
