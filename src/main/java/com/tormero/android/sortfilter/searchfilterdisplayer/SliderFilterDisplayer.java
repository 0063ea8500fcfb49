/*
 * Supplies a slider dialog for the parent's buffered flow, with apply-on-dismiss set so the slider
 * reports only its final choice.
 */
package com.tormero.android.sortfilter.searchfilterdisplayer;

import com.tormero.android.sortfilter.BaseSortAndFilterFragment;
import com.tormero.android.sortfilter.slider.SliderFilterFragment;

public class SliderFilterDisplayer extends PersistentDataFilterDisplayer {

  @Override
  protected BaseSortAndFilterFragment getDialogFragment() {
    return SliderFilterFragment.getInstance(feedOption, true);
  }
}
