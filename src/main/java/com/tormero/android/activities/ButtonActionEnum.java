/*
 * Defines twelve button action constants, one per kind of button.
 */
package com.tormero.android.activities;

public enum ButtonActionEnum {
	SEARCH, ALERTS, SHARE, PROFILE, MY_OFFERS, ASK, BUY, POST, ZIPCODE, LIST, MESSAGES, FOLLOW;
}
