/*
 * Empty package-private class with no fields or methods.
 */
package com.tormero.android.alerts;

class AlertsControllerAccess {
}
