/*
 * Declares a memberless annotation, kept with the default CLASS retention.
 */
package com.tormero.android.payments.dagger;

public @interface GoogleWalet {}
