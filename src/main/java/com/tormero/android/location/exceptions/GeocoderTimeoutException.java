/*
 * Throwable with no data, so catch (Exception) clauses do not catch it.
 */
package com.tormero.android.location.exceptions;

public class GeocoderTimeoutException extends Throwable { }
