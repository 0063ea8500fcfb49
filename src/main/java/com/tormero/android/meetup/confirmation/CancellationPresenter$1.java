/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tormero.android.meetup.confirmation;

class CancellationPresenter$1 {
}
