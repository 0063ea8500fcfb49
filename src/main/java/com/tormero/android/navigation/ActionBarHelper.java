/*
 * Keeps the wanted action bar state (title, logo, up button and home indicator) in fields and
 * applies it to an ActionBar once one is set. Each setter stores its value and then calls the
 * matching update methods. Every update does nothing while no bar is attached, so setters may run
 * before setActionBar. Several updates write setDisplayShowHomeEnabled, so the last one called
 * decides it.
 */
package com.tormero.android.navigation;

import androidx.appcompat.app.ActionBar;

import com.tormero.R;
import com.tormero.android.utils.ResourceProvider;
import com.tormero.android.utils.StringUtils;

public class ActionBarHelper {

    private boolean enableLogo;
    private ActionBar actionBar;
    /**
     * Up is on by default until disableUpButton is called.
     */
    private boolean enableUp = true;
    /**
     * Stays 0 until setHomeIcon; ActionBar.setHomeAsUpIndicator treats 0 as the theme's default
     * indicator.
     */
    private int homeDrawable;
    private String title;
    private ResourceProvider resourceProvider;

    public ActionBarHelper(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public void setActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
        if (actionBar == null) {
            return;
        }
        actionBar.setElevation(0);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayShowHomeEnabled(enableUp);
        actionBar.setDisplayHomeAsUpEnabled(enableUp);
        actionBar.setLogo(R.drawable.tormero_label_actionbar);
        actionBar.setDisplayUseLogoEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // In this order updateLogo runs last, so the show-home flag ends equal to enableLogo,
        // replacing the enableUp value set above.
        updateTitle();
        updateHomeIcon();
        updateLogo();
    }

    private void updateLogo() {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowHomeEnabled(enableLogo);
    }

    public void enableLogo() {
        enableLogo = true;
        // An empty title makes updateTitle hide the title and turn show-home back on after
        // updateLogo, so the logo ends shown.
        title = "";
        updateLogo();
        updateTitle();
    }

    public void setTitle(int resId) {
        setTitle(resourceProvider.getString(resId));
    }

    public void setTitle(String title) {
        this.title = title;
        // An empty title switches to the logo. A non-empty one turns show-home off before the
        // title is shown.
        enableLogo = StringUtils.isEmpty(title);
        updateLogo();
        updateTitle();
    }

    public void setHomeIcon(int homeDrawable) {
        this.homeDrawable = homeDrawable;
        updateHomeIcon();
    }

    private void updateTitle() {
        if (actionBar == null) {
            return;
        }
        if (StringUtils.isNotEmpty(title)) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
        else {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    private void updateHomeIcon() {
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(enableUp);
        actionBar.setHomeAsUpIndicator(homeDrawable);
    }

    public void enableUpButton() {
        enableUp = true;
        updateHomeIcon();
    }

    public void disableUpButton() {
        enableUp = false;
        updateHomeIcon();
    }

    public void showUpWithoutTitle() {
        setTitle("");
        // setTitle("") has just enabled the logo and shown home. Resetting the flag and rerunning
        // updateLogo turns show-home off, leaving only the up arrow.
        enableLogo = false;
        updateLogo();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
    }

}
