/*
 * Holds a single following flag, exposed only through isFollowing.
 */
package com.tormero.android.dto;

public class Following {

	boolean following;

	public boolean isFollowing() {
		return following;
	}
}
