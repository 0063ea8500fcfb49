package com.tormero.android.navigation.bottom;

/**
 * Called once per debounced tap. In BottomNavigator only the home item's default action honors
 * interception.
 */
public interface BottomNavClickListener {

    /**
     * This method will be called before the default action for the Bottom Nav items click
     * if navItemId is the same as the current selected navItem the isCurrentItem flag will be true
     *
     * @param isCurrentItem if the user tapped the same item we are currently in
     * @return true if you want to intercept the click, false if you want to perform the default action
     */
    boolean onNavMenuClicked(boolean isCurrentItem);
}
