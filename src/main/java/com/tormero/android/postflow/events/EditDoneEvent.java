/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.tormero.android.postflow.events;

public class EditDoneEvent {

}
