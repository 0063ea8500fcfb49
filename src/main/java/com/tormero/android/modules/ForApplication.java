/*
 * Qualifier for the application-wide Context, retained at runtime for Dagger.
 */
package com.tormero.android.modules;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier @Retention(RetentionPolicy.RUNTIME) public @interface ForApplication
{
}
