/*
 * A runtime-retained scope annotation; bindings marked with it share one instance within a
 * component declaring this scope.
 */
package com.tormero.android.search.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SearchSingletonScope {
}
