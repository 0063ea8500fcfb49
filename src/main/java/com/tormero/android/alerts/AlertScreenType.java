/*
 * Integer constants naming two alert screens: messages 0, notifications 1.
 */
package com.tormero.android.alerts;

public @interface AlertScreenType {
    int MESSAGES = 0;
    int NOTIFICATIONS = 1;
}
