/*
 * Contract implemented by ClientTileAd and GoogleTileAd that exposes request, mediation and
 * experiment ids, experiment data, type and an ErrorDrawable. ListImage and ErrorDrawable are
 * nested read-only holders for an image's URL and size and an action path.
 */
package com.tormero.android.ads.service.dto;

public interface LoadingAd {

    ErrorDrawable getErrorDrawable();

    String getAdRequestId();

    String getAdMediationId();

    String getAdExperimentId();

    String getExperimentDataHash();

    String getOuAdId();

    String getType();

    class ListImage {
        String url;
        int height;
        int width;

        public String getUrl() {
            return url;
        }

        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }
    }

    class ErrorDrawable {
        String actionPath;
        ListImage listImage;

        public String getActionPath() {
            return actionPath;
        }

        public ListImage getListImage() {
            return listImage;
        }
    }
}
