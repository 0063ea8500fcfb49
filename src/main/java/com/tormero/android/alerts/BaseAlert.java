/*
 * Base for list entries that carry an integer kind. The kind is checked against the AlertType
 * constants at compile time through the source-retained IntDef, fixed at construction and read
 * back by getType.
 */
package com.tormero.android.alerts;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseAlert {

  @Retention(RetentionPolicy.SOURCE)
  @IntDef({
    AlertType.ARCHIVED_PLACEHOLDER,
    AlertType.EMPTY_PLACEHOLDER,
    AlertType.DEFAULT,
    AlertType.BING_AD,
    AlertType.EBAY_AD
  })
  public @interface AlertType {
    // Item view types are compared with these values; for example, only DEFAULT (3) rows can be
    // swiped on the archived screen.
    int ARCHIVED_PLACEHOLDER = 1;
    int EMPTY_PLACEHOLDER = 2;
    int DEFAULT = 3;
    int BING_AD = 4;
    int EBAY_AD = 5;
  }

  public static final int INVALID_ID = -1;
  public static final int OFFER_UP_SYSTEM_USER_ID = 2;
  private int type;

  public BaseAlert(@AlertType int type) {
    this.type = type;
  }

  public @AlertType int getType() {
    return type;
  }
}
