/*
 * Opens a dialog and holds back its results instead of forwarding them. Applied values and removed
 * keys are kept in two collections, and when the dialog is dismissed they are sent to the
 * inherited applyFilter and removeFilter in one batch.
 */
package com.tormero.android.sortfilter.searchfilterdisplayer;

import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class PersistentDataFilterDisplayer extends BaseFilterDisplayer {

  private Map<String, String> currentFilters = new HashMap<>();
  private Set<String> removedFilters = new HashSet<>();

  @Override
  protected void showFilterSelection() {
    BaseSortAndFilterFragment fragment = getDialogFragment();

    fragment.setAnchor(filterLabelView);
    // Applying a key cancels an earlier removal of it, and removing a key drops its pending value,
    // so a key is in at most one collection. For example, setting a key and then removing it
    // leaves that key only in removedFilters.
    fragment.setDataModel(new SearchFilterOptionsListener() {
      @Override
      public void applyFilter(Map<String, String> updatedFilterArgs) {
        Set<String> updatedQueryParamKeys = updatedFilterArgs.keySet();
        for (String updatedQueryParamKey : updatedQueryParamKeys) {
          if (removedFilters.contains(updatedQueryParamKey)) {
            removedFilters.remove(updatedQueryParamKey);
          }
        }

        currentFilters.putAll(updatedFilterArgs);
      }

      @Override
      public void removeFilter(String queryParamKey) {
        if (currentFilters.containsKey(queryParamKey)) {
          currentFilters.remove(queryParamKey);
        }

        removedFilters.add(queryParamKey);
      }
    });

    fragment.setOnDismissListener(
        dialog -> {
          submitChanges();
        });
    fragment.show(activity.getSupportFragmentManager(), feedOption.getLabel());
  }

  private void submitChanges() {
    // The two sets never share a key, so applying before removing cannot undo a change. They are
    // reset afterwards, so each dismissal sends only the changes made since the previous one.
    applyFilter(currentFilters);
    for (String removedFilter : removedFilters) {
      removeFilter(removedFilter);
    }
    // A new map is created instead of clearing the old one, so the map already passed to
    // applyFilter keeps its contents.
    currentFilters = new HashMap<>();
    removedFilters.clear();
  }

  protected abstract BaseSortAndFilterFragment getDialogFragment();
}
