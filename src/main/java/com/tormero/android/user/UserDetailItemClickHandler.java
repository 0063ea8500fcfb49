/*
 * Callback that receives the index of the selected item.
 */
package com.tormero.android.user;

public interface UserDetailItemClickHandler {
  void selectedItem(int index);
}
