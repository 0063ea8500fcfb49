/*
 * A follow record with the followed person, an id, a notification preference code and a creation
 * string, each with a getter and a setter.
 */
package com.tormero.android.dto;

import com.google.gson.annotations.SerializedName;

public class Follow {
	
	@SerializedName("follows")
	FollowPerson follows;
	long id;
	/**
	 * Stored as a raw int; its values are not checked or interpreted here.
	 */
	int notification_preference;
	/**
	 * Kept as a plain string, with no date parsing.
	 */
	String created;
	
	@Override
	public String toString() {
		return "Follow [follows=" + follows + ", id=" + id
				+ ", notification_preference=" + notification_preference
				+ ", created=" + created + "]";
	}

	public FollowPerson getFollows() {
		return follows;
	}

	public void setFollows(FollowPerson followee) {
		this.follows = followee;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getNotification_preference() {
		return notification_preference;
	}

	public void setNotification_preference(int notification_preference) {
		this.notification_preference = notification_preference;
	}

	public String getCreated() {
		return created;
	}

	public void setCreated(String created) {
		this.created = created;
	}
}
