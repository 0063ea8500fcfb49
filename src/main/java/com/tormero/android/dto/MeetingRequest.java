/*
 * Declares an empty request type with no fields and only a public no-argument constructor.
 */
package com.tormero.android.dto;

public class MeetingRequest {

	public MeetingRequest(){}

}
