/*
 * Runtime-retained scope marking bindings kept once per AwsComponent instance.
 */
package com.tormero.android.aws.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AwsScope {
}
