/*
 * Keeps two flags for one ad view: whether it has been displayed, which can be set but never
 * cleared, and whether its display event has been logged.
 */
package com.tormero.android.ads.util;

public class AdViewDisplayStateHelper {

    private boolean isAdDisplayEventLogged;
    private boolean hasAdBeenDisplayed;

    public AdViewDisplayStateHelper() { }

    public void setIsDisplayed(){
        hasAdBeenDisplayed = true;
    }

    public boolean isDisplayedToUser(){
        return hasAdBeenDisplayed;
    }

    public boolean isAdDisplayEventLogged() {
        return isAdDisplayEventLogged;
    }

    public void setAdDisplayEventLogged(boolean adDisplayEventLogged) {
        this.isAdDisplayEventLogged = adDisplayEventLogged;
    }

}
