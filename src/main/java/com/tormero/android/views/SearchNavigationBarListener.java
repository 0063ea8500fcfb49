package com.tormero.android.views;

/**
 * What the search navigation bar reports: its up button, a tap on its search field, and its
 * other buttons.
 */
public interface SearchNavigationBarListener {

    enum NavigationButton {
        LocationButton,
        CategoryBrowseButton
    }

    void onUpButtonClicked();

    void onSearchBarClicked();

    void onButtonClicked(NavigationButton button);
}
