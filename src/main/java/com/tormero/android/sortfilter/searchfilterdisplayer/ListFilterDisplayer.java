/*
 * Shows a list dialog for a single-parameter filter and relies on the parent to collect the
 * choices and submit them when the dialog closes.
 */
package com.tormero.android.sortfilter.searchfilterdisplayer;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.tormero.android.search.service.dto.filter.SingleQueryParamFeedOption;
import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.list.ListFilterFragment;
import com.dalrevo.android.utils.LogHelper;

public class ListFilterDisplayer extends PersistentDataFilterDisplayer
    implements PopupMenu.OnMenuItemClickListener {

  @Override
  protected void showFilterSelection() {
    // The type is checked here because the parent class opens the dialog without checking it.
    if (!(feedOption instanceof SingleQueryParamFeedOption)) {
      LogHelper.eReportNonFatal(ListFilterDisplayer.class,
          new Exception("Filter displayed with the wrong displayer : " + feedOption.toString()));
      return;
    }

    super.showFilterSelection();
  }

  @Override
  protected BaseSortAndFilterFragment getDialogFragment() {
    return ListFilterFragment.getInstance(feedOption);
  }

  @Override
  public boolean onMenuItemClick(MenuItem item) {
    return false;
  }
}
