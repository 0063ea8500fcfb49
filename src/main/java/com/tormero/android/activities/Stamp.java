/*
 * Overlay icons that setStamp can place on the item image.
 */
package com.tormero.android.activities;

enum Stamp {
	RESERVATION_PENDING,
	RESERVED,
	PAID,
	SENT,
}
