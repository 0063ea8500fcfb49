/*
 * Source-only annotation whose constants are the string labels for a user's role. The compiler
 * discards the annotation itself, but the constants can still be used in code.
 */
package com.tormero.android.meetup.events;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserType {
  String RECEIVER = "Receiver";
  String SENDER = "Sender";
  String UNKOWN = "Unknown";
}
