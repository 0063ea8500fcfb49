/*
 * Opens a price range dialog for a two-parameter filter and passes this displayer itself as the
 * dialog's data model, so each result goes straight to the inherited applyFilter or removeFilter.
 */
package com.tormero.android.sortfilter.searchfilterdisplayer;

import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.sortfilter.pricerangedialog.PriceRangeFilterDialogFragment;
import com.dalrevo.android.utils.LogHelper;

public class PriceRangeFilterDialogDisplayer extends BaseFilterDisplayer {

  @Override
  protected void showFilterSelection() {
    // A wrong option type is logged as a non-fatal error, and nothing is shown.
    if (!(feedOption instanceof DualQueryParamFeedOption)) {
      LogHelper.eReportNonFatal(PriceRangeFilterDialogDisplayer.class,
          new Exception("Filter displayed with the wrong displayer : " + feedOption.toString()));
      return;
    }

    PriceRangeFilterDialogFragment dialog =
        PriceRangeFilterDialogFragment.getInstance((DualQueryParamFeedOption) feedOption);
    dialog.setDataModel(this);
    dialog.setAnchor(filterLabelView);
    dialog.show(activity.getSupportFragmentManager(), feedOption.getName());
  }
}
