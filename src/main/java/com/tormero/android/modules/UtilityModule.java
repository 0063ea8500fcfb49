/*
 * Library module on the AndroidModule graph that has no providers, only an injected application
 * context field.
 */
package com.tormero.android.modules;

import android.content.Context;

import dagger.Module;

import javax.inject.Inject;

@Module(
   library = true,
   addsTo = AndroidModule.class
)
public class UtilityModule
{
   @Inject @ForApplication Context baseApplicationContext;
}
