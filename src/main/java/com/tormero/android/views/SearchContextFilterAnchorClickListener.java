/*
 * Single-method callback that receives an int position through onClick.
 */
package com.tormero.android.views;

public interface SearchContextFilterAnchorClickListener {
  void onClick(int position);
}
