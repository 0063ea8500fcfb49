/*
 * Runtime-retained Dagger scope: bindings tagged with it are shared within one instance of a
 * component that carries the same annotation.
 */
package com.tormero.android.network.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface UserSingleton {
}
