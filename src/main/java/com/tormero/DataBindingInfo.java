/*
 * Declares an empty public class with no fields or methods.
 */
package com.tormero;

public class DataBindingInfo { }
