/*
 * Scope annotation, retained at runtime, under which PostFlowSingletonComponent shares one
 * instance of each binding scoped to it.
 */
package com.tormero.android.postflow.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PostFlowSingleton {}
