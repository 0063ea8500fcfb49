/*
 * Turns a UI search request into navigation. It first passes the referrer to the
 * ActivityController, then asks the controller to open the search list with the term and category
 * id.
 */
package com.tormero.android.searchcategories;

import android.net.Uri;

import com.tormero.android.activities.ActivityController;

public class SearchCategoriesDisplayer implements UIActionListener {
  private final ActivityController activityController;

  public SearchCategoriesDisplayer(ActivityController activityController) {
    this.activityController = activityController;
  }

  @Override
  public void launchSearch(String searchTerm, int categoryId, Uri referrer) {
    activityController.setUpUri(referrer);
    activityController.openSearchList(searchTerm, categoryId);
  }
}
