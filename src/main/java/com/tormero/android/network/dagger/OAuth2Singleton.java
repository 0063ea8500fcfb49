/*
 * Runtime-retained Dagger scope; bindings marked with it share one instance per scoping component.
 */
package com.tormero.android.network.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface OAuth2Singleton {}
