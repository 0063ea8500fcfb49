/*
 * Runtime-retained Dagger scope that MonolithNetworkComponent uses to keep one instance per
 * component.
 */
package com.tormero.android.network.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkSingleton {
}
