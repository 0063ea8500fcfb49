/*
 * Returns VariantConstants' API Uri.Builder through an overridable instance method instead of a
 * static call.
 */
package com.tormero.android.search;

import android.net.Uri;

import com.tormero.android.constants.VariantConstants;

public class VariantHelperWrapper {

  public Uri.Builder getApiBuilder() {
    return VariantConstants.getApiBuilder();
  }
}
