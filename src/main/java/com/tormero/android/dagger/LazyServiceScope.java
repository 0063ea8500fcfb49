/*
 * A Dagger scope annotation with runtime retention, so reflection can read it.
 */
package com.tormero.android.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LazyServiceScope {}
