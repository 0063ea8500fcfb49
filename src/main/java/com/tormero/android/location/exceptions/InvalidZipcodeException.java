/*
 * Throwable with no data, outside the Exception hierarchy, so catch (Exception) misses it.
 */
package com.tormero.android.location.exceptions;

public class InvalidZipcodeException extends Throwable { }
