/*
 * A ViewFlipper subclass with no behaviour of its own. Both constructors pass their arguments
 * straight to ViewFlipper, so it acts exactly like one.
 */
package com.tormero.android.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class TormeRoViewFlipper extends ViewFlipper {

  public TormeRoViewFlipper(Context context) {
    super(context);
  }

  public TormeRoViewFlipper(Context context, AttributeSet attributeSet) {
    super(context,attributeSet);
  }

}
