/*
 * Holds a Context so that a drawable resource id can be resolved through ContextCompat and set as
 * a view's background; setting a typeface needs no context and just delegates.
 */
package com.tormero.android.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewComponentUtil {
  private Context context;

  public ViewComponentUtil(Context context) {
    this.context = context;
  }

  public void setBackground(View view, int background) {
    view.setBackground(ContextCompat.getDrawable(context, background));
  }

  public void setTypeface(TextView textView, Typeface typeface) {
    textView.setTypeface(typeface);
  }
}
