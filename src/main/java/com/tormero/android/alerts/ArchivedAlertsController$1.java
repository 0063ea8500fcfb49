/*
 * Declares an empty package-private class with no fields, methods or constructors.
 */
package com.tormero.android.alerts;

class ArchivedAlertsController$1 {
}
