/*
 * Web-view activity opened from the navigation drawer: it shows the help center title and HELP
 * root element, an empty action menu and a bottom-wrapper layout.
 */
package com.tormero.android.activities;

import com.tormero.R;
import com.tormero.android.navigation.RootElement;

public class NavigationDrawerWebViewActivity extends TormeRoWebViewActivity {

    @Override
    protected void initNav() {
        // Runs the base navigation setup first so the title and root element set below take effect
        // over it.
        super.initNav();
        navigator
                .setTitle(R.string.activity_title_help_center)
                .setRootElement(RootElement.HELP);
    }

    @Override
    public int getBaseActionMenuId() {
        return R.menu.empty_menu;
    }

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_webview_bottom_wrapper;
    }
}
