package com.tormero.android.postflownew;

public @interface PostFlowScreen {
    // Order these by when the fragment is called
    String NOT_IMPLEMENTED = "NOT_IMPLEMENTED";
    String CATEGORY = "CATEGORY";
    String PHOTO_TITLE = "PHOTO_TITLE";
    String DELIVERY = "DELIVERY";
    String PRICE = "PRICE";
    String PREVIEW_SHARE = "PREVIEW_SHARE";
    String SHARE = "SHARE";
    String CONFIRMATION = "CONFIRMATION";
}
