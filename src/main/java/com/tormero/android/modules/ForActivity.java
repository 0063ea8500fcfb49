/*
 * Qualifier for the Context bound to the current Activity, kept at runtime.
 */
package com.tormero.android.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface ForActivity
{
}
