/*
 * Opens a double-slider dialog for a two-parameter filter, anchored to the label, and routes the
 * dialog's results back through this displayer.
 */
package com.tormero.android.sortfilter.searchfilterdisplayer;

import com.tormero.android.search.service.dto.filter.DualQueryParamFeedOption;
import com.tormero.android.sortfilter.SearchFilterOptionsListener;
import com.tormero.android.sortfilter.doubleslider.DoubleSliderFilterDisplayerFragment;
import com.dalrevo.android.utils.LogHelper;

import java.util.Map;

public class DoubleSliderFilterDialogDisplayer extends BaseFilterDisplayer {

  @Override
  protected void showFilterSelection() {
    // Any other option type is reported as a non-fatal error, and no dialog is shown.
    if (!(feedOption instanceof DualQueryParamFeedOption)) {
      LogHelper.eReportNonFatal(DoubleSliderFilterDialogDisplayer.class,
          new Exception("Filter displayed with the wrong displayer : " + feedOption.toString()));
      return;
    }

    DoubleSliderFilterDisplayerFragment dialog =
        DoubleSliderFilterDisplayerFragment.getInstance((DualQueryParamFeedOption) feedOption);
    // The wrapper calls this displayer's own applyFilter and removeFilter, so each result reaches
    // the outer listener and refreshes the label.
    dialog.setDataModel(new SearchFilterOptionsListener() {
      @Override
      public void applyFilter(Map<String, String> updatedFilterArgs) {
        DoubleSliderFilterDialogDisplayer.this.applyFilter(updatedFilterArgs);
      }

      @Override
      public void removeFilter(String queryParamKey) {
        DoubleSliderFilterDialogDisplayer.this.removeFilter(queryParamKey);
      }
    });

    dialog.setAnchor(filterLabelView);
    // The option name serves as the fragment tag.
    dialog.show(activity.getSupportFragmentManager(), feedOption.getName());
  }
}
