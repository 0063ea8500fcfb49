/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.tormero.android.meetup.spot;

class MeetupSpotSearchMapPresenter$1 {
}
